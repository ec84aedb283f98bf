/*
 * Builds the right-hand list of sections. Each ServiceTabEntity becomes a titled block whose
 * nested RecyclerView shows its functions in a three-column grid through a fresh
 * SerSubItemAdapter. Clicks from those nested grids are passed up through this adapter's own
 * listener, so the screen registers one callback here instead of one per section. Any exception
 * while binding a section is printed, and that section may be left partly filled.
 */
package com.fenbetor.sevicemodule.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.sevicemodule.R;

import java.util.ArrayList;

public class SerRightAdapter extends BaseQuickAdapter<ServiceTabEntity, BaseViewHolder> {
    /**
     * 子item点击
     */
    public interface OnSubItemClickedListenenr{
        void onSubItemClicked(FunctionsEntity entity);
    }
    /**
     * The field is read when a nested item is clicked, not when the section is bound, so a
     * listener set after binding still receives clicks.
     */
    OnSubItemClickedListenenr onSubItemClickedListenenr;
    public void setOnSubItemClickedListenenr(OnSubItemClickedListenenr onSubItemClickedListenenr){
        this.onSubItemClickedListenenr = onSubItemClickedListenenr;
    }

    ArrayList<String> mLeftList = new ArrayList<>();
    Context mContext;
    public SerRightAdapter(Context context) {
        super(R.layout.ser_list_item);
        this.mContext = context;
    }
    public void setmLeftList(ArrayList<String> mLeftList){
        this.mLeftList = mLeftList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ServiceTabEntity item) {
        try {
            RecyclerView rv_subItem = helper.getView(R.id.rv_subitem);
            // A new layout manager and nested adapter are made on every bind, so a recycled row
            // shows only the functions of the section it now holds.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
            rv_subItem.setLayoutManager(gridLayoutManager);
            //创建adapter
            SerSubItemAdapter subItemAdapter = new SerSubItemAdapter(mContext , item.getFunctions());
            subItemAdapter.setOnItemClickedListenner(new SerSubItemAdapter.OnItemClickedListenner() {
                @Override
                public void onItemClicked(FunctionsEntity entity) {
                    if (onSubItemClickedListenenr != null) {
                        // Forwards the entity unchanged, so the outer listener gets the same
                        // FunctionsEntity object that the grid cell was bound to.
                        onSubItemClickedListenenr.onSubItemClicked(entity);
                    }
                }
            });
            rv_subItem.setAdapter(subItemAdapter);
            //设置一级title
            TextView tv_type_name = helper.getView(R.id.tv_type_name);
            tv_type_name.setText(item.getTabName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
