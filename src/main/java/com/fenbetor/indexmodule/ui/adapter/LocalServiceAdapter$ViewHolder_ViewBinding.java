/*
 * Looks up the icon and name views of a LocalServiceAdapter row holder by id and clears them on
 * unbind. It uses the same ids as the social service binding, so each item layout must contain
 * both views.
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

public class LocalServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalServiceAdapter.ViewHolder target;

  @UiThread
  public LocalServiceAdapter$ViewHolder_ViewBinding(LocalServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHotService = Utils.findRequiredViewAsType(source, R.id.iv_hot_service, "field 'mIvHotService'", ImageView.class);
    target.mTvHotServiceName = Utils.findRequiredViewAsType(source, R.id.tv_hot_service_name, "field 'mTvHotServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable for the clearing below after this.target is
    // nulled.
    this.target = null;

    target.mIvHotService = null;
    target.mTvHotServiceName = null;
  }
}
