/*
 * Defines the contract between the service page presenter and its view and model. The model gives
 * bundled banner and fallback tab data synchronously. For city banners and service tabs it returns
 * unsent RequestCall objects, which the presenter enqueues. The presenter then pushes banners, tab
 * offsets, header spans, the flattened adapter list, recent records or a no-network state to the
 * view.
 */
package com.fenbetor.sevicemodule.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.sevicemodule.model.entity.TitlePositionEntity;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.List;
import java.util.Map;

public interface ServiceContract {
    interface View extends IView {

        void setBanner(List<BannerEntity.ListEntity> image);

        /**
         * Keyed by tab name; each value holds the adapter index of the tab header and the index of
         * its closing divider.
         */
        void setTitlePosition(Map<String, TitlePositionEntity> map);

        /**
         * Holds one adapter index per tab, marking where that tab's header sits in the flattened
         * list.
         */
        void getTabPositions(List<Integer> list);

        void getTitleList(List<ServiceTabEntity> list);

        void getServiceDataSuccess(List<MultiItemEntity> list);

        void getServiceRecent(List<RecordsUtils.RecordBean> list);

        /**
         * Called when the tab request fails in transport or returns a result code other than 1.
         */
        void setNoIntetn();
    }

    interface Model extends IModel {
        List<BannerEntity.ListEntity> getTempImage();

        RequestCall getCityBanners(String cityCode);

        RequestCall getServiceData(String cityCode);

        List<ServiceTabEntity> getServiceErrorData();
    }

}
