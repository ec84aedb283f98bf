package com.fenbetor.moduleservice.entity.info;

import java.util.List;

/**
 * One page of a notice list.
 */
public class InfoListEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A notice row: its title and image url.
     */
    public static class DataEntity {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
