package com.fenbetor.basiclib.base;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The moduleservice fragment base that is also an IView, so its presenter gets attached. The
 * loading methods use the base's loading dialog; subclasses may override any of them.
 */
public abstract class BaseFragment<P extends BasePresenter>
        extends com.fenbetor.moduleservice.base.BaseFragment<P> implements IView {

    /**
     * No screen of this base uses a MaterialDialog; the loading dialog below stands in for it.
     */
    @Override
    public void setDialog(MaterialDialog dialog) {
    }

    @Override
    public void showLoading(int resId) {
        // The dialog exists only once onCreateView has run.
        if (mLoadingDialog != null) {
            mLoadingDialog.show(getResources().getString(resId));
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public Activity getActContext() {
        return getActivity();
    }
}
