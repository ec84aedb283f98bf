/*
 * Provides a search screen over a list of functions. The full list arrives as JSON in the "item"
 * extra and is parsed once in initSuperData. Each text change filters that list by title and shows
 * the matches through the adapter created in initData. Tapping a match records it through
 * RecordsUtils, opens it in WebViewActivity and closes this screen. Both listeners read the
 * adapter and the parsed list, so they depend on initSuperData and initData having run.
 */
package com.fenbetor.sevicemodule.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.utils.GsonUtils;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;
import com.fenbetor.sevicemodule.R;

import java.util.ArrayList;
import java.util.List;

public class CheckItemAcitvity extends BaseActivity {
    private EditText mEtCheck;
    private ImageView mIvBack;
    private LinearLayout mLyNoData;
    private RecyclerView mRvItem;
    /**
     * Starts empty and is the adapter's initial data, so the list shows nothing until the user
     * types.
     */
    private List<FunctionsEntity> mList=new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Holds the full parsed list that every search reads from; filtering builds new lists and
     * leaves this one unchanged.
     */
    private List<FunctionsEntity> multiple;
    private RecordsUtils mRecordsUtils;
    @Override
    public int getContentLayout() {
        return R.layout.activity_check_item;
    }

    @Override
    public void initSuperData() {
        String funString = getIntent().getStringExtra("item");
        multiple=GsonUtils.JsonToBeanList(funString,FunctionsEntity.class);

        // Used only when a result is tapped, to store that function as a browsing record.
        mRecordsUtils= RecordsUtils.initUtils();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        mEtCheck=findViewById(R.id.et_check);
        mIvBack=findViewById(R.id.iv_back);
        mLyNoData=findViewById(R.id.ll_no_data);
        mRvItem=findViewById(R.id.rv_item);
        // The watcher touches the adapter only when the text changes, and the adapter is assigned
        // in initData.
        mEtCheck.addTextChangedListener(getTextChangeListener());
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        adapter=new FunctionAdapter(mList);
        mRvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(getOnItemListener());
    }

    public TextWatcher getTextChangeListener(){

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the no-data view.
                String keyword=charSequence.toString().trim();
                if (!TextUtils.isEmpty(keyword)){
                    List<FunctionsEntity> matches = new ArrayList<>();
                    for (int j = 0; j < multiple.size(); j++) {
                        // Uses a case-sensitive substring match. For example, the keyword "ay"
                        // matches the title "Pay" at index 1, while "pay" does not match it.
                        if(multiple.get(j).getTitle().indexOf(keyword)>=0){
                            matches.add(multiple.get(j));
                        }
                    }
                    // With no matches, the adapter keeps the previous results but the list is
                    // hidden behind the no-data view.
                    if (matches.size()>0){
                        // setNewData swaps in the new match list, so each search shows only its
                        // own matches.
                        adapter.setNewData(matches);
                        mLyNoData.setVisibility(View.GONE);
                        mRvItem.setVisibility(View.VISIBLE);
                    }else {
                        mRvItem.setVisibility(View.GONE);
                        mLyNoData.setVisibility(View.VISIBLE);
                    }

                }else {
                    mRvItem.setVisibility(View.GONE);
                    mLyNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }


    public BaseQuickAdapter.OnItemClickListener getOnItemListener(){
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("test","OnItemChildClickListener:"+adapter+"   view:"+view+"    position:"+position);
                // Rows whose class is ServiceTabEntity are ignored. Only FunctionsEntity rows go
                // on to be recorded and opened.
                if (adapter.getData().get(position).getClass()==ServiceTabEntity.class){
                    return;
                }
                FunctionsEntity functionsEntity= (FunctionsEntity) adapter.getData().get(position);
                // A null entry shows a toast and stops, so nothing is recorded or opened.
                if (functionsEntity==null){
                    ToastUtil.showToast("功能完善中...");
                    return;
                }
                // The image URL, title and Android path are recorded before navigation, so the tap
                // is stored even though this screen then closes.
                mRecordsUtils.doRecord(functionsEntity.getImageUrl(),functionsEntity.getTitle(),functionsEntity.getAndroidPath());
                WebViewActivity.lunchShare(CheckItemAcitvity.this,functionsEntity);
                // Closing here means pressing back from the web page skips the search screen.
                finish();
            }
        };
    }


    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, and all filtering is done in the watcher above.
        return null;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    /**
     * Binds each FunctionsEntity to an item_service_function row, showing its image, its title and
     * a divider.
     */
    private class FunctionAdapter extends BaseQuickAdapter<FunctionsEntity,FunctionAdapter.ViewHolder>{
        public FunctionAdapter(@Nullable List<FunctionsEntity> data) {
            super(R.layout.item_service_function, data);
        }

        @Override
        protected void convert(ViewHolder helper, FunctionsEntity item) {
            ImageLoaderUtils.ImageLoader(mContext,item.getImageUrl(),helper.mIvHotService);
            helper.mTvHitServiceName.setText(item.getTitle());
            // The divider is set visible on every bind, so every row shows it.
            helper.vline.setVisibility(View.VISIBLE);
        }

        /**
         * Finds the row's views once per holder, so convert only sets their values.
         */
        public  class ViewHolder  extends BaseViewHolder {
            TextView mTvHitServiceName;
            ImageView mIvHotService;
            View vline;
            public ViewHolder(View view) {
                super(view);
                mTvHitServiceName = view.findViewById(R.id.tv_card_service);
                mIvHotService = view.findViewById(R.id.iv_card_service);
                vline = view.findViewById(R.id.v_line);

            }


        }
    }

}
