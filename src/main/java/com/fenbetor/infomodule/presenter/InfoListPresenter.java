/*
 * Fetches one page of info list items through the model and passes it to the view, either
 * replacing the rows or appending to them, and then tells the view whether more pages remain. The
 * InfoListParam object owned by the fragment is shared with the presenter. The presenter reads its
 * refresh flag, page and page size, and it steps the page back when a request fails. The mView
 * null checks stop the presenter from calling a view that is no longer attached when a response
 * arrives.
 */
package com.fenbetor.infomodule.presenter;

import android.util.Log;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.infomodule.contract.InfoListContract;
import com.fenbetor.infomodule.model.InfoListModel;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import java.util.List;

import okhttp3.Call;

public class InfoListPresenter extends BasePresenter<InfoListContract.Model, InfoListContract.View> {

    @Override
    protected InfoListContract.Model initModel() {
        return new InfoListModel();
    }

    public void getInformationList(final InfoListParam parameter){
        mModel.getInformationList(parameter).enqueue(new ClassCallBack<Result<InfoListEntity>>() {

            @Override
            public void onResponse(Result<InfoListEntity> response, int id) {
                // A result code of 1 counts as success. Any other code only shows the server
                // message as a toast and leaves the rows and paging as they were.
                if (response.getResultCode() == 1){
                    List<InfoListEntity.DataEntity> dataList = response.getResultBody().getData();
                    // A null data list counts as zero rows, so the size checks in setInfoList and
                    // loadStatus need no null guard of their own.
                    int size = dataList==null ? 0 : dataList.size();

                    setInfoList(parameter,dataList,size);

                    loadStatus(parameter,dataList,size);
                }else{
                    ToastUtil.showToast(response.getResultMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "Error_获取资讯列表:InfoListPresenter");
                // A failed later page is asked for again by the next load-more.
                if (!parameter.isRefresh()) parameter.setPage(parameter.getPage() - 1);
                if (mView != null) mView.dismissLoading();
            }

            @Override
            public void onError(Call call, MyException e, int id) {}
        });
    }

    /**
     * 设置列表数据
     * @param parameter
     * @param list
     * @param size
     */
    private void setInfoList(InfoListParam parameter,List<InfoListEntity.DataEntity> list,int size){
        if (mView == null) return;

        // A refresh replaces the rows even when the page is empty, so an empty first page clears
        // the old rows. An empty later page adds nothing.
        if (parameter.isRefresh()){
            mView.setRefreshList(list);
        }else {
            if (size > 0){
                mView.addMoreList(list);
            }
        }

    }

    /**
     * 设置加载状态
     * @param parameter
     * @param list
     * @param size
     */
    private void loadStatus(InfoListParam parameter,List<InfoListEntity.DataEntity> list,int size){
        if (mView == null) return;

        // A short page marks the end. For example, with a page size of 20 and 7 rows returned, 7 <
        // 20 calls loadMoreEnd, while a full page of 20 leaves load-more open.
        if (size < parameter.getPageSize()) {
            mView.loadMoreEnd(parameter.isRefresh());
        }else {
            mView.loadMoreComplete();
        }

    }

}
