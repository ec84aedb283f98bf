/*
 * Turns a runtime permission request into PermisstionListener calls from inside a headless
 * fragment. PermissionUtils creates it with an OnCreateListener. Once the fragment's onCreate
 * runs, requestRuntimePermission filters out permissions already granted and either reports
 * onGranted at once or calls requestPermissions. The system then answers in
 * onRequestPermissionsResult, which sorts the results into denied and rationale lists.
 */
package com.fenbetor.gad.checkupdatelib.utils;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint rejects fragments with non-default constructors; the annotation allows the listener-taking
 * constructor below.
 */
@SuppressLint("ValidFragment")
public class RuntimePermissionFragment extends Fragment {
    /**
     * Tags this fragment's request so onRequestPermissionsResult ignores results for other codes.
     */
    private static final int REQUEST_CODE = 1122;
    /**
     * 处理授权结果的回调
     */
    private PermissionUtils.PermisstionListener mPermisstionListener;
    private PermissionUtils.OnCreateListener mOnCreateListener;

    /**
     * For the framework, which re-creates the fragment with the activity; that copy has no
     * listeners and asks for nothing.
     */
    public RuntimePermissionFragment() {
    }

    public RuntimePermissionFragment(PermissionUtils.OnCreateListener onCreateListener) {
        mOnCreateListener = onCreateListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only instances built with a listener start a request.
        if (mOnCreateListener != null) {
            mOnCreateListener.onCreate();
        }
    }

    public void requestRuntimePermission(String[] permissions, PermissionUtils.PermisstionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGranted();
            return;
        }

        // The listener is stored before the request because the answer arrives later in
        // onRequestPermissionsResult.
        this.mPermisstionListener = listener;

        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // With READ granted and WRITE not, only WRITE is added, so the system dialog asks just
            // for that.
            int hasPermission = ContextCompat.checkSelfPermission(getActivity(), permission);
            Log.e("TAG", hasPermission + "");
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //未授权，依次添加到集合中
                permissionList.add(permission);
            }
        }
        // If everything is already granted, onGranted is called directly and no dialog appears.
        if (!permissionList.isEmpty()) {
            //存在未授权的权限，开始授权
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE);
        } else {
            //所有权限已授予
            this.mPermisstionListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A fragment with no stored listener, such as a framework-recreated copy, ignores results.
        if (requestCode == REQUEST_CODE && mPermisstionListener != null) {
            // An empty result array, which Android sends when the request is cancelled, leads to
            // no callback at all.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();//被拒绝授权的权限集合
                List<String> explainPermissions = new ArrayList<>();//需要向用户解释的权限集合
                // permissions and grantResults are parallel arrays, read at the same index.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        //如果不是PERMISSION_GRANTED,那么其中一个权限拒绝授予
                        deniedPermissions.add(permission);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // True after an earlier denial without "don't ask again"; such a
                        // permission goes to both lists.
                        if (shouldShowRequestPermissionRationale(permission)) {
                            //用户拒绝过，但未勾选“不再提醒”
                            explainPermissions.add(permission);
                        }
                    }
                }

                // Exactly one of onGranted or onDenied fires, and onExplain may follow: a WRITE
                // denial with a rationale gives onDenied([WRITE]) and then onExplain([WRITE]).
                if (deniedPermissions.isEmpty()) {
                    mPermisstionListener.onGranted();
                } else {
                    mPermisstionListener.onDenied(deniedPermissions);
                }
                if (!explainPermissions.isEmpty()) {
                    mPermisstionListener.onExplain(explainPermissions);
                }
            }
        }
    }

    /**
     * 打开应用的设置界面
     */
    private void openSatting() {
        // Opens the system app-details settings page for this activity's package.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }
}
