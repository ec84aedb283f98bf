/*
 * Holds the parsed hot-service list, which is null in a new instance because there is no setter
 * for it. All ListBean fields except androidPath have getters only.
 */
package com.fenbetor.moduleservice.service.index.entity;

import java.util.List;

/**
 * A city's hot services, shown on the home screen.
 */
public class ServiceListWrapperEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One hot service. needLogin and isH5 are "1" or "0".
     */
    public static class ListBean {

        private String title;
        private String imageUrl;
        private String androidPath;
        /**
         * These are kept as strings, so callers compare them with "1" rather than test a boolean.
         */
        private String needLogin;
        private String isH5;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        /**
         * This is the only setter, so androidPath is the one field that can be replaced after
         * parsing.
         */
        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public String getIsH5() {
            return isH5;
        }
    }
}
