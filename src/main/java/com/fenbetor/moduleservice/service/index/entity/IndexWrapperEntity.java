/*
 * Groups five separately named lists of IndexEntity. Each list starts as an empty ArrayList, so
 * its getter returns a non-null list unless a setter has been given null.
 */
package com.fenbetor.moduleservice.service.index.entity;

import java.util.ArrayList;
import java.util.List;

public class IndexWrapperEntity {

    private List<IndexEntity> handleList = new ArrayList<>();
    private List<IndexEntity> functionList = new ArrayList<>();
    private List<IndexEntity> serviceList = new ArrayList<>();
    private List<IndexEntity> informationList = new ArrayList<>();
    private List<IndexEntity> recommendList = new ArrayList<>();


    /**
     * Every getter returns the stored list itself, not a copy, so adding to or removing from the
     * returned list changes this entity.
     */
    public List<IndexEntity> getHandleList() {
        return handleList;
    }

    /**
     * Every setter keeps the reference it is given without copying, so later edits to the caller's
     * list also show up here.
     */
    public void setHandleList(List<IndexEntity> handleList) {
        this.handleList = handleList;
    }

    public List<IndexEntity> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<IndexEntity> functionList) {
        this.functionList = functionList;
    }

    public List<IndexEntity> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<IndexEntity> serviceList) {
        this.serviceList = serviceList;
    }

    public List<IndexEntity> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<IndexEntity> informationList) {
        this.informationList = informationList;
    }

    public List<IndexEntity> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<IndexEntity> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * The output lists four of the five lists; recommendList does not appear in it.
     */
    @Override
    public String toString() {
        return "IndexWrapperEntity{" +
                "handleList=" + handleList +
                ", functionList=" + functionList +
                ", serviceList=" + serviceList +
                ", informationList=" + informationList +
                '}';
    }

}
