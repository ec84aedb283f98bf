package com.fenbetor.basiclib.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling row of text tabs with a line under the selected one. A tap selects the
 * tab and tells the listener; setCurrentTab selects silently, so code can follow a scrolled list
 * without a callback loop.
 */
public class MyTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = 0xff1a517a;
    private static final int COLOR_UNSELECTED = 0xff666666;
    private static final float TEXT_SIZE_SP = 14f;
    private static final float TAB_PADDING_DP = 12f;
    private static final float INDICATOR_HEIGHT_DP = 2f;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<MyTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    /**
     * Set when the tabs were rebuilt; the current tab is scrolled into view once they have sizes.
     */
    private boolean mScrollAfterLayout;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // HorizontalScrollView draws nothing by default; onDraw paints the indicator.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(COLOR_SELECTED);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the tabs with these entities, in order, and rebuilds the row. The current tab is
     * kept when it still exists, otherwise the first tab is selected.
     */
    public void setTabData(List<? extends MyTabEntity> tabEntities) {
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tab views from the tab data.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int padding = dp2px(TAB_PADDING_DP);
        for (int i = 0; i < mTabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
        mScrollAfterLayout = true;
        invalidate();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Selects a tab without telling the listener. Positions outside the tabs are ignored.
     */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        mCurrentTab = position;
        updateTabStyles();
        if (getWidth() > 0 && !mScrollAfterLayout) {
            smoothScrollTo(scrollXForCurrentTab(), 0);
        } else {
            // Not laid out yet: onLayout scrolls once the tabs have their sizes.
            mScrollAfterLayout = true;
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Scroll offset that centres the current tab; the scroll view clamps it to its range.
     */
    private int scrollXForCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return 0;
        }
        return mTabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollAfterLayout && getWidth() > 0) {
            mScrollAfterLayout = false;
            scrollTo(scrollXForCurrentTab(), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // The canvas is already in scrolled content coordinates.
        int left = mTabsContainer.getLeft() + tab.getLeft();
        int right = mTabsContainer.getLeft() + tab.getRight();
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - dp2px(INDICATOR_HEIGHT_DP), right, bottom, mIndicatorPaint);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
