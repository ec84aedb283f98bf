package com.vector.update_app.service;

import java.io.File;

/**
 * Stand-in for the update library's download service, written from this app's calls: only its
 * callback type is used here (the download itself is the app's DownApkUtils).
 */
public final class DownloadService {

    private DownloadService() {
    }

    /**
     * Told of a download's progress on the main thread.
     */
    public interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void setMax(long total);

        /** Download done; true to go on to installing. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Install the file; true when handled, false to let the default install run. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
