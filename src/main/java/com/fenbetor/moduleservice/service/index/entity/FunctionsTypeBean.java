/*
 * Holds one function entry as 16 string fields and 4 boolean flags, each read and written through
 * its own getter and setter. No method checks or converts a value, so string fields stay null and
 * flags stay false until a setter runs. Of the setters, only setTabName returns the object, so it
 * alone can start a chain of calls.
 */
package com.fenbetor.moduleservice.service.index.entity;

public class FunctionsTypeBean {

    private String tabName;
    private String iosPath;
    private String id;
    private String status;
    /**
     * showIos and showAndroid, like isAll below, are strings rather than booleans, so callers have
     * to compare their text instead of testing a flag.
     */
    private String showIos;
    private String showAndroid;
    private String imageUrl;
    private String publishId;
    private String parentId;
    private String isAll;
    private String title;
    private String serviceType;
    private String itemType;
    private String cityCode;
    private String description;
    private String androidPath;
    /**
     * The getter names for these flags are not uniform: isH5 is read with isH5(), isMenu with
     * isIsMenu(), and needAuth and needLogin with isNeedAuth() and isNeedLogin().
     */
    private boolean isH5;
    private boolean isMenu;
    private boolean needAuth;
    private boolean needLogin;

    public String getTabName() {
        return tabName;
    }

    /**
     * Returns this, so new FunctionsTypeBean().setTabName(name) yields the bean and further calls
     * can follow; every other setter returns void and cannot be chained.
     */
    public FunctionsTypeBean setTabName(String tabName) {
        this.tabName = tabName;
        return this;
    }

    public String getIosPath() {
        return iosPath;
    }

    public void setIosPath(String iosPath) {
        this.iosPath = iosPath;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isH5() {
        return isH5;
    }

    /**
     * Setter for isH5; it is named setIsH5 while its getter is isH5().
     */
    public void setIsH5(boolean isH5) {
        this.isH5 = isH5;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getShowIos() {
        return showIos;
    }

    public void setShowIos(String showIos) {
        this.showIos = showIos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public void setAndroidPath(String androidPath) {
        this.androidPath = androidPath;
    }

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public boolean isIsMenu() {
        return isMenu;
    }

    /**
     * Setter for isMenu; it pairs with isIsMenu(), not isMenu().
     */
    public void setIsMenu(boolean isMenu) {
        this.isMenu = isMenu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShowAndroid() {
        return showAndroid;
    }

    public void setShowAndroid(String showAndroid) {
        this.showAndroid = showAndroid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
