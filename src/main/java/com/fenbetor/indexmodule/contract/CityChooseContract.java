/*
 * Pairs a model that only builds the city-list request with a view that is handed the city entries
 * once they have been read from the response.
 */
package com.fenbetor.indexmodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.List;

public interface CityChooseContract {
    interface Model extends IModel{
        /**
         * 获取城市列表
         */
        RequestCall getCityCodes();

    }
    interface View extends IView {
        void setCityCodes(List<CityChooseEntity.ListEntity>list);

    }
}
