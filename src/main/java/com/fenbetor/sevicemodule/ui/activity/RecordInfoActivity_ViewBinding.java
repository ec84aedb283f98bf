/*
 * Assigns RecordInfoActivity's three @BindView fields from a view tree and clears them again on
 * unbind. findRequiredViewAsType fails when an id is missing or its view has another type, so
 * layout changes must keep these ids and types.
 */
package com.fenbetor.sevicemodule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.sevicemodule.R;

public class RecordInfoActivity_ViewBinding implements Unbinder {
  private RecordInfoActivity target;

  @UiThread
  public RecordInfoActivity_ViewBinding(RecordInfoActivity target) {
    // Searches the activity's decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordInfoActivity_ViewBinding(RecordInfoActivity target, View source) {
    this.target = target;

    target.mLlTitleBaseBack = Utils.findRequiredViewAsType(source, R.id.ll_title_base_back, "field 'mLlTitleBaseBack'", LinearLayout.class);
    target.mTvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'mTvBaseTitle'", TextView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordInfoActivity target = this.target;
    // A second unbind throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call sees the cleared state.
    this.target = null;

    target.mLlTitleBaseBack = null;
    target.mTvBaseTitle = null;
    target.mRvRecord = null;
  }
}
