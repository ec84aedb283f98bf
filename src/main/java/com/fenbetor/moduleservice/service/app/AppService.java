package com.fenbetor.moduleservice.service.app;

import android.content.Context;

/**
 * 描述：App服务接口
 */
public interface AppService {

    /**
     * 跳转到主页面
     */
    void startMainActivity(Context context);
}
