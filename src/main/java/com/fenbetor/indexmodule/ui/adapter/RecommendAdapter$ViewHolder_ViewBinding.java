/*
 * Attaches the single ImageView of a RecommendAdapter row holder to its row view and detaches it
 * again on unbind.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.indexmodule.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  @UiThread
  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if iv_index_recommend is missing from the row or is not an
    // ImageView.
    target.mIvRecommend = Utils.findRequiredViewAsType(source, R.id.iv_index_recommend, "field 'mIvRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no holder, so only the first unbind succeeds.
    this.target = null;

    target.mIvRecommend = null;
  }
}
