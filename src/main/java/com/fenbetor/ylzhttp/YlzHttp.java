package com.fenbetor.ylzhttp;

import com.fenbetor.ylzhttp.builder.PostJsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP client: builders for requests, all run on one shared OkHttpClient.
 */
public class YlzHttp {

    private static volatile OkHttpClient sClient;

    /**
     * A POST whose body is a JSON object.
     */
    public static PostJsonBuilder postJson() {
        return new PostJsonBuilder();
    }

    public static OkHttpClient getClient() {
        if (sClient == null) {
            synchronized (YlzHttp.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sClient;
    }
}
