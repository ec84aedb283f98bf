/*
 * Shows IndexEntity items as image-only rows from item_recommend; the entity's title and content
 * are not displayed.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.R2;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<IndexEntity,RecommendAdapter.ViewHolder> {
    public RecommendAdapter(@Nullable List<IndexEntity> data) {
        // A null list is replaced by an empty one in the base adapter, which matches the Nullable
        // parameter.
        super(R.layout.item_recommend,data);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, IndexEntity indexEntity) {
        baseViewHolder.mIvRecommend.setImageResource(indexEntity.getImg());
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R2.id.iv_index_recommend)
        ImageView mIvRecommend;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills mIvRecommend before the base adapter first calls
            // convert on this holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
