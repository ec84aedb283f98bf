/*
 * Paged information list for one category, with pull-to-refresh and load-more. newInstance stores
 * the category id and name in the arguments, and initSuperData copies them into mParameter. That
 * single InfoListParam also carries the city code and page number and is sent to the presenter on
 * every request. A refresh resets the page to 1 and a load-more increments it. The presenter
 * answers through setRefreshList, addMoreList, loadMoreEnd, loadMoreComplete and dismissLoading.
 */
package com.fenbetor.indexmodule.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.base.BaseFragment;
import com.fenbetor.basiclib.utils.RecyclerViewUtils;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDividerItemDecoration;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.contract.PolicyListContract;
import com.fenbetor.indexmodule.presenter.PolicyListPresenter;
import com.fenbetor.moduleservice.adapter.InfoListAdapter;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.decoration.InfoDecoration;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.moduleservice.listener.IndexInformationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener and load-more listener, so swipe and scroll-to-end both come
 * back to refresh and loadMore.
 */
public class PolicyListFragment extends BaseFragment<PolicyListPresenter> implements PolicyListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_information)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    InfoListAdapter mAdapter;
    private List<InfoListEntity.DataEntity> mInformationList = new ArrayList<>();

    private static final String CATEGORY_ID_CODE = "category_id_code";
    private static final String CATEGORY_NAME_CODE = "category_name_code";
    /**
     * Shared by refresh and loadMore. Each request reads its current id, name, city code and page.
     */
    private InfoListParam mParameter = new InfoListParam();//请求资讯列表参数

    public static PolicyListFragment newInstance(int categoryId, String categoryName) {
        PolicyListFragment fragment = new PolicyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID_CODE, categoryId);
        bundle.putString(CATEGORY_NAME_CODE, categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_policy_list;
    }

    @Override
    public void initSuperData() {
        // getArguments is null unless the fragment was built through newInstance, and that would
        // throw here. A missing id reads as 0 and a missing name as null.
        int categoryId = getArguments().getInt(CATEGORY_ID_CODE);
        String categoryName = getArguments().getString(CATEGORY_NAME_CODE);
        mParameter.setId(categoryId);
        mParameter.setName(categoryName);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initInformationRV();
    }

    @Override
    public void initListener() {
        // 刷新 和 加载更多
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is tied to mRecyclerView so the adapter can detect when the list is scrolled
        // to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new IndexInformationListener(getActivity(), mAdapter));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The city code is re-read on every lazy load, so a city chosen elsewhere applies the next
        // time this list loads.
        mParameter.setCityCode(CityCache.getCityCode());// reset city code
        refresh();
    }

    @Override
    public PolicyListPresenter initPresenter() {
        return new PolicyListPresenter();
    }

    private void initInformationRV() {
        mAdapter = new InfoListAdapter(mInformationList);
        RecyclerViewUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getContext()));
        // The divider decoration is built from the adapter so it can look at the adapter's items.
        RvDividerItemDecoration infoItemDecoration = InfoDecoration.getInfoItemDecoration(getActivity(), mAdapter);
        mRecyclerView.addItemDecoration(infoItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new IndexInformationListener(getActivity(), mAdapter));

    }

    /**
     * 刷新操作
     */
    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Every refresh starts again from page 1, whatever page load-more had reached.
        mParameter.setPage(1);
        mPresenter.getInformationList(mParameter);
    }

    /**
     * 页码 + 1
     */
    private void loadMore() {
        int pageIndex = mParameter.getPage();
        // The page number is moved on before the request. For example, page 3 becomes 4 and page 4
        // is requested.
        mParameter.setPage(pageIndex + 1);
        mPresenter.getInformationList(mParameter);
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        // gone is passed straight through to the adapter.
        mAdapter.loadMoreEnd(gone);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    /**
     * A page failed to load: stops the spinner, and load-more may ask for the page again.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Also stops the pull-to-refresh spinner started by refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setRefreshList(List<InfoListEntity.DataEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Re-enables the load-more that refresh turned off, and only once the first page has
        // arrived.
        mAdapter.setEnableLoadMore(true);
        // Replaces all rows. addMoreList below appends instead.
        mAdapter.setNewData(list);
    }

    @Override
    public void addMoreList(List<InfoListEntity.DataEntity> list) {
        mAdapter.addData(list);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }
}
