package com.fenbetor.moduleservice.service.index.entity;

import java.util.List;

/**
 * A city's banners.
 */
public class BannerEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One banner: imageUrl is a full URL or an image id of the file server.
     */
    public static class ListEntity {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
