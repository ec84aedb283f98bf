/*
 * Builds the social card request by posting the current access token, wrapped by ApiParameter, as
 * a JSON body.
 */
package com.fenbetor.indexmodule.model;

import com.fenbetor.indexmodule.contract.SocialCardContract;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

public class SocialCardModel implements SocialCardContract.Model {
    @Override
    public RequestCall getSocialCard() {
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        // Only the token is sent, and it is read from TokenCache each time a request is built.
        params.put("accessToken", TokenCache.getToken());
        return YlzHttp
                .postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/getCityCodes")
                .setContent(ApiParameter.getParameter(params))
                .build();
    }


}
