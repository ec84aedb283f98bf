package com.fenbetor.ylzessc.entity;

/**
 * What YlzEsscConfig.init reads. accessKey, ylzBaseUrl and esscBaseUrl are required; the rest is
 * optional.
 */
public class EsscConfigEntity {
    private String accessKey;
    private String ylzBaseUrl; // 签名服务地址
    private String esscBaseUrl; // 电子社保卡页面地址
    private String titleBgColor;
    private String titleTextColor;
    private boolean cacheSign; // 是否缓存签名
    private boolean enableCashierDesk; // 是否开启收银台
    private YlzScanLoginConfig ylzScanLoginConfig;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getYlzBaseUrl() {
        return ylzBaseUrl;
    }

    public void setYlzBaseUrl(String ylzBaseUrl) {
        this.ylzBaseUrl = ylzBaseUrl;
    }

    public String getEsscBaseUrl() {
        return esscBaseUrl;
    }

    public void setEsscBaseUrl(String esscBaseUrl) {
        this.esscBaseUrl = esscBaseUrl;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public boolean isCacheSign() {
        return cacheSign;
    }

    public void setCacheSign(boolean cacheSign) {
        this.cacheSign = cacheSign;
    }

    public boolean isEnableCashierDesk() {
        return enableCashierDesk;
    }

    public void setEnableCashierDesk(boolean enableCashierDesk) {
        this.enableCashierDesk = enableCashierDesk;
    }

    public YlzScanLoginConfig getYlzScanLoginConfig() {
        return ylzScanLoginConfig;
    }

    public void setYlzScanLoginConfig(YlzScanLoginConfig ylzScanLoginConfig) {
        this.ylzScanLoginConfig = ylzScanLoginConfig;
    }
}
