/*
 * Binds IndexFragment's annotated fields to views in the given layout and wires the city label's
 * click to onViewClick. The constructor resolves every id and casts each view to its field's type.
 * unbind nulls the same fields and detaches the click listener, and it may be called once per
 * binding.
 */
package com.fenbetor.indexmodule.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.fenbetor.indexmodule.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View tvIndexCityView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired* helpers throw when the id is missing from the layout or the
    // view has the wrong type. A layout without any of these views therefore fails at bind time.
    target.mUltraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewpager'", UltraViewPager.class);
    // One lookup serves both the field and the click handler, so the same view instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_index_city, "field 'mTvIndexCity' and method 'onViewClick'");
    target.mTvIndexCity = Utils.castView(view, R.id.tv_index_city, "field 'mTvIndexCity'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's fields are cleared.
    tvIndexCityView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the first one, so a quick double tap opens the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvTitleMessage = Utils.findRequiredViewAsType(source, R.id.iv_title_message, "field 'mIvTitleMessage'", ImageView.class);
    target.mViewTitleNoRead = Utils.findRequiredViewAsType(source, R.id.view_title_no_read, "field 'mViewTitleNoRead'", TextView.class);
    target.mViewIndexContent = Utils.findRequiredView(source, R.id.view_index_content, "field 'mViewIndexContent'");
    target.mHandleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index_handle, "field 'mHandleRecyclerView'", RecyclerView.class);
    target.mHotServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index_hot_service, "field 'mHotServiceRecyclerView'", RecyclerView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_index, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mFlScrollTitle = Utils.findRequiredViewAsType(source, R.id.fl_scroll_title, "field 'mFlScrollTitle'", FrameLayout.class);
    target.mLlNoIntentView = Utils.findRequiredViewAsType(source, R.id.ll_no_intent_view, "field 'mLlNoIntentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.mUltraViewpager = null;
    target.mTvIndexCity = null;
    target.mIvTitleMessage = null;
    target.mViewTitleNoRead = null;
    target.mViewIndexContent = null;
    target.mHandleRecyclerView = null;
    target.mHotServiceRecyclerView = null;
    target.mRecommendRecyclerView = null;
    target.mNestedScrollView = null;
    target.mFlScrollTitle = null;
    target.mLlNoIntentView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvIndexCityView.setOnClickListener(null);
    tvIndexCityView = null;
  }
}
