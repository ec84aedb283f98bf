/*
 * Plain holder for a home tile. The two constructors differ only in whether content is set, and
 * each field can be changed afterwards through its setter.
 */
package com.fenbetor.moduleservice.service.index.entity;

/**
 * A local home tile: an image resource, a title and optional content text.
 */
public class IndexEntity {

    private int img;
    private String title;
    private String content;

    /**
     * This form leaves content null; use the three-argument form when the tile shows text.
     */
    public IndexEntity(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public IndexEntity(int img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
