/*
 * Attaches the icon and name views of a ServerRecentUseAdapter.ViewHolder from its row view, and
 * unbind clears those fields again. It works like the recent-info binding but looks up the ids of
 * the hot-service layout.
 */
package com.fenbetor.sevicemodule.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.sevicemodule.R;

public class ServerRecentUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerRecentUseAdapter.ViewHolder target;

  @UiThread
  public ServerRecentUseAdapter$ViewHolder_ViewBinding(ServerRecentUseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHotService = Utils.findRequiredViewAsType(source, R.id.iv_hot_service, "field 'mIvHotService'", ImageView.class);
    target.mTvHitServiceName = Utils.findRequiredViewAsType(source, R.id.tv_hit_service_name, "field 'mTvHitServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerRecentUseAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHotService = null;
    target.mTvHitServiceName = null;
  }
}
