/*
 * Builds the request for a city's service tabs. The city code and the fixed platform value
 * "android" go through ApiParameter.getParameter into a JSON POST body. The returned RequestCall
 * is not sent; NewServicePresenter enqueues it.
 */
package com.fenbetor.sevicemodule.model;

import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.sevicemodule.contract.NewServiceContract;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

public class AllServiceModel implements NewServiceContract.Model  {

    private static final String PARAM_CITY_CODE = "cityCode";//城市编码
    private static final String PARAM_PATH = "way";//路径  android ios等等

    @Override
    public RequestCall getServiceData(String cityCode) {
        Map<String,Object> map = new HashMap<>();
        map.put(PARAM_CITY_CODE,cityCode);
        map.put(PARAM_PATH, "android");
        return YlzHttp.postJson().setUrl("https://portal-api.example/appmanager/api/getFunctionsByCityCodeAndWay").setContent(ApiParameter.getParameter(map)).build();

    }
}
