/*
 * Opens in-app web pages in one WebView screen. Static launchers check login, validate and trim
 * the target address, and put the title, the address and sometimes a JSON copy of the entry into
 * the Intent. onCreate reads those extras and appends an encrypted web token to the address. It
 * then sets up the favourite toggle and the title bar, configures the WebView and loads the page.
 * Two lunch overloads turn their input into a FunctionsEntity and pass it to lunchShare. File
 * uploads that a page asks for are held in uploadFile or uploadFiles until onActivityResult
 * answers them.
 */
package com.fenbetor.moduleservice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.entity.MenuEntity;
import com.fenbetor.moduleservice.loginUtils.LoginUtils;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.fenbetor.moduleservice.utils.AesUtil;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.StatusBarUtil;
import com.fenbetor.moduleservice.utils.TitleBarUtils;

/**
 * 加载H5页面的webview
 */
public class WebViewActivity extends AppCompatActivity {

    //0：我要查；1：我的办件；2：我的消息
    public static final int H5_WYC = 0;
    public static final int H5_WDBJ = 1;
    public static final int H5_WDXX = 2;

    /**
     * Extra keys written by the launchers and read back in onCreate and initShare; both sides must
     * use these same names.
     */
    public static final String URL_KEY = "WEB_KEY";
    public static final String BEAN_KEY = "BEAN_KEY";

    public static final String TITLE_KEY = "TITLE_KEY";
    @BindView(R.id.ll_title_base_back)
    LinearLayout mLlTitleBaseBack;
    @BindView(R.id.tv_base_title)
    TextView mTvBaseTitle;
    @BindView(R.id.progress_view)
    View mProgressView;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.rv_top_view)
    RelativeLayout mRvTopView;

    /**
     * Pending upload callbacks from the page: the single-Uri form comes from the openFileChooser
     * hooks and the array form from onShowFileChooser. Each is answered once in onActivityResult
     * and then set back to null.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;


    /**
     * Holds the address from URL_KEY; initData appends the token to it before loadUrl runs.
     */
    private String mUrl = "";
    private String mTitle = "";
    /**
     * Entry decoded from BEAN_KEY, or null when no JSON was passed; its image, title and path are
     * what a favourite stores.
     */
    private FunctionsEntity shareEntity = null;
    private RecordsUtils recordsUtils;

    /*
    跳转一个全屏的H5
    */
    public static void lunchH5(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // needLogin starts true, so only H5_WYC opens without login. A type outside the three
        // constants adds no title or address extras.
        boolean needLogin = true;
        switch (type) {
            case H5_WYC:
                intent.putExtra(TITLE_KEY, "我要查");
                intent.putExtra(URL_KEY, "https://portal.example/ggfwwt-gg/common/common/mySearch.html");
                needLogin = false;
                break;
            case H5_WDBJ:
                intent.putExtra(TITLE_KEY, "我的办件");
                intent.putExtra(URL_KEY, "https://portal.example/ggfwwt-gg/app/common/grbj.html");
                break;
            case H5_WDXX:
                intent.putExtra(TITLE_KEY, "我的消息");
                intent.putExtra(URL_KEY, "https://portal.example/ggfwwt-gg/app/common/myNews.html");
                break;
            default:
                break;
        }
        // If login is needed and missing, context is cast to Activity, so callers must pass an
        // Activity here.
        if (needLogin && !UserCache.isLogin()) {
            ToastUtil.showToast("请先登录");
            LoginUtils.goLogin((Activity) context);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Always opens the message page and always requires login. It starts for a result with request
     * code 10111, so the caller can react when the page closes.
     */
    public static void lunchH5(FragmentActivity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(TITLE_KEY, "我的消息");
        intent.putExtra(URL_KEY, "https://portal.example/ggfwwt-gg/app/common/myNews.html");
        if (!UserCache.isLogin()) {
            ToastUtil.showToast("请先登录");
            LoginUtils.goLogin(activity);
        } else {
            activity.startActivityForResult(intent,10111);
        }
    }

    /*
    跳转一个分享webview
    */
    public static void lunchShare(Context context, FunctionsEntity entity) {
        if (UserCache.isLogin()) {

            // A stored literal "null" text is treated the same as a missing path.
            if (entity.getAndroidPath() == null || entity.getAndroidPath().equals("null")) {
                ToastUtil.showToast("功能完善中...");
                return;
            }
            // Catches an empty path that passed the null checks above.
            if (TextUtils.isEmpty(entity.getAndroidPath())) {
                ToastUtil.showToast("Web地址有误");
                return;
            }
            // Cuts the address just before "parentId" and also drops the one separator character
            // in front of it. For example, "a.html?parentId=5" has index 7 and becomes "a.html".
            // An index of 0 is left alone, and the entity is changed in place.
            int parentIdIndex = entity.getAndroidPath().indexOf("parentId");
            if (parentIdIndex > 0) {
                entity.setAndroidPath(entity.getAndroidPath().substring(0, parentIdIndex - 1));
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            Gson gson = new Gson();
            // The entity is serialized after trimming, so its JSON path matches URL_KEY; initShare
            // decodes it to show the favourite toggle.
            String data = gson.toJson(entity);
            intent.putExtra(BEAN_KEY, data);
            intent.putExtra(TITLE_KEY, entity.getTitle());
            intent.putExtra(URL_KEY, entity.getAndroidPath());
            context.startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
            LoginUtils.goLogin((Activity) context);
        }
    }

    /*
    跳转一个全屏/分享 webview
    */
    public static void lunch(Context context, RecordsUtils.RecordBean entity) {
        // Login is checked here only when the record asks for it, but lunchShare below checks it
        // again for every record that has an address.
        if (entity.isNeedLogin() && !UserCache.isLogin()) {
            ToastUtil.showToast("请先登录");
            LoginUtils.goLogin((Activity) context);
            return;
        }
        // A record without an address opens its target class directly when one is set.
        if (entity.getUrl() == null || entity.getUrl().equals("null")) {
            if (entity.getIntent() != null)
                context.startActivity(new Intent(context, entity.getIntent()));
            else
                ToastUtil.showToast("功能完善中...");
            return;
        }

        int parentIdIndex = entity.getUrl().indexOf("parentId");
        if (parentIdIndex > 0) {
            entity.setUrl(entity.getUrl().substring(0, parentIdIndex - 1));
        }

        // Rebuilds the record as a FunctionsEntity so that lunchShare validates it and passes it
        // on as the favourite entry.
        FunctionsEntity functionsEntity = new FunctionsEntity();
        functionsEntity.setAndroidPath(entity.getUrl());
        functionsEntity.setImageUrl(entity.getImgUrl());
        functionsEntity.setTitle(entity.getTitle());
        lunchShare(context, functionsEntity);
    }

    /*
   跳转一个任务H5
   */
    public static void lunch(Context context, MenuEntity entity) {
        // Requires login and passes no BEAN_KEY, so the favourite icon stays hidden for menu pages
        // unless "showShare" is set.
        if (UserCache.isLogin()) {

            if (entity.getWebPath() == null || entity.getWebPath().equals("null")) {
                ToastUtil.showToast("功能完善中...");
                return;
            }
            if (TextUtils.isEmpty(entity.getWebPath())) {
                ToastUtil.showToast("Web地址有误");
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(TITLE_KEY, entity.getName());
            intent.putExtra(URL_KEY, entity.getWebPath());
            context.startActivity(intent);
        } else {
            ToastUtil.showToast("请先登录");
            LoginUtils.goLogin((Activity) context);
        }
    }

    /*
    跳转一个分享
    */
    public static void lunch(Context context, ServiceListWrapperEntity.ListBean entity) {
        // Both flags are compared with the text "1".
        if (entity.getNeedLogin().equals("1") && !UserCache.isLogin()) {
            ToastUtil.showToast("请先登录");
            LoginUtils.goLogin((Activity) context);
            return;
        }
        // An entry that is not H5, or that has no usable path, is ignored without any message.
        if (entity.getIsH5().equals("1") && entity.getAndroidPath() != null && !entity.getAndroidPath().equals("null")) {
            int parentIdIndex = entity.getAndroidPath().indexOf("parentId");
            if (parentIdIndex > 0) {
                entity.setAndroidPath(entity.getAndroidPath().substring(0, parentIdIndex - 1));
            }

            FunctionsEntity functionsEntity = new FunctionsEntity();
            functionsEntity.setAndroidPath(entity.getAndroidPath());
            functionsEntity.setImageUrl(entity.getImageUrl());
            functionsEntity.setTitle(entity.getTitle());
            lunchShare(context, functionsEntity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must run after setContentView and before the init methods touch the bound views.
        // initData must run before loadUrl so the token is part of the loaded address.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.common_colorPrimary));
        mTitle = getIntent().getStringExtra(TITLE_KEY);
        mUrl = getIntent().getStringExtra(URL_KEY);

        initData();
        initShare();
        initTopView();
        initWV(this, mWebview, mProgressView);
        mWebview.loadUrl(mUrl);
    }

    private void initData() {
        AesUtil aesUtil = AesUtil.getInstance();
        try {
            if (mUrl.indexOf("?") > 0) {
                // Uses "&" when a "?" appears after the first character, and "?" otherwise. For
                // example, "a.html?x=1" gets "&token=…" and "a.html" gets "?token=…". A comeFrom
                // marker is added after the token.
                mUrl += "&token=" + aesUtil.encryptToStr(TokenCache.getTokenWeb(), "YOUR_AES_KEY") + "&comeFrom=ahrstAPP";
            } else {
                mUrl += "?token=" + aesUtil.encryptToStr(TokenCache.getTokenWeb(), "YOUR_AES_KEY") + "&comeFrom=ahrstAPP";
            }
        } catch (Exception e) {
            // Any failure while reading or encrypting the token shows a re-login message and
            // finishes the activity.
            ToastUtil.showToast("登录信息失效，请重新登录。");
            finish();
        }
    }

    private void initTopView() {
        switch (mTitle) {
            default:
                break;
        }
        // The top bar is always shown, and its title comes from TITLE_KEY.
        mRvTopView.setVisibility(View.VISIBLE);
        TitleBarUtils.setupTitleBar(this, mTitle);
    }

    private void initShare() {

        // Gson returns null for a null string, so without BEAN_KEY shareEntity is null. The icon
        // is then shown only if the "showShare" extra is true.
        shareEntity = new Gson().fromJson(getIntent().getStringExtra(BEAN_KEY), FunctionsEntity.class);
        if (shareEntity == null && !getIntent().getBooleanExtra("showShare", false)) {
            mIvShare.setVisibility(View.GONE);
        } else {
            recordsUtils = RecordsUtils.initUtils();
            mIvShare.setVisibility(View.VISIBLE);
            // Favourite state is keyed by the page title, so pages that share a title also share
            // one state.
            mIvShare.setImageResource(recordsUtils.isCollection(mTitle) ? R.mipmap.ic_shoucang_01 : R.mipmap.ic_shouchang_00);
            mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Toggles the favourite: it removes an existing one, or else stores the
                    // entry's image, title and path, and the icon is updated to match.
                    if (recordsUtils.isCollection(mTitle)) {
                        recordsUtils.doUnCollection(mTitle);
                        mIvShare.setImageResource(R.mipmap.ic_shouchang_00);
                        ToastUtil.showToast("收藏已取消");
                    } else {
                        recordsUtils.doCollection(shareEntity.getImageUrl(),
                                shareEntity.getTitle(), shareEntity.getAndroidPath());
                        mIvShare.setImageResource(R.mipmap.ic_shoucang_01);
                        ToastUtil.showToast("收藏成功");
                    }
                }
            });


        }

    }


    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void initWV(final Context context, WebView mWebView, final View mLoadProgressView) {
        //配置webview
        WebSettings setting = mWebView.getSettings();
        // Enables JavaScript, DOM storage, app cache and geolocation. Their cache, database and
        // geolocation files go into private app directories.
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true); // 支持放大缩小
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);

        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).getPath());
        setting.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        setting.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 同步cookies
        CookieSyncManager.createInstance(context);
        // createInstance must come before getInstance, because getInstance fails if no instance
        // exists yet.
        CookieSyncManager.getInstance().sync();
        setting.setBlockNetworkImage(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验错误时取消加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link navigation inside this WebView.
                return false;
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved here; the address is handed to whatever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // These overloads carry no @Override and are reached by name. Each one stores the
            // single-Uri callback and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadFile = uploadMsgs;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
                Log.i("test", "openFileChooser 2");
                uploadFile = uploadMsgs;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                // Returning true promises that the callback will be answered, which
                // onActivityResult does.
                return true;
            }
        });
    }


    private void openFileChooseProcess() {
        // The picker accepts any openable type. Request code 0 is the code onActivityResult checks
        // for uploads.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Item id 0 runs a script function that the loaded page must define.
            case 0:
                mWebview.loadUrl("javascript:Msy.showHelpDialog()");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press calls onBackPressed, which closes the screen instead of stepping back
        // through WebView history; repeats of a held key get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success only request code 0 answers the upload callbacks. The array callback gets a
        // one-element array, and that element is null if no data came back. Result codes other
        // than OK and CANCELED leave the callbacks pending.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {

                if (uploadFile != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent
                            .getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent
                            .getData();
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel each pending callback gets null, which ends the page's upload request.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
