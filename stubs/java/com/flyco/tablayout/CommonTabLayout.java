package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Stand-in for the FlycoTabLayout library's CommonTabLayout, written from this app's calls: a row
 * of tabs over CustomTabEntity data, each with its title and icons; tapping a tab makes it current
 * and tells the OnTabSelectListener.
 */
public class CommonTabLayout extends TabRow {
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        notifyDataSetChanged();
    }

    @Override
    int getTabCount() {
        return mTabEntities.size();
    }

    @Override
    CharSequence getTitle(int position) {
        return mTabEntities.get(position).getTabTitle();
    }

    @Override
    int getIcon(int position, boolean selected) {
        CustomTabEntity entity = mTabEntities.get(position);
        return selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
    }

    @Override
    void onTabTapped(int position) {
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }
}
