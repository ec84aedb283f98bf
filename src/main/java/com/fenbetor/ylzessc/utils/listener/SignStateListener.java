package com.fenbetor.ylzessc.utils.listener;

/**
 * Whether the user's card is signed (issued).
 */
public interface SignStateListener {
    void signState(boolean isSigned);
}
