/*
 * Binds the views of a ServiceFragment layout to the fragment's fields and wires its two city
 * labels to the fragment's onViewClick, then undoes both in unbind. The constructor looks up each
 * view by id under source and casts it to the field's type. ButterKnife's Utils throws if a
 * required view is absent, so the layout must contain every id listed. The two clickable views are
 * also kept in this binding so unbind can detach their listeners. unbind clears the fragment's
 * fields and those listeners, and may run only once per binding.
 */
package com.fenbetor.sevicemodule.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.fenbetor.basiclib.widget.tablayout.MyTabLayout;
import com.fenbetor.sevicemodule.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private ServiceFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View mTvServiceCityView;

  private View mTvServiceCityScrollView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    target.mUltraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewpager'", UltraViewPager.class);
    // The description names both the field and the method, so a missing-view error reports both
    // uses of this id.
    View mTvServiceCityView = Utils.findRequiredView(source, R.id.tv_service_city, "field 'mTvServiceCity' and method 'onViewClick'");
    target.mTvServiceCity = Utils.castView(mTvServiceCityView, R.id.tv_service_city, "field 'mTvServiceCity'", TextView.class);
    this.mTvServiceCityView = mTvServiceCityView;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
    // run, so quick double taps reach onViewClick once.
    mTvServiceCityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mLlServiceSearch = Utils.findRequiredViewAsType(source, R.id.ll_service_search, "field 'mLlServiceSearch'", LinearLayout.class);
    target.mTvServiceUseMore = Utils.findRequiredViewAsType(source, R.id.tv_service_use_more, "field 'mTvServiceUseMore'", TextView.class);
    target.mRvServerRecentUse = Utils.findRequiredViewAsType(source, R.id.rv_server_recent_use, "field 'mRvServerRecentUse'", RecyclerView.class);
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.rv_server_function, "field 'mRecyclerViewService'", RecyclerView.class);
    // Both city labels call the same onViewClick, which receives the clicked view and can tell
    // them apart by its id.
    View mTvServiceCityScrollView = Utils.findRequiredView(source, R.id.tv_service_city_scroll, "field 'mTvServiceCityScroll' and method 'onViewClick'");
    target.mTvServiceCityScroll = Utils.castView(mTvServiceCityScrollView, R.id.tv_service_city_scroll, "field 'mTvServiceCityScroll'", TextView.class);
    this.mTvServiceCityScrollView = mTvServiceCityScrollView;
    mTvServiceCityScrollView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mLlServiceSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_service_search_hint, "field 'mLlServiceSearchHint'", LinearLayout.class);
    target.mLlServiceRecent = Utils.findRequiredViewAsType(source, R.id.ll_service_recent, "field 'mLlServiceRecent'", LinearLayout.class);
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'mMyTabLayout'", MyTabLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_service, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'mTvSearchTitle'", TextView.class);
    target.mViewNoIntent = Utils.findRequiredViewAsType(source, R.id.view_noIntent, "field 'mViewNoIntent'", RelativeLayout.class);
    target.mLlServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_service_info, "field 'mLlServiceInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the fragment.
    this.target = null;

    target.mUltraViewpager = null;
    target.mTvServiceCity = null;
    target.mLlServiceSearch = null;
    target.mTvServiceUseMore = null;
    target.mRvServerRecentUse = null;
    target.mRecyclerViewService = null;
    target.mTvServiceCityScroll = null;
    target.mLlServiceSearchHint = null;
    target.mLlServiceRecent = null;
    target.mMyTabLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mTvSearchTitle = null;
    target.mViewNoIntent = null;
    target.mLlServiceInfo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    mTvServiceCityView.setOnClickListener(null);
    mTvServiceCityView = null;
    mTvServiceCityScrollView.setOnClickListener(null);
    mTvServiceCityScrollView = null;
  }
}
