/*
 * Shows ServiceListWrapperEntity.ListBean entries whose pictures come from URLs rather than
 * drawable resources. For each row the base adapter creates ViewHolder, which binds its views.
 * Then convert hands the image off to ImageLoaderUtils and sets the title text.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.R2;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;

import java.util.List;

public class IndexHotServiceAdapter extends BaseQuickAdapter<ServiceListWrapperEntity.ListBean,IndexHotServiceAdapter.ViewHolder> {
    public IndexHotServiceAdapter(List<ServiceListWrapperEntity.ListBean> data) {
        super(R.layout.item_index_hot_service,data);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, ServiceListWrapperEntity.ListBean listBean) {
        // mContext is the base adapter's context, set when it creates holders, so it is available
        // here. The item's URL and the target view are passed straight to the loader.
        ImageLoaderUtils.ImageLoader(mContext,listBean.getImageUrl(),baseViewHolder.mIvHotService);
        baseViewHolder.mTvHitServiceName.setText(listBean.getTitle());
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R2.id.iv_hot_service)
        ImageView mIvHotService;
        @BindView(R2.id.tv_hit_service_name)
        TextView mTvHitServiceName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
