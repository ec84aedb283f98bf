package com.fenbetor.moduleservice.service.index;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 描述：首页服务接口
 */
public interface IndexService {

    /**
     * 获取首页的Fragment
     */
    Fragment obtainIndexFragment();

    /**
     * 跳转到城市切换页面
     */
    void startCityChooseActivity(Context context);
}
