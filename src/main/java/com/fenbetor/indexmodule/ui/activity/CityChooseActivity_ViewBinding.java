/*
 * Connects CityChooseActivity's rvCityChoose field to the RecyclerView with id rv_city_choose and
 * releases it again. The single-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if the view is missing or of another type. unbind nulls the field
 * and the target, so a second call throws IllegalStateException.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.indexmodule.R;

public class CityChooseActivity_ViewBinding implements Unbinder{
    private CityChooseActivity target;

    @UiThread
    public CityChooseActivity_ViewBinding(CityChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
        this.target = target;

        target.rvCityChoose = Utils.findRequiredViewAsType(source, R.id.rv_city_choose, "field 'rvCityChoose'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCityChoose = null;
    }
}
