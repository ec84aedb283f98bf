/*
 * Drives the service page: it loads city banners and service tabs through ServiceModel, flattens
 * the tabs into one adapter list and keeps the recently used functions. A successful tab response
 * flows through fillData. fillData computes tab start offsets, builds a flat list of header,
 * functions and divider for each tab, stores it in muList, and pushes offsets, tabs and items to
 * the view. Banner failures fall back to the bundled image from getTempImage, while tab failures
 * call setNoIntetn. Item clicks record the function in RecordsUtils, refresh the recent list and
 * open the function in WebViewActivity.
 */
package com.fenbetor.sevicemodule.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.db.MyMultiItemEntity;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.service.ServiceDividerEntity;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.entity.service.ServiceWrapperEntity;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.contract.ServiceContract;
import com.fenbetor.sevicemodule.model.ServiceModel;
import com.fenbetor.sevicemodule.model.entity.TitlePositionEntity;
import com.fenbetor.sevicemodule.ui.activity.RecordInfoActivity;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {

    /**
     * Tab list from the latest successful response, replaced rather than merged on each load.
     */
    private List<ServiceTabEntity> serviceEnt = new ArrayList<>();
    /**
     * Flattened adapter items from the last fillData run; getFunList reads this list, and it stays
     * empty until tab data arrives.
     */
    private List<MultiItemEntity> muList = new ArrayList<>();
    /**
     * Usage records shared by click handling and getRecentList, obtained once when the presenter
     * is constructed.
     */
    private RecordsUtils mRecordsUtils;

    public ServicePresenter() {
        mRecordsUtils = RecordsUtils.initUtils();

    }

    @Override
    protected ServiceContract.Model initModel() {
        return new ServiceModel();
    }

    //获取默认的图片
    public void getTempImage() {
        List<BannerEntity.ListEntity> banner = mModel.getTempImage();
        if (mView == null) {
            return;
        }
        mView.setBanner(banner);
    }

    /**
     * 获取当前城市的轮播图
     */
    public void getCityBanners(String cityCode) {
        // Success sets the city's banners. A transport error, a result code other than 1 or a
        // missing view all fall back to getTempImage, which does nothing when no view is attached.
        mModel.getCityBanners(cityCode).enqueue(new ClassCallBack<Result<BannerEntity>>() {
            @Override
            public void onError(Call call, MyException e, int requestId) {
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                getTempImage();

            }

            @Override
            public void onResponse(Result<BannerEntity> response, int requestId) {
                int resultCode = response.getResultCode();
                if (resultCode == 1) {
                    List<BannerEntity.ListEntity> list = response.getResultBody().getList();
                    if (mView == null) {
                        getTempImage();
                        return;
                    }
                    mView.setBanner(list);
                } else {
                    getTempImage();
                }
            }
        });
    }

    public void getServiceData(String cityCode) {
        mModel.getServiceData(cityCode).enqueue(new ClassCallBack<Result<ServiceWrapperEntity>>() {
            @Override
            public void onError(Call call, MyException e, int requestId) {
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                if (mView == null) return;
                mView.setNoIntetn();
            }

            @Override
            public void onResponse(Result<ServiceWrapperEntity> response, int requestId) {
                int resultCode = response.getResultCode();
                if (resultCode == 1) {
                    ServiceWrapperEntity resultBody = response.getResultBody();
                    // This is stored before the emptiness check, so an empty or missing list still
                    // replaces the previous tab list.
                    serviceEnt = resultBody.getList();
                    List<ServiceTabEntity> list = resultBody.getList();
                    // An empty or missing list ends here with no view call, so the page keeps
                    // whatever it already showed.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    fillData(list);
                } else {
                    if (mView == null) return;
                    mView.setNoIntetn();
                }
            }
        });
    }

    //获取最近使用
    public void getRecentList() {
        // Collects at most four records in stored order, then appends a 更多 entry that opens
        // RecordInfoActivity. With 6 records the view gets 5 entries; with 2 records it gets 3.
        // With no records the view gets an empty list and no 更多 entry.
        List<RecordsUtils.RecordBean> recentList = new ArrayList<>();
        if (mRecordsUtils.getRecordBeans().size() > 0) {
            for (int i = 0; i < 4; i++) {
                if (i >= mRecordsUtils.getRecordBeans().size()) {
                    break;
                }
                recentList.add(mRecordsUtils.getRecordBeans().get(i));

            }
            recentList.add(new RecordsUtils.RecordBean(R.mipmap.ic_wen, "更多", RecordInfoActivity.class, false));

        }

        mView.getServiceRecent(recentList);
    }

    //item点击事件
    public BaseQuickAdapter.OnItemClickListener getOnItemListener(Activity activity) {
        return (adapter, view, position) -> {

            Log.e("test", "OnItemChildClickListener:" + adapter + "   view:" + view + "    position:" + position);
            try {
                // Headers are ServiceTabEntity and are skipped by this exact-class check. Other
                // items are cast to FunctionsEntity; a divider fails that cast and ends in the
                // catch below with only a log line.
                if (adapter.getData().get(position).getClass() != ServiceTabEntity.class) {
                    FunctionsEntity dao = (FunctionsEntity) adapter.getData().get(position);

                    if (dao == null) {
                        ToastUtil.showToast("功能完善中...");
                        return;
                    }
                    // Recording comes before getRecentList, so the refreshed recent list reads the
                    // updated records.
                    mRecordsUtils.doRecord(dao.getImageUrl(),dao.getTitle(),dao.getAndroidPath());

                    getRecentList();

                    WebViewActivity.lunchShare(activity, dao);


                }
            } catch (ClassCastException e) {
                Log.e("test", "position:" + position);
            }

        };
    }

    /**
     * 获取分类头的位置
     */
    public int getTitlePosition(String title, List<MyMultiItemEntity> list) {
        // Returns the index of the first ServiceTabEntity whose title equals the argument. When
        // nothing matches, the result is 0, the same as a match on the first item. The exact-class
        // comparison means subclasses of ServiceTabEntity are not treated as headers.
        int end = 0;
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).getClass() == ServiceTabEntity.class && list.get(x).getTitle().equals(title)) {
                end = x;
                break;

            }
        }
        return end;
    }

    /**
     * 将业务数据转化给适配器数据
     */
    private List<MultiItemEntity> getMultiItemData(List<ServiceTabEntity> list) {
        List<MultiItemEntity> res = new ArrayList<>();
        Map<String, TitlePositionEntity> mapPosition = new HashMap<>();
        // Each tab spans from its header to its closing divider. Tabs with 3 and 2 functions map to
        // (0, 4) and (5, 8).
        int headLength = -1;
        // Each tab's functions are copied into the flat list and then cleared with
        // setFunctions(null), so afterwards the tabs carry only header data. Callers that need
        // function counts or lists must read them first, as fillData does.
        for (ServiceTabEntity dao : list) {
            res.add(dao);
            headLength += 1;
            for (FunctionsEntity fun : dao.getFunctions()) {
                res.add(fun);
            }
            dao.setFunctions(null);
            int totalLength = res.size();
            res.add(new ServiceDividerEntity());
            mapPosition.put(dao.getTabName(), new TitlePositionEntity(headLength, totalLength));
            // Setting headLength to the divider index means the increment at the next tab yields
            // that tab's header index, one past the divider.
            headLength = totalLength;

        }
        mView.setTitlePosition(mapPosition);
        return res;
    }

    /**
     * 从数据筛选分类名称
     */
    private String[] getMultiItemTitle(List<ServiceTabEntity> list) {
        // One name per tab, in list order; an empty tab list gives an empty array.
        String[] res = new String[list.size()];
        for (int x = 0; x < list.size(); x++) {
            res[x] = list.get(x).getTabName();
        }
        return res;
    }

    /**
     * 得到功能列表
     */
    public List<FunctionsEntity> getFunList() {
        List<FunctionsEntity> list = new ArrayList<>();
        // The exact-class check keeps only function items and drops headers and dividers; the
        // result follows adapter order.
        for (MultiItemEntity dao : muList) {
            try {
                if (dao.getClass() == FunctionsEntity.class) {
                    list.add((FunctionsEntity) dao);
                }
            } catch (ClassCastException e) {

            }

        }
        return list;
    }

    /**
     * Every tab must have a non-null function list, because the offset loop and getAllFuncs read
     * sizes and contents before getMultiItemData clears them.
     */
    private void fillData(List<ServiceTabEntity> list) {
        if (list == null) {
            return;
        }
        List<Integer> tabPositions = new ArrayList<>();//标签位置
        tabPositions.add(0);

        // Runs to size - 1 because the last tab's end offset is never needed, leaving one offset
        // per tab; for a single tab the loop is skipped and the result is [0].
        for (int x = 0; x < list.size() - 1; x++) {
            // Each offset adds the previous tab's header, functions and divider. Tabs with 3, 2 and
            // 5 functions give [0, 5, 9].
            tabPositions.add(list.get(x).getFunctions().size() + tabPositions.get(x) + 2);
        }
        // This must run before getMultiItemData, which nulls each tab's function list.
        getAllFuncs(list);
        List<MultiItemEntity> muList = getMultiItemData(list);
        // The field is cleared and refilled rather than reassigned, so it keeps its identity; the
        // local variable of the same name shadows it in this method.
        this.muList.clear();
        this.muList.addAll(muList);
        // muList is refreshed even without a view, so getFunList reflects the latest data after
        // the view detaches.
        if (mView == null) {
            return;
        }
        mView.getTabPositions(tabPositions);
        mView.getTitleList(list);
        mView.getServiceDataSuccess(muList);

    }

    /**
     * 全部功能
     */
    private List<FunctionsEntity> getAllFuncs(List<ServiceTabEntity> tabList) {
        List<FunctionsEntity> list = new ArrayList<>();
        // Concatenates the functions of all tabs in tab order; it reads each function list, so it
        // depends on running before those lists are cleared.
        for (int x = 0; x < tabList.size(); x++) {
            list.addAll(tabList.get(x).getFunctions());
        }
        return list;
    }

    private void setErrorData() {
        // Feeds the bundled fallback tabs from the model through the same fillData path as network
        // data.
        List<ServiceTabEntity> list = mModel.getServiceErrorData();
        fillData(list);
    }

}
