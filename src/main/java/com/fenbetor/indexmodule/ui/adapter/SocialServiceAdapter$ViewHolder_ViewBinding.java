/*
 * Connects and disconnects the icon and name views of a SocialServiceAdapter row holder, using the
 * same view ids and field names as the local service binding.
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

public class SocialServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SocialServiceAdapter.ViewHolder target;

  @UiThread
  public SocialServiceAdapter$ViewHolder_ViewBinding(SocialServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the view is absent
    // or of the wrong type.
    target.mIvHotService = Utils.findRequiredViewAsType(source, R.id.iv_hot_service, "field 'mIvHotService'", ImageView.class);
    target.mTvHotServiceName = Utils.findRequiredViewAsType(source, R.id.tv_hot_service_name, "field 'mTvHotServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind now finds a null target and throws.
    this.target = null;

    target.mIvHotService = null;
    target.mTvHotServiceName = null;
  }
}
