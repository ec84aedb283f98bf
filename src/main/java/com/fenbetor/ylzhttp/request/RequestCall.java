package com.fenbetor.ylzhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request, not yet sent. enqueue runs it in the background and reports on the main thread.
 */
public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request) {
        this(request, 0);
    }

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * The body is parsed into the callback's type argument. A network failure, a non-success
     * status or a body that does not parse ends in callback.onError(Call, Exception, int).
     */
    public <T> void enqueue(final ClassCallBack<T> callback) {
        YlzHttp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, call, new MyException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        postError(callback, call, new MyException(response.code(), "HTTP " + response.code()));
                        return;
                    }
                    result = GsonUtils.getInstance().fromJson(text, callback.getType());
                    if (result == null) {
                        postError(callback, call, new MyException(response.code(), "empty response body"));
                        return;
                    }
                } catch (Exception e) {
                    postError(callback, call, new MyException(e));
                    return;
                } finally {
                    response.close();
                }
                final T parsed = result;
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(parsed, id);
                    }
                });
            }
        });
    }

    /**
     * Looked up per call, so a recreated main looper (as in tests) is always the one used.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private void postError(final ClassCallBack<?> callback, final Call call, final Exception e) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
