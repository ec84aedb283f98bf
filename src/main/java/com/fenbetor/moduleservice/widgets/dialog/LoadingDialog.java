/*
 * Manages one ProgressDialog for an Activity, created lazily on the first show. Each show call
 * first runs initDialog, which builds the spinner dialog once and then hides it if it is visible.
 * The show call then sets the message and shows the dialog only while the Activity is not
 * finishing. dismiss does nothing before the first show or when the dialog is already hidden.
 */
package com.fenbetor.moduleservice.widgets.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 描述:自定义加载中
 */
public class LoadingDialog {
    /**
     * 对话框
     */
    private ProgressDialog mDialog = null;
    /**
     * Activity
     */
    private Activity mActivity;

    /**
     * 初始化
     */
    public LoadingDialog(Activity ac) {
        mActivity = ac;
    }


    /**
     * 显示对话框
     */
    public void show() {
        initDialog();
        mDialog.setMessage("正在加载...");
        // mDialog is always non-null here because initDialog has just created it. The isFinishing
        // check stops the dialog from being shown over an Activity that is closing.
        if (mDialog != null && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * 显示对话框
     */
    public void show(String msg) {
        initDialog();
        mDialog.setMessage(msg);
        if (mDialog != null && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        if (mDialog == null)  {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The user can close the dialog with back or by tapping outside it, and later dismiss
            // calls then skip it because isShowing is false.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
        }
        // Hiding the dialog here means a repeated show call starts from a hidden dialog carrying
        // the new message.
        dismiss() ;
    }
}
