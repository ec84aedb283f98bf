package com.fenbetor.basiclib.base;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * MVP view: what a presenter may ask of the screen it is attached to.
 */
public interface IView {
    void setDialog(MaterialDialog dialog);

    /**
     * Shows a loading state whose message is the given string resource.
     */
    void showLoading(int resId);

    void dismissLoading();

    /**
     * The activity hosting the view; may be null when it is not attached.
     */
    Activity getActContext();
}
