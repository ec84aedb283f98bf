/*
 * Builds one page request of the policy content list, taking channel, page, page size and area
 * from the InfoListParam.
 */
package com.fenbetor.indexmodule.model;

import com.fenbetor.indexmodule.contract.PolicyListContract;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

public class PolicyListModel implements PolicyListContract.Model {
    @Override
    public RequestCall getPolicyList(InfoListParam param) {
        //设置请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", param.getId());
        params.put("page",param.getPage());
        params.put("pageSize",param.getPageSize());
        // The area is the param's city code, so the caller picks the city; IndexModel's info-list
        // request reads CityCache instead.
        params.put("areaId", param.getCityCode());
        return YlzHttp
                .postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/getContentList")
                .setContent(ApiParameter.getParameter(params))
                .build();
    }

}
