/*
 * Binds the image and title views of an IndexHotServiceAdapter row holder and releases them on
 * unbind. The quoted field names only feed the error message thrown when a required view is
 * missing or of the wrong type.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.indexmodule.R;

public class IndexHotServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexHotServiceAdapter.ViewHolder target;

  @UiThread
  public IndexHotServiceAdapter$ViewHolder_ViewBinding(IndexHotServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHotService = Utils.findRequiredViewAsType(source, R.id.iv_hot_service, "field 'mIvHotService'", ImageView.class);
    target.mTvHitServiceName = Utils.findRequiredViewAsType(source, R.id.tv_hit_service_name, "field 'mTvHitServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexHotServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind call fail fast.
    this.target = null;

    target.mIvHotService = null;
    target.mTvHitServiceName = null;
  }
}
