/*
 * Supplies the personal-centre fragment to other modules: the @ServiceProvider annotation
 * registers this MyService implementation, and each request builds a fresh fragment.
 */
package com.fenbetor.mymodule.service;

import android.support.v4.app.Fragment;

import com.fenbetor.moduleservice.service.my.MyService;
import com.fenbetor.mymodule.mvp.ui.fragment.MyFragment;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * 个人中心的相关服务实现
 */

@ServiceProvider
public class MyServiceImpl implements MyService {
    @Override
    public Fragment obtainMyFragment() {
        return MyFragment.newInstance();
    }
}
