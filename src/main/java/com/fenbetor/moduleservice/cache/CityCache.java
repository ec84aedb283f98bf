/*
 * Persists the chosen city as three SharedPreferences entries: a code, a name and a JSON snapshot
 * of a CityChooseEntity. Each entry sits behind its own static save and get pair.
 */
package com.fenbetor.moduleservice.cache;

import com.fenbetor.moduleservice.utils.SharedPreferencesUtil;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.moduleservice.utils.GsonUtils;

public class CityCache {
    private static final String CITY_CODE_KEY = "CITY_CODE_KEY";
    private static final String CITY_CODE_VALUE = "CITY_CODE_VALUE";
    private static final String CITY_CODE_GSON = "CITY_CODE_GSON";

    public static void saveCityCode(String cityCode) {
        SharedPreferencesUtil.getInstance().setString(CITY_CODE_KEY, cityCode);
    }

    public static String getCityCode() {
        // When nothing has been saved, a fixed default code is returned; getCityName below does
        // the same with a fixed name.
        return SharedPreferencesUtil.getInstance().getString(CITY_CODE_KEY, "3400");
    }

    public static void saveCityName(String cityName) {
        SharedPreferencesUtil.getInstance().setString(CITY_CODE_VALUE, cityName);
    }

    public static String getCityName() {
        return SharedPreferencesUtil.getInstance().getString(CITY_CODE_VALUE, "省本级");
    }

    public static void saveCityGson(String cityGson) {
        SharedPreferencesUtil.getInstance().setString(CITY_CODE_GSON, cityGson);
    }

    public static CityChooseEntity getCityGson() {
        // Null is the default here, so with no saved JSON this returns null without parsing, and
        // callers must check for it.
        String cityGson = SharedPreferencesUtil.getInstance().getString(CITY_CODE_GSON, null);
        if(cityGson!=null){
            return GsonUtils.changeJsonToBean(cityGson, CityChooseEntity.class);
        }
        return null;
    }
}
