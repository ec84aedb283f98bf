/*
 * Checks a server for a newer build of an app and, if there is one, takes the user through a
 * dialog, storage permission, download and install. Either checkUpdate overload reads the local
 * versionCode, posts it as JSON with a package name, and on a successful reply passes resultBody
 * to checkVersion. checkVersion compares version codes and shows an optional or a forced dialog.
 * Choosing to update runs showProgressDownloadDialog, which asks for storage permissions,
 * downloads the APK to the file named by appSavePath and hands it to installApp. These steps share
 * state through static fields, so a second call made before the first finishes overwrites them.
 */
package com.fenbetor.gad.checkupdatelib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenbetor.gad.checkupdatelib.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新工具类
 */
public class CheckUpdateUtils {
    /**
     * Local version read from PackageInfo in checkUpdate; checkVersion compares the server's
     * versionCode against it.
     */
    private static int currentVersionCode;
    private static String currentVersionName;
    /**
     * Set by checkVersion from the reply and read later by the download started in
     * showProgressDownloadDialog.
     */
    private static String downloadUrl;
    /**
     * Held weakly so the activity can still be collected; every error and no-update path sets it
     * to null, while the dialog paths keep it for showProgressDownloadDialog.
     */
    private static WeakReference<Activity> mActivity;
    /**
     * Absolute path of the APK; the download writes the same file (external storage directory plus
     * apkName + ".apk") and installApp opens it.
     */
    private static String appSavePath;
    private static String apkName;

    /**
     * 检测更新
     *
     * @param activity
     * @param url
     * @param checkUpdateListener
     */
    public static void checkUpdate(Activity activity, String url, final CheckUpdateListener checkUpdateListener) {
        mActivity = new WeakReference<>(activity);
        // The file name comes from the app_name string resource, so a label of Shop gives
        // <external storage>/Shop.apk.
        apkName = mActivity.get().getString(R.string.app_name);
        appSavePath = Environment.getExternalStorageDirectory() + "/" + apkName + ".apk";

        //获取apk信息，包括当前apk的本地版本号，等
        PackageInfo packageInfo = null;
        // A failed lookup is only printed; the null check below turns it into an error callback.
        try {
            packageInfo = mActivity.get().getPackageManager().getPackageInfo(
                    mActivity.get().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            Log.e("CheckUpdateUtils", "获取包名信息失败！");
            checkUpdateListener.error("获取包名信息失败！");
            mActivity = null;
            return;
        }
        currentVersionName = packageInfo.versionName;//版本名
        currentVersionCode = packageInfo.versionCode;//版本号

        // The request body holds systemType, versionCode as a string and this app's own package
        // name; a JSONException here is only printed and the request is still sent.
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("systemType", "ANDROID");
            requestJSON.put("versionCode", String.valueOf(currentVersionCode));
            requestJSON.put("packageName", mActivity.get().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求服务器，获取最新版本信息
        AsyncHttpUtils.httpPost(url, requestJSON, "utf-8", new AsyncHttpUtils.HttpCallbackListener() {
            // Only resultCode 1 goes on to checkVersion, and any other code forwards resultMsg to
            // error. A reply that isn't JSON, or lacks resultCode, resultBody or resultMsg, lands
            // in the catch and reports JSON解析异常.
            @Override
            public void onHandlerResponse(String result) {
                JSONObject requestRespJSON = null;
                try {
                    requestRespJSON = new JSONObject(result);
                    int resultCode = requestRespJSON.getInt("resultCode");
                    if (resultCode == 1) {
                        checkVersion(requestRespJSON.getJSONObject("resultBody"), checkUpdateListener);
                    } else {
                        Log.d("TAG", requestRespJSON.getString("resultMsg"));
                        checkUpdateListener.error(requestRespJSON.getString("resultMsg"));
                        mActivity = null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    checkUpdateListener.error("JSON解析异常");
                    mActivity = null;
                }
            }

            // On a transport failure the raw message is only logged, and the listener gets a fixed
            // text.
            @Override
            public void onHandlerErrorResponse(String errorMsg) {
                Log.e("TAG", errorMsg);
                checkUpdateListener.error("无法访问服务器！");
                mActivity = null;
            }
        });
    }

    /**
     * 检测更新
     *
     * @param activity
     * @param packageName
     * @param url
     * @param checkUpdateListener
     */
    public static void checkUpdate(Activity activity, String packageName, String url, final CheckUpdateListener checkUpdateListener) {
        // This overload checks another installed package by name instead of the caller; a null or
        // empty name returns at once with no listener call.
        if (packageName == null || packageName.equals("")) {
            return;
        }
        // The APK name is the last dot-separated segment: com.example.shop gives shop and the path
        // <external storage>/shop.apk.
        String[] packageNames = packageName.split("\\.");
        apkName = packageNames[packageNames.length - 1];

        mActivity = new WeakReference<>(activity);
        appSavePath = Environment.getExternalStorageDirectory() + "/" + apkName + ".apk";

        //获取apk信息，包括当前apk的本地版本号，等
        PackageInfo packageInfo = null;
        try {
            // Looks up the given package, so NameNotFoundException means it is not installed, and
            // error is called below.
            packageInfo = mActivity.get().getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            Log.e("CheckUpdateUtils", "获取包名信息失败！");
            checkUpdateListener.error("获取包名信息失败！");
            mActivity = null;
            return;
        }
        currentVersionName = packageInfo.versionName;//版本名
        currentVersionCode = packageInfo.versionCode;//版本号

        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("systemType", "ANDROID");
            requestJSON.put("versionCode", String.valueOf(currentVersionCode));
            // Unlike the first overload, this sends the requested package name, not the caller's
            // own.
            requestJSON.put("packageName", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求服务器，获取最新版本信息
        AsyncHttpUtils.httpPost(url, requestJSON, "utf-8", new AsyncHttpUtils.HttpCallbackListener() {
            // Reply handling is the same as in the first overload.
            @Override
            public void onHandlerResponse(String result) {
                JSONObject requestRespJSON = null;
                try {
                    requestRespJSON = new JSONObject(result);
                    int resultCode = requestRespJSON.getInt("resultCode");
                    if (resultCode == 1) {
                        checkVersion(requestRespJSON.getJSONObject("resultBody"), checkUpdateListener);
                    } else {
                        Log.d("TAG", requestRespJSON.getString("resultMsg"));
                        checkUpdateListener.error(requestRespJSON.getString("resultMsg"));
                        mActivity = null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    checkUpdateListener.error("JSON解析异常");
                    mActivity = null;
                }
            }

            @Override
            public void onHandlerErrorResponse(String errorMsg) {
                Log.e("TAG", errorMsg);
                checkUpdateListener.error("无法访问服务器！");
                mActivity = null;
            }
        });
    }

    /**
     * Parses the update record and stores downloadUrl in the static field, then picks a dialog.
     * All five keys must be present; otherwise error is called and no dialog appears.
     */
    private static void checkVersion(JSONObject resultBody, final CheckUpdateListener checkUpdateListener) {
        int versionCode = 0;
        String versionName = "";
        String desc = "";
        boolean forceUpdate = false;
        try {
            versionCode = resultBody.getInt("versionCode");//最新版本号
            versionName = resultBody.getString("versionName");//最新版本名
            downloadUrl = resultBody.getString("downloadUrl");
            desc = resultBody.getString("description");
            forceUpdate = resultBody.getBoolean("force");
        } catch (JSONException e) {
            e.printStackTrace();
            checkUpdateListener.error("JSON解析异常");
            mActivity = null;
            return;
        }
        Log.i("TAG", String.format("当前版本:%s,最新版本:%s,描述信息:%s,apk下载地址:%s"
                , versionName, versionCode, desc, downloadUrl));

        // Only a strictly higher code counts: with a local code of 5, a server code of 6 opens a
        // dialog, while 5 or 4 calls noFoundUpdate.
        if (versionCode > currentVersionCode) {
            //发现最新版本
            Log.d("TAG", "发现最新版本");
            // In the forced dialog only the centre 立即更新 button does anything; the left and right
            // handlers are empty.
            if (forceUpdate) {
                CheckDialogUtils.showForceDialog(mActivity.get(), "发现新版本（" + versionName + "）", desc, "立即更新",
                        new CheckDialogUtils.MyDialogOnClickListener() {
                            @Override
                            public void onClickLeft() {

                            }

                            @Override
                            public void onClickCenter() {
                                showProgressDownloadDialog();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        });
            } else {
                // In the optional dialog, left 暂不更新 calls doNotUpdate and right 立即更新 starts the
                // download; mActivity stays set because showProgressDownloadDialog reads it.
                CheckDialogUtils.showDialog(mActivity.get(), "发现新版本（" + versionName + "）", desc, "暂不更新", "立即更新", new CheckDialogUtils.MyDialogOnClickListener() {
                    @Override
                    public void onClickLeft() {
                        //取消更新
                        checkUpdateListener.doNotUpdate();
                    }

                    @Override
                    public void onClickRight() {
                        //进行更新
                        showProgressDownloadDialog();
                    }

                    @Override
                    public void onClickCenter() {

                    }
                });
            }
        } else {
            //当前为最新版本，提示用户不需要更新
            checkUpdateListener.noFoundUpdate();
            // The check ends here, and nothing later reads the activity.
            mActivity = null;
        }
    }

    /**
     * 判断权限是否已经授予
     *
     * @param context
     * @param permission
     * @return
     */
    private static boolean checkPermission(Context context, String permission) {
        // Returns true only on API 23 or higher when the permission is granted; below 23 it
        // returns false either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED) {
                //已经授权
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 显示进度条下载对话框并升级
     */
    private static void showProgressDownloadDialog() {
        // Kept for the whole download: another check may clear or replace mActivity meanwhile.
        final Activity activity = mActivity.get();
        // Without mounted external storage there is nowhere to put the APK, so a toast is shown
        // and nothing else happens.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(activity, "找不到sd卡！", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The progress dialog opens before permissions are asked; its bar receives the values
        // passed to inProgress.
        final ProgressBar progressBar = CheckDialogUtils.showDialogDownload(activity);

        //Android6.0动态请求权限
        new PermissionUtils(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionUtils.PermisstionListener() {
                    @Override
                    public void onGranted() {
                        // Writes apkName + ".apk" into the external storage directory, the same
                        // file appSavePath names, so installApp finds it.
                        AsyncHttpUtils.httpDownload(downloadUrl,
                                Environment.getExternalStorageDirectory().getAbsolutePath(), apkName + ".apk", new AsyncHttpUtils.HttpDownloadListener() {
                                    @Override
                                    public void inProgress(int i) {
                                        progressBar.setProgress(i);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // The install intent is launched first; then
                                        // CheckUpdateUtils dismisses
                                        // CheckDialogUtils.progressDialog and finishes the
                                        // activity.
                                        installApp(activity);
                                        CheckDialogUtils.progressDialog.dismiss();
                                        activity.finish();
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        // A failed download shows a toast and finishes the
                                        // activity; as with the permission failures below,
                                        // CheckUpdateListener is not called.
                                        Toast.makeText(activity, "无法下载新版APP", Toast.LENGTH_SHORT).show();
                                        activity.finish();
                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(activity, "存储权限被拒绝，请到设置中开启权限", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }

                    @Override
                    public void onExplain(List<String> explainPermissions) {
                        Toast.makeText(activity, "存储权限被拒绝，请到设置中开启权限", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                });
    }

    /**
     * 安装app
     */
    private static void installApp(Activity activity) {
        // Builds an ACTION_VIEW intent for the downloaded APK with the package-archive MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                    activity.getPackageName() + ".fileprovider",
                    new File(appSavePath));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(appSavePath)),
                    "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    /**
     * Outcome callbacks for the check stage: error with a message for lookup, network or parsing
     * failures, noFoundUpdate when the server code is not higher, and doNotUpdate when the user
     * declines the optional dialog. None is called once a download starts.
     */
    public interface CheckUpdateListener {
        //取消更新
        void doNotUpdate();

        //错误
        void error(String errorMsg);

        //未发现更新
        void noFoundUpdate();
    }
}
