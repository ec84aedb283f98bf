/*
 * Binds information list entries into rows of the item_index_information layout through
 * BaseQuickAdapter, which supplies mContext and calls convert for each item with its holder.
 * ButterKnife fills the holder's view fields when the holder is constructed, so convert can use
 * them directly.
 */
package com.fenbetor.moduleservice.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.R2;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;

import java.util.List;

public class InfoListAdapter extends BaseQuickAdapter<InfoListEntity.DataEntity, InfoListAdapter.ViewHolder> {
    public InfoListAdapter(@Nullable List<InfoListEntity.DataEntity> data) {
        super(R.layout.item_index_information, data);
    }

    @Override
    protected void convert(ViewHolder helper, InfoListEntity.DataEntity item) {
        // Only the image and title are set. The look and time views keep whatever the layout or a
        // previously bound row left in them.
        ImageLoaderUtils.ImageLoader(mContext,item.getUrl(),helper.mIvInformationImage);
        helper.mTvInformationContent.setText(item.getTitle());
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * R2 ids are used because annotation values must be compile-time constants, which R ids in
         * a library module are not.
         */
        @BindView(R2.id.iv_information_image)
        ImageView mIvInformationImage;
        @BindView(R2.id.tv_information_content)
        TextView mTvInformationContent;
        @BindView(R2.id.tv_information_look)
        TextView mTvInformationLook;
        @BindView(R2.id.tv_information_time)
        TextView mTvInformationTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
