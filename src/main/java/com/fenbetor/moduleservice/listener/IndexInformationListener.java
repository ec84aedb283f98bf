/*
 * Handles item clicks on an information list by looking up the clicked entry and showing the same
 * pending-feature toast whether or not an entry exists.
 */
package com.fenbetor.moduleservice.listener;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.adapter.InfoListAdapter;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;

public class IndexInformationListener implements BaseQuickAdapter.OnItemClickListener {

    FragmentActivity mActivity;
    InfoListAdapter mAdapter;

    public IndexInformationListener(FragmentActivity activity, InfoListAdapter adapter){
        mActivity = activity;
        mAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reads from the adapter given to the constructor, not from the adapter passed into this
        // callback.
        InfoListEntity.DataEntity dataEntity = mAdapter.getItem(position);

        if(dataEntity  == null){
            ToastUtil.showToast("功能完善中...");
            return;
        }

        ToastUtil.showToast("功能完善中...");

    }
}
