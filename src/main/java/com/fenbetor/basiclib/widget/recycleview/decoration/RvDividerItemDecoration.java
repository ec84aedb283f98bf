package com.fenbetor.basiclib.widget.recycleview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Decoration driven by position: getDivider says which lines an item gets. Each shown line takes
 * its thickness as offset on that side and is drawn there; a null divider leaves the item as it is.
 */
public abstract class RvDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float mDensity;
    private final Paint mPaint;

    public RvDividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The lines of the item at this adapter position, or null for none.
     */
    @Nullable
    public abstract RvDivider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        RvDivider divider = dividerOf(view, parent);
        if (divider == null) {
            return;
        }
        if (isShown(divider.leftSideLine)) {
            outRect.left = toPx(divider.leftSideLine.widthDp);
        }
        if (isShown(divider.bottomSideLine)) {
            outRect.bottom = toPx(divider.bottomSideLine.widthDp);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RvDivider divider = dividerOf(child, parent);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Edges of the item's own box, margins included, following any animation offset.
            int left = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
            int right = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            int top = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
            int bottom = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());

            RvDivider.SideLine leftLine = divider.leftSideLine;
            if (isShown(leftLine)) {
                drawRect(c, leftLine.color, left - toPx(leftLine.widthDp),
                        top + toPx(leftLine.startPaddingDp),
                        left,
                        bottom - toPx(leftLine.endPaddingDp));
            }
            RvDivider.SideLine bottomLine = divider.bottomSideLine;
            if (isShown(bottomLine)) {
                drawRect(c, bottomLine.color, left + toPx(bottomLine.startPaddingDp),
                        bottom,
                        right - toPx(bottomLine.endPaddingDp),
                        bottom + toPx(bottomLine.widthDp));
            }
        }
    }

    private RvDivider dividerOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        return getDivider(position);
    }

    private static boolean isShown(RvDivider.SideLine line) {
        return line != null && line.show && line.widthDp > 0;
    }

    private void drawRect(Canvas c, int color, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) {
            return;
        }
        mPaint.setColor(color);
        c.drawRect(left, top, right, bottom, mPaint);
    }

    /**
     * Paddings round to the nearest pixel; a shown line is at least one pixel thick.
     */
    private int toPx(float dp) {
        int px = Math.round(dp * mDensity);
        return dp > 0 && px == 0 ? 1 : px;
    }
}
