/*
 * Shows a list of cities for the user to pick from and reports the selection state back when the
 * user leaves. bindView builds the adapter over an empty list, initData asks the presenter for
 * city codes, and the presenter's callback replaces the adapter data via setCityCodes. A sticky
 * CityEvent carries in the caller's check list and maximum count. On back press a CityCheckEvent
 * with a check list is posted out before the normal back handling.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.fenbetor.basiclib.utils.RecyclerViewUtils;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.R2;
import com.fenbetor.indexmodule.contract.CityChooseContract;
import com.fenbetor.indexmodule.presenter.CityChoosePresenter;
import com.fenbetor.indexmodule.ui.adapter.CityChooseAdapter;
import com.fenbetor.indexmodule.ui.listener.CityChooseListener;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.event.CityCheckEvent;
import com.fenbetor.moduleservice.event.CityEvent;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 首页-选择城市
 */

public class CityChooseActivity extends BaseActivity<CityChoosePresenter> implements CityChooseContract.View {

    @BindView(R2.id.rv_city_choose)
    RecyclerView rvCityChoose;

    private CityChooseAdapter cityChooseAdapter;
    /**
     * Starts empty and is the adapter's initial backing list. Fetched cities arrive through
     * setCityCodes instead.
     */
    private List<CityChooseEntity.ListEntity> list = new ArrayList<>();
    private Gson mGson;
    /**
     * JSON copy of the received CityEvent, or null until one arrives. onBackPressed uses it to
     * decide whether to post a result.
     */
    private String mTempCity;
    private int mMaxCount;
    private List<CityChooseEntity.ListEntity> mSuperCheckList;

    @Override
    public CityChoosePresenter initPresenter() {
        return new CityChoosePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_city_choose;
    }

    @Override
    protected boolean useEventBus() {
        // Opts in to EventBus so that onCityEvent can receive events.
        return true;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        //设置recyclerview的数据
        initCityCodes();

    }

    @Override
    public void initData() {
        //获取城市列表
        if (mPresenter == null) return;
        mPresenter.getCityCodes();


    }

    /**
     * Needs rvCityChoose to be bound already. The click listener gets both this activity and the
     * adapter.
     */
    public void initCityCodes() {
        cityChooseAdapter = new CityChooseAdapter(list);
        RecyclerViewUtils.configRecyclerView(rvCityChoose, new LinearLayoutManager(this));
        rvCityChoose.setAdapter(cityChooseAdapter);

        cityChooseAdapter.setOnItemClickListener(new CityChooseListener(this, cityChooseAdapter));
    }

    @Override
    public void initSuperData() {

    }

    @Override
    public void setDialog(MaterialDialog dialog) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setCityCodes(List<CityChooseEntity.ListEntity> list) {
        cityChooseAdapter.setNewData(list);
    }

    @Override
    public void showLoading(int msgResId) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * EventBus回来的参数
     *
     * @param cityEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent cityEvent) {
        // Being sticky, the event is delivered even when it was posted before this activity
        // subscribed. Serializing it to JSON keeps a snapshot of its fields at this moment, while
        // mSuperCheckList keeps a reference to the event's own list.
        mGson = new Gson();
        mTempCity = mGson.toJson(cityEvent);
        mSuperCheckList = cityEvent.getCheckList();
        mMaxCount = cityEvent.getMaxCount();
    }

    /**
     * 返回上一层的数据
     */
    @Override
    public void onBackPressed() {
        // Without a received CityEvent there is nothing to report, so back proceeds normally.
        if (mGson == null || mTempCity == null) {
            super.onBackPressed();
            return;
        }
        // Rebuilding the event from the JSON snapshot gives a fresh object, so the posted check
        // list has the contents it had when the event arrived rather than those of the live list.
        CityEvent cityEvent = mGson.fromJson(mTempCity, CityEvent.class);
        EventBus.getDefault().post(new CityCheckEvent(cityEvent.getCheckList()));
        super.onBackPressed();
    }

    @Override
    public Activity getActContext() {
        return null;
    }

    @Override
    protected String setTitle() {
        return "选择城市";
    }
}
