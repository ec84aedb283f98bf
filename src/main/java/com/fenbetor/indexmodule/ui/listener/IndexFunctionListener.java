/*
 * Handles a tap on an item in the index function grid. Each tap shows the same toast message,
 * whether or not the adapter returns an item for that position. No navigation or event follows, so
 * the stored activity reference is not otherwise used here.
 */
package com.fenbetor.indexmodule.ui.listener;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.ui.adapter.IndexFunctionAdapter;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;

public class IndexFunctionListener implements BaseQuickAdapter.OnItemClickListener {
    FragmentActivity mActivity;

    IndexFunctionAdapter mAdapter;

    public IndexFunctionListener(FragmentActivity activity, IndexFunctionAdapter adapter) {
        this.mActivity = activity;
        mAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up through the adapter held by this listener, not the one passed to
        // the callback.
        IndexEntity indexEntity = mAdapter.getItem(position);
        if (indexEntity == null) {
            ToastUtil.showToast("功能完善中...");
        } else {
            ToastUtil.showToast("功能完善中...");
        }
    }
}
