/*
 * An event that carries a list of CityChooseEntity.ListEntity items, set in the constructor and
 * replaceable later through the setter.
 */
package com.fenbetor.moduleservice.event;

import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;

import java.util.List;

/**
 * EventBus 选择的地区信息
 */
public class CityCheckEvent {

    private List<CityChooseEntity.ListEntity> checkList;

    public CityCheckEvent(List<CityChooseEntity.ListEntity> checkList) {
        // The list reference is stored as passed, so later changes made by the sender are seen by
        // whoever reads the event.
        this.checkList = checkList;
    }

    public List<CityChooseEntity.ListEntity> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CityChooseEntity.ListEntity> checkList) {
        this.checkList = checkList;
    }
}
