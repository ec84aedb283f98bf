package com.fenbetor.ylzessc.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenbetor.ylzessc.YlzEssc;
import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.activity.EsscWebViewActivity;
import com.fenbetor.ylzessc.entity.EsscResultEntity;
import com.fenbetor.ylzessc.entity.YlzScanLoginConfig;
import com.fenbetor.ylzessc.http.net.MyCallBack;
import com.fenbetor.ylzessc.http.net.NetClient;
import com.fenbetor.ylzessc.utils.listener.LoadingSdkListener;
import com.fenbetor.ylzessc.utils.listener.QuerySignNoListener;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.fenbetor.ylzessc.utils.listener.SignStateListener;

/**
 * Requests to the card bridge's server (YlzEsscConfig.getYlzBaseUrl() + a path below). Each posts
 * a JSON object with the user's fields and the access key. The answer is
 * {"code":"0","msg":"...","data":{...}}; any other code is a failure whose msg is shown.
 */
public class EsscHttpUtils {
    public static final String PATH_GET_SIGN = "/getSign";
    public static final String PATH_GET_PAY_SIGN = "/getPaySign";
    public static final String PATH_QUERY_SIGN_STATE = "/querySignState";
    public static final String PATH_QUERY_SIGN_NO = "/querySignNo";
    public static final String PATH_BIND = "/bind";
    public static final String PATH_UNBIND = "/unBind";
    public static final String PATH_GET_LOGIN_YLZ_URL = "/getLoginYlzUrl";

    public static final String SUCCESS_CODE = "0";

    /**
     * A sign for one of the card's pages. With cacheSign on, a sign fetched without scan data is
     * kept for the next start.
     */
    public static void getSign(YlzEssc ylzEssc, boolean isParams, final String scanData, final SignListener listener) {
        JSONObject params = userParams(ylzEssc);
        params.put("isParams", isParams);
        params.put("scanData", scanData);
        post(PATH_GET_SIGN, params, new ResultCallBack() {
            @Override
            void onSuccess(JSONObject data) {
                String sign = data.getString("sign");
                if (TextUtils.isEmpty(sign)) {
                    listener.getSignFail("获取签名失败");
                    return;
                }
                if (YlzEsscConfig.isCacheSign() && TextUtils.isEmpty(scanData)) {
                    EsscSpUtils.setEsscSign(YlzEsscConfig.getCurActivity(), sign);
                }
                listener.getSignSuccess(sign);
            }

            @Override
            void onFail(String msg) {
                listener.getSignFail(msg);
            }
        });
    }

    /**
     * A sign for a payment; never cached.
     */
    public static void getPaySign(YlzEssc ylzEssc, final SignListener listener, String transCode,
                                  String amount, String sourceId) {
        JSONObject params = userParams(ylzEssc);
        params.put("transCode", transCode);
        params.put("amount", amount);
        params.put("sourceId", sourceId);
        params.put("enableCashierDesk", YlzEsscConfig.isEnableCashierDesk());
        post(PATH_GET_PAY_SIGN, params, new ResultCallBack() {
            @Override
            void onSuccess(JSONObject data) {
                String sign = data.getString("sign");
                if (TextUtils.isEmpty(sign)) {
                    listener.getSignFail("获取签名失败");
                } else {
                    listener.getSignSuccess(sign);
                }
            }

            @Override
            void onFail(String msg) {
                listener.getSignFail(msg);
            }
        });
    }

    /**
     * Loading ends before the listener is told, so it may start the next flow. A failure is only
     * shown as a toast: the listener has no method for it.
     */
    public static void querySignState(final YlzEssc ylzEssc, final SignStateListener listener,
                                      final LoadingSdkListener loadingSdkListener) {
        post(PATH_QUERY_SIGN_STATE, userParams(ylzEssc), new ResultCallBack() {
            @Override
            void onSuccess(JSONObject data) {
                loadingComplete(ylzEssc, loadingSdkListener);
                listener.signState(data.getBooleanValue("signed"));
            }

            @Override
            void onFail(String msg) {
                loadingComplete(ylzEssc, loadingSdkListener);
                ToastUtil.showToast(YlzEsscConfig.getCurActivity(), msg);
            }
        });
    }

    public static void querySignNo(final YlzEssc ylzEssc, final QuerySignNoListener listener,
                                   final LoadingSdkListener loadingSdkListener) {
        post(PATH_QUERY_SIGN_NO, userParams(ylzEssc), new ResultCallBack() {
            @Override
            void onSuccess(JSONObject data) {
                loadingComplete(ylzEssc, loadingSdkListener);
                String signNo = data.getString("signNo");
                if (TextUtils.isEmpty(signNo)) {
                    listener.querySignNoFail("未查询到签发号");
                } else {
                    listener.querySignNoSuccess(signNo);
                }
            }

            @Override
            void onFail(String msg) {
                loadingComplete(ylzEssc, loadingSdkListener);
                listener.querySignNoFail(msg);
            }
        });
    }

    /**
     * Tells the server the SDK signed (issued) the card. The SDK's user fields win over YlzEssc's.
     */
    public static void bind(YlzEssc ylzEssc, EsscResultEntity entity) {
        JSONObject params = userParams(ylzEssc);
        if (!TextUtils.isEmpty(entity.getAac002())) {
            params.put("aac002", entity.getAac002());
        }
        if (!TextUtils.isEmpty(entity.getAac003())) {
            params.put("aac003", entity.getAac003());
        }
        if (!TextUtils.isEmpty(entity.getAab301())) {
            params.put("aab301", entity.getAab301());
        }
        params.put("signNo", entity.getSignNo());
        params.put("signLevel", entity.getSignLevel());
        params.put("busiSeq", entity.getBusiSeq());
        params.put("actionType", entity.getActionType());
        post(PATH_BIND, params, new LogCallBack("bind"));
    }

    public static void unBind(YlzEssc ylzEssc, String signNo) {
        JSONObject params = userParams(ylzEssc);
        params.put("signNo", signNo);
        post(PATH_UNBIND, params, new LogCallBack("unBind"));
    }

    /**
     * Asks for the login page of a scanned login code and opens it in EsscWebViewActivity.
     */
    public static void getLoginYlzUrl(final YlzEssc ylzEssc, String loginCode, String json) {
        JSONObject params = userParams(ylzEssc);
        YlzScanLoginConfig config = YlzEsscConfig.getYlzScanLoginConfig();
        params.put("ylzScanLoginUrl", config == null ? null : config.getYlzScanLoginUrl());
        params.put("loginCode", loginCode);
        params.put("userInfo", json);
        post(PATH_GET_LOGIN_YLZ_URL, params, new ResultCallBack() {
            @Override
            void onSuccess(JSONObject data) {
                ylzEssc.loadComplete();
                String url = data.getString("url");
                Activity activity = YlzEsscConfig.getCurActivity();
                if (activity == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showToast(activity, "获取登录地址失败");
                    return;
                }
                String title = data.getString("title");
                EsscWebViewActivity.start(activity, url, TextUtils.isEmpty(title) ? "扫码登录" : title);
            }

            @Override
            void onFail(String msg) {
                ylzEssc.loadComplete();
                ToastUtil.showToast(YlzEsscConfig.getCurActivity(), msg);
            }
        });
    }

    private static JSONObject userParams(YlzEssc ylzEssc) {
        JSONObject params = new JSONObject();
        params.put("accessKey", YlzEsscConfig.getAccessKey());
        params.put("aac002", ylzEssc.getAac002());
        params.put("aac003", ylzEssc.getAac003());
        params.put("aac067", ylzEssc.getAac067());
        params.put("aaz500", ylzEssc.getAaz500());
        params.put("aab301", ylzEssc.getAab301());
        params.put("appId", ylzEssc.getAppId());
        params.put("accountIdHash", ylzEssc.getAccountIdHash());
        params.put("returnUrl", ylzEssc.getReturnUrl());
        return params;
    }

    /**
     * Loading is closed through the listener the caller got, else through YlzEssc's own check.
     */
    private static void loadingComplete(YlzEssc ylzEssc, LoadingSdkListener loadingSdkListener) {
        if (loadingSdkListener != null) {
            loadingSdkListener.loadingSdkComplete();
        } else {
            ylzEssc.loadComplete();
        }
    }

    /**
     * NetClient answers on the current activity's UI thread, so without one nothing is sent.
     */
    private static void post(String path, JSONObject params, MyCallBack callBack) {
        if (YlzEsscConfig.getCurActivity() == null) {
            EsscLogUtils.e("no current activity, not sent: " + path);
            return;
        }
        String baseUrl = YlzEsscConfig.getYlzBaseUrl();
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        NetClient.getInstance().post(baseUrl + path, params.toJSONString(), callBack);
    }

    /**
     * Splits the answer into its data or a failure message.
     */
    private abstract static class ResultCallBack implements MyCallBack {

        abstract void onSuccess(JSONObject data);

        abstract void onFail(String msg);

        @Override
        public void onResponse(String response) {
            JSONObject json;
            try {
                json = JSON.parseObject(response);
            } catch (Exception e) {
                json = null;
            }
            if (json == null) {
                onFail("数据解析异常");
                return;
            }
            if (!SUCCESS_CODE.equals(json.getString("code"))) {
                String msg = json.getString("msg");
                onFail(TextUtils.isEmpty(msg) ? "请求失败" : msg);
                return;
            }
            JSONObject data = json.getJSONObject("data");
            onSuccess(data == null ? new JSONObject() : data);
        }

        @Override
        public void onFailure(String msg) {
            onFail(msg);
        }
    }

    /**
     * For requests nobody waits on: the outcome is only logged.
     */
    private static class LogCallBack extends ResultCallBack {
        private final String name;

        LogCallBack(String name) {
            this.name = name;
        }

        @Override
        void onSuccess(JSONObject data) {
            EsscLogUtils.e(name + " success");
        }

        @Override
        void onFail(String msg) {
            EsscLogUtils.e(name + " fail: " + msg);
        }
    }
}
