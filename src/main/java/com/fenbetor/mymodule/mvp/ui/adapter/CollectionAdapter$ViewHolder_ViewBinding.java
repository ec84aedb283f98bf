/*
 * Binds a CollectionAdapter.ViewHolder's four view fields to views inside one item layout and
 * releases them again. The constructor looks each view up by id under the given root and assigns
 * it to the holder. unbind clears the same four fields so the holder no longer refers to those
 * views.
 */
package com.fenbetor.mymodule.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.mymodule.R;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectionAdapter.ViewHolder target;

    @UiThread
    public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvHotService = Utils.findRequiredViewAsType(source, R.id.iv_card_service, "field 'mIvHotService'", ImageView.class);
        target.mTvHitServiceName = Utils.findRequiredViewAsType(source, R.id.tv_card_service, "field 'mTvHitServiceName'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAdapter.ViewHolder target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHotService = null;
        target.mTvHitServiceName = null;
        target.mIvMore = null;
        target.mVLine = null;
    }
}
