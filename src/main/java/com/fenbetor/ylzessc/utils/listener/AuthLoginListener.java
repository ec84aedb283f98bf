package com.fenbetor.ylzessc.utils.listener;

/**
 * 授权登录: told with the SDK's raw result JSON (action type 022).
 */
public interface AuthLoginListener extends BaseListener {
    void authLoginSuccess(String s);
}
