/*
 * Shows the static activity_share layout under a fixed title. It has no presenter and every
 * lifecycle hook is empty, so anything on screen comes from the layout and BaseActivity alone.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.os.Bundle;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.mymodule.R;

public class ShareActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected String setTitle() {
        return "分享";
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initSuperData() {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
