/*
 * Fills the icon and name fields of an IndexHandleAdapter row holder by looking each up by its R
 * id inside the row view passed in, and clears them again on unbind.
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

public class IndexHandleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexHandleAdapter.ViewHolder target;

  @UiThread
  public IndexHandleAdapter$ViewHolder_ViewBinding(IndexHandleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHandle = Utils.findRequiredViewAsType(source, R.id.iv_handle, "field 'mIvHandle'", ImageView.class);
    target.mTvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handle_name, "field 'mTvHandleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexHandleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing the fields means a repeated unbind hits the check above
    // and throws instead of passing silently.
    this.target = null;

    target.mIvHandle = null;
    target.mTvHandleName = null;
  }
}
