package com.fenbetor.ylzessc.http.net;

/**
 * NetClient's result, on the UI thread: the body of a 200 answer, or a message for the user.
 */
public interface MyCallBack {
    void onResponse(String response);

    void onFailure(String msg);
}
