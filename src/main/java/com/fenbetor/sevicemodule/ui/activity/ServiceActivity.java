/*
 * Hosts NewServiceFragment for the tab position given in the "position" extra and sets a white,
 * light-mode status bar. It has no presenter, listeners or data loading of its own.
 */
package com.fenbetor.sevicemodule.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.utils.StatusBarUtil;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.ui.fragment.NewServiceFragment;

public class ServiceActivity extends BaseActivity<BasePresenter> {
    /**
     * Stays 0 when the starting intent carries no "position" extra.
     */
    private int position = 0;

    @Override
    public int getContentLayout() {
        return R.layout.activity_service;
    }

    @Override
    public void initSuperData() {
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in layout_service before adding the new one.
        ft.replace(R.id.layout_service, NewServiceFragment.newInstance(position));
        // commitAllowingStateLoss commits even after the state has been saved, at the cost that
        // this transaction may not be restored.
        ft.commitAllowingStateLoss();


    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected String setTitle() {
        return null;
    }
}
