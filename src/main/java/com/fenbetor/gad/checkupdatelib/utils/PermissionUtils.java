/*
 * Requests runtime permissions through a headless RuntimePermissionFragment. Below API 23 the
 * listener's onGranted is called at once. Otherwise a fragment is added to the activity, and its
 * onCreate callback triggers requestRuntimePermission, which reports back through
 * PermisstionListener. The constructor and requestPermission follow the same steps.
 */
package com.fenbetor.gad.checkupdatelib.utils;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;

import java.util.List;

public class PermissionUtils {
    private RuntimePermissionFragment runtimePermissionFragment;

    /**
     * 请求权限
     * @param activity
     * @param permissions
     * @param listener
     */
    public PermissionUtils(Activity activity, final String[] permissions,
                           final PermisstionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGranted();
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The anonymous listener reads the field rather than a local, and the field is assigned
        // before the transaction commits, so it is set by the time the fragment's onCreate runs.
        runtimePermissionFragment = new RuntimePermissionFragment(new OnCreateListener() {
            @Override
            public void onCreate() {
                runtimePermissionFragment.requestRuntimePermission(permissions, listener);
            }
        });
        transaction.add(runtimePermissionFragment, "1122");
        // Commit is asynchronous, so the request and every listener call on API 23 and above
        // happen after this constructor returns.
        transaction.commit();
    }

    /**
     * 请求权限
     * @param activity
     * @param permissions
     * @param listener
     */
    public void requestPermission(Activity activity, final String[] permissions,
                                  final PermisstionListener listener){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGranted();
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        runtimePermissionFragment = new RuntimePermissionFragment(new OnCreateListener() {
            @Override
            public void onCreate() {
                runtimePermissionFragment.requestRuntimePermission(permissions, listener);
            }
        });
        transaction.add(runtimePermissionFragment, "1122");
        transaction.commit();
    }

    /**
     * onGranted fires when nothing is denied and onDenied receives the denied permissions.
     * onExplain receives those needing a rationale, and it can fire together with onDenied for the
     * same result.
     */
    public interface PermisstionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);

        void onExplain(List<String> explainPermissions);
    }

    public interface OnCreateListener {
        void onCreate();
    }
}
