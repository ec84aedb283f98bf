/*
 * Shows one web page in a WebView inside a fragment. newInstance puts the url and title into the
 * arguments bundle, initSuperData reads the url back, and bindView configures the WebView through
 * WebViewUtils.initWV before loading it. The title is stored in the bundle but not read anywhere
 * in this class.
 */
package com.fenbetor.moduleservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenbetor.basiclib.base.BaseFragment;
import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.R2;
import com.fenbetor.moduleservice.loginUtils.WebViewUtils;

public class WebViewFragment extends BaseFragment {

    public static final String URL_KEY = "WEB_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";

    @BindView(R2.id.webview)
    WebView mWebview;
    @BindView(R2.id.progress_view)
    View mProgressView;

    private String mUrl;

    public static WebViewFragment newInstance(String url, String title) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(TITLE_KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initSuperData() {
        // Needs the arguments that newInstance sets; without setArguments, getArguments returns
        // null.
        mUrl = getArguments().getString(URL_KEY);
    }

    @Override
    public BasePresenter initPresenter() {
        // This fragment works without a presenter.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // initWV must run before loadUrl so that the clients, settings and progress handling apply
        // to the first load.
        WebViewUtils.initWV(getActivity(), mWebview, mProgressView);
        mWebview.loadUrl(mUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
