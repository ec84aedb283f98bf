/*
 * Describes a paged policy list. The model builds one page request from an InfoListParam. The view
 * either replaces its rows on refresh or appends them on load-more, and is then given the
 * load-more state.
 */
package com.fenbetor.indexmodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.List;

public interface PolicyListContract {
    /**
     * 政策列表页绘制接口
     */
    interface View extends IView {

        /**
         * 刷新列表数据填充
         */
        void setRefreshList(List<InfoListEntity.DataEntity>dataEntities);

        /**
         * 加载更多列表数据填充
         */
        void addMoreList(List<InfoListEntity.DataEntity>dataEntities);

        /**
         * 刷新结束
         */
        void loadMoreComplete();

        /**
         * 刷新加载的总数状态
         */
        void loadMoreEnd(boolean gone);
    }

    interface Model extends IModel {

        /**
         * 获取政策列表数据
         */
        RequestCall getPolicyList(InfoListParam infoListParam);
    }

}
