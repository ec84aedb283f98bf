/*
 * Renders a mixed list of tab headers, function cards and dividers in one RecyclerView. Each
 * item's type picks its layout, and convert casts the item to the matching entity before setting
 * its views. Type 0 items must be ServiceTabEntity and type 1 items FunctionsEntity, or the cast
 * throws ClassCastException.
 */
package com.fenbetor.sevicemodule.ui.adapter;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;
import com.fenbetor.sevicemodule.R;

import java.util.List;

public class ServiceWrapAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ServiceWrapAdapter(List<MultiItemEntity> data) {
        super(data);
        //在子类构造方法中传入数据类型和布局文件
        addItemType(0, R.layout.item_service_tab);
        addItemType(1, R.layout.item_service_function);
        addItemType(2, R.layout.item_service_divider);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 2 rows match no case and are shown as inflated, with nothing set on them.
        switch (helper.getItemViewType()) {
            case 0:
                ServiceTabEntity tabEntity= (ServiceTabEntity) item;
                helper.setText(R.id.tv_service_item_name,tabEntity.getTabName());
                break;
            case 1:
                FunctionsEntity functionsEntity= (FunctionsEntity) item;
                helper.setText(R.id.tv_card_service,functionsEntity.getTitle());
            //加载网络图片
               ImageLoaderUtils.ImageLoader(mContext,functionsEntity.getImageUrl(), helper.getView(R.id.iv_card_service));
               break;

        }
    }
}
