/*
 * Holds static references to the index, info and my services, each looked up through AppJoint
 * once, when this class is first loaded.
 */
package com.fenbetor.sevicemodule.service;

import com.fenbetor.moduleservice.service.index.IndexService;
import com.fenbetor.moduleservice.service.info.InfoService;
import com.fenbetor.moduleservice.service.my.MyService;

import io.github.prototypez.appjoint.AppJoint;

public class RouterServiceServices {
    public static MyService sMyService;
    public static InfoService sInfoService;
    public static IndexService sIndexService;

    static {
        // Each field keeps whatever AppJoint.service returns for its interface, so callers read
        // these fields rather than repeating the lookup.
        sIndexService = AppJoint.service(IndexService.class);
        sInfoService = AppJoint.service(InfoService.class);
        sMyService = AppJoint.service(MyService.class);
    }
}
