package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the FlycoTabLayout library's SlidingTabLayout, written from this app's calls: a row
 * of titled tabs over a ViewPager; tapping a tab moves the pager (and tells the listener, if any),
 * and the current tab follows the pager's page.
 */
public class SlidingTabLayout extends TabRow {
    private ViewPager mViewPager;
    private String[] mTitles;

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabSelection();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ties the tabs to a pager whose adapter is set; titles pair with its pages by position.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mTitles = titles.clone();
        mViewPager.addOnPageChangeListener(mPageListener);
        mCurrentTab = mViewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    int getTabCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    CharSequence getTitle(int position) {
        return mTitles[position];
    }

    @Override
    void onTabTapped(int position) {
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }
}
