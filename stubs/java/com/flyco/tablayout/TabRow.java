package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Part of the stand-in for the FlycoTabLayout library (shared by its two tab layouts, written
 * from this app's calls): a scrollable row of TextView tabs, one of them current (selected, bold,
 * coloured). Subclasses give the tabs and decide what a tap does.
 */
abstract class TabRow extends HorizontalScrollView {
    static final int SELECTED_COLOR = 0xFF1A7CE6;
    static final int UNSELECTED_COLOR = 0xFF666666;

    final LinearLayout mTabsContainer;
    int mCurrentTab;
    OnTabSelectListener mListener;

    TabRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Number of tabs the data holds. */
    abstract int getTabCount();

    abstract CharSequence getTitle(int position);

    /** Top icon of a tab in a state, 0 for none. */
    int getIcon(int position, boolean selected) {
        return 0;
    }

    /** A tab other than the current one was tapped. */
    abstract void onTabTapped(int position);

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    /**
     * Rebuilds the tabs from the data and marks the current one.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < getTabCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(getTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        onTabTapped(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= getTabCount()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, getIcon(i, selected), 0, 0);
        }
    }
}
