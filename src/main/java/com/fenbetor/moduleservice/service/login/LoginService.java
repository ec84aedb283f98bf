package com.fenbetor.moduleservice.service.login;

import android.content.Context;

/**
 * 描述：登陆/注册服务接口
 */
public interface LoginService {

    /**
     * 跳转到登陆/注册页面
     */
    void startLoginActivity(Context context);
}
