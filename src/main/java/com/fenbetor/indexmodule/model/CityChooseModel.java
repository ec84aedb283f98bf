/*
 * Builds the city-list request: the current access token is wrapped by ApiParameter and posted as
 * a JSON body.
 */
package com.fenbetor.indexmodule.model;

import com.fenbetor.indexmodule.contract.CityChooseContract;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

public class CityChooseModel implements CityChooseContract.Model {
    @Override
    public RequestCall getCityCodes() {
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        // The token is read from TokenCache on every call, so a token changed there is picked up
        // by the next request built.
        params.put("accessToken", TokenCache.getToken());
        // 获取城市列表
        return YlzHttp
                .postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/getCityCodes")
                .setContent(ApiParameter.getParameter(params))
                .build();
    }
}
