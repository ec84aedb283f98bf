/*
 * Shows a paged, pull-to-refresh list of info items for the category given in its arguments,
 * loading the data through InfoListPresenter. The first request is sent from lazyLoad, which also
 * records the current city code. refresh resets to page 1 and turns load-more off, and loadMore
 * moves to the next page. The presenter then calls back into setRefreshList, addMoreList,
 * loadMoreEnd, loadMoreComplete or dismissLoading. mParameter is shared with the presenter, which
 * steps its page back when a request fails.
 */
package com.fenbetor.infomodule.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.base.BaseFragment;
import com.fenbetor.basiclib.utils.RecyclerViewUtils;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDividerItemDecoration;
import com.fenbetor.infomodule.R;
import com.fenbetor.infomodule.contract.InfoListContract;
import com.fenbetor.infomodule.presenter.InfoListPresenter;
import com.fenbetor.moduleservice.adapter.InfoListAdapter;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.decoration.InfoDecoration;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.moduleservice.listener.IndexInformationListener;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends BaseFragment<InfoListPresenter> implements InfoListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle_inform)
    RecyclerView mRecyclerView;

    InfoListAdapter mAdapter;

    private static final String CATEGORY_ID_CODE = "category_id_code";
    private static final String CATEGORY_NAME_CODE = "category_name_code";

    /**
     * Backing list handed to the adapter when it is created; later rows are replaced or appended
     * through the adapter.
     */
    private List<InfoListEntity.DataEntity> mInformationList = new ArrayList<>();

    /**
     * One parameter object lives as long as the fragment, so page, id, name and city code carry
     * over between refresh and load-more calls.
     */
    private InfoListParam mParameter = new InfoListParam();

    public static InfoListFragment newInstance(int id, String name) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID_CODE, id);
        bundle.putString(CATEGORY_NAME_CODE, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_information_list;
    }


    @Override
    public void initSuperData() {
        // Arguments come from newInstance; if the id key is absent, Bundle.getInt reads it as 0.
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
    public void initData() {

    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Tying load-more to the RecyclerView lets the adapter call onLoadMoreRequested as the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new IndexInformationListener(this.getActivity(),mAdapter));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The city code is read on every lazy load, so each fetch uses the city cached at that
        // moment.
        mParameter.setCityCode(CityCache.getCityCode());
        refresh();
    }

    @Override
    public InfoListPresenter initPresenter() {
        return new InfoListPresenter();
    }

    private void initInformationRV() {
        mAdapter = new InfoListAdapter(mInformationList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        RecyclerViewUtils.configRecyclerView(mRecyclerView, manager);
        RvDividerItemDecoration itemDecoration = InfoDecoration.getInfoItemDecoration(getActivity(), mAdapter);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new IndexInformationListener(this.getActivity(), mAdapter));
    }

    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Load-more stays off while page 1 loads, so no next page is requested during the refresh;
        // setRefreshList turns it back on.
        mAdapter.setEnableLoadMore(false);
        mParameter.setPage(1);
        mPresenter.getInformationList(mParameter);
    }

    private void loadMore() {
        int page = mParameter.getPage();
        // The page is advanced before the request is sent. For example, if page 3 fails, the
        // presenter sets the page back to 2, and the next load-more asks for page 3 again.
        mParameter.setPage(page + 1);
        mPresenter.getInformationList(mParameter);
    }

    @Override
    public void loadMoreEnd(boolean isRefresh) {
        // The flag is passed to the adapter's loadMoreEnd. After a short first page it is true,
        // and after a short later page it is false.
        mAdapter.loadMoreEnd(isRefresh);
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
        mSwipeRefreshLayout.setRefreshing(false);
        // Resets the load-more footer so that scrolling to the end can request the page again
        // after a failure.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setRefreshList(List<InfoListEntity.DataEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // setNewData replaces all rows with the first page, and load-more reopens only after that
        // page has arrived.
        mAdapter.setNewData(list);
    }

    @Override
    public void addMoreList(List<InfoListEntity.DataEntity> list) {
        // Appends the page after the existing rows; the presenter skips this call when the page is
        // empty.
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
