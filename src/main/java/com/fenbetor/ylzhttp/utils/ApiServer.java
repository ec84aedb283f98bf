package com.fenbetor.ylzhttp.utils;

import java.net.URI;

/**
 * The backend setting: the JVM system property {@code api.server} (for example
 * {@code http://127.0.0.1:8089}). When it is set, a backend URL is sent to that scheme, host and
 * port with its path and query kept; unset, the URL stays as written.
 */
public class ApiServer {
    public static final String PROPERTY = "api.server";

    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        return server.replaceAll("/+$", "") + rest;
    }
}
