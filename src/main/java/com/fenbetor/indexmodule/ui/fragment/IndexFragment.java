/*
 * Home screen fragment showing the city label, a banner carousel and three grids (handle items,
 * hot services, recommendations), all filled through IndexPresenter's IndexContract.View
 * callbacks. bindView builds each adapter over the fragment's own empty list. initData then asks
 * for the index data once, while lazyLoad asks for hot services and banners only while those lists
 * are empty and always refreshes the unread badge. City changes go through EventBus: tapping the
 * label posts a sticky CityEvent and opens CityChooseActivity, and a CityCheckEvent reloads hot
 * services and banners for the chosen city.
 */
package com.fenbetor.indexmodule.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tmall.ultraviewpager.UltraViewPager;
import com.fenbetor.basiclib.utils.DpAndPx;
import com.fenbetor.basiclib.utils.RecyclerViewUtils;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.contract.IndexContract;
import com.fenbetor.indexmodule.presenter.IndexPresenter;
import com.fenbetor.indexmodule.ui.activity.CityChooseActivity;
import com.fenbetor.indexmodule.ui.adapter.IndexHandleAdapter;
import com.fenbetor.indexmodule.ui.adapter.IndexHotServiceAdapter;
import com.fenbetor.indexmodule.ui.adapter.RecommendAdapter;
import com.fenbetor.indexmodule.ui.listener.IndexHandleListener;
import com.fenbetor.indexmodule.ui.listener.IndexHotListener;
import com.fenbetor.indexmodule.ui.listener.IndexRecommendListener;
import com.fenbetor.indexmodule.utils.HideShowNestedScrollViewListener;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.adapter.BannerPagerAdapter;
import com.fenbetor.moduleservice.base.BaseFragment;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.event.CityCheckEvent;
import com.fenbetor.moduleservice.event.CityEvent;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexWrapperEntity;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.fenbetor.moduleservice.utils.BadgeUtils;
import com.fenbetor.moduleservice.utils.StatusBarUtil;
import com.fenbetor.moduleservice.utils.UltraViewpagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View{

    @BindView(R.id.view_index_content)
    View mViewIndexContent;

    @BindView(R.id.iv_title_message)
    ImageView mIvTitleMessage;

    @BindView(R.id.fl_scroll_title)
    FrameLayout mFlScrollTitle;

    private IndexHandleAdapter mHandleAdapter;
    private IndexHotServiceAdapter mHotServiceAdapter;
    private RecommendAdapter mRecommendAdapter;

    /**
     * Handed to IndexHandleAdapter in initHandleRV. Later data reaches that adapter through
     * setNewData instead.
     */
    private List<IndexEntity> mHandleList = new ArrayList<>();
    private List<IndexEntity> mFunctionList = new ArrayList<>();
    /**
     * Checked for emptiness in lazyLoad to decide whether hot services are requested again.
     */
    private List<ServiceListWrapperEntity.ListBean> mHotService = new ArrayList<>();
    private List<InfoListEntity.DataEntity> mInformationList = new ArrayList<>();
    private List<IndexEntity> mRecommendList = new ArrayList<>();
    /**
     * Filled in place by setBanner. It is the instance given to BannerPagerAdapter in
     * initUltraViewPager.
     */
    List<BannerEntity.ListEntity> mBannerList = new ArrayList<>();
    /**
     * Holds the last selection from CityCheckEvent and is sent back in the next CityEvent, so the
     * chooser opens with the previous choice.
     */
    List<CityChooseEntity.ListEntity> mCheckCityList=new ArrayList<>();

    @BindView(R.id.nsv_index)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.ll_no_intent_view)
    LinearLayout mLlNoIntentView;


    @BindView(R.id.rv_index_handle)
    RecyclerView mHandleRecyclerView;

    @BindView(R.id.rv_index_hot_service)
    RecyclerView mHotServiceRecyclerView;

    @BindView(R.id.rv_index_recommend)
    RecyclerView mRecommendRecyclerView;

    @BindView(R.id.tv_index_city)
    TextView mTvIndexCity;

    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewpager;

    @BindView(R.id.view_title_no_read)
    TextView mViewTitleNoRead;//小红点

    public static Fragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_index;
    }

    @Override
    public void initSuperData() {
        setCityName();//设置标题栏的title
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // 调节顶部 小标题
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, mViewIndexContent);
        // 使用 setTranslationY 来设置浮层整体的偏移
        mFlScrollTitle.setTranslationY(-DpAndPx.dip2px(250));

        // 办理项目 初始化
        initHandleRV();
        // 热门服务 初始化
        initHotServiceRV();
        // 推荐服务 初始化
        initRecommendRV();
        // 初始化 广告图轮播
        initUltraViewPager();
    }

    @Override
    public void initListener() {
        initScrollListener();

        mIvTitleMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.lunchH5(getActivity());
            }
        });
    }

    @Override
    public void initData() {
        // Only the handle and recommend grids come from this request; hot services and banners are
        // loaded in lazyLoad.
        mPresenter.getIndexData();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad may run before a presenter exists; in that case it skips both the requests and
        // the badge update.
        if (mPresenter == null) {
            return;
        }

        //热门服务
        if (mHotService.size() == 0) {
            mPresenter.getHotService();
        }

        // Banners are requested for the cached city code only while none have arrived. For
        // example, after setBanner delivers 3 entries, later lazy loads stop asking.
        if(mBannerList.size()==0){
            String cityCode = CityCache.getCityCode();
            mPresenter.getMinisterialBanners(cityCode);
        }
        upMsg();
    }

    @Override
    public IndexPresenter initPresenter() {
        return new IndexPresenter();
    }

    @OnClick({
            R.id.tv_index_city
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_index_city:
                CityEvent cityEvent = new CityEvent(mCheckCityList);
                // The chooser is limited to one city, which is why onCityCheckEvent reads only
                // index 0.
                cityEvent.setMaxCount(1);
                // Posting sticky before startActivity keeps the event in EventBus, so a subscriber
                // that registers once the new activity is up still receives it.
                EventBus.getDefault().postSticky(cityEvent);

                startActivity(new Intent(getActivity(), CityChooseActivity.class));
                break;
        }
    }

    private void setCityName() {
        String cityName = CityCache.getCityName();
        mTvIndexCity.setText(cityName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCheckEvent(CityCheckEvent cityEvent) {
        // The field is replaced by the event's list, and that list may be null.
        mCheckCityList = cityEvent.getCheckList();
        // A null or empty selection falls back to the cached city code. Otherwise the first
        // entry's code is used. Hot services are requested in both branches.
        if (mCheckCityList==null||mCheckCityList.size()==0){
            if(mPresenter!=null){
                mPresenter.getHotService();
                mPresenter.getMinisterialBanners(CityCache.getCityCode());
            }
        }else{
            String cityCode = cityEvent.getCheckList().get(0).getCode();
            if(mPresenter != null) {
                mPresenter.getHotService();
                mPresenter.getMinisterialBanners(cityCode);
            }
        }
        // The label is read back from CityCache, not from the event. It therefore shows whatever
        // the cache holds at this point.
        setCityName();
    }

    /**
     * 更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent message){
        // Only message code 203 refreshes the badge; every other code is ignored.
        if (203==message.getCode()) {
            upMsg();
        }
    }

    /**
     * 更新消息
     */
    private void upMsg(){
        // Any count above zero shows the number, for example 5 shows "5". Zero or a negative count
        // hides the badge.
        if (BadgeUtils.getConuts()>0){
            mViewTitleNoRead.setVisibility(View.VISIBLE);
            mViewTitleNoRead.setText(""+BadgeUtils.getConuts());
        }else {
            mViewTitleNoRead.setVisibility(View.GONE);
        }
    }


    // 办理项目  初始化
    private void initHandleRV() {
        mHandleAdapter = new IndexHandleAdapter(mHandleList);
        // Four columns. initHotServiceRV also uses four and initRecommendRV uses two.
        RecyclerViewUtils.configRecyclerView(mHandleRecyclerView, new GridLayoutManager(getActivity(), 4));
        mHandleRecyclerView.setAdapter(mHandleAdapter);
        mHandleAdapter.setOnItemClickListener(new IndexHandleListener(getActivity(), mHandleAdapter));
    }

    // 热门服务 初始化
    private void initHotServiceRV() {
        mHotServiceAdapter = new IndexHotServiceAdapter(mHotService);
        RecyclerViewUtils.configRecyclerView(mHotServiceRecyclerView, new GridLayoutManager(getActivity(), 4));
        mHotServiceRecyclerView.setAdapter(mHotServiceAdapter);
        mHotServiceAdapter.setOnItemClickListener(new IndexHotListener(getActivity(), mHotServiceAdapter));
    }


    // 推荐服务 初始化
    private void initRecommendRV() {
        mRecommendAdapter = new RecommendAdapter(mRecommendList);
        RecyclerViewUtils.configRecyclerView(mRecommendRecyclerView, new GridLayoutManager(getActivity(), 2));
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new IndexRecommendListener(getActivity(), mRecommendAdapter));
    }

    private void initUltraViewPager(){//初始化广告轮播
        BannerPagerAdapter adapter = new BannerPagerAdapter(false, mBannerList);
        UltraViewpagerUtils.initUltraViewPager(mUltraViewpager,adapter);

    }


    @Override
    public void setBanner(List<BannerEntity.ListEntity> list) {
        mBannerList.clear();
        // Clearing and refilling keeps the same list object instead of assigning a new one. An
        // empty list leaves the carousel with no pages.
        mBannerList.addAll(list);
        mUltraViewpager.refresh();

    }

    @Override
    public void getIndexDataSuccess(IndexWrapperEntity indexWrapperEntity) {
        // The handle and recommend data replace the adapters' contents as a whole. An empty list
        // from the entity clears that grid.
        mHandleAdapter.setNewData(indexWrapperEntity.getHandleList());
        mRecommendAdapter.setNewData(indexWrapperEntity.getRecommendList());
    }

    @Override
    public void fillHotServiceData(ServiceListWrapperEntity entity) {
        mHotServiceAdapter.setNewData(entity.getList());
        // A successful load shows the grid and hides the no-network layout. setErrorIntent does
        // the reverse, so only one of the two is visible after either callback.
        mHotServiceRecyclerView.setVisibility(View.VISIBLE);
        mLlNoIntentView.setVisibility(View.GONE);
    }

    @Override
    public void setErrorIntent() {
        //如果网络请求失败就显示这个布局
        mHotServiceRecyclerView.setVisibility(View.GONE);
        mLlNoIntentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillInformationList(List<InfoListEntity.DataEntity> list) {
    }

    private void initScrollListener() {
        // The listener receives the same overlay that bindView shifted by 250dp, together with a
        // 150dp distance.
        HideShowNestedScrollViewListener scrollViewListener = new HideShowNestedScrollViewListener(mFlScrollTitle, DpAndPx.dip2px(150));
        mNestedScrollView.setOnScrollChangeListener(scrollViewListener);
    }

    @Override
    public void setDialog(MaterialDialog dialog) {
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public Activity getActContext() {
        return getActivity();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
