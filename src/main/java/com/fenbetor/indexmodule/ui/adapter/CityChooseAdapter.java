/*
 * Lists city entries one row per entity, and each row shows only the entity's code value in the
 * holder's single TextView.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.R2;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;

import java.util.List;

/**
 * 选择城市功能
 */

public class CityChooseAdapter extends BaseQuickAdapter<CityChooseEntity.ListEntity,CityChooseAdapter.ViewHolder> {

    public CityChooseAdapter(List<CityChooseEntity.ListEntity> data) {
        super(R.layout.item_city_choose,data);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, CityChooseEntity.ListEntity listEntity) {
        // Runs on every bind, so a recycled row always gets the new entity's text. A null code
        // value shows as an empty label.
        baseViewHolder.tvCityName.setText(listEntity.getCodeValue());
    }


    public class ViewHolder extends BaseViewHolder{

        /**
         * The annotation takes the R2 id because annotation arguments must be compile-time
         * constants, while the binding looks up the matching R id at runtime.
         */
        @BindView(R2.id.tv_city_name)
        TextView tvCityName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
