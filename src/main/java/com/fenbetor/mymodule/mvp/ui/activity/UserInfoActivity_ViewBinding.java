/*
 * Attaches UserInfoActivity's five @BindView fields, including the base title views, to views
 * found by id in the source view, and sets them all back to null on unbind.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.mymodule.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type; the quoted field
    // name appears in that error.
    target.mLlTitleBaseBack = Utils.findRequiredViewAsType(source, R.id.ll_title_base_back, "field 'mLlTitleBaseBack'", LinearLayout.class);
    target.mTvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'mTvBaseTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCar = Utils.findRequiredViewAsType(source, R.id.tv_id_car, "field 'mTvIdCar'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBaseBack = null;
    target.mTvBaseTitle = null;
    target.mTvName = null;
    target.mTvIdCar = null;
    target.mTvPhone = null;
  }
}
