/*
 * Empty interface with no members; implementing it adds no methods.
 */
package com.fenbetor.moduleservice.base;

public interface IBaseModel {
}
