package com.fenbetor.basiclib.widget.tablayout;

/**
 * Told when the user taps a tab of MyTabLayout.
 */
public interface OnTabSelectListener {
    /**
     * A tap moved the selection to this tab.
     */
    void onTabSelect(int position);

    /**
     * A tap on the tab that was already selected.
     */
    void onTabReselect(int position);
}
