/*
 * Assigns SocialCardActivity's bound fields from views found by id under a source view and routes
 * the four clickable views to onViewClick. The one-argument constructor uses the window's decor
 * view as that source. It keeps its own references to the clickable views so that unbind can
 * detach their listeners after it has nulled the target's fields. Because unbind clears target
 * first, a second call throws IllegalStateException.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.indexmodule.R;

public class SocialCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and the next call detects that.
   */
  private SocialCardActivity target;

  /**
   * These four references exist only so that unbind can remove the click listeners.
   */
  private View tvChooseCityView;
  private View tvQrcodeView;
  private View ivServiceView;
  private View ivZhuantiServiceView;

  @UiThread
  public SocialCardActivity_ViewBinding(SocialCardActivity target) {
    // Looks up ids across the whole window, so the layout must already be set, or findRequiredView
    // fails for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialCardActivity_ViewBinding(final SocialCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'mTvChooseCity' and method 'onViewClick'");
    target.mTvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'mTvChooseCity'", TextView.class);
    tvChooseCityView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "field 'mTvQrCode' and method 'onViewClick'");
    target.mTvQrCode = Utils.castView(view, R.id.tv_qrcode, "field 'mTvQrCode'", TextView.class);
    tvQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRvSycj = Utils.findRequiredViewAsType(source, R.id.rv_sycj, "field 'mRvSycj'", RecyclerView.class);
    target.mRvBdfw = Utils.findRequiredViewAsType(source, R.id.rv_bdfw, "field 'mRvBdfw'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvMoreService' and method 'onViewClick'");
    target.mIvMoreService = Utils.castView(view, R.id.iv_service, "field 'mIvMoreService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuanti_service, "field 'mIvZhuantiService' and method 'onViewClick'");
    target.mIvZhuantiService = Utils.castView(view, R.id.iv_zhuanti_service, "field 'mIvZhuantiService'", ImageView.class);
    ivZhuantiServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // No cast is needed here because the field's type is plain View.
    target.mViewIndexContent = Utils.findRequiredView(source, R.id.view_index_content, "field 'mViewIndexContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCardActivity target = this.target;
    // Guards against a double unbind; the target reference is the only record of the bound state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChooseCity = null;
    target.mTvRealName = null;
    target.mTvIdNumber = null;
    target.mTvQrCode = null;
    target.mRvSycj = null;
    target.mRvBdfw = null;
    target.mIvMoreService = null;
    target.mIvZhuantiService = null;
    target.mViewIndexContent = null;

    // Removes each listener, because it holds the target activity, then drops the view reference.
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
    tvQrcodeView.setOnClickListener(null);
    tvQrcodeView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    ivZhuantiServiceView.setOnClickListener(null);
    ivZhuantiServiceView = null;
  }
}
