package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout library's tab listener, written from this app's calls: told when
 * a tapped tab becomes the current one, or when the current one is tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
