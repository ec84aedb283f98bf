package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper library's multi-type row entity, written from
 * this app's calls: each item names the view type (and so the layout) it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
