/*
 * Lists recent records in the hot-service row layout and opens each one in WebViewActivity when
 * tapped. ButterKnife fills the holder's fields in its constructor. convert loads the remote image
 * when the record has a URL, sets the local icon otherwise, and then sets the title. The adapter
 * registers itself as its own item click listener.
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
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.R2;

import java.util.List;

public class ServerRecentUseAdapter extends BaseQuickAdapter<RecordsUtils.RecordBean, ServerRecentUseAdapter.ViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public ServerRecentUseAdapter(List<RecordsUtils.RecordBean> data) {
        super(R.layout.item_index_hot_service, data);
        // Registering itself here makes taps work with no listener from the caller. A later
        // setOnItemClickListener call with another listener replaces this one.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RecordsUtils.RecordBean item) {
            //图片判断，有地址时加载网络图片，否则使用本地图标
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoaderUtils.ImageLoader(mContext, item.getImgUrl(), viewHolder.mIvHotService);
            }else {
                viewHolder.mIvHotService.setImageResource(item.getIco());
            }

            viewHolder.mTvHitServiceName.setText(item.getTitle());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_hot_service)
        ImageView mIvHotService;
        @BindView(R2.id.tv_hit_service_name)
        TextView mTvHitServiceName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The record is read from the adapter's current data at the tapped position, so it
        // reflects list changes made after binding.
        RecordsUtils.RecordBean item =(RecordsUtils.RecordBean) adapter.getData().get(position);
        WebViewActivity.lunch(mContext, item);
    }
}
