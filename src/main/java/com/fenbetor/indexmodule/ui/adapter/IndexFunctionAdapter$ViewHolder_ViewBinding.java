/*
 * Connects the three views of an IndexFunctionAdapter row holder (name, content and icon) to the
 * row's view tree by id, and later drops those references. The constructor must run on the UI
 * thread before any convert call. Because unbind clears the target first, a second call throws.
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

public class IndexFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexFunctionAdapter.ViewHolder target;

  @UiThread
  public IndexFunctionAdapter$ViewHolder_ViewBinding(IndexFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.mTvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'mTvFunctionName'", TextView.class);
    target.mTvFunctionContent = Utils.findRequiredViewAsType(source, R.id.tv_function_content, "field 'mTvFunctionContent'", TextView.class);
    target.mIvFunctionImage = Utils.findRequiredViewAsType(source, R.id.iv_function_image, "field 'mIvFunctionImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFunctionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFunctionName = null;
    target.mTvFunctionContent = null;
    target.mIvFunctionImage = null;
  }
}
