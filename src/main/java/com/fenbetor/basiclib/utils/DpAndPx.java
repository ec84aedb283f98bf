package com.fenbetor.basiclib.utils;

import com.fenbetor.basiclib.base.BaseApplication;

/**
 * dp to pixel conversion with the application's display density.
 */
public class DpAndPx {

    /**
     * Rounds to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        float density = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
