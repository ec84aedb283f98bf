/*
 * Builds the main screen from fragments that other modules hand out through AppJoint service
 * lookups, shows them in a state pager, and keeps a CommonTabLayout in step with it. bindView
 * fills the pager and the tab titles, then initListener ties the two together both ways: a tab tap
 * moves the pager, and a swipe moves the tab. useEventBus returns true, and onMessageEvent
 * subscribes to MessageEvent on the main thread to switch pages from elsewhere.
 */
package com.fenbetor.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.adapter.BaseStatePagerAdapter;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.entity.TabEntity;
import com.fenbetor.moduleservice.service.index.IndexService;
import com.fenbetor.moduleservice.service.info.InfoService;
import com.fenbetor.moduleservice.service.my.MyService;
import com.fenbetor.moduleservice.service.service.ServiceService;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.github.prototypez.appjoint.AppJoint;

/**
 * Launcher screen: the four module fragments in a pager under the tab bar 首页 / 服务 / 资讯 / 我的.
 */
public class MainActivity extends BaseActivity<BasePresenter> {
    /**
     * Index of the services fragment in the list built by bindView; it must match the order of the
     * add calls and of the main_tabs titles.
     */
    private static final int TAB_SERVICE = 1;

    private ViewPager mViewPager;
    private CommonTabLayout mTabLayout;

    @Override
    public BasePresenter initPresenter() {
        // No presenter: this screen only wires the pager and the tabs.
        return null;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initSuperData() {
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mViewPager = findViewById(R.id.vp_main);
        mTabLayout = findViewById(R.id.tab_main);

        List<Fragment> fragments = new ArrayList<>();
        // The order of these adds fixes the page indexes: 0 index, 1 service (TAB_SERVICE), 2
        // info, 3 my. Reordering them means changing TAB_SERVICE and the main_tabs array too.
        fragments.add(AppJoint.service(IndexService.class).obtainIndexFragment());
        fragments.add(AppJoint.service(ServiceService.class).obtainServiceFragment());
        fragments.add(AppJoint.service(InfoService.class).obtainInfoFragment());
        fragments.add(AppJoint.service(MyService.class).obtainMyFragment());
        // All four stay alive, so the services tab can follow a 201 event before it is shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The adapter uses this same list, so page i is fragments.get(i).
        mViewPager.setAdapter(new BaseStatePagerAdapter(getSupportFragmentManager(), fragments));

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // The tab count comes from the string array, not from the fragment list, so the two must
        // have the same length and order, or a tap selects a missing or wrong page.
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        mTabLayout.setTabData(tabs);
    }

    @Override
    public void initListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager; the page change then reaches onPageSelected below.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager to tab, so a swipe also moves the tab bar. ViewPager does not report a
                // re-select of its current page, so the two listeners don't keep calling each
                // other.
                mTabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 201 comes from the home tiles: show the services tab, which scrolls to the titled category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 201) {
            // Only the pager is moved here; the onPageSelected listener then updates the tab bar.
            mViewPager.setCurrentItem(TAB_SERVICE);
        }
    }
}
