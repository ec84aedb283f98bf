/*
 * A serializable event that carries a list of CityChooseEntity.ListEntity items together with an
 * int maxCount; receivers read both through getters.
 */
package com.fenbetor.moduleservice.event;

import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * EventBus 选择的地区信息
 */
public class CityEvent implements Serializable {

    private static final long serialVerisionUID = 1L;

    private List<CityChooseEntity.ListEntity> checkList;
    /**
     * Stays 5 unless setMaxCount is called, because the constructor sets only the list.
     */
    private int maxCount = 5;

    public CityEvent(List<CityChooseEntity.ListEntity> checkList) {
        // The list reference is kept as passed, not copied.
        this.checkList = checkList;
    }

    public List<CityChooseEntity.ListEntity> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CityChooseEntity.ListEntity> checkList) {
        this.checkList = checkList;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
