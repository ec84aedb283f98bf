/*
 * Pages through a policy information list for a refresh/load-more list view. getInformationList
 * queues the model request with the caller's InfoListParam. On success it first fills the list
 * (replace on refresh, append on load-more) and then tells the view whether more pages exist. The
 * same InfoListParam object is read again in the callback, so its refresh flag and page size must
 * stay as they were when the request was made. On failure its page number is rolled back for
 * load-more requests.
 */
package com.fenbetor.indexmodule.presenter;

import android.util.Log;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.contract.PolicyListContract;
import com.fenbetor.indexmodule.model.PolicyListModel;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import java.util.List;

import okhttp3.Call;

/**
 * @describe 政策列表
 */

public class PolicyListPresenter extends BasePresenter<PolicyListContract.Model, PolicyListContract.View> {

    @Override
    protected PolicyListContract.Model initModel() {
        return new PolicyListModel();
    }

    public void getInformationList(final InfoListParam infoListParam) {
        mModel.getPolicyList(infoListParam).enqueue(new ClassCallBack<Result<InfoListEntity>>() {
            @Override
            public void onError(Call call, MyException e, int id) {
                Log.e("test", "Error:获取资讯列表:PolicyListPresenter");
                // A failed later page is asked for again by the next load-more.
                if (!infoListParam.isRefresh()) infoListParam.setPage(infoListParam.getPage() - 1);
                if (mView != null) mView.dismissLoading();
            }

            @Override
            public void onResponse(Result<InfoListEntity> result, int id) {
                if (result.getResultCode() == 1) {
                    InfoListEntity infoListEntity = result.getResultBody();
                    List<InfoListEntity.DataEntity> dataEntities = infoListEntity.getData();
                    // A null data list counts as 0 items, which makes loadStatus report the end of
                    // the list.
                    int size = dataEntities == null ? 0 : dataEntities.size();

                    setInfoList(infoListParam, dataEntities, size);
                    loadStatus(infoListParam, dataEntities, size);
                } else {
                    ToastUtil.showToast(result.getResultMsg());
                }
            }
        });
    }

    /**
     * fill information list
     */
    private void setInfoList(InfoListParam infoListParam, List<InfoListEntity.DataEntity> dataEntities, int size) {
        if (mView == null) return;
        if (infoListParam.isRefresh()) { //refresh
            mView.setRefreshList(dataEntities);//直接替换
        } else { //loadmore
            // An empty load-more page adds nothing, but a refresh passes its data on even when
            // null or empty.
            if (size > 0) {
                mView.addMoreList(dataEntities); //添加
            }
        }
    }

    private void loadStatus(InfoListParam infoListParam, List<InfoListEntity.DataEntity> dataEntities, int size) {
        if (mView == null) return;
        // Fewer items than a full page means no further pages. With pageSize 10, a page of 7 calls
        // loadMoreEnd and a page of 10 calls loadMoreComplete, so a further load-more may return 0
        // items and end there.
        if (size < infoListParam.getPageSize()) { //load more end
            mView.loadMoreEnd(infoListParam.isRefresh());
        } else { //load more complete
            mView.loadMoreComplete();
        }
    }

}
