package com.fenbetor.ylzhttp.builder;

import com.fenbetor.ylzhttp.request.RequestCall;
import com.fenbetor.ylzhttp.utils.ApiServer;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST whose body is the content map written as JSON.
 */
public class PostJsonBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String url;
    private Map<String, Object> content = new HashMap<>();

    public PostJsonBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public PostJsonBuilder setContent(Map<String, Object> content) {
        this.content = content == null ? new HashMap<String, Object>() : content;
        return this;
    }

    /**
     * The URL goes through the backend setting here, so every YlzHttp request honours it.
     */
    public RequestCall build() {
        if (url == null) {
            throw new IllegalStateException("url is not set");
        }
        String json = GsonUtils.getInstance().getGson().toJson(content);
        Request request = new Request.Builder()
                .url(ApiServer.resolve(url))
                .post(RequestBody.create(JSON, json))
                .build();
        return new RequestCall(request);
    }
}
