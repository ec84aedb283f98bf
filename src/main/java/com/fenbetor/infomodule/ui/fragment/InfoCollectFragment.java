/*
 * Shows a tab bar above one WebView, and picking a tab loads the page with the same index. titles
 * and urls are parallel arrays of four entries, so the position passed to onTabSelect indexes urls
 * directly. bindView prepares the WebView and its progress view, loads the first page and then
 * builds the tabs. No presenter is used.
 */
package com.fenbetor.infomodule.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenbetor.basiclib.base.BaseFragment;
import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.infomodule.R;
import com.fenbetor.moduleservice.entity.TabEntity;
import com.fenbetor.moduleservice.loginUtils.WebViewUtils;

import java.util.ArrayList;

public class InfoCollectFragment extends BaseFragment implements OnTabSelectListener {

    @BindView(R.id.commonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.webview_policy_content)
    WebView mWebView;
    @BindView(R.id.progress_view)
    View mProgressView;

    /**
     * Tab labels. The entry at index i must match urls[i], and both arrays must keep the same
     * length, or onTabSelect can index past the end of urls.
     */
    private String[] titles = {"法律", "行政法规","规章","规范性文件"};
    private String[] urls = {"http://203.0.113.10/zcfg/flfg/fl/default.html","http://203.0.113.10/zcfg/flfg/xzfg/default.html",
            "http://203.0.113.10/zcfg/flfg/gz/default.html","http://203.0.113.10/gkml/zcfg/gfxwj/default.html"};

    public static InfoCollectFragment newInstance() {
        InfoCollectFragment fragment = new InfoCollectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_info_collect;
    }

    @Override
    public void initSuperData() {
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        WebViewUtils.initWV(getActivity(),mWebView,mProgressView);
        // Loads the page for the first tab, so content shows before any tab is tapped.
        mWebView.loadUrl(urls[0]);
        initTabLayout();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        mCommonTabLayout.setTabData(tabEntities);
        // Registering this fragment as the listener sends each tab tap to onTabSelect and
        // onTabReselect.
        mCommonTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // The position runs over the four tabs, so it stays within urls; selecting tab 2 loads
        // urls[2].
        mWebView.loadUrl(urls[position]);
    }

    @Override
    public void onTabReselect(int position) {

    }

}
