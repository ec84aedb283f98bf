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

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One banner: imageUrl is a full URL or an image id of the file server.
     */
    public static class ListEntity {

        private String id;
        private String cityCode;
        private String imageUrl;
        private String detailedType;
        private String detailedId;
        private String detailedTitle;
        private String orderNumber;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDetailedType() {
            return detailedType;
        }

        public void setDetailedType(String detailedType) {
            this.detailedType = detailedType;
        }

        public String getDetailedId() {
            return detailedId;
        }

        public void setDetailedId(String detailedId) {
            this.detailedId = detailedId;
        }

        public String getDetailedTitle() {
            return detailedTitle;
        }

        public void setDetailedTitle(String detailedTitle) {
            this.detailedTitle = detailedTitle;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
