/*
 * Holds the ServiceService, InfoService and MyService implementations looked up through AppJoint.
 * Each is resolved once when the class is first initialized and shared as a public static field.
 */
package com.fenbetor.indexmodule.service;

import com.fenbetor.moduleservice.service.info.InfoService;
import com.fenbetor.moduleservice.service.my.MyService;
import com.fenbetor.moduleservice.service.service.ServiceService;

import io.github.prototypez.appjoint.AppJoint;

/**
 * @describe 模块接口集合
 */

public class RouterIndexServices {

    public static ServiceService sServiceService = AppJoint.service(ServiceService.class);

    public static InfoService sInfoService = AppJoint.service(InfoService.class);

    public static MyService sMyService = AppJoint.service(MyService.class);
}
