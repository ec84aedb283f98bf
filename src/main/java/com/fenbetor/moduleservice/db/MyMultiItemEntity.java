package com.fenbetor.moduleservice.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the services grid (category header, function or divider) that also has a title.
 */
public interface MyMultiItemEntity extends MultiItemEntity {

    String getTitle();
}
