package com.fenbetor.basiclib.widget.tablayout;

/**
 * One tab of MyTabLayout.
 */
public interface MyTabEntity {
    String getTabTitle();
}
