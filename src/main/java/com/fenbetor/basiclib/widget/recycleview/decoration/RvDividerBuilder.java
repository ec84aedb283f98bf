package com.fenbetor.basiclib.widget.recycleview.decoration;

import android.support.annotation.ColorInt;

/**
 * Builds an RvDivider side by side; sides that are never set draw nothing.
 */
public class RvDividerBuilder {
    private RvDivider.SideLine leftSideLine;
    private RvDivider.SideLine bottomSideLine;

    /**
     * Vertical line left of the item; the paddings shorten it at the top and the bottom.
     */
    public RvDividerBuilder setLeftSideLine(boolean show, @ColorInt int color, float widthDp,
                                            float startPaddingDp, float endPaddingDp) {
        leftSideLine = new RvDivider.SideLine(show, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    /**
     * Horizontal line under the item; the paddings shorten it at the left and the right.
     */
    public RvDividerBuilder setBottomSideLine(boolean show, @ColorInt int color, float widthDp,
                                              float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new RvDivider.SideLine(show, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public RvDivider create() {
        return new RvDivider(leftSideLine, bottomSideLine);
    }
}
