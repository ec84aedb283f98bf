/*
 * Sends JSON POST requests through one shared OkHttp client and hands either the response body or
 * a user-facing message to a MyCallBack. Callers take the single instance from getInstance and
 * then call post, which enqueues the request so OkHttp runs it off the main thread. A 200 reply is
 * read on the network thread and its text is posted to the current activity's UI thread. Other
 * statuses go through parseException and transport errors through parseFailureException, and both
 * end in callbackError, which posts onFailure to the UI thread.
 */
package com.fenbetor.ylzessc.http.net;

import android.app.Activity;
import android.text.TextUtils;

import com.fenbetor.ylzessc.YlzEsscConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetClient {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;

    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int HANDEL_ERRROR = 417;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Only status 200 counts as success in post, so a 302 that reaches the response is reported as
     * an error like the rest.
     */
    private static final int ACCESS_DENIED = 302;

    /**
     * Created lazily and then shared, so every caller uses one OkHttpClient with its connection
     * pool.
     */
    private static NetClient netClient;
    private final OkHttpClient client;

    private NetClient() {
        client = initOkHttpClient();
    }


    /**
     * Uses 15-second read and connect timeouts and a network interceptor that logs headers and
     * full request and response bodies.
     */
    private OkHttpClient initOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(interceptor)
                .build();
    }


    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both passed the outer one from each building a client.
     */
    public static NetClient getInstance() {
        if (netClient == null) {
            synchronized (NetClient.class) {
                if (netClient == null) {
                    netClient = new NetClient();
                }
            }
        }
        return netClient;
    }

    public void post(String url, String mJsonStr, final MyCallBack mCallback) {

        // The activity is read when post is called, not when the reply arrives, so the 200 reply
        // and any transport failure run on that activity's UI thread.
        final Activity curActivity = YlzEsscConfig.getCurActivity();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, mJsonStr);

        final Request request = new Request.Builder().post(body).url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls onFailure on a background thread, hence the switch to the UI
                // thread. callbackError then posts once more, so the callback runs on a later
                // UI-thread turn.
                curActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = e.getMessage();
                        parseFailureException(message,mCallback);
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 200 counts as success; any other code, such as 201 or 204, goes to
                // parseException and is reported as a failure.
                if (response.code() == 200) {
                    // The body is read into a String here, on the network thread, so that the
                    // UI-thread runnable does no I/O.
                    final String responseStr = response.body().string();
                    curActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onResponse(responseStr);
                        }
                    });
                } else {
                    // The body is not used for errors. code() still works after close because the
                    // status line has already been parsed.
                    response.close();
                    parseException(response,mCallback);
                }
            }
        });
    }

    /**
     * Matching is by case-sensitive substring. A message containing "Unable to resolve host" gives
     * the check-network text, and "timeout" gives the timeout text. "Read timed out" contains
     * neither, so it gets the generic text, as does a null or empty message.
     */
    private void parseFailureException(String message,final MyCallBack callback) {
        if (TextUtils.isEmpty(message)) {
            callbackError(callback,"网络请求异常");
            return;
        }
        String msg = "网络请求异常";
        if (message.contains("Unable to resolve host")){
            msg = "网络异常，请检查网络设置";
        } else if (message.contains("timeout")){
            msg = "网络请求超时,请稍后再试";
        }
        callbackError(callback,msg);
    }

    /**
     * Fetches the current activity at call time, which for non-200 replies is when the response
     * arrives, and posts onFailure to that activity's UI thread.
     */
    private void callbackError(final MyCallBack callback,final String msg) {
        YlzEsscConfig.getCurActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * 500 and 502 share one message. Any code not in the switch, such as 400 or 417, keeps the
     * generic network-error text.
     */
    private void parseException(Response response,final MyCallBack callback) {
        int code = response.code();
        String msg = "网络请求异常";

        switch (code) {
            case REQUEST_TIMEOUT:
                msg = "请求超时";
                break;
            case UNAUTHORIZED:
                msg = "未授权的请求";
                break;
            case FORBIDDEN:
                msg = "禁止访问";
                break;
            case NOT_FOUND:
                msg = "服务器地址未找到";
                break;
            case BAD_GATEWAY:
            case INTERNAL_SERVER_ERROR:
                msg = "无效的请求";
                break;
            case SERVICE_UNAVAILABLE:
                msg = "服务器不可用";
                break;
            case GATEWAY_TIMEOUT:
                msg = "网关响应超时";
                break;
            case ACCESS_DENIED:
                msg = "网络错误";
                break;
            default:
                break;
        }

        callbackError(callback, msg);
    }
}
