package com.fenbetor.basiclib.utils;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewParent;

/**
 * Common RecyclerView setup; the caller sets the adapter afterwards.
 */
public class RecyclerViewUtils {

    /**
     * Sets the layout manager and the default item animator. A list inside a NestedScrollView
     * leaves scrolling to that parent, so the page scrolls as one.
     */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (hasNestedScrollParent(recyclerView)) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    private static boolean hasNestedScrollParent(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        while (parent != null) {
            if (parent instanceof NestedScrollView) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
