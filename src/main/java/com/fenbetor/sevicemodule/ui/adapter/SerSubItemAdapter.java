/*
 * Fills one cell of a section's function grid with a remote image and a title. A tap on the cell
 * container reports that cell's FunctionsEntity. SerRightAdapter creates one instance per section
 * and forwards these clicks to its own listener.
 */
package com.fenbetor.sevicemodule.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;
import com.fenbetor.sevicemodule.R;

import java.util.List;

public class SerSubItemAdapter extends BaseQuickAdapter<FunctionsEntity, BaseViewHolder> {

    /**
     * 内部子条目监听
     */
    public interface OnItemClickedListenner{
        void onItemClicked(FunctionsEntity entity);
    }
    OnItemClickedListenner onItemClickedListenner;
    Context context;
    public void setOnItemClickedListenner(OnItemClickedListenner onItemClickedListenner){
        this.onItemClickedListenner = onItemClickedListenner;
    }

    public SerSubItemAdapter(Context context, List<FunctionsEntity> list) {
        super(R.layout.ser_list_sub_item, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final FunctionsEntity item) {
        try {
            ImageView imageView = helper.getView(R.id.iv_sub);
            View llContain = helper.getView(R.id.rl_contain);
            TextView tv_sub = helper.getView(R.id.tv_sub);
            // There is no local-icon fallback here, unlike the recent-record adapters: the image
            // URL goes straight to the loader whatever its value.
            ImageLoaderUtils.ImageLoader(mContext, item.getImageUrl(), imageView);
            tv_sub.setText(item.getTitle());

            //添加子item点击
            llContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListenner != null) {
                        // The bound entity is captured in the click handler, so the callback
                        // receives the data itself rather than a position that must be looked up
                        // again.
                        onItemClickedListenner.onItemClicked(item);
                    }
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
