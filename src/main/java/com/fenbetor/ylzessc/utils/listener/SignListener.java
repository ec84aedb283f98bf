package com.fenbetor.ylzessc.utils.listener;

/**
 * The sign that opens an SDK page, or why there is none.
 */
public interface SignListener {
    void getSignSuccess(String sign);

    void getSignFail(String msg);
}
