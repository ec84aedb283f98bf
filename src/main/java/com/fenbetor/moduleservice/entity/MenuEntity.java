package com.fenbetor.moduleservice.entity;

/**
 * One local menu tile: a name, an image resource id and the web page it opens.
 */
public class MenuEntity {

    private String name;
    private int imageId;
    private String webPath;

    public MenuEntity() {
    }

    public MenuEntity(String name, int imageId, String webPath) {
        this.name = name;
        this.imageId = imageId;
        this.webPath = webPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }
}
