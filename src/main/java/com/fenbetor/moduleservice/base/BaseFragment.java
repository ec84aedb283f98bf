/*
 * Keeps one root view across view recreations and loads data lazily. onCreateView reuses the
 * cached view after removing it from its old parent, makes a fresh presenter, binds views and
 * registers with EventBus. onActivityCreated then runs the subclass hooks and marks the fragment
 * initialised. isCanLoadData is reached from both onActivityCreated and setUserVisibleHint, and
 * calls lazyLoad or stopLoad depending on the isInit and isLoad flags, which onDestroyView clears.
 */
package com.fenbetor.moduleservice.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.base.IBase;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.widgets.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView, IBase {

    protected P mPresenter;
    protected View mRootView;
    protected Context mContext;
    protected LoadingDialog mLoadingDialog;
    /**
     * True from the end of onActivityCreated until onDestroyView; while false, visibility changes
     * trigger no loading.
     */
    protected boolean isInit = false;
    /**
     * Records that lazyLoad has run since the view was last destroyed, so stopLoad follows only a
     * load.
     */
    protected boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            // A view can have only one parent, so the cached view must leave its old container
            // before being returned for a new one.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        } else {
            mRootView = createView(inflater, container, savedInstanceState);

        }
        // Runs on every onCreateView, so each view recreation gets a fresh presenter; the old one
        // lets go of this view first.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = initPresenter();
        if (mPresenter != null && this instanceof IView) {
            mPresenter.attach(this);
        }

        ButterKnife.bind(this, mRootView);
        initEventBus();
        // A new dialog is built on each view creation, tied to the current activity.
        mLoadingDialog = new LoadingDialog(getActivity());
        // mContext is first set here, so the startActivity overloads and startWebActivity need
        // onCreateView to have run.
        mContext = mRootView.getContext();
        return mRootView;
    }

    protected void initEventBus() {
        // Runs again when the view is recreated; the registration from the first view still holds.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view must pass onActivityCreated again before lazyLoad can fire.
        isInit = false;
        isLoad = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    public abstract P initPresenter();

    public void startWebActivity(String url) {
        startActivity(new Intent(mContext, WebViewActivity.class).putExtra(WebViewActivity.URL_KEY, url).putExtra(WebViewActivity.TITLE_KEY, ""));
    }

    public void startActivity(Class aClass) {
        mContext.startActivity(new Intent(mContext, aClass));
    }

    @Override
    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks run here rather than in onCreateView, after the activity exists and the views
        // are bound.
        initSuperData();
        bindView(savedInstanceState);
        initListener();
        initData();
        isInit = true;
        isCanLoadData();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the view is added
        // by the fragment machinery.
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can fire before the view exists; isCanLoadData then returns at once because isInit
        // is still false.
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit) return;

        // lazyLoad runs on every visible check, not once: visible, hidden, then visible again
        // calls lazyLoad, stopLoad, lazyLoad.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void lazyLoad() {
    }


    protected void stopLoad() {
    }

    @Override
    public <T extends TextView> String getString(T t) {
        return t.getText().toString().trim();
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showToast(getResources().getString(resId));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void showLoading(String msg) {
        mLoadingDialog.show(msg);
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

}
