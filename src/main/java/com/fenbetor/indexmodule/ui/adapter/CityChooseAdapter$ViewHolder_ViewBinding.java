/*
 * Wires the city-name TextView of a CityChooseAdapter row holder to its row view and later clears
 * it. The constructor fills the field, and unbind may then run once.
 */
package com.fenbetor.indexmodule.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.indexmodule.R;

public class CityChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityChooseAdapter.ViewHolder target;

  @UiThread
  public CityChooseAdapter$ViewHolder_ViewBinding(CityChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tvCityName if the row layout has no TextView with this
    // id.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
  }
}
