package com.fenbetor.moduleservice.entity.info.param;

/**
 * Request parameters of a paged notice list: the channel id and name, the page (from 1), the page
 * size and the city code.
 */
public class InfoListParam {

    public static final int DEFAULT_PAGE_SIZE = 10;

    private int id;
    private String name;
    private int page = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private String cityCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Page 1 replaces the list; any later page is appended.
     */
    public boolean isRefresh() {
        return page == 1;
    }
}
