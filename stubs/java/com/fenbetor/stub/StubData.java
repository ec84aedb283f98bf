package com.fenbetor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend: the data the stub backend serves, read from backend-data.json.
 * Each StubBackend has its own copy; the fields are public so tests can change what is served.
 */
public class StubData {

    public static final String RESOURCE = "/com/fenbetor/stub/backend-data.json";

    public List<City> cities;
    /** cityCode -> banners (BannerEntity.ListEntity fields) */
    public Map<String, JsonArray> banners;
    /** cityCode -> hot services (ServiceListWrapperEntity.ListBean fields) */
    public Map<String, JsonArray> hotFunctions;
    /** cityCode -> categories (ServiceTabEntity fields, each with its FunctionsEntity list) */
    public Map<String, JsonArray> services;
    /** channelId -> areaId -> notices (InfoListEntity.DataEntity fields) */
    public Map<String, Map<String, JsonArray>> notices;
    /** login token -> user (UserEntity fields) */
    public Map<String, JsonObject> users;
    public Version version;

    public static class City {
        public String code;
        public String codeValue;
    }

    /**
     * The latest app version. downloadPath is served by the stub itself.
     */
    public static class Version {
        public int versionCode;
        public String versionName;
        public String description;
        public boolean force;
        public String downloadPath;
        public int apkSize;
    }

    public static StubData load() {
        try (InputStream in = StubData.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + RESOURCE);
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Gson().fromJson(reader, StubData.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }
}
