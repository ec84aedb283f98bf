/*
 * Renders IndexEntity items as rows with an icon and a title from the item_index_handle layout.
 * The entity's content text, which IndexFunctionAdapter shows, is not used here.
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

/**
 * index首页办理信息模块
 */

public class IndexHandleAdapter extends BaseQuickAdapter<IndexEntity,IndexHandleAdapter.ViewHolder> {
    public IndexHandleAdapter(@Nullable List<IndexEntity> data) {
        super(R.layout.item_index_handle,data);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, IndexEntity indexEntity) {
        // Both views are set on every bind, so a recycled row never keeps the previous entity's
        // icon or title.
        baseViewHolder.mIvHandle.setImageResource(indexEntity.getImg());
        baseViewHolder.mTvHandleName.setText(indexEntity.getTitle());
    }



    public class ViewHolder extends BaseViewHolder{
        /**
         * R2 ids are used here because annotation arguments must be compile-time constants; the
         * binding class uses the runtime R ids.
         */
        @BindView(R2.id.iv_handle)
        ImageView mIvHandle;
        @BindView(R2.id.tv_handle_name)
        TextView mTvHandleName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
