/*
 * Gives activities one shared lifecycle. onCreate colours the status bar, makes a presenter,
 * inflates and binds the layout from getContentLayout, and builds the loading dialog and title
 * bar. It then runs the subclass hooks in a fixed order. onDestroy releases the bindings, the
 * EventBus registration and the presenter. Subclasses supply the presenter, title, layout and
 * hooks, while the toast and loading methods of IBaseView are implemented once here.
 */
package com.fenbetor.moduleservice.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.base.IBase;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.utils.StatusBarUtil;
import com.fenbetor.moduleservice.utils.TitleBarUtils;
import com.fenbetor.moduleservice.widgets.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView, IBase {
    protected P mPresenter;
    protected View mRootView;
    protected LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_colorPrimary));
        mPresenter = initPresenter();
        // The presenter is attached only when the subclass also implements IView; otherwise it is
        // created without a view, though onDestroy still detaches it.
        if (mPresenter != null && this instanceof IView) {
            mPresenter.attach(this);
        }

        // Passing a null inflater makes createView fall back to LayoutInflater.from(this).
        mRootView = createView(null, null, savedInstanceState);
        setContentView(mRootView);
        // Binding follows setContentView so the annotated views exist, and the Unbinder is kept
        // for onDestroy.
        mUnbinder = ButterKnife.bind(this, mRootView);

        // The dialog is built before the hooks below, so initData may already call showLoading.
        mLoadingDialog = new LoadingDialog(this);

        initTitleBar();
        // Hooks run after binding, so bound fields are ready in each of them; EventBus
        // registration comes last, after initData.
        initSuperData();
        bindView(savedInstanceState);
        initListener();
        initData();
        initEventBus();
    }

    private void initTitleBar() {
        TitleBarUtils.setupTitleBar(this, setTitle());
    }

    protected void initEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        // useEventBus is consulted again here, so it must return the same value it returned during
        // onCreate.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    protected boolean useEventBus() {
        return false;
    }

    public abstract P initPresenter();

    protected abstract String setTitle();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflating with a null root means the layout's root params are not resolved against a
        // parent.
        return inflater.inflate(getContentLayout(), null);
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startWebActivity(String url) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra(WebViewActivity.URL_KEY, url).putExtra(WebViewActivity.TITLE_KEY, ""));
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public <T extends TextView> String getString(T t) {
        // Text is trimmed, so "  abc " comes back as "abc" and all-space input as "".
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

    @Override
    public abstract void bindView(Bundle savedInstanceState);
}
