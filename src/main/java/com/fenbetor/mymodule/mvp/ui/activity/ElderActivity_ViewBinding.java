/*
 * Attaches ElderActivity's RecyclerView field and content view field to views found by id, and
 * clears them on unbind.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.mymodule.R;

public class ElderActivity_ViewBinding implements Unbinder {
  private ElderActivity target;

  @UiThread
  public ElderActivity_ViewBinding(ElderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElderActivity_ViewBinding(ElderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_elder, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView only checks that the view exists, so mViewIndexContent can be any View.
    // mRecyclerView, by contrast, must be a RecyclerView.
    target.mViewIndexContent = Utils.findRequiredView(source, R.id.view_index_content, "field 'mViewIndexContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElderActivity target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewIndexContent = null;
  }
}
