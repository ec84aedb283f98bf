package com.fenbetor.moduleservice.service.my;

import android.support.v4.app.Fragment;

/**
 * 描述：个人中心服务接口
 */
public interface MyService {

    /**
     * 获取我的Fragment
     */
    Fragment obtainMyFragment();
}
