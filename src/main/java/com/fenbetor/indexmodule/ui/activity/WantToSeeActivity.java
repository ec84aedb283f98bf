/*
 * Shows two pages in a ViewPager, a policy list fragment and a web page fragment, with a
 * SlidingTabLayout as the tab strip. bindView first builds the fragment list and the state pager
 * adapter, then attaches the tab layout with titles in the same order. The activity registers
 * itself as the page listener, but its three callbacks do nothing.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenbetor.basiclib.utils.adapter.BaseStatePagerAdapter;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.contract.WantToSeeContract;
import com.fenbetor.indexmodule.presenter.WantToSeePresenter;
import com.fenbetor.indexmodule.ui.fragment.PolicyListFragment;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要看
 */
public class WantToSeeActivity extends BaseActivity<WantToSeePresenter> implements WantToSeeContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.vp_want_to_see)
    ViewPager mViewPager;
    @BindView(R.id.see_sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    private BaseStatePagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public WantToSeePresenter initPresenter() {
        return new WantToSeePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_want_to_see;
    }

    @Override
    protected String setTitle() {
        return "我要看";
    }

    @Override
    public void initSuperData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initVP();
        initTabLayout();
    }

    private void initVP() {
        // Clearing first keeps a repeated bindView from adding the two fragments again.
        mFragmentList.clear();
        PolicyListFragment fragmentZcfg = PolicyListFragment.newInstance(13006, "公示公告");   //公示公告-13006
        WebViewFragment webViewFragment = WebViewFragment.newInstance("http://203.0.113.10/zcfg/SYzhengcejiedu/default.html", "政策解读");   //政策解读(网页)
        mFragmentList.add(fragmentZcfg);
        mFragmentList.add(webViewFragment);
        // The list order here sets the page order, which must match the titles array in
        // initTabLayout.
        mPagerAdapter = new BaseStatePagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initTabLayout() {
        // Index 0 labels the list fragment and index 1 the web fragment. setViewPager takes the
        // titles by page position, so their count and order must follow mFragmentList.
        String[] titles = {"公示公告", "政策解读"};
        mSlidingTabLayout.setViewPager(mViewPager, titles);
        // Selects the first tab, then refreshes the strip so the selection and the titles are
        // drawn.
        mSlidingTabLayout.setCurrentTab(0);
        mSlidingTabLayout.notifyDataSetChanged();
    }

    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setDialog(MaterialDialog dialog) {

    }

    @Override
    public Activity getActContext() {
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
