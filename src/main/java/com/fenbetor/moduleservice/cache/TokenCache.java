/*
 * Stores two login tokens in SharedPreferences and checks a first-start flag kept in the separate
 * Hawk store.
 */
package com.fenbetor.moduleservice.cache;

import com.orhanobut.hawk.Hawk;
import com.fenbetor.moduleservice.utils.SharedPreferencesUtil;

public class TokenCache {

    private static final String TOKEN_KEY = "TOKEN_key";
    private static final String TOKEN_WEB_KEY = "TOKEN_WEB_key";

    private static final String IS_FIRST_START = "IS_FIRST_START";

    public static void saveToken(String token) {
        SharedPreferencesUtil.getInstance().setString(TOKEN_KEY, token);
    }

    public static void saveTokenWeb(String token) {
        SharedPreferencesUtil.getInstance().setString(TOKEN_WEB_KEY, token);
    }

    public static String getToken() {
        // Uses the one-argument getString, so the value for a missing token comes from
        // SharedPreferencesUtil's own default.
        return SharedPreferencesUtil.getInstance().getString(TOKEN_KEY);
    }

    public static String getTokenWeb() {
        return SharedPreferencesUtil.getInstance().getString(TOKEN_WEB_KEY);
    }


    public static boolean isAPPFirst() {
        // First start means the Hawk store holds no IS_FIRST_START entry at all; the stored value
        // itself is never read.
        return !Hawk.contains(IS_FIRST_START);
    }
}
