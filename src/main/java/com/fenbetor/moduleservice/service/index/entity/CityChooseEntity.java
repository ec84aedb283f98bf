package com.fenbetor.moduleservice.service.index.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cities a user can pick. Serializable because the picked cities travel in CityEvent.
 */
public class CityChooseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One city: code (e.g. "3400") and its name.
     */
    public static class ListEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String code;
        private String codeValue;

        public String getCode() {
            return code;
        }

        public String getCodeValue() {
            return codeValue;
        }
    }
}
