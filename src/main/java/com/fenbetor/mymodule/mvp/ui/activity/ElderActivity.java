/*
 * Shows a list screen built on ElderAdapter. bindView makes the status bar translucent over
 * mViewIndexContent, places an inflated elder_header view above the rows, and fills the adapter
 * from ElderPresenter.getData in a single step. Nothing is loaded later: the activity's own
 * getData and the other ElderContract.View callbacks are empty, so the content comes only from
 * that one call.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.utils.StatusBarUtil;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.R2;
import com.fenbetor.mymodule.mvp.contract.ElderContract;
import com.fenbetor.mymodule.mvp.presenter.ElderPresenter;
import com.fenbetor.mymodule.mvp.ui.adapter.ElderAdapter;

public class ElderActivity extends BaseActivity<ElderPresenter> implements ElderContract.View {

    @BindView(R2.id.rv_elder)
    RecyclerView mRecyclerView;
    @BindView(R2.id.view_index_content)
    View mViewIndexContent;

    private ElderAdapter mAdapter;
    private View headerView;

    @Override
    public void initSuperData() {

    }

    @Override
    public ElderPresenter initPresenter() {
        return new ElderPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_elder;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    public void getData() {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Passes 0 and the content view to StatusBarUtil so that the status bar is drawn over
        // mViewIndexContent.
        StatusBarUtil.setTranslucentForImageView(this, 0, mViewIndexContent);
        // Inflated without a parent, so the layout_ attributes on the header's root element are
        // not turned into layout params here.
        headerView = LayoutInflater.from(this).inflate(R.layout.elder_header, null);
        mAdapter = new ElderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
        // mPresenter is inherited from BaseActivity; the list shows whatever the presenter's
        // getData returns at this moment.
        mAdapter.setNewData(mPresenter.getData());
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
