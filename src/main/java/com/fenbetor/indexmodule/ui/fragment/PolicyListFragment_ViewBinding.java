package com.fenbetor.indexmodule.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.indexmodule.R;

/**
 * Binds the notice list and its pull-to-refresh layout by id.
 */
public class PolicyListFragment_ViewBinding implements Unbinder {
  private PolicyListFragment target;

  @UiThread
  public PolicyListFragment_ViewBinding(PolicyListFragment target, View source) {
    this.target = target;

    // Required views; a missing id throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyListFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
