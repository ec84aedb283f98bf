/*
 * Shows a web page in a WebView, with the page title and URL taken from the launching Intent;
 * start builds that Intent with the same extra keys that onCreate reads back.
 */
package com.fenbetor.ylzessc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.ylzessc.R;
import com.fenbetor.moduleservice.loginUtils.WebViewUtils;

/**
 * 电子社保卡业务webview
 */

public class EsscWebViewActivity extends AppCompatActivity {

    /**
     * Intent extra keys that start writes and onCreate reads, so both sides must keep using these
     * constants.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String URL_KEY = "WEB_KEY";

    WebView mWebview;
    View mProgressView;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, EsscWebViewActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essc_webview);
        mProgressView = findViewById(R.id.progress_view);
        mWebview = findViewById(R.id.webview);

        ImageView iv_title_arrow = findViewById(R.id.iv_title_arrow);
        TextView tv_title_name = findViewById(R.id.tv_title_name);

        // Either value is null if the Intent lacks that extra, for example when the activity is
        // launched some other way than through start.
        String title = getIntent().getStringExtra(TITLE_KEY);
        String url = getIntent().getStringExtra(URL_KEY);

        tv_title_name.setText(title);

        // The title-bar back arrow finishes the whole screen; it does not step back through the
        // page history.
        iv_title_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initWV receives the progress view along with the WebView, and it runs before loadUrl so
        // that the first load already uses its setup.
        WebViewUtils.initWV(this,mWebview,mProgressView);
        Log.e("WebViewActivity:","webview url:" +url);
        mWebview.loadUrl(url);
    }
}
