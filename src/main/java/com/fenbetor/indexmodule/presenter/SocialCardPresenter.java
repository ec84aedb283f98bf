/*
 * Queues the model's social card request and gives toast feedback on failure. A general exception
 * shows its message, and a result code other than 1 shows the server's message. No view method is
 * called in either path, so this presenter only drives the request and its error messages.
 */
package com.fenbetor.indexmodule.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.contract.SocialCardContract;
import com.fenbetor.indexmodule.model.SocialCardModel;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import okhttp3.Call;

public class SocialCardPresenter extends BasePresenter<SocialCardContract.Model, SocialCardContract.View> {
    @Override
    protected SocialCardContract.Model initModel() {
        return new SocialCardModel();
    }

    public void getSocialCard() {
        mModel.getSocialCard().enqueue(new ClassCallBack<Result<CityChooseEntity>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onError(Call call, MyException e, int id) {

            }

            @Override
            public void onResponse(Result<CityChooseEntity> result, int id) {
                if (result.getResultCode() != 1) {
                    ToastUtil.showToast(result.getResultMsg());
                }
            }
        });
    }
}
