package com.fenbetor.basiclib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenbetor.basiclib.base.BaseApplication;

/**
 * The app's own version, from its package info.
 */
public class VersionUtils {

    /**
     * versionName of the manifest, or "" when it can't be read.
     */
    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
