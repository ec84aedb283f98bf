/*
 * Displays MenuEntity items, each a name and a local drawable, in item_local_service rows.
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
import com.fenbetor.moduleservice.entity.MenuEntity;

public class LocalServiceAdapter extends BaseQuickAdapter<MenuEntity,LocalServiceAdapter.ViewHolder> {
    /**
     * No list is passed, so the adapter starts empty, and rows appear only after data is set
     * through the base adapter.
     */
    public LocalServiceAdapter() {
        super(R.layout.item_local_service);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, MenuEntity menuEntity) {
        // getImageId goes to setImageResource, so it must be a drawable resource id. Both views
        // are rewritten on each bind so recycled rows show the current entity.
        baseViewHolder.mTvHotServiceName.setText(menuEntity.getName());
        baseViewHolder.mIvHotService.setImageResource(menuEntity.getImageId());
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R2.id.iv_hot_service)
        ImageView mIvHotService;
        @BindView(R2.id.tv_hot_service_name)
        TextView mTvHotServiceName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }
}
