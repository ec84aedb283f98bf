package com.fenbetor.basiclib.utils;

import com.fenbetor.basiclib.base.BaseApplication;

/**
 * Screen facts read from the application's display metrics.
 */
public class DeviceUtils {

    /**
     * Screen width in pixels, for the current orientation.
     */
    public static int getScreenWidth() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
