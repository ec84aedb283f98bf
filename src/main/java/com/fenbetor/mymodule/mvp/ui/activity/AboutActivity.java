/*
 * Shows a static about screen whose only changing content is the app version name, written into
 * tvVersion when bindView runs. MyPresenter is created, but this activity calls none of its
 * methods. The MyContract.View callbacks are empty, so loading and dialog requests from the
 * presenter change nothing on screen.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbetor.basiclib.utils.VersionUtils;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.R2;
import com.fenbetor.mymodule.mvp.contract.MyContract;
import com.fenbetor.mymodule.mvp.presenter.MyPresenter;

public class AboutActivity extends BaseActivity<MyPresenter> implements MyContract.View {

    @BindView(R2.id.tv_version)
    TextView tvVersion;

    @Override
    public MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected String setTitle() {
        return "关于";
    }

    @Override
    public void initSuperData() {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Puts the fixed label before whatever VersionUtils.getVersionName returns, so a name of
        // 1.2.0 shows as the label followed by V1.2.0.
        tvVersion.setText("当前版本V" + VersionUtils.getVersionName());

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showLoading(int retId) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Activity getActContext() {
        return null;
    }

    @Override
    public void setDialog(MaterialDialog dialog) {

    }
}
