/*
 * Fills InfoCollectFragment's three view fields from the given root view and clears them again on
 * unbind. Each lookup by id fails with a message naming the field when the view is missing or has
 * the wrong type. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.fenbetor.infomodule.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenbetor.infomodule.R;

public class InfoCollectFragment_ViewBinding implements Unbinder {
  private InfoCollectFragment target;

  @UiThread
  public InfoCollectFragment_ViewBinding(InfoCollectFragment target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_policy_content, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mCommonTabLayout = null;
    target.mWebView = null;
  }
}
