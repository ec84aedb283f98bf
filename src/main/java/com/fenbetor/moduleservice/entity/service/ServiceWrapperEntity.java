/*
 * Holds a list of ServiceTabEntity objects behind a plain getter and setter; the list starts out
 * null.
 */
package com.fenbetor.moduleservice.entity.service;

import java.util.List;

public class ServiceWrapperEntity {

    private List<ServiceTabEntity> list;

    public void setList(List<ServiceTabEntity> list) {
        this.list = list;
    }

    public List<ServiceTabEntity> getList() {
        return list;
    }


}
