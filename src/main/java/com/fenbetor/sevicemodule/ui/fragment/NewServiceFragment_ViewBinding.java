/*
 * Binds NewServiceFragment's views by looking up the back button and both RecyclerViews in the
 * source view by id and storing them in the fragment's fields. Back-button clicks are forwarded
 * through a debouncing listener to OnViewClick. unbind reverses this by nulling the fields and
 * removing the click listener. Calling unbind a second time throws IllegalStateException because
 * target is already null.
 */
package com.fenbetor.sevicemodule.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.sevicemodule.R;

public class NewServiceFragment_ViewBinding implements Unbinder {
  private NewServiceFragment target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View backView;

  @UiThread
  public NewServiceFragment_ViewBinding(final NewServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ll_title_base_back, "field 'mLLBack' and method 'OnViewClick'");
    target.mLLBack = Utils.castView(view, R.id.ll_title_base_back, "field 'mLLBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLBack = null;
    target.mRvLeft = null;
    target.mRvRight = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
