/*
 * Displays MenuEntity items as name and icon rows in the item_social_service layout, with the same
 * bind logic as LocalServiceAdapter apart from the layout.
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

public class SocialServiceAdapter extends BaseQuickAdapter<MenuEntity,SocialServiceAdapter.ViewHolder> {
    /**
     * Starts with no data; the list is supplied later through the base adapter.
     */
    public SocialServiceAdapter() {
        super(R.layout.item_social_service);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, MenuEntity menuEntity) {
        baseViewHolder.mTvHotServiceName.setText(menuEntity.getName());
        baseViewHolder.mIvHotService.setImageResource(menuEntity.getImageId());
    }
    public class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_hot_service)
        ImageView mIvHotService;
        @BindView(R2.id.tv_hot_service_name)
        TextView mTvHotServiceName;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds SocialServiceAdapter$ViewHolder_ViewBinding from this holder's
            // class name, so that class must stay in step with these fields.
            ButterKnife.bind(this, view);
        }
    }
}
