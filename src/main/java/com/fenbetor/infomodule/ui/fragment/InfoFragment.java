/*
 * Hosts three pages in a ViewPager under a sliding tab bar: a list fragment for one category, the
 * tabbed collect fragment, and a single WebView page. bindView builds the pager before the tabs,
 * so the tab layout is attached to a ViewPager that already has its adapter. Tab titles are
 * matched to pages by position. The presenter it creates has no model, and the page listener
 * callbacks do nothing.
 */
package com.fenbetor.infomodule.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbetor.basiclib.base.BaseFragment;
import com.fenbetor.basiclib.utils.adapter.BaseStatePagerAdapter;
import com.fenbetor.infomodule.R;
import com.fenbetor.infomodule.contract.InfoContract;
import com.fenbetor.infomodule.presenter.InfoPresenter;
import com.fenbetor.moduleservice.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment<InfoPresenter> implements InfoContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_information)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private BaseStatePagerAdapter mPagerAdapter;

    public static Fragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_info;
    }

    @Override
    public void initSuperData() {
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initVP();
        initTabLayout();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public InfoPresenter initPresenter() {
        return new InfoPresenter();
    }


    private void initVP() {
        // Clearing first keeps the list at exactly three pages if bindView runs again for a
        // recreated view.
        mFragmentList.clear();
        // Passes 13006 as the list's category id and the second string as its name;
        // InfoListFragment stores both in its arguments.
        InfoListFragment informationListFragment = InfoListFragment.newInstance(13006, "公示公告");
        InfoCollectFragment policyCollectFragment = InfoCollectFragment.newInstance();
        WebViewFragment webViewFragment = WebViewFragment.newInstance("http://203.0.113.10/zcfg/SYzhengcejiedu/default.html", "政策解读");
        mFragmentList.add(informationListFragment);
        mFragmentList.add(policyCollectFragment);
        mFragmentList.add(webViewFragment);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        mPagerAdapter = new BaseStatePagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initTabLayout() {
        // Titles follow the page order in initVP (list, collect fragment, web page), so reordering
        // one without the other puts the wrong label on a tab.
        String[] titles = {"公示公告","政策法规","政策解读"};
        mSlidingTabLayout.setViewPager(mViewPager, titles);
        // Redraws the tabs after the current tab is set to the first page.
        mSlidingTabLayout.setCurrentTab(0);
        mSlidingTabLayout.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {

    }

}
