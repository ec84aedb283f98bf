/*
 * Offers the info module to other modules: the AppJoint ServiceProvider annotation registers this
 * InfoService, and each call builds a new InfoFragment.
 */
package com.fenbetor.infomodule.service;

import android.support.v4.app.Fragment;

import com.fenbetor.infomodule.ui.fragment.InfoFragment;
import com.fenbetor.moduleservice.service.info.InfoService;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class InfoServiceImpl implements InfoService {

    @Override
    public Fragment obtainInfoFragment() {
        return InfoFragment.newInstance();
    }
}
