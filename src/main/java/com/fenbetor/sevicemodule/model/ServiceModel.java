/*
 * Provides the service page's data: two network requests and two data sets bundled as JSON
 * strings. The request methods put their parameters in a map, wrap it with
 * ApiParameter.getParameter and return an unsent JSON POST RequestCall, which ServicePresenter
 * enqueues and parses. The bundled methods parse their JSON at call time, so each call yields new
 * objects. ServicePresenter uses the banner set when the city banner request falls through, and
 * its setErrorData feeds the tab set through the same path as network data.
 */
package com.fenbetor.sevicemodule.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.entity.service.ServiceTabEntity;
import com.fenbetor.moduleservice.entity.service.ServiceWrapperEntity;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.sevicemodule.contract.ServiceContract;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceModel implements ServiceContract.Model {

    private static final String PARAM_CITY_CODE = "cityCode";//城市编码
    private static final String PARAM_PATH = "way";//路径  android ios等等

    @Override
    public List<BannerEntity.ListEntity> getTempImage() {
        String bannerJson = "[\n" +
                "            {\n" +
                "                \"cityCode\": \"0\",\n" +
                "                \"detailedId\": \"\",\n" +
                "                \"detailedTitle\": \"\",\n" +
                "                \"detailedType\": \"SERVICE\",\n" +
                "                \"id\": \"4028983c671195310167119747f50000\",\n" +
                "                \"imageUrl\": \"http://static-files.example/images/anhui/ic_service_banner_01.jpg\",\n" +
                "                \"orderNumber\": \"1\",\n" +
                "                \"status\": \"NORMAL\"\n" +
                "            }        ]\n";
        // The TypeToken subclass keeps the generic element type, so Gson builds
        // BannerEntity.ListEntity objects rather than untyped maps; the embedded array holds one
        // banner.
        Type type = new TypeToken<List<BannerEntity.ListEntity>>(){}.getType();
        return GsonUtils.getInstance().fromJson(bannerJson, type);
    }

    /**
     * 获取当前城市的轮播图
     */
    @Override
    public RequestCall getCityBanners(String cityCode) {
        Map<String,Object> map = new HashMap<>();
        map.put(PARAM_CITY_CODE,cityCode);
        // The token is read from TokenCache when the call is built, so the request carries the
        // token current at that moment.
        map.put("accessToken", TokenCache.getToken());
        // Only builds the call; sending it and parsing the Result<BannerEntity> happen in
        // ServicePresenter.getCityBanners.
        return YlzHttp.postJson().setUrl("https://portal-api.example/appmanager/api/getCityBanner").setContent(ApiParameter.getParameter(map)).build();
    }


    @Override
    public RequestCall getServiceData(String cityCode) {
        // Uses the same parameters and endpoint as AllServiceModel.getServiceData: the city code
        // plus the platform value "android".
        Map<String,Object> map = new HashMap<>();
        map.put(PARAM_CITY_CODE,cityCode);
        map.put(PARAM_PATH, "android");
        return YlzHttp.postJson().setUrl("https://portal-api.example/appmanager/api/getFunctionsByCityCodeAndWay").setContent(ApiParameter.getParameter(map)).build();
    }

    @Override
    public List<ServiceTabEntity> getServiceErrorData(){
        // Fallback tab data in the same ServiceWrapperEntity shape that the tab response carries
        // inside Result: one tab holding two function entries.
        String strFuncs = "{\n" +
                "\t\"list\": [{\n" +
                "\t\t\"itemType\": \"004\",\n" +
                "\t\t\"tabName\": \"人事人才\",\n" +
                "\t\t\"functions\": [{\n" +
                "\t\t\t\"iosPath\": \"http://203.0.113.10/cloud-app/index.html#/\",\n" +
                "\t\t\t\"serviceType\": \"001\",\n" +
                "\t\t\t\"itemType\": \"004\",\n" +
                "\t\t\t\"cityCode\": \"0\",\n" +
                "\t\t\t\"isH5\": true,\n" +
                "\t\t\t\"needLogin\": true,\n" +
                "\t\t\t\"showIos\": \"t\",\n" +
                "\t\t\t\"description\": \"技工院校毕业证书查询\",\n" +
                "\t\t\t\"androidPath\": \"http://203.0.113.10/cloud-app/index.html#/\",\n" +
                "\t\t\t\"isAll\": \"t\",\n" +
                "\t\t\t\"isMenu\": false,\n" +
                "\t\t\t\"title\": \"技工院校毕业证书查询\",\n" +
                "\t\t\t\"needAuth\": true,\n" +
                "\t\t\t\"parentId\": \"0\",\n" +
                "\t\t\t\"publishId\": \"\",\n" +
                "\t\t\t\"imageUrl\": \"5043b49175d54851b2ccad439c6f7470\",\n" +
                "\t\t\t\"showAndroid\": \"t\",\n" +
                "\t\t\t\"id\": \"2914b81f-4dd8-4a68-a57d-61c393c1ca6f\",\n" +
                "\t\t\t\"status\": \"NORMAL\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"iosPath\": \"\",\n" +
                "\t\t\t\"serviceType\": \"001\",\n" +
                "\t\t\t\"itemType\": \"001\",\n" +
                "\t\t\t\"cityCode\": \"0\",\n" +
                "\t\t\t\"isH5\": false,\n" +
                "\t\t\t\"needLogin\": true,\n" +
                "\t\t\t\"showIos\": \"t\",\n" +
                "\t\t\t\"description\": \"社保卡基本信息\",\n" +
                "\t\t\t\"androidPath\": \"\",\n" +
                "\t\t\t\"isAll\": \"t\",\n" +
                "\t\t\t\"isMenu\": false,\n" +
                "\t\t\t\"title\": \"社保卡基本信息\",\n" +
                "\t\t\t\"needAuth\": true,\n" +
                "\t\t\t\"parentId\": \"0\",\n" +
                "\t\t\t\"publishId\": \"\",\n" +
                "\t\t\t\"imageUrl\": \"559cdae9f96740d8a07e7a2c4471d850\",\n" +
                "\t\t\t\"showAndroid\": \"t\",\n" +
                "\t\t\t\"id\": \"51c766b1-a14e-476b-ae79-df145010290d\",\n" +
                "\t\t\t\"status\": \"NORMAL\"\n" +
                "\t\t}]\n" +
                "\t}]\n" +
                "}";
        Gson gson = new Gson();
        ServiceWrapperEntity wrapper = gson.fromJson(strFuncs, ServiceWrapperEntity.class);
        // The wrapper is unwrapped here, so the caller gets the tab list directly and can pass it
        // to fillData.
        return wrapper.getList();
    }
}
