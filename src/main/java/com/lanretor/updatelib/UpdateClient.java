/*
 * Shows an update-prompt dialog and starts APK downloads for a given UpdateAppBean. The dialog
 * path packs the bean, a theme colour and a top image resource into a Bundle, which
 * VersionUpdateDialogFragment reads back through its key constants. The download path hands the
 * bean and a DownloadService.DownloadCallback to DownApkUtils. Each shorter overload fills in
 * defaults and delegates to its full version.
 */
package com.lanretor.updatelib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.lanretor.updatelib.utils.DownApkUtils;

import java.io.File;

public class UpdateClient {

    public static void showUpdateDialogFragment(UpdateAppBean updateAppBean, FragmentManager fragmentManager) {
        // Delegates with a fixed default theme colour and the library's ic_update_app drawable as
        // the top image.
        showUpdateDialogFragment(updateAppBean, fragmentManager, 0xFF53B6E9, R.drawable.ic_update_app);
    }

    public static void showUpdateDialogFragment(final UpdateAppBean updateAppBean, FragmentManager fragmentManager, int themeColor, int topImageRes) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VersionUpdateDialogFragment.UPDATE_APP_KEY, updateAppBean);
        bundle.putInt(VersionUpdateDialogFragment.THEME_KEY, themeColor);
        bundle.putInt(VersionUpdateDialogFragment.TOP_IMAGE_KEY, topImageRes);
        // The cancel listener has an empty body, so dismissing the dialog triggers nothing more
        // here; "dialog" is the tag under which the fragment is added.
        VersionUpdateDialogFragment.newInstance(bundle)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }
                }).show(fragmentManager, "dialog");
    }


    /**
     * context is final because the anonymous callback captures it for the install call. Start,
     * progress, error and setMax events are ignored.
     */
    public static void downloadApk(final Context context, UpdateAppBean updateAppBean) {
        downloadApk(context, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float progress, long total) {

            }

            @Override
            public boolean onFinish(File file) {
                return true;
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                // Installing happens only in this hook; onFinish just returns true and does
                // nothing with the file.
                AppUpdateUtils.installApp(context, file);
                return true;
            }

            @Override
            public void setMax(long total) {
            }
        });
    }

    public static void downloadApk(Context context, UpdateAppBean updateAppBean, DownloadService.DownloadCallback downloadCallback) {
        // A fresh DownApkUtils is made on each call, so no state is kept between downloads.
        DownApkUtils utils = new DownApkUtils();
        utils.installApp(context, updateAppBean, downloadCallback);
    }
}
