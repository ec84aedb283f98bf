package com.fenbetor.basiclib.widget.recycleview.decoration;

/**
 * The lines one item asks for; built by RvDividerBuilder. A null side draws nothing.
 */
public class RvDivider {
    final SideLine leftSideLine;
    final SideLine bottomSideLine;

    RvDivider(SideLine leftSideLine, SideLine bottomSideLine) {
        this.leftSideLine = leftSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    /**
     * One side: shown or not, colour, thickness, and the paddings at its start and end (top and
     * bottom for a vertical line, left and right for a horizontal one). Sizes are in dp.
     */
    static class SideLine {
        final boolean show;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.show = show;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
