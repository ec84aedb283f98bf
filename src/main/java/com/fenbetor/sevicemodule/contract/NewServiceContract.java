/*
 * Pairs a view and a model for loading a city's service tabs. The model returns an unsent request,
 * and the presenter reports either the parsed tab list or an error message to the view.
 */
package com.fenbetor.sevicemodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.List;

public interface NewServiceContract  {
    interface View extends IView {

        void getServiceDataSuccess(List<ServiceTabEntity> list);

        void getServiceDataFail(String msg);
    }

    interface Model extends IModel {
        RequestCall getServiceData(String cityCode);
    }
}
