package com.fenbetor.basiclib.base;

/**
 * Marker for MVP models; a model builds requests or local data for its presenter.
 */
public interface IModel {
}
