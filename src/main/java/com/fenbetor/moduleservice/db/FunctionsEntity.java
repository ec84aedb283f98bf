package com.fenbetor.moduleservice.db;

/**
 * One service function (item type 1 of the services list). androidPath is the web page it opens.
 */
public class FunctionsEntity implements MyMultiItemEntity {

    private String title;
    private String imageUrl;
    private String androidPath;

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

    @Override
    public int getItemType() {
        return 1;
    }
}
