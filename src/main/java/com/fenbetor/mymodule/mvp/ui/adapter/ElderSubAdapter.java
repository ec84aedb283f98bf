/*
 * Fills one tile of the nested grid that ElderAdapter builds: the entry's drawable resource goes
 * into the thumbnail and its name into the label. Clicks are handled by the listener the caller
 * sets.
 */
package com.fenbetor.mymodule.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.entity.MenuEntity;
import com.fenbetor.mymodule.R;

public class ElderSubAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {


    public ElderSubAdapter() {
        super(R.layout.item_sub_elder);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        ImageView iv = helper.getView(R.id.iv_thumb);
        iv.setImageResource(item.getImageId());
        helper.setText(R.id.tv_name, item.getName());
    }
}
