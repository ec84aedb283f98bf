package com.fenbetor.moduleservice.service.service;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 描述：服务模块接口
 */
public interface ServiceService {

    /**
     * 获取服务Fragment
     */
    Fragment obtainServiceFragment();

    /**
     * 跳转到全部服务页面，选中第position个分类
     */
    void startServiceActivity(Context context, int position);
}
