/*
 * Builds the request that fetches one page of the info list. The values from the param object are
 * copied into a map under the request keys. The map is wrapped by ApiParameter and posted as JSON.
 */
package com.fenbetor.infomodule.model;

import com.fenbetor.infomodule.contract.InfoListContract;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

public class InfoListModel implements InfoListContract.Model {
    @Override
    public RequestCall getInformationList(InfoListParam infoListParam) {

        Map<String,Object> map = new HashMap<>();
        // The param's id is sent as channelId and its city code as areaId, so the field names
        // differ from the request keys.
        map.put("channelId",infoListParam.getId());
        map.put("page",infoListParam.getPage());
        map.put("pageSize",infoListParam.getPageSize());
        map.put("areaId",infoListParam.getCityCode());

        // The request is only built and returned; running it and handling the response are left to
        // the caller.
        return YlzHttp.postJson().setUrl("https://api.example/appmanager/api/getContentList").setContent(ApiParameter.getParameter(map)).build();
    }
}
