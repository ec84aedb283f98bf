/*
 * Shows a two-pane service catalogue: a left index list and a right detail list. The presenter
 * loads one list of ServiceTabEntity for the cached city code, and both lists are filled from it,
 * so they share row positions. Tapping a left row scrolls the right list so that section sits at
 * the top. Scrolling the right list moves the left highlight to the right list's first visible
 * row. The position passed to newInstance is read back in initSuperData and applied once data
 * arrives, and tapping a right-side sub item opens it in WebViewActivity.
 */
package com.fenbetor.sevicemodule.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.base.BaseFragment;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.R2;
import com.fenbetor.sevicemodule.contract.NewServiceContract;
import com.fenbetor.sevicemodule.presenter.NewServicePresenter;
import com.fenbetor.sevicemodule.ui.adapter.SerLeftAdapter;
import com.fenbetor.sevicemodule.ui.adapter.SerRightAdapter;

import java.util.List;

public class NewServiceFragment extends BaseFragment<NewServicePresenter> implements NewServiceContract.View {
    @BindView(R2.id.ll_title_base_back)
    LinearLayout mLLBack;

    /**
     * First visible right-list row that was last mirrored to the left list. It starts at 0, so the
     * left highlight only changes once the first visible row moves off that value.
     */
    private int lastPos;
    /**
     * Row to show after loading, taken from the "position" argument; it is 0 when the argument is
     * absent.
     */
    private int postion = 0;
    /**
     * Stores position under the "position" key, which initSuperData reads back.
     */
    public static NewServiceFragment newInstance(int position){
        NewServiceFragment newServiceFragment = new NewServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        newServiceFragment.setArguments(bundle);
        return newServiceFragment;
    }

    @Override
    public NewServicePresenter initPresenter() {
        return new NewServicePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_new_service;
    }

    @Override
    public void initSuperData() {
        postion = getArguments().getInt("position",0);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mLeftLayoutManager = new LinearLayoutManager(getActivity());
        mRvLeft.setLayoutManager(mLeftLayoutManager);
        mLeftAdapter = new SerLeftAdapter();
        mRvLeft.setAdapter(mLeftAdapter);
        // Both adapters hold the same list, so a left index is also the right-list position of
        // that section.
        mLeftAdapter.setOnItemClickListenner(new SerLeftAdapter.OnItemClickListenner() {
            @Override
            public void onItemClicked(int position) {
                mRvRight.scrollToPosition(position);
                // scrollToPosition alone only brings the row into view; the offset call pins it to
                // the top edge of the right list.
                mRightLayoutManager.scrollToPositionWithOffset(position, 0);
                mLeftAdapter.setChoosePos(position);
            }
        });
        mRightLayoutManager = new LinearLayoutManager(getActivity());
        mRvRight.setLayoutManager(mRightLayoutManager);
        mRightAdapter = new SerRightAdapter(getActivity() );
        mRvRight.setAdapter(mRightAdapter);
        mRvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstPos = mRightLayoutManager.findFirstVisibleItemPosition();
                // Comparing against lastPos means the left list is only re-highlighted and
                // scrolled when the top row changes, not on every scrolled pixel.
                if (firstPos != lastPos) {
                    mLeftAdapter.setChoosePos(firstPos);
                    mRvLeft.smoothScrollToPosition(firstPos);
                    lastPos = firstPos;
                }
            }
        });

        mRightAdapter.setOnSubItemClickedListenenr(new SerRightAdapter.OnSubItemClickedListenenr() {
            @Override
            public void onSubItemClicked(FunctionsEntity functionsService) {
                WebViewActivity.lunchShare(getActivity(),functionsService);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getServiceData(CityCache.getCityCode());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getServiceDataSuccess(List<ServiceTabEntity> list) {
        mLeftAdapter.setNewData(list);
        mRightAdapter.setNewData(list);
        // The same two calls again: the first brings postion into view, and the second pins it at
        // the top of the right list.
        mRvRight.scrollToPosition(postion);
        mRightLayoutManager.scrollToPositionWithOffset(postion,0);
        // The left highlight and scroll run 100 ms later, after both adapters have already been
        // handed the new list.
        mRvLeft.postDelayed(new Runnable() {

            @Override
            public void run() {
                mLeftAdapter.setChoosePos(postion);

                // mLeftLayoutManager drives the left list, set in bindView.
                mLeftLayoutManager.scrollToPositionWithOffset(postion,0);

            }
        }, 100);
    }

    @Override
    public void getServiceDataFail(String error) {

    }

    @Override
    public void showLoading(int messageId) {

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

    private SerLeftAdapter mLeftAdapter;
    private SerRightAdapter mRightAdapter;
    private LinearLayoutManager mRightLayoutManager;
    /**
     * Layout manager of mRvLeft.
     */
    private LinearLayoutManager mLeftLayoutManager;
    @BindView(R2.id.rv_content)
    RecyclerView mRvLeft;
    @BindView(R2.id.rv_detail)
    RecyclerView mRvRight;
    /**
     * The back button in the title bar closes the hosting activity.
     */
    @OnClick({R2.id.ll_title_base_back})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title_base_back://点击退出
                getActivity().finish();
                break;
        }

    }
}
