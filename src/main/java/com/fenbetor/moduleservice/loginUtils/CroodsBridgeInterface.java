/*
 * Exposed to page scripts as croodsBridge by WebViewActivity; exec ignores its input and returns
 * an empty string.
 */
package com.fenbetor.moduleservice.loginUtils;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public class CroodsBridgeInterface {

    @JavascriptInterface
    public String exec(String input) throws JSONException, IllegalAccessException {


        return "";
    }
}
