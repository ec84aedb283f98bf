package com.fenbetor.mymodule.mvp.entity;

import com.fenbetor.moduleservice.entity.MenuEntity;

import java.util.List;

/**
 * One section of the elder zone: a title and its tiles.
 */
public class ElderEntity {

    private String title;
    private List<MenuEntity> list;

    public ElderEntity(String title, List<MenuEntity> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuEntity> getList() {
        return list;
    }

    public void setList(List<MenuEntity> list) {
        this.list = list;
    }
}
