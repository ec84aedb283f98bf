/*
 * Wires and clears the four view fields of an InfoListAdapter.ViewHolder. The constructor looks
 * each one up by id in the item view, and unbind nulls them again, after which the binding cannot
 * be reused.
 */
package com.fenbetor.moduleservice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.moduleservice.R;

public class InfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoListAdapter.ViewHolder target;

  @UiThread
  public InfoListAdapter$ViewHolder_ViewBinding(InfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type, so
    // the layout must contain all four views.
    target.mIvInformationImage = Utils.findRequiredViewAsType(source, R.id.iv_information_image, "field 'mIvInformationImage'", ImageView.class);
    target.mTvInformationContent = Utils.findRequiredViewAsType(source, R.id.tv_information_content, "field 'mTvInformationContent'", TextView.class);
    target.mTvInformationLook = Utils.findRequiredViewAsType(source, R.id.tv_information_look, "field 'mTvInformationLook'", TextView.class);
    target.mTvInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_information_time, "field 'mTvInformationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInformationImage = null;
    target.mTvInformationContent = null;
    target.mTvInformationLook = null;
    target.mTvInformationTime = null;
  }
}
