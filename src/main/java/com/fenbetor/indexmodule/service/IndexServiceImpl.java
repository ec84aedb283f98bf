/*
 * Exposes this module to others through the IndexService interface. It builds the home fragment
 * via IndexFragment.newInstance and opens the city-choosing activity from a given Context. The
 * @ServiceProvider annotation marks it as the AppJoint implementation of IndexService.
 */
package com.fenbetor.indexmodule.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenbetor.indexmodule.ui.activity.CityChooseActivity;
import com.fenbetor.indexmodule.ui.fragment.IndexFragment;
import com.fenbetor.moduleservice.service.index.IndexService;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * @describe 对外提供模块服务实现类
 */
@ServiceProvider
public class IndexServiceImpl implements IndexService {

    @Override
    public Fragment obtainIndexFragment() {
        return IndexFragment.newInstance();
    }

    @Override
    public void startCityChooseActivity(Context context) {
        Intent intent = new Intent(context, CityChooseActivity.class);
        context.startActivity(intent);
    }
}
