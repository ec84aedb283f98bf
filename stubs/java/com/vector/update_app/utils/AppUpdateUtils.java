package com.vector.update_app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the update library's helpers, written from this app's calls: starts the system
 * installer on a downloaded APK.
 */
public final class AppUpdateUtils {
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private AppUpdateUtils() {
    }

    /**
     * Starts the ACTION_VIEW install intent for the APK; from Android N on, the file goes through
     * the FileProvider with authority "&lt;package name&gt;.fileprovider" (declared in the
     * manifest).
     */
    public static void installApp(Context context, File appFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", appFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(appFile);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
