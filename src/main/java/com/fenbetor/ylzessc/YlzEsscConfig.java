/*
 * Holds process-wide static configuration for the SDK, filled by init from an EsscConfigEntity and
 * read by YlzEssc and the helper classes. init checks required values, registers lifecycle
 * callbacks that track the current activity, loads a native library and initializes EsscSDK with
 * the base URL and optional title colours. The setters let a caller change single values after
 * init. Before init, getCurActivity throws NullPointerException because the callbacks field is
 * still null.
 */
package com.fenbetor.ylzessc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.fenbetor.ylzessc.entity.EsscConfigEntity;
import com.fenbetor.ylzessc.entity.YlzScanLoginConfig;
import com.fenbetor.ylzessc.utils.MyActivityLifecycleCallbacks;
import com.fenbetor.ylzessc.utils.listener.LoadingSdkListener;

import hc.mhis.paic.com.essclibrary.EsscSDK;

/**
 * SDK 的所有配置
 */

public class YlzEsscConfig {
    /**
     * Non-null only after init; YlzEssc.Builder.create uses it as the sign that init has run.
     */
    private static MyActivityLifecycleCallbacks mLifecycleCallbacks;
    private static String esscBaseUrl;
    private static String accessKey;
    private static String ylzBaseUrl;


    /**
     * When true, YlzEssc.getSign reuses the stored sign instead of asking the server.
     */
    private static boolean cacheSign;
    /**
     * Fallback loading listener used when a YlzEssc instance has none; init does not set it.
     */
    private static LoadingSdkListener mLoadingSdkListener;
    private static boolean enableCashierDesk; // 是否开启收银台
    private static YlzScanLoginConfig ylzScanLoginConfig;

    /**
     * 初始化方法配置,请在 Application 中进行配置
     */
    public static void init(Application application, EsscConfigEntity configEntity) {
        // Application, config entity, access key and ylz base URL are checked before any field is
        // written; the first missing one throws RuntimeException.
        if (application == null) {
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 application");
        }
        if (configEntity == null) {
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 configEntity");
        }
        if (TextUtils.isEmpty(configEntity.getAccessKey())) {
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 AccessKey");
        }
        if (TextUtils.isEmpty(configEntity.getYlzBaseUrl())) {
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 YlzBaseUrl");
        }
        esscBaseUrl = configEntity.getEsscBaseUrl();
        if (TextUtils.isEmpty(esscBaseUrl)) {
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 EsscBaseUrl");
        }
        // Registered before EsscSDK.init so the current activity can be tracked from here on.
        mLifecycleCallbacks = new MyActivityLifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);

        System.loadLibrary("nllvm1624117532");
        EsscSDK.init(application, esscBaseUrl);
        // Colours are applied only when non-empty; otherwise EsscSDK keeps its own.
        if (!TextUtils.isEmpty(configEntity.getTitleBgColor())) {
            EsscSDK.getInstance().setTitleColor(configEntity.getTitleBgColor());
        }
        if (!TextUtils.isEmpty(configEntity.getTitleTextColor())) {
            EsscSDK.getInstance().setTextColor(configEntity.getTitleTextColor());
        }

        ylzBaseUrl = configEntity.getYlzBaseUrl();
        cacheSign = configEntity.isCacheSign();

        accessKey = configEntity.getAccessKey();
        enableCashierDesk = configEntity.isEnableCashierDesk();
        ylzScanLoginConfig = configEntity.getYlzScanLoginConfig();
    }

    public static MyActivityLifecycleCallbacks getLifecycleCallbacks() {
        return mLifecycleCallbacks;
    }

    public static String getYlzBaseUrl() {
        return ylzBaseUrl;
    }

    public static void setYlzBaseUrl(String ylzBaseUrl) {
        YlzEsscConfig.ylzBaseUrl = ylzBaseUrl;
    }

    public static boolean isCacheSign() {
        return cacheSign;
    }

    /**
     * Takes effect on the next getSign call, for example false sends every request to the network
     * even if a sign is stored.
     */
    public static void setCacheSign(boolean cacheSign) {
        YlzEsscConfig.cacheSign = cacheSign;
    }

    public static LoadingSdkListener getLoadingSdkListener() {
        return mLoadingSdkListener;
    }

    public static void setLoadingSdkListener(LoadingSdkListener mLoadingSdkListener) {
        YlzEsscConfig.mLoadingSdkListener = mLoadingSdkListener;
    }

    public static String getAccessKey() {
        return accessKey;
    }

    public static void setAccessKey(String accessKey) {
        YlzEsscConfig.accessKey = accessKey;
    }

    public static String getEsscBaseUrl() {
        return esscBaseUrl;
    }

    public static void setEsscBaseUrl(String esscBaseUrl) {
        YlzEsscConfig.esscBaseUrl = esscBaseUrl;
    }

    public static Activity getCurActivity() {
        return mLifecycleCallbacks.getCurActivity();
    }

    public static boolean isEnableCashierDesk() {
        return enableCashierDesk;
    }

    public static void setEnableCashierDesk(boolean enableCashierDesk) {
        YlzEsscConfig.enableCashierDesk = enableCashierDesk;
    }

    public static YlzScanLoginConfig getYlzScanLoginConfig() {
        return ylzScanLoginConfig;
    }
}
