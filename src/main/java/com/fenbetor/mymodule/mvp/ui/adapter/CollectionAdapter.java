/*
 * Lists saved records as rows showing an icon, a title, an arrow and a divider. Tapping a row
 * opens that record's page in WebViewActivity. The adapter registers itself as its own item click
 * listener, and convert fills each row through the ViewHolder's bound fields. onItemClick looks
 * the record up by position in the adapter's data.
 */
package com.fenbetor.mymodule.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.R2;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<RecordsUtils.RecordBean, CollectionAdapter.ViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public CollectionAdapter(List<RecordsUtils.RecordBean> data) {
        super(R.layout.item_service_function, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder helper, RecordsUtils.RecordBean item) {
        // A non-empty image URL wins. Otherwise the row shows the record's drawable resource from
        // getIco; for example, a record with a null or "" URL and a resource id shows that
        // resource.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageLoaderUtils.ImageLoader(mContext, item.getImgUrl(), helper.mIvHotService);
        } else {
            helper.mIvHotService.setImageResource(item.getIco());
        }
        helper.mTvHitServiceName.setText(item.getTitle());

        // Both are set visible on every bind, so a recycled row shows them whatever was done to it
        // before.
        helper.mIvMore.setVisibility(View.VISIBLE);
        helper.mVLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordsUtils.RecordBean record = (RecordsUtils.RecordBean) adapter.getData().get(position);
        WebViewActivity.lunch(mContext, record);
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_more)
        ImageView mIvMore;
        @BindView(R2.id.tv_card_service)
        TextView mTvHitServiceName;
        @BindView(R2.id.iv_card_service)
        ImageView mIvHotService;
        @BindView(R2.id.v_line)
        View mVLine;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
