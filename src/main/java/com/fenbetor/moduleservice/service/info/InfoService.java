package com.fenbetor.moduleservice.service.info;

import android.support.v4.app.Fragment;

/**
 * 描述：消息服务接口
 */
public interface InfoService {

    /**
     * 获取消息Fragment
     */
    Fragment obtainInfoFragment();
}
