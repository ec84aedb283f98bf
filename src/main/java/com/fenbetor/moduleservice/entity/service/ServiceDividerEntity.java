/*
 * A list item that always reports item type 2 and has no title, for lists that mix item types.
 */
package com.fenbetor.moduleservice.entity.service;

import com.fenbetor.moduleservice.db.MyMultiItemEntity;

public class ServiceDividerEntity implements MyMultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
