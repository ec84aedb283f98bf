/*
 * Shows groups of menu entries: each row has a title and a nested two-column grid whose tiles open
 * WebViewActivity for the tapped entry. convert builds a fresh ElderSubAdapter on every bind and
 * hands it the row's list. It then attaches a click listener that captures that row's item.
 */
package com.fenbetor.mymodule.mvp.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.entity.MenuEntity;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.mvp.entity.ElderEntity;

public class ElderAdapter extends BaseQuickAdapter<ElderEntity, BaseViewHolder> {


    public ElderAdapter() {
        super(R.layout.item_elder);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ElderEntity item) {

        helper.setText(R.id.tv_item_title, item.getTitle());

        RecyclerView rv = helper.getView(R.id.recyler_elder_item);
        ElderSubAdapter adapterSub = new ElderSubAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(adapterSub);
        adapterSub.setNewData(item.getList());

        adapterSub.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the nested grid, so it indexes the captured item's list.
                // Because a new listener is made on each bind, a recycled row is not left pointing
                // at its old item.
                MenuEntity entity = item.getList().get(position);
                WebViewActivity.lunch(mContext, entity);
            }
        });

    }
}
