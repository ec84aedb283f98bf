package com.fenbetor.moduleservice.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to bean helpers over one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Null for null or empty JSON; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T changeJsonToBean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a list of clazz; an empty list for null or empty JSON.
     */
    public static <T> List<T> JsonToBeanList(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
