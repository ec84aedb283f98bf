package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout library's tab data, written from this app's calls: a title and
 * the icons for the selected and unselected states (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
