/*
 * A mutable bean for opening a web page: callers set the fields, then hand the object over.
 * Nothing is checked here, so context, url and title stay null until set.
 */
package com.fenbetor.moduleservice.loginUtils;

import android.content.Context;

/**
 * What WebViewActivity.start(WebViewParam) needs: the starting context, the page, its title and
 * whether the title bar shows.
 */
public class WebViewParam {

    private Context context;
    private String url;
    private String title;
    /**
     * Defaults to true, so the title bar shows unless setShowTitle(false) is called.
     */
    private boolean showTitle = true;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
