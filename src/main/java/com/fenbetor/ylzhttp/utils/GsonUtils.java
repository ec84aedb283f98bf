package com.fenbetor.ylzhttp.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * The client's shared Gson.
 */
public class GsonUtils {

    private static volatile GsonUtils instance;
    private final Gson gson;

    private GsonUtils() {
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public static GsonUtils getInstance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
