/*
 * Lists IndexEntity items as rows with an icon, a name and a content line. For each row the base
 * adapter inflates item_index_function and builds ViewHolder, whose constructor binds the three
 * views. It then calls convert with that row's entity.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.R2;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;

import java.util.List;

public class IndexFunctionAdapter extends BaseQuickAdapter<IndexEntity,IndexFunctionAdapter.ViewHolder>{
    /**
     * A null list is allowed, as the annotation states; the base adapter then starts with an empty
     * list.
     */
    public IndexFunctionAdapter(@Nullable List<IndexEntity> data) {
        super(R.layout.item_index_function,data);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, IndexEntity indexEntity) {
        // getImg goes to setImageResource, so it must yield a drawable resource id, not a URL. All
        // three views are rewritten on each bind, so a recycled row shows nothing stale.
        baseViewHolder.mIvFunctionImage.setImageResource(indexEntity.getImg());
        baseViewHolder.mTvFunctionName.setText(indexEntity.getTitle());
        baseViewHolder.mTvFunctionContent.setText(indexEntity.getContent());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_function_image)
        ImageView mIvFunctionImage;
        @BindView(R2.id.tv_function_name)
        TextView mTvFunctionName;
        @BindView(R2.id.tv_function_content)
        TextView mTvFunctionContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
