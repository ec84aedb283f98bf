package com.fenbetor.ylzessc.utils;

import android.util.Log;

import com.fenbetor.ylzessc.YlzEssc;

/**
 * Logs under YlzEssc's tag.
 */
public class EsscLogUtils {

    public static void e(String msg) {
        Log.e(YlzEssc.ESSC_TAG, String.valueOf(msg));
    }
}
