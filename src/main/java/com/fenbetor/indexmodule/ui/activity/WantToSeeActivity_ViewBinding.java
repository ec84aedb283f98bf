/*
 * Assigns WantToSeeActivity's ViewPager and SlidingTabLayout from views found by id and cast under
 * a source view, which is the window's decor view by default. No click listeners are attached.
 * unbind nulls both fields, and a second call throws because target is cleared first.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbetor.indexmodule.R;

public class WantToSeeActivity_ViewBinding implements Unbinder {
  private WantToSeeActivity target;

  @UiThread
  public WantToSeeActivity_ViewBinding(WantToSeeActivity target) {
    // Uses the decor view, so the activity's layout must already be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantToSeeActivity_ViewBinding(WantToSeeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_want_to_see, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.see_sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WantToSeeActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here and does not clear
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
