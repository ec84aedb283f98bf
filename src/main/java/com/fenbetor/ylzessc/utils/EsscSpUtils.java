package com.fenbetor.ylzessc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last sign (used when YlzEsscConfig.isCacheSign()). Without a context nothing is read
 * or written.
 */
public class EsscSpUtils {
    private static final String SP_NAME = "ylz_essc";
    private static final String SIGN_KEY = "essc_sign";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The cached sign, or "" when there is none.
     */
    public static String getEsscSign(Context context) {
        if (context == null) {
            return "";
        }
        return getSp(context).getString(SIGN_KEY, "");
    }

    public static void setEsscSign(Context context, String sign) {
        if (context == null) {
            return;
        }
        getSp(context).edit().putString(SIGN_KEY, sign == null ? "" : sign).apply();
    }
}
