/*
 * Lists the browsing records held by RecordsUtils and reopens a tapped record in WebViewActivity.
 * The views are filled through ButterKnife @BindView fields by RecordInfoActivity_ViewBinding,
 * which leaves bindView and initListener empty. The adapter is built in initData from
 * getRecordBeans.
 */
package com.fenbetor.sevicemodule.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.R2;
import com.fenbetor.sevicemodule.ui.adapter.RecentInfoAdapter;

public class RecordInfoActivity extends BaseActivity {

    /**
     * Uses R2 ids because annotation values must be compile-time constants.
     */
    @BindView(R2.id.ll_title_base_back)
    LinearLayout mLlTitleBaseBack;
    @BindView(R2.id.tv_base_title)
    TextView mTvBaseTitle;
    @BindView(R2.id.rv_record)
    RecyclerView mRvRecord;
    private RecordsUtils mRecordsUtils;
    private RecentInfoAdapter infoAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_record_info;
    }

    @Override
    public void initSuperData() {
        mRecordsUtils = RecordsUtils.initUtils();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The adapter is given the list returned by getRecordBeans at this point.
        infoAdapter = new RecentInfoAdapter(mRecordsUtils.getRecordBeans());
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvRecord.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetches the list again and indexes it by the tapped position, which assumes the
                // row order still matches the adapter's.
                RecordsUtils.RecordBean record = mRecordsUtils.getRecordBeans().get(position);
                WebViewActivity.lunch(RecordInfoActivity.this, record);

            }
        });

    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected String setTitle() {
        // Title text shown in the base activity's title bar.
        return "浏览记录";
    }
}
