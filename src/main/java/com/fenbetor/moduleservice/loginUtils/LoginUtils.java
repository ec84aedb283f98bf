/*
 * Starts user login. goLogin opens WebViewActivity on the single-sign-on login page with the title
 * bar hidden, by filling a WebViewParam from the given activity. A second private path calls the
 * Essc authorization login and only logs the string it gets back.
 */
package com.fenbetor.moduleservice.loginUtils;

import android.app.Activity;
import android.util.Log;

import com.fenbetor.moduleservice.utils.EsscUtils;
import com.fenbetor.ylzessc.utils.listener.AuthLoginListener;

public class LoginUtils {

    public static void goLogin(Activity activity){
        LoginByPwd(activity);
    }

    private static void LoginByPwd(Activity activity){
        WebViewParam param = new WebViewParam();
        param.setContext(activity);
        // WebViewActivity compares against this exact url, and WebViewUtils watches for this
        // callback address followed by ?token= to finish the login.
        param.setUrl("https://sso.ahzwfw.gov.cn/uccp-user/resources/appSystem/login/login-select.html?callback=http://www.ahzwfw.gov.cn/bsdt-h5/callback/finishLogin&tdsourcetag=s_pctim_aiomsg");
        param.setShowTitle(false);
        param.setTitle("登录");
        WebViewActivity.start(param);
    }

    private static void LoginByEssCar() {

        EsscUtils.getYlzEssc().startAuthLogin(new AuthLoginListener() {
            @Override
            public void authLoginSuccess(String s) {
                Log.e("test", "授权登录成功 authLoginSuccess" + s);
            }
        });
    }
}
