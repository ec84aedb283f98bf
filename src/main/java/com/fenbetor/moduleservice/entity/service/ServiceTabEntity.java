/*
 * Pairs a category name with its function list. getTitle returns tabName, so for this row type the
 * title shared by all rows of the services list is the category name.
 */
package com.fenbetor.moduleservice.entity.service;

import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.db.MyMultiItemEntity;

import java.util.List;

/**
 * A service category with its functions; the header row (item type 0) of the services list.
 */
public class ServiceTabEntity implements MyMultiItemEntity {

    private String tabName;
    private List<FunctionsEntity> functions;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public List<FunctionsEntity> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsEntity> functions) {
        this.functions = functions;
    }

    @Override
    public int getItemType() {
        // This must differ from FunctionsEntity's 1, because the adapter picks each row's layout
        // by this value.
        return 0;
    }

    @Override
    public String getTitle() {
        return tabName;
    }
}
