/*
 * Wraps request parameters by adding the cached access token to the caller's map and serializing
 * that map to JSON with Gson. It then encrypts the string and returns a new map holding a fixed
 * accessId and the encrypted value.
 */
package com.fenbetor.moduleservice.api;

import android.util.Log;

import com.google.gson.Gson;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiParameter {

    public static Map<String, Object> getParameter(Map<String, Object> map_para) {
        //添加access_token
        map_para.put("accessToken", TokenCache.getToken());
        Gson gson = GsonUtils.getInstance().getGson();
        String json = gson.toJson(map_para);//转化为json
        //进行json加密
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("accessId", "ACCESS_ID_PLACEHOLDER");
        parameter.put("secretValue", CryptoUtils.getInstance().encrypt(json));
        Log.e("加密请求参数：",GsonUtils.getInstance().getGson().toJson(parameter));
        return parameter;
    }

}
