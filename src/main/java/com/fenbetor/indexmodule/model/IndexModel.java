/*
 * Supplies the home screen's data. Three methods build JSON POST requests from a parameter map
 * passed through ApiParameter, for city banners, hot services and the content list. Where those
 * requests need a city or token, it is read from the shared caches at call time. Two methods parse
 * fixed JSON strings into banner entries with Gson. getIndexWrapperData assembles the handle,
 * function and recommend lists from app resources through the context held by BaseApplication,
 * without any request.
 */
package com.fenbetor.indexmodule.model;

import com.google.gson.reflect.TypeToken;
import com.fenbetor.basiclib.base.BaseApplication;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.contract.IndexContract;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexWrapperEntity;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexModel implements IndexContract.Model {
    @Override
    public RequestCall getMinisterialBanners(String cityCode) {
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        // The banner city is chosen by the caller, unlike getHotService, which reads CityCache,
        // and the access token is sent alongside it.
        params.put("cityCode", cityCode);
        params.put("accessToken", TokenCache.getToken());
        return YlzHttp
                .postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/getCityBanner")
                .setContent(ApiParameter.getParameter(params))
                .build();
    }

    @Override
    public List<BannerEntity.ListEntity> getStaticBanner() {
        // A fixed one-entry banner wrapped in an object under list, so it parses straight into
        // BannerEntity. The keys must keep matching that entity's fields, or Gson leaves those
        // fields unset.
        String json = "{\n" +
                "        \"list\": [\n" +
                "            {\n" +
                "                \"cityCode\": \"0\",\n" +
                "                \"detailedId\": \"\",\n" +
                "                \"detailedTitle\": \"\",\n" +
                "                \"detailedType\": \"SERVICE\",\n" +
                "                \"id\": \"4028983c671195310167119747f50000\",\n" +
                "                \"imageUrl\": \"8cecb942d2a04f09bba9d88bc8d4166f\",\n" +
                "                \"orderNumber\": \"1\",\n" +
                "                \"status\": \"NORMAL\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }";
        // Parses with the shared Gson instance and returns the inner list, which holds the single
        // entry above.
        BannerEntity bannerEntity = GsonUtils.getInstance().getGson().fromJson(json, BannerEntity.class);
        return bannerEntity.getList();
    }

    @Override
    public Result<IndexWrapperEntity> getIndexWrapperData() {
        // Built locally and returned at once. Only the result body is set; other Result fields
        // keep whatever the constructor gives them.
        Result<IndexWrapperEntity> localResult = new Result<>();
        IndexWrapperEntity indexWrapperEntity = new IndexWrapperEntity();
        indexWrapperEntity.setHandleList(getHandleList());
        indexWrapperEntity.setFunctionList(getFunctionList());
        indexWrapperEntity.setRecommendList(getRecommend());
        localResult.setResultBody(indexWrapperEntity);
        return localResult;
    }

    @Override
    public RequestCall getHotService() {
        Map<String, Object> params = new HashMap<>();
        // Hot services are requested without an access token. The city comes from CityCache at
        // call time, and way is always sent as android.
        params.put("cityCode", CityCache.getCityCode());
        params.put("way", "android");
        return YlzHttp
                .postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/getHotFunctions")
                .setContent(ApiParameter.getParameter(params))
                .build();
    }

    @Override
    public RequestCall getInfoList(InfoListParam param) {
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        // channelId comes from the param's id, but areaId is read from CityCache rather than the
        // param, so the list follows the cached city. PolicyListModel builds the same request but
        // takes the city code from its param.
        params.put("channelId", param.getId());
        params.put("page",param.getPage());
        params.put("pageSize",param.getPageSize());
        params.put("areaId", CityCache.getCityCode());
        return YlzHttp
                .postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/getContentList")
                .setContent(ApiParameter.getParameter(params))
                .build();
    }

    /**
     * 设置静态Banner【临时】
     */
    @Override
    public List<BannerEntity.ListEntity> getTempImage() {
        // Unlike getStaticBanner, this fixed JSON is a bare array with no wrapper object, so it
        // needs an explicit list type to parse.
        String json = "[\n" +
                "            {\n" +
                "                \"appId\": \"\",\n" +
                "                \"detailedType\": \"SERVICE\",\n" +
                "                \"id\": \"4028983c671195310167119747f50000\",\n" +
                "                \"imageUrl\": \"8cecb942d2a04f09bba9d88bc8d4166f\",\n" +
                "                \"orderNumber\": \"1\",\n" +
                "                \"status\": \"NORMAL\"\n" +
                "            }        ]\n";
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds BannerEntity.ListEntity items rather than generic maps.
        Type type = new TypeToken<List<BannerEntity.ListEntity>>() {
        }.getType();
        return GsonUtils.getInstance().fromJson(json, type);
    }

    /**
     * 功能列表模拟数据
     */
    public List<IndexEntity> getFunctionList() {
        // Four entries, each pairing a drawable with a title and a description string resource,
        // returned in the order added.
        List<IndexEntity> list = new ArrayList<IndexEntity>();
        list.add(new IndexEntity(R.drawable.ic_function_social, BaseApplication.getAppContext().getString(R.string.social_insurance),
                BaseApplication.getAppContext().getString(R.string.social_insurance_content)));
        list.add(new IndexEntity(R.drawable.ic_function_personnel, BaseApplication.getAppContext().getString(R.string.personnel),
                BaseApplication.getAppContext().getString(R.string.personnel_content)));
        list.add(new IndexEntity(R.drawable.ic_function_employment, BaseApplication.getAppContext().getString(R.string.employment),
                BaseApplication.getAppContext().getString(R.string.employment_content)));
        list.add(new IndexEntity(R.drawable.ic_function_labour, BaseApplication.getAppContext().getString(R.string.labor),
                BaseApplication.getAppContext().getString(R.string.labor_content)));

        return list;
    }

    /**
     * 办事列表数据
     */
    public List<IndexEntity> getHandleList() {
        // Four entries built with the two-argument constructor: an icon and a title resource, with
        // no second text, unlike getFunctionList.
        List<IndexEntity> list = new ArrayList<IndexEntity>();
        list.add(new IndexEntity(R.mipmap.ic_ban, BaseApplication.getAppContext().getString(R.string.my_handle)));
        list.add(new IndexEntity(R.mipmap.ic_ca, BaseApplication.getAppContext().getString(R.string.my_handle_query)));
        list.add(new IndexEntity(R.mipmap.ic_wen, BaseApplication.getAppContext().getString(R.string.my_handle_question)));
        list.add(new IndexEntity(R.mipmap.ic_esscar, BaseApplication.getAppContext().getString(R.string.essCar)));
        return list;
    }

    /**
     * 推荐列表数据
     */
    public List<IndexEntity> getRecommend() {
        // Unlike the other two lists, the titles and second texts here are literal strings, not
        // string resources.
        List<IndexEntity> list = new ArrayList<IndexEntity>();
        list.add(new IndexEntity(R.mipmap.ic_jycy, "就业创业", "2018.03.30"));
        list.add(new IndexEntity(R.mipmap.ic_shbz, "社会保障", "2018.03.30"));
        list.add(new IndexEntity(R.mipmap.ic_rsrc, "人事人才", "2018.03.30"));
        list.add(new IndexEntity(R.mipmap.ic_ldgx, "劳动关系", "2018.03.30"));
        return list;
    }
}
