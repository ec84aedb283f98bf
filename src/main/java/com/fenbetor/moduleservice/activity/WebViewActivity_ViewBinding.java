/*
 * Binds the views of WebViewActivity by id and stores each one in the matching field; unbind later
 * clears those fields. The one-argument constructor uses the window's decor view as the source.
 * Every lookup is required, so a missing id or a wrong view type makes the library throw, naming
 * the field.
 */
package com.fenbetor.moduleservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.moduleservice.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mLlTitleBaseBack = Utils.findRequiredViewAsType(source, R.id.ll_title_base_back, "field 'mLlTitleBaseBack'", LinearLayout.class);
    target.mTvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'mTvBaseTitle'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mRvTopView = Utils.findRequiredViewAsType(source, R.id.rv_top_view, "field 'mRvTopView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBaseBack = null;
    target.mTvBaseTitle = null;
    target.mProgressView = null;
    target.mWebview = null;
    target.mIvShare = null;
    target.mRvTopView = null;
  }
}
