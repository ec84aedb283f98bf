/*
 * Loads the home screen's content (banners, a wrapper data object, hot services and a notice list)
 * and pushes each to IndexContract.View. Banners, hot services and notices come from queued
 * network calls whose callbacks check for a detached view before touching it. getIndexData instead
 * reads its result straight from the model on the calling thread. Banner loading falls back to the
 * model's static banner list for a general exception, a non-1 result code or an empty list.
 */
package com.fenbetor.indexmodule.presenter;

import android.util.Log;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.contract.IndexContract;
import com.fenbetor.indexmodule.model.IndexModel;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexWrapperEntity;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import java.util.List;

import okhttp3.Call;

/**
 * @describe 首页
 */

public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {

    @Override
    protected IndexContract.Model initModel() {
        return new IndexModel();
    }

    public void getMinisterialBanners(String placeCode) {
        // Three outcomes fall back to errorBanner: a general exception, a result code other than
        // 1, and a successful result whose list is null or has 0 items. For example, a code-1
        // response with an empty list still shows the static banners.
        mModel.getMinisterialBanners(placeCode).enqueue(new ClassCallBack<Result<BannerEntity>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                errorBanner();
            }

            @Override
            public void onError(Call call, MyException e, int id) {

            }

            @Override
            public void onResponse(Result<BannerEntity> result, int id) {
                if (result.getResultCode() == 1) { //success
                    BannerEntity bannerEntity = result.getResultBody();
                    if (mView == null) {
                        return;
                    }
                    if (bannerEntity.getList() == null || bannerEntity.getList().size() == 0) {
                        errorBanner();
                    } else {
                        mView.setBanner(bannerEntity.getList());
                    }
                } else { //error
                    errorBanner();
                }
            }
        });
    }

    /**
     * Reads the static list from the model first, then passes it on only if a view is still
     * attached.
     */
    private void errorBanner() { //如果访问不到网络就加载本地的图片
        List<BannerEntity.ListEntity> bannerList = mModel.getStaticBanner();
        if (mView == null) return;
        mView.setBanner(bannerList);
    }

    /**
     * The model returns the Result directly rather than through a callback, and only its body is
     * passed to the view.
     */
    public void getIndexData() {
        Result<IndexWrapperEntity> result = mModel.getIndexWrapperData();
        if (mView == null) return;
        mView.getIndexDataSuccess(result.getResultBody());
    }

    /**
     * A MyException or a non-1 code reports through mView.setErrorIntent. A successful but null or
     * empty list leaves the view untouched.
     */
    public void getHotService() {
        mModel.getHotService().enqueue(new ClassCallBack<Result<ServiceListWrapperEntity>>() {
            @Override
            public void onError(Call call, MyException e, int id) {
                if (mView == null) return;
                mView.setErrorIntent();
            }

            @Override
            public void onResponse(Result<ServiceListWrapperEntity> result, int id) {
                if (result.getResultCode() == 1) { //success
                    ServiceListWrapperEntity serviceListWrapperEntity = result.getResultBody();

                    if (serviceListWrapperEntity == null || serviceListWrapperEntity.getList() == null || serviceListWrapperEntity.getList().size() == 0) {
                        // nothing to show
                    } else {
                        if (mView == null) {
                            return;
                        }
                        mView.fillHotServiceData(serviceListWrapperEntity);
                    }
                } else { //error
                    if (mView == null) return;
                    mView.setErrorIntent();
                }
            }

        });
    }

    /**
     * Requests one fixed information category, identified by the id and name set below, and passes
     * its data list to the view.
     */
    public void getInformation() {
        InfoListParam infoListParam = new InfoListParam();
        //公示公告
        infoListParam.setId(13006);
        infoListParam.setName("公示公告");
        mModel.getInfoList(infoListParam).enqueue(new ClassCallBack<Result<InfoListEntity>>() {
            @Override
            public void onError(Call call, MyException e, int id) {
                Log.e("test", "Error:公示公告");
            }

            @Override
            public void onResponse(Result<InfoListEntity> result, int id) {
                // On code 1 the data list is passed on as it is, even if null. Other codes show
                // the server message.
                if (result.getResultCode() == 1) {
                    InfoListEntity infoListEntity = result.getResultBody();
                    List<InfoListEntity.DataEntity> dataEntities = infoListEntity.getData();
                    if (mView == null) {
                        return;
                    }
                    mView.fillInformationList(dataEntities);
                } else {
                    ToastUtil.showToast(result.getResultMsg());
                }
            }

        });
    }

}
