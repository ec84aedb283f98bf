package com.fenbetor.basiclib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen hooks, called in this order once the root view exists: initSuperData, bindView,
 * initListener, initData.
 */
public interface IBase {
    /**
     * Layout resource of the root view.
     */
    int getContentLayout();

    /**
     * Inflates the root view; a null inflater means the screen's own.
     */
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getRootView();

    /**
     * Reads arguments and extras before any view is set up.
     */
    void initSuperData();

    void bindView(Bundle savedInstanceState);

    void initListener();

    void initData();
}
