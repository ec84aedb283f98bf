/*
 * Implements the ServiceService contract and is marked @ServiceProvider for AppJoint, so other
 * modules can get this module's service screen either as a fragment or as a full activity.
 */
package com.fenbetor.sevicemodule.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenbetor.moduleservice.service.service.ServiceService;
import com.fenbetor.sevicemodule.ui.activity.ServiceActivity;
import com.fenbetor.sevicemodule.ui.fragment.ServiceFragment;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class ServiceServiceImpl implements ServiceService {
    @Override
    public Fragment obtainServiceFragment() {
        return ServiceFragment.newInstance();
    }

    @Override
    public void startServiceActivity(Context context, int position) {
        Intent intent=new Intent(context,ServiceActivity.class);
        // ServiceActivity reads this "position" extra in initSuperData, falling back to 0, and
        // passes it to NewServiceFragment.
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
}
