package com.fenbetor.ylzessc.utils.listener;

/**
 * Marks a listener that a YlzEssc start method hands to the SDK's result routing.
 */
public interface BaseListener {
}
