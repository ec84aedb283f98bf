/*
 * Holds service addresses as constants. They cover API calls for init, login, banner images,
 * services by area, hot categories, unread message count and content list, plus H5 page addresses
 * and the app update check.
 */
package com.fenbetor.moduleservice.api;

/**
 * API接口
 */

public interface API {
    String INIT = "https://service.example/appmanager/api/init";
    //登陆
    String LOGIN = "https://service.example/appmanager/api/login";
    //根据地区代码查询轮播图片
    String GET_CITY_BANNERS = "https://service.example/appmanager/api/getCityBanner";

    //部级办事大厅轮播图片
    String GET_MINISTERIAL_BANNERS = "https://service.example/appmanager/api/getMinisterialBanners";

    //根据地区代码查询服务信息
    String GET_FUNCTIONS_BY_CITY_CODE = "https://service.example/appmanager/api/getFunctionsByCityCodeAndWay";

    //获取热门分类
    String GET_HOT_FUNCTIONS_BY_CITY_CODE = "https://service.example/appmanager/api/getHotFunctions";

    //未读消息数量
    String GET_UN_READMSG = "https://service.example/appmanager/api/getUnReadMsg";

    //获取服务信息列表
    String GET_CONTENT_LIST = "https://service.example/appmanager/api/getContentList";
    /**
     * Same page path as H5_WDBJ, but over plain HTTP on a different host and port.
     */
    String WEB_WDBJ = "http://203.0.113.10:9090/ggfwwt-gg/app/common/grbj.html";
    //我要查询
    String H5_WYC = "https://service.example/ggfwwt-gg/common/common/mySearch.html";
    String H5_WDBJ = "https://service.example/ggfwwt-gg/app/common/grbj.html";
    //我的消息通知接口
    String H5_WDXX = "https://service.example/ggfwwt-gg/app/common/myNews.html";

    /**
     * These two point at the user agreement and privacy policy pages on the H5 host.
     */
    String PRIVATE_PROTOCOL = "https://service.example/ggfwwt-gg/user-agreement.html";
    String USER_PROTOCOL = "https://service.example/ggfwwt-gg/privacy-policy.html";

    //APP更新
    String APP_GET_VERSION = "https://update.example/publicService/getVersion";

}
