/*
 * Sets up WebViews and completes the web login. initWV installs a client that checks every
 * navigation, a chrome client that stretches a progress bar, a download handler, settings and a
 * cookie sync. When a navigation reaches the login callback address with a token, the token is
 * taken from the query and posted to the login API. On success the user and token are cached, a
 * MessageEvent(200) is posted on EventBus and the activity is closed; on an error or a refused
 * token a toast is shown and the activity also closes.
 */
package com.fenbetor.moduleservice.loginUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.fenbetor.basiclib.utils.DeviceUtils;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.UserEntity;
import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import essclib.pingan.ai.request.biap.net.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WebViewUtils {

    public static void initWV(final Activity activity, WebView webview, final View mProgressView) {

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("跳转的url地址：" + url);
                WebViewUtils.urlLoading(activity,url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        final int screenWidth = DeviceUtils.getScreenWidth();
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar hides; any lower value shows it again and resizes it.
                if (progress == 100) {
                    mProgressView.setVisibility(View.GONE);
                } else {
                    mProgressView.setVisibility(View.VISIBLE);
                    //动态改变进度条宽度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * progress / 100, mProgressView.getLayoutParams().height);
                    mProgressView.setLayoutParams(params);
                }
                super.onProgressChanged(view, progress);
            }
        });

        // 下载链接交给系统处理
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // The first argument is the download url, which is handed to whatever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        });

        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);          // 支持缩放
        settings.setBuiltInZoomControls(false);    // 关闭内置缩放装置
        settings.setUseWideViewPort(true);         // 启用阔视口
        settings.setSupportMultipleWindows(false); // 多窗口
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);//同意使用dom存储区域
        settings.setJavaScriptEnabled(true);//同意运行js
        settings.setGeolocationEnabled(true);//同意定位

        settings.setAppCacheMaxSize(Long.MAX_VALUE);//适当设置缓存空间

        // getDir creates the named directory in app-private storage if it does not exist yet.
        settings.setAppCachePath(activity.getDir("appcache", Context.MODE_PRIVATE).getPath());//为HTML5 的应用缓存设置数据路径
        settings.setDatabasePath(activity.getDir("databases", Context.MODE_PRIVATE).getPath());//为webkit数据库设置路径。
        settings.setGeolocationDatabasePath(activity.getDir("geolocation", Context.MODE_PRIVATE).getPath());//为Geolocation permissions设置数据库的路径。

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);//同意使用插件，譬如flash


        //同步cookie
        CookieSyncManager.createInstance(activity);
        // createInstance must come first, because getInstance throws IllegalStateException when no
        // instance has been created.
        CookieSyncManager.getInstance().sync();
    }

    private static void urlLoading(Activity activity, String url)
    {
        // Only the callback address with token as its first query parameter counts; null and every
        // other url are left alone.
        if(url != null && url.startsWith("http://www.ahzwfw.gov.cn/bsdt-h5/callback/finishLogin?token=")){
            String token = getValueByName(url,"token");
            Log.e("test","登录完成");
            loginHttp(activity,token);
        }
    }

    private static void loginHttp(final Activity activity, final String token){
        // The token is the only field in the map; ApiParameter.getParameter turns it into the JSON
        // body.
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);

        YlzHttp.postJson()
                .setUrl("https://hrss.ah.gov.cn/appmanager/api/login")
                .setContent(ApiParameter.getParameter(map))
                .build()
                .enqueue(new ClassCallBack<Result<UserEntity>>() {
                    @Override
                    public void onError(Call call, MyException exception, int id) {
                        LogUtils.e("test", "Login失败:" + call.toString());
                        ToastUtil.showToast("登录失败");
                        activity.finish();
                    }

                    @Override
                    public void onResponse(Result<UserEntity> response, int id) {
                        // A refused token comes back without a body: the server's message is shown.
                        if (response.getResultCode() != 1) {
                            ToastUtil.showToast(response.getResultMsg());
                            activity.finish();
                            return;
                        }
                        LogUtils.e("test", "Login成功:" + response.resultBody.toString());
                        ToastUtil.showToast("登录成功");
                        // The user and token are cached before the event is posted, so receivers
                        // of MessageEvent(200) can already read both caches.
                        UserCache.save(response.resultBody);
                        TokenCache.saveTokenWeb(token);

                        //登录成功
                        EventBus.getDefault().post(new MessageEvent(200));

                        // Closing the activity here means the page that hosted the login goes away
                        // on success, just as it does in both failure branches above.
                        activity.finish();
                    }
                });
    }

    /**获取url指定name的value;*/
    private static String getValueByName(String url, String name) {
        // Example: for a callback url ending in ?token=abc&x=1, temp becomes token=abc&x=1 and the
        // first pair yields abc. The match uses contains, so the first pair whose text includes
        // the name wins. With no '?', index is -1 and the whole url is scanned; with no match at
        // all, the result stays empty.
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    LoginListener mLoginListener;

    public void setLoginListener(LoginListener loginListener){
        mLoginListener = loginListener;
    }

    public interface LoginListener{
        void loginSuccess(String token);
    }
}
