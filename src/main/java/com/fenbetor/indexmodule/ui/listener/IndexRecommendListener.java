/*
 * Forwards a tap on a recommended item to the rest of the app through EventBus. It posts a
 * MessageEvent with code 201 and the item's title, so subscribers know which entry was picked. A
 * null item only shows a toast. The activity reference is stored but not used in this handler.
 */
package com.fenbetor.indexmodule.ui.listener;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.ui.adapter.RecommendAdapter;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;

import org.greenrobot.eventbus.EventBus;

public class IndexRecommendListener implements BaseQuickAdapter.OnItemClickListener {
    FragmentActivity mActivity;
    RecommendAdapter mAdapter;

    public IndexRecommendListener(FragmentActivity activity, RecommendAdapter adapter) {
        mActivity = activity;
        mAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IndexEntity indexEntity = mAdapter.getItem(position);
        if (indexEntity == null) {
            ToastUtil.showToast("功能完善中...");
        } else {
            // Unlike the handle listener's 201 event, this one also carries the title, so
            // subscribers can tell the two apart.
            MessageEvent event=new MessageEvent(201, indexEntity.getTitle());
            EventBus.getDefault().post(event);
        }
    }
}
