package com.fenbetor.ylzessc.utils.listener;

/**
 * The user's sign number (签发号), or why there is none.
 */
public interface QuerySignNoListener {
    void querySignNoSuccess(String signNo);

    void querySignNoFail(String msg);
}
