package com.fenbetor.ylzessc.entity;

/**
 * 扫码登录配置: the page a scanned login code is sent on to.
 */
public class YlzScanLoginConfig {
    private String ylzScanLoginUrl;

    public YlzScanLoginConfig() {
    }

    public YlzScanLoginConfig(String ylzScanLoginUrl) {
        this.ylzScanLoginUrl = ylzScanLoginUrl;
    }

    public String getYlzScanLoginUrl() {
        return ylzScanLoginUrl;
    }

    public void setYlzScanLoginUrl(String ylzScanLoginUrl) {
        this.ylzScanLoginUrl = ylzScanLoginUrl;
    }
}
