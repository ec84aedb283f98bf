/*
 * Attaches the two views of a RecentInfoAdapter.ViewHolder. The constructor looks up the icon and
 * the title in the row view and stores them on the holder, and unbind clears those fields again.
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

public class RecentInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentInfoAdapter.ViewHolder target;

  @UiThread
  public RecentInfoAdapter$ViewHolder_ViewBinding(RecentInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or holds a view of another
    // class, and it names the quoted field in that error.
    target.mIvHotService = Utils.findRequiredViewAsType(source, R.id.iv_card_service, "field 'mIvHotService'", ImageView.class);
    target.mTvHitServiceName = Utils.findRequiredViewAsType(source, R.id.tv_card_service, "field 'mTvHitServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHotService = null;
    target.mTvHitServiceName = null;
  }
}
