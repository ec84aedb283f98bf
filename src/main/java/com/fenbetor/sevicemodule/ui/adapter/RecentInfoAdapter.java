/*
 * Shows recently used records as rows with an icon and a title. The base adapter inflates
 * item_service_function for each record and builds a ViewHolder, whose constructor binds its two
 * views through ButterKnife. It then calls convert to fill them from the record, preferring a
 * remote image URL and falling back to a local drawable.
 */
package com.fenbetor.sevicemodule.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.R2;

import java.util.List;

public class RecentInfoAdapter extends BaseQuickAdapter<RecordsUtils.RecordBean, RecentInfoAdapter.ViewHolder> {

    public RecentInfoAdapter(List<RecordsUtils.RecordBean> data) {
        super(R.layout.item_service_function,data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RecordsUtils.RecordBean item) {
        //图片判断，有地址时加载网络图片，否则使用本地图标
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageLoaderUtils.ImageLoader(mContext, item.getImgUrl(), viewHolder.mIvHotService);
        }else {
            // Reached when the URL is null or empty; getIco is passed as a drawable resource id.
            viewHolder.mIvHotService.setImageResource(item.getIco());
        }

        viewHolder.mTvHitServiceName.setText(item.getTitle());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_card_service)
        ImageView mIvHotService;
        @BindView(R2.id.tv_card_service)
        TextView mTvHitServiceName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once per holder lets convert use the fields directly on every rebind, with
            // no new view lookups.
            ButterKnife.bind(this, itemView);
        }
    }


}
