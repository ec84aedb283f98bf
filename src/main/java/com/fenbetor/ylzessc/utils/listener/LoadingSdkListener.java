package com.fenbetor.ylzessc.utils.listener;

import android.app.Activity;

/**
 * Shows and hides the loading view while a sign is fetched.
 */
public interface LoadingSdkListener {
    void loadingSdkStart(Activity activity);

    void loadingSdkComplete();
}
