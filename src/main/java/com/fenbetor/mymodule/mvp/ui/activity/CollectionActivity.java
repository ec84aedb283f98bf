/*
 * Lists collected records from RecordsUtils in a RecyclerView and swaps in a no-data layout when
 * there are none. initSuperData refills one shared list in place, and the CollectionAdapter built
 * in initData holds that same list. Because of that, onResume only has to reload the list and call
 * notifyDataSetChanged to show records collected elsewhere.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.R2;
import com.fenbetor.mymodule.mvp.ui.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {
    @BindView(R2.id.rv_collection)
    RecyclerView mRvCollection;
    @BindView(R2.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * The adapter holds this same list, so change its contents rather than replacing it, or the
     * adapter keeps showing the old list.
     */
    private List<RecordsUtils.RecordBean> list = new ArrayList<>();
    private CollectionAdapter adapter;
    private RecordsUtils recordsUtils;

    @Override
    public int getContentLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected String setTitle() {
        return "我的收藏";
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initSuperData() {
        if (recordsUtils == null) {
            recordsUtils = RecordsUtils.initUtils();
        }
        list.clear();
        list.addAll(recordsUtils.getCollectionBeans());
        // With zero records mLlNoData is shown and the list is hidden; with any records it is the
        // other way round.
        if (list.size() == 0) {
            mLlNoData.setVisibility(View.VISIBLE);
            mRvCollection.setVisibility(View.GONE);
        } else {
            mLlNoData.setVisibility(View.GONE);
            mRvCollection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        adapter = new CollectionAdapter(list);
        mRvCollection.setLayoutManager(new LinearLayoutManager(this));
        mRvCollection.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter must already exist from initData, because notifyDataSetChanged is called on it
        // straight after the reload.
        initSuperData();
        adapter.notifyDataSetChanged();
    }
}
