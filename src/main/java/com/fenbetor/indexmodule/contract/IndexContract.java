/*
 * Defines the home screen's model and view. Banner, hot-service and info-list data come from
 * network requests that the model builds. The static banners and the home layout lists are
 * returned directly, with no request. Each view method fills one section of the screen, so
 * sections can be updated separately as their data arrives.
 */
package com.fenbetor.indexmodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexWrapperEntity;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.List;

public interface IndexContract {
    /**
     * getStaticBanner, getTempImage and getIndexWrapperData return ready data at once. The other
     * three return a RequestCall whose response the caller must turn into entities.
     */
    interface Model extends IModel {

        /**
         * 获取首页地方厅banner
         */
        RequestCall getMinisterialBanners(String cityCode);

        /**
         * 设置静态Banner
         */
        List<BannerEntity.ListEntity> getStaticBanner();
        /**
         * 设置静态Banner【临时】
         */
        List<BannerEntity.ListEntity> getTempImage();

        /**
         * 获取首页界面数据
         *
         * @return 模拟数据
         */
        Result<IndexWrapperEntity> getIndexWrapperData();

        /**
         * 获取首页热门服务
         */
        RequestCall getHotService();

        /**
         * 获取资讯列表
         */
        RequestCall getInfoList(InfoListParam infoListParam);

    }

    interface View extends IView {
        void setErrorIntent();

        /**
         * 设置功能列表
         */
        void getIndexDataSuccess(IndexWrapperEntity indexWrapperEntity);
        /**
         * 填充资讯列表
         */
        void fillInformationList(List<InfoListEntity.DataEntity> dataEntities);

        /**
         * 填充热门服务的列表数据
         */
        void fillHotServiceData(ServiceListWrapperEntity hotServiceEntity);

        /**
         * 设置Banner
         */
        void setBanner(List<BannerEntity.ListEntity> bannerData);


    }

}
