/*
 * Fetches the city list for the city-choosing screen and hands it to the view. getCityCodes queues
 * the model's request. On result code 1 the body's list goes to mView.setCityCodes, any other code
 * toasts the server message, and a general exception toasts its own message.
 */
package com.fenbetor.indexmodule.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.contract.CityChooseContract;
import com.fenbetor.indexmodule.model.CityChooseModel;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import okhttp3.Call;

public class CityChoosePresenter extends BasePresenter<CityChooseContract.Model, CityChooseContract.View> {
    @Override
    protected CityChooseContract.Model initModel() {
        return new CityChooseModel();
    }

    public void getCityCodes() {
        mModel.getCityCodes().enqueue(new ClassCallBack<Result<CityChooseEntity>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onError(Call call, MyException e, int id) {

            }

            @Override
            public void onResponse(Result<CityChooseEntity> result, int id) {
                // Result code 1 is success. If the view is gone by the time the asynchronous
                // response arrives, the list is dropped.
                if (result.getResultCode() == 1) {
                    CityChooseEntity cityChooseEntity = result.getResultBody();

                    if (mView == null) {
                        return;
                    }
                    mView.setCityCodes(cityChooseEntity.getList());
                } else {
                    ToastUtil.showToast(result.getResultMsg());
                }
            }
        });
    }
}
