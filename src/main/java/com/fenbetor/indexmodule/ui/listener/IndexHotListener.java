/*
 * Opens the web page for a tapped hot-service item. The item comes from the adapter held by this
 * listener and is passed whole to the web view launcher, which decides what to load. A null item
 * shows a toast instead of navigating.
 */
package com.fenbetor.indexmodule.ui.listener;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.ui.adapter.IndexHotServiceAdapter;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;

public class IndexHotListener implements BaseQuickAdapter.OnItemClickListener {
    FragmentActivity mActivity;

    IndexHotServiceAdapter mAdapter;

    public IndexHotListener(FragmentActivity activity, IndexHotServiceAdapter adapter) {
        mActivity = activity;
        mAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceListWrapperEntity.ListBean hotService = mAdapter.getItem(position);
        if (hotService == null) {
            ToastUtil.showToast("功能完善中...");
        } else {
            // The entire list bean is handed over, so the launcher reads whatever fields it needs
            // from it.
            WebViewActivity.lunch(mActivity, hotService);
        }
    }
}
