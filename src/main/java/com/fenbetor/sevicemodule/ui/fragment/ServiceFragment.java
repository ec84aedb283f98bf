/*
 * Builds the service home page: city labels, a banner pager, a recently used grid and a two-column
 * service grid whose sections are indexed by a tab bar. initData asks the presenter for banners
 * and services for the cached city code. The presenter answers through the view callbacks, which
 * fill mBannerList, mTabEntities, mTabPositions and mTitlePositionMap. Tapping a tab scrolls the
 * grid to that section's start in mTabPositions, and scrolling the grid selects the tab whose
 * range in mTitlePositionMap holds the first visible row. City changes arrive as EventBus events
 * and reload data for the chosen city, while pull-to-refresh reloads the current city.
 */
package com.fenbetor.sevicemodule.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.fenbetor.basiclib.widget.tablayout.MyTabEntity;
import com.fenbetor.basiclib.widget.tablayout.MyTabLayout;
import com.fenbetor.basiclib.widget.tablayout.TitleTabEntity;
import com.fenbetor.moduleservice.adapter.BannerPagerAdapter;
import com.fenbetor.moduleservice.base.BaseFragment;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.event.CityCheckEvent;
import com.fenbetor.moduleservice.event.CityEvent;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.moduleservice.service.index.entity.FunctionsTypeBean;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.SharedPreferencesUtil;
import com.fenbetor.moduleservice.utils.UltraViewpagerUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.R2;
import com.fenbetor.sevicemodule.contract.ServiceContract;
import com.fenbetor.sevicemodule.model.entity.TitlePositionEntity;
import com.fenbetor.sevicemodule.presenter.ServicePresenter;
import com.fenbetor.sevicemodule.service.RouterServiceServices;
import com.fenbetor.sevicemodule.ui.activity.CheckItemAcitvity;
import com.fenbetor.sevicemodule.ui.adapter.ServerRecentUseAdapter;
import com.fenbetor.sevicemodule.ui.adapter.ServiceWrapAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceFragment extends BaseFragment<ServicePresenter>
        implements ServiceContract.View, BaseQuickAdapter.SpanSizeLookup, OnTabSelectListener,
        com.fenbetor.basiclib.widget.tablayout.OnTabSelectListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tab_mTabLayout_2)
    MyTabLayout mMyTabLayout;
    @BindView(R2.id.mRecyclerView_service)
    RecyclerView mRecyclerViewService;
    @BindView(R2.id.iv_top_serach_title)
    TextView mTvSearchTitle;
    @BindView(R2.id.view_no_intent)
    RelativeLayout mViewNoIntent;
    @BindView(R2.id.uvp_indicate)
    UltraViewPager mUltraViewpager;
    @BindView(R2.id.rv_server_recent_use)
    RecyclerView mRvServerRecentUse;
    @BindView(R2.id.ll_service_recent)
    LinearLayout mLlServiceRecent;
    @BindView(R2.id.tv_service_use_more)
    TextView mTvServiceUseMore;
    @BindView(R2.id.ll_service_info)
    LinearLayout mLlServiceInfo;
    @BindView(R2.id.tv_service_city)
    TextView mTvServiceCity;
    @BindView(R2.id.tv_service_city_scroll)
    TextView mTvServiceCityScroll;
    @BindView(R2.id.ll_service_search)
    LinearLayout mLlServiceSearch;
    @BindView(R2.id.ll_service_search_hint)
    LinearLayout mLlServiceSearchHint;
    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Maps a tab title to the start and end adapter positions of that tab's section. It is null
     * until setTitlePosition runs and is read by setCheckTitle.
     */
    Map<String, TitlePositionEntity> mTitlePositionMap;
    /**
     * This same list object is handed to the banner adapter in initUltraViewPager, and setBanner
     * refills it in place instead of replacing it.
     */
    List<BannerEntity.ListEntity> mBannerList = new ArrayList<>();
    List<FunctionsTypeBean> multiple = new ArrayList<>();
    private ServerRecentUseAdapter mRecentUseAdapter;
    /**
     * Tab entries in display order. An empty list means services have not loaded yet, which
     * lazyLoad, setCheckTitle and onViewSelect test for.
     */
    private ArrayList<MyTabEntity> mTabEntities = new ArrayList<>();
    private List<CityChooseEntity.ListEntity> mCheckCityList = new ArrayList<>();


    private ServiceWrapAdapter mServiceAdapter;
    private GridLayoutManager mManager;
    private ArrayList<MultiItemEntity> list = new ArrayList<>();
    /**
     * Index i holds the adapter position where tab i's section starts; onTabSelect and
     * onViewSelect read it by tab index.
     */
    private List<Integer> mTabPositions = new ArrayList<>();

    public static Fragment newInstance() {
        ServiceFragment serviceFragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        serviceFragment.setArguments(bundle);
        return serviceFragment;
    }

    @Override
    public ServicePresenter initPresenter() {
        return new ServicePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void initSuperData() {
        setCityName();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Moves the search hint 500 px up from its laid-out position.
        mLlServiceSearchHint.setTranslationY(-500);
        initUltraViewPager();
        initService();
        initServerRecentUse();
         initSwipeRefreshLayout();


    }

    @Override
    public void initListener() {
        mMyTabLayout.setOnTabSelectListener(this);
        // Opens CheckItemAcitvity with the presenter's function list, serialized to JSON by Gson,
        // under the "item" extra.
        mTvSearchTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent serviceIntent = new Intent(getActContext(), CheckItemAcitvity.class);
                serviceIntent.putExtra("item", new Gson().toJson(mPresenter.getFunList()));
                getActContext().startActivity(serviceIntent);
            }
        });
    }

    @Override
    public void initData() {
        String cityCode = CityCache.getCityCode();
        mPresenter.getCityBanners(cityCode);
        mPresenter.getServiceData(cityCode);
    }


    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新进度颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.common_colorPrimaryDark);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Loads only when no tabs exist yet, so returning to an already filled page does not fetch
     * again. A null presenter means nothing is loaded.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mPresenter == null)
            return;
        if(mTabEntities == null || mTabEntities.size() == 0) {
            this.initData();
        }
    }


    private void initUltraViewPager() {
        boolean infiniteLoop = false;
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(infiniteLoop, mBannerList);
        UltraViewpagerUtils.initUltraViewPager(mUltraViewpager, pagerAdapter);
    }

    private void initServerRecentUse() {
        mRecentUseAdapter = new ServerRecentUseAdapter(new ArrayList<>());

        // Five columns for recently used entries. The presenter is asked for them right after the
        // adapter is attached, and the answer arrives in getServiceRecent.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        mRvServerRecentUse.setLayoutManager(layoutManager);
        mRvServerRecentUse.setAdapter(mRecentUseAdapter);
        mPresenter.getRecentList();

    }

    private void initService() {
        mServiceAdapter = new ServiceWrapAdapter(list);

        // Two spans per row; getSpanSize decides how many spans each item takes.
        mManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewService.setLayoutManager(mManager);
        mServiceAdapter.setSpanSizeLookup(ServiceFragment.this);
        mRecyclerViewService.setAdapter(mServiceAdapter);
        // Item clicks are handled by a listener that the presenter builds for the hosting
        // activity.
        mServiceAdapter.setOnItemClickListener(mPresenter.getOnItemListener(getActivity()));
        mRecyclerViewService.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event re-syncs the tab bar with the grid's first visible row.
                setCheckTitle();
            }
        });


    }

    /**
     * Keeps the current tab when the first visible row is inside its range, with start inclusive
     * and end exclusive. Otherwise it selects the tab whose range holds that row, with both ends
     * inclusive, taking the first match in map iteration order. For example, if the current tab
     * covers 0 to 5 and another covers 6 to 12, a first visible row of 7 selects the other tab.
     */
    private void setCheckTitle() {
        if (mTabEntities == null || mTabEntities.size() == 0) return;
        int firstVisibleItemPosition = mManager.findFirstVisibleItemPosition();

        int currentTabPostion = mMyTabLayout.getCurrentTab();
        if (currentTabPostion >= mTabEntities.size()) return;
        MyTabEntity myTabEntity = mTabEntities.get(currentTabPostion);
        TitlePositionEntity currentRange = mTitlePositionMap.get(myTabEntity.getTabTitle());
        if (firstVisibleItemPosition >= currentRange.getStartPosition() && firstVisibleItemPosition < currentRange.getEndPosition()) {

        } else {
            for (Map.Entry<String, TitlePositionEntity> entry : mTitlePositionMap.entrySet()) {

                TitlePositionEntity range = entry.getValue();
                int startPosition = range.getStartPosition();
                int endPosition = range.getEndPosition();
                if (firstVisibleItemPosition >= startPosition && firstVisibleItemPosition <= endPosition) {
                    int checkPosition = getTabIndex(entry.getKey());
                    mMyTabLayout.setCurrentTab(checkPosition);
                    break;
                }
            }
        }


    }

    /**
     * Searches tabs by title one at a time; a title with no tab maps to tab 0.
     */
    private int getTabIndex(String key) {
        for (int i = 0; i < mTabEntities.size(); i++) {
            if (mTabEntities.get(i).getTabTitle().equals(key)) {
                return i;
            }

        }
        return 0;
    }


    @Override
    public void setBanner(List<BannerEntity.ListEntity> bannerList) {
        mBannerList.clear();
        mBannerList.addAll(bannerList);
        mUltraViewpager.refresh();

    }

    @Override
    public void setNoIntetn() {
        mViewNoIntent.setVisibility(View.VISIBLE);
        mLlServiceInfo.setVisibility(View.GONE);
        // Also ends a pull-to-refresh spinner started by onRefresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void getTitleList(List<ServiceTabEntity> items) {
        mTabEntities.clear();
        for (int i = 0; i < items.size(); i++) {
            mTabEntities.add(new TitleTabEntity(items.get(i).getTabName()));
        }


        if (mTabEntities.size() == 0) return;
        mMyTabLayout.setTabData(mTabEntities);
        mMyTabLayout.notifyDataSetChanged();


    }

    @Override
    public void getServiceRecent(List<RecordsUtils.RecordBean> reList) {
        if (reList.size() > 0) {
            mRecentUseAdapter.setNewData(reList);
            mLlServiceRecent.setVisibility(View.VISIBLE);
        } else {
            mLlServiceRecent.setVisibility(View.GONE);
        }

    }


    @Override
    public void getServiceDataSuccess(List<MultiItemEntity> listAll) {
        mViewNoIntent.setVisibility(View.GONE);
        mLlServiceInfo.setVisibility(View.VISIBLE);
        mServiceAdapter.setNewData(listAll);
        mSwipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public void getTabPositions(List<Integer> tabPositions) {
        // Stores the caller's list object itself, whose index i is tab i's section start.
        this.mTabPositions = tabPositions;
    }

    @Override
    public void setTitlePosition(Map<String, TitlePositionEntity> mTitlePositionMap) {
        this.mTitlePositionMap = mTitlePositionMap;
    }

    @OnClick({R2.id.tv_service_city, R2.id.tv_service_city_scroll})
    public void onViewClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_service_city || vId == R.id.tv_service_city_scroll) {
            CityEvent cityEvent = new CityEvent(mCheckCityList);
            cityEvent.setMaxCount(1);
            EventBus.getDefault().postSticky(cityEvent);
            RouterServiceServices.sIndexService.startCityChooseActivity(getActivity());
        }
    }

    private void setCityName() {
        String cityName = CityCache.getCityName();

        mTvServiceCity.setText(cityName);
        mTvServiceCityScroll.setText(cityName);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCheckEvent(CityCheckEvent cityCheckEvent) {
        mCheckCityList = cityCheckEvent.getCheckList();
        if (mCheckCityList != null && mCheckCityList.size() != 0) {
            CityChooseEntity.ListEntity listEntity = cityCheckEvent.getCheckList().get(0);
            String codeValue = listEntity.getCodeValue();
            String code = listEntity.getCode();
            SharedPreferencesUtil.getInstance().setString(SharedPreferencesUtil.KEY.CITY_NAME, codeValue);
            if (mPresenter != null) {
                mPresenter.getCityBanners(code);
                mPresenter.getServiceData(code);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.getCityBanners(CityCache.getCityCode());
                mPresenter.getServiceData(CityCache.getCityCode());
            }
        }

        setCityName();
    }


    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        int type = mServiceAdapter.getItemViewType(position);
        return type != 1 ? mManager.getSpanCount() : 1;
    }

    /**
     * Pins the selected tab's section start, read from mTabPositions at the same index, to the top
     * of the grid.
     */
    @Override
    public void onTabSelect(int position) {

        // mTabPositions.get throws when mTabPositions has fewer entries than tabs.
        mManager.scrollToPositionWithOffset(mTabPositions.get(position), 0);

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {

        int code = event.getCode();

        switch (code) {
            case 201:
                onViewSelect(event.getToken());
                break;
            default:
                break;
        }

    }

    /**
     * Jumps to the first tab whose title contains item, scrolling that section's start to the top
     * and selecting the tab. Empty input, or a page with no tabs or no adapter yet, does nothing.
     */
    public void onViewSelect(String item) {
        if (TextUtils.isEmpty(item)) return;
        if (mServiceAdapter == null || mManager == null || mTabEntities == null || mTabEntities.size() == 0)
            return;

        for (int i = 0; i < mTabEntities.size(); i++) {
            if ((mTabEntities.get(i).getTabTitle().equals(item) || mTabEntities.get(i).getTabTitle().indexOf(item) != -1)) {
                mManager.scrollToPositionWithOffset(mTabPositions.get(i), 0);
                mMyTabLayout.setCurrentTab(i);
                break;
            }
        }

    }


    @Override
    public void showLoading(int messageId) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Activity getActContext() {
        return getActivity();
    }

    @Override
    public void setDialog(MaterialDialog dialog) {

    }

    @Override
    public void onRefresh() {

        mTvSearchTitle.clearFocus();
        mTvServiceCity.setFocusable(true);

        this.initData();
    }
}
