/*
 * Routes a tap on an index handle item to an action chosen by its title string. The five known
 * titles each lead somewhere different: a web page, a bus event, a new activity, a call-confirm
 * dialog, or the card screen behind a login check. Any other title does nothing, and a null item
 * only shows a toast. The dialog builder is kept in a field, so it is built on the first matching
 * tap and reused afterwards.
 */
package com.fenbetor.indexmodule.ui.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.basiclib.utils.UriUtils;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.indexmodule.ui.activity.WantToSeeActivity;
import com.fenbetor.indexmodule.ui.adapter.IndexHandleAdapter;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.loginUtils.LoginUtils;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;

import org.greenrobot.eventbus.EventBus;

public class IndexHandleListener implements BaseQuickAdapter.OnItemClickListener {
    FragmentActivity mActivity;

    IndexHandleAdapter mAdapter;

    /**
     * Lazily created on the first tap of the dialog title and kept for later taps, so the buttons
     * and message are set up only once.
     */
    private AlertDialog.Builder builder;

    public IndexHandleListener(FragmentActivity activity, IndexHandleAdapter adapter) {
        mActivity = activity;
        mAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IndexEntity indexEntity = mAdapter.getItem(position);
        if (indexEntity == null) {
            ToastUtil.showToast("功能完善中...");
        } else {
            // Titles are compared with the literal on the left, so a null title matches no branch
            // and is ignored.
            String title = indexEntity.getTitle();
            if ("我要查".equals(title)) {
                WebViewActivity.lunchH5(mActivity, WebViewActivity.H5_WYC);
            } else if ("我要办".equals(title)) {
                // Posts a MessageEvent with code 201 and no title, leaving the handling to whoever
                // subscribes to that event.
                EventBus.getDefault().post(new MessageEvent(201));
            } else if ("我要看".equals(title)) {
                mActivity.startActivity(new Intent(mActivity, WantToSeeActivity.class));
            } else if ("我要问".equals(title)) {
                if (builder == null) {
                    // The negative button places the call and dismisses the dialog, while the
                    // neutral one only dismisses it.
                    builder = new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("是否拨打电话：12333")
                            .setNegativeButton("是", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    UriUtils.callPhone(mActivity, "12333");
                                    dialogInterface.dismiss();
                                }
                            }).setNeutralButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                }
                // Each tap creates and shows a fresh dialog from the cached builder. Button
                // colours are set after show(), because an AlertDialog creates its buttons only
                // when it is shown.
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLUE);
            } else if ("电子社保卡".equals(title)) {
                // Logged-in users go straight to the card screen; others get a toast and are sent
                // to the login flow instead.
                if (UserCache.isLogin()) {//已登录
                    mActivity.startActivity(new Intent(mActivity, SocialCardActivity.class));
                } else {//未登录则跳转到登陆页
                    ToastUtil.showToast("请先登录");
                    LoginUtils.goLogin(mActivity);
                }
            }
        }
    }
}
