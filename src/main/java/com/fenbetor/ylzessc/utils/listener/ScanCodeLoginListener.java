package com.fenbetor.ylzessc.utils.listener;

/**
 * 扫码登录 done (action type 013).
 */
public interface ScanCodeLoginListener extends BaseListener {
    void loginSuccess();
}
