/*
 * Loads a city's service tabs for NewServiceContract.View. initModel supplies AllServiceModel, and
 * getServiceData enqueues its request. The callback turns the outcome into at most one view call:
 * the tab list on result code 1, the server message on other codes, or the exception message on a
 * transport error. A successful but empty or missing list produces no view call.
 */
package com.fenbetor.sevicemodule.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.entity.service.ServiceWrapperEntity;
import com.fenbetor.sevicemodule.contract.NewServiceContract;
import com.fenbetor.sevicemodule.model.AllServiceModel;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import java.util.List;

import okhttp3.Call;

public class NewServicePresenter extends BasePresenter<NewServiceContract.Model, NewServiceContract.View> {
    @Override
    protected NewServiceContract.Model initModel() {
        return new AllServiceModel();
    }

    public void getServiceData(String cityCode) {
        mModel.getServiceData(cityCode).enqueue(new ClassCallBack<Result<ServiceWrapperEntity>>() {
            @Override
            public void onError(Call call, MyException e, int requestId) {
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                // The view may have been detached before the callback arrives, so it is checked
                // before use.
                if (mView != null) mView.getServiceDataFail(e.getMessage());
            }

            @Override
            public void onResponse(Result<ServiceWrapperEntity> response, int requestId) {
                int resultCode = response.getResultCode();
                // Result code 1 marks success; the body is read only in this branch.
                if(resultCode == 1) {
                    ServiceWrapperEntity resultBody = response.getResultBody();
                    List<ServiceTabEntity> list = resultBody.getList();
                    // Returning here leaves the view in its previous state instead of reporting
                    // success with no tabs.
                    if(list == null || list.size() == 0){
                        return;
                    }
                    mView.getServiceDataSuccess(list);
                } else {
                    mView.getServiceDataFail(response.getResultMsg());
                }
            }
        });
    }
}
