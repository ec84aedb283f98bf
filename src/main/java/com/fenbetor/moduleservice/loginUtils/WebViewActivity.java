/*
 * Hosts a web page in its own activity. The start methods pack title, url and a show-title flag
 * into Intent extras. onCreate reads them back, sets up the title bar, configures the WebView
 * through WebViewUtils.initWV, registers the croodsBridge script object and loads the url. Going
 * back opens the main activity when this is the only tracked activity. Tapping the
 * layout_login_ess view starts the Essc authorization login.
 */
package com.fenbetor.moduleservice.loginUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.fenbetor.basiclib.base.BaseApplication;
import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.service.app.AppService;
import com.fenbetor.moduleservice.utils.EsscUtils;
import com.fenbetor.moduleservice.utils.TitleBarUtils;
import com.fenbetor.ylzessc.utils.ToastUtil;
import com.fenbetor.ylzessc.utils.listener.AuthLoginListener;

import io.github.prototypez.appjoint.AppJoint;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These extra keys are shared by startWebAct, which writes them, and onCreate, which reads
     * them.
     */
    public static final String URL_KEY = "WEB_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    /**
     * Private, so only startWebAct sets this extra; onCreate falls back to true when it is
     * missing.
     */
    private static final String SHOW_TILE_KEY = "SHOW_TILE_KEY";
    /**
     * onCreate overwrites this with the value from the Intent, so the initializer only matters
     * before onCreate runs.
     */
    public boolean isShowTitle = true;


    private LinearLayout mLoginOther;

    WebView mWebview;
    View mProgressView;

    public static void start(Context context, String title, String url) {
        // This overload always shows the title bar.
        startWebAct(context, title, url, true);
    }

    /**
     * Every start path funnels through here, so any new extra has to be added both here and in
     * onCreate.
     */
    private static void startWebAct(Context context, String title, String url, boolean flag){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(SHOW_TILE_KEY, flag);
        context.startActivity(intent);
    }

    public static void start(WebViewParam param) {
        // Takes every field from the WebViewParam, so its context must already be set.
        startWebAct(param.getContext(), param.getTitle(), param.getUrl(), param.isShowTitle());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        mProgressView = findViewById(R.id.progress_view);
        mWebview = findViewById(R.id.webview);

        mLoginOther = findViewById(R.id.layout_login_other);
        findViewById(R.id.layout_login_ess).setOnClickListener(this);

        String title = getIntent().getStringExtra(TITLE_KEY);
        String url = getIntent().getStringExtra(URL_KEY);

        if(url.equals("https://sso.ahzwfw.gov.cn/uccp-user/resources/appSystem/login/login-select.html?callback=http://www.ahzwfw.gov.cn/bsdt-h5/callback/finishLogin&tdsourcetag=s_pctim_aiomsg")){
            mLoginOther.setVisibility(View.GONE);
        }else {
            mLoginOther.setVisibility(View.GONE);
        }


        TitleBarUtils.setupTitleBar(this, title);
        // Defaults to true when the activity is launched without the extra.
        isShowTitle = getIntent().getBooleanExtra(SHOW_TILE_KEY, true);
        findViewById(R.id.rv_top_view).setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

        // initWV installs the clients and settings before the bridge is added and the page is
        // loaded, so the first navigation already goes through the login-callback check.
        WebViewUtils.initWV(this, mWebview, mProgressView);

        // Pages reach this object as window.croodsBridge; on API 17 and later only methods marked
        // @JavascriptInterface, here exec alone, can be called.
        mWebview.addJavascriptInterface(new CroodsBridgeInterface(), "croodsBridge");

        Logger.e("webview url:" + url);

        mWebview.loadUrl(url);


    }


    @Override
    public void onBackPressed() {
        closePage();
        super.onBackPressed();
    }

    /**
     * When BaseApplication tracks only this activity, it opens the main activity before finishing,
     * so backing out lands on the main screen instead of leaving the app; otherwise it just
     * finishes.
     */
    private void closePage() {
        if (BaseApplication.getInstance().getActivityList().size() == 1) {
            goHome();
        } else {
            finish();
        }
    }

    public void goHome(){
        // The AppService implementation is looked up through AppJoint at call time, so this works
        // without this module depending on the main screen's class.
        AppJoint.service(AppService.class).startMainActivity(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the layout_login_ess view is handled; the listener reacts to success alone, logging
        // the returned string and showing a toast.
        if(view.getId() == R.id.layout_login_ess){
            EsscUtils.getYlzEssc().startAuthLogin(new AuthLoginListener() {
                @Override
                public void authLoginSuccess(String s) {
                    Log.e("test", "授权登录成功 authLoginSuccess" + s);
                    ToastUtil.showSuperToast(WebViewActivity.this,"授权成功");
                }
            });

        }
    }
}
