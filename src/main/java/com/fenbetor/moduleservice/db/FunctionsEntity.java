package com.fenbetor.moduleservice.db;

/**
 * One service function (item type 1 of the services list). androidPath is the web page it opens.
 */
public class FunctionsEntity implements MyMultiItemEntity {

    private String id;
    private String title;
    private String imageUrl;
    private String androidPath;
    private String description;
    private String cityCode;
    private String serviceType;
    private String parentId;
    private String status;
    private boolean needLogin;
    private boolean isH5;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public void setAndroidPath(String androidPath) {
        this.androidPath = androidPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isH5() {
        return isH5;
    }

    public void setIsH5(boolean isH5) {
        this.isH5 = isH5;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
