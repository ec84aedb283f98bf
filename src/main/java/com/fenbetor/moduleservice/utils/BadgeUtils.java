package com.fenbetor.moduleservice.utils;

/**
 * The unread message count behind the badges, kept under SharedPreferencesUtil.KEY.NO_READ_COUNT.
 */
public class BadgeUtils {

    /**
     * The stored unread count; 0 when none was stored.
     */
    public static int getConuts() {
        return SharedPreferencesUtil.getInstance().getInt(SharedPreferencesUtil.KEY.NO_READ_COUNT, 0);
    }
}
