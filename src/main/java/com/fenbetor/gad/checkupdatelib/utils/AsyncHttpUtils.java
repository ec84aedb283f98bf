/*
 * Runs two asynchronous requests on one shared OkHttp client: a JSON POST whose whole response
 * text is handed back, and a download streamed to a file with percent progress. Each method builds
 * its request on the caller's thread, passing every URL through ApiServer.resolve first. A URL
 * that can't be used is posted to the error callback without sending anything. Otherwise the call
 * is enqueued. Each outcome goes through a Handler on the main looper that is created per call,
 * and the Response is closed in a finally block on every path.
 */
package com.fenbetor.gad.checkupdatelib.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenbetor.ylzhttp.utils.ApiServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 检测更新用的异步请求：版本查询（POST JSON）和 APK 下载。
 * Requests run on OkHttp's threads; listeners are called on the main thread.
 */
public class AsyncHttpUtils {
    /**
     * Shared by both methods so they reuse one connection pool. OkHttp applies the read timeout to
     * each read, so a long download is not cut off at 30 s as long as data keeps arriving.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * POST the JSON to url; the response body goes to onHandlerResponse.
     */
    public static void httpPost(String url, JSONObject json, String charset, final HttpCallbackListener listener) {
        // Bound to the main looper explicitly, so both methods may be called from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            MediaType type = MediaType.parse("application/json; charset=" + charset);
            // A null json sends an empty object, "{}".
            String content = json == null ? "{}" : json.toString();
            // Request.Builder.url throws IllegalArgumentException for a URL that isn't http or
            // https; the catch turns that into an error callback.
            request = new Request.Builder()
                    .url(ApiServer.resolve(url))
                    .post(RequestBody.create(type, content))
                    .build();
        } catch (Exception e) {
            postError(handler, listener, "请求地址错误：" + e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null", so the
                // listener never gets null.
                postError(handler, listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is reported as, for example, "HTTP 404", and its body is
                    // not read.
                    if (!response.isSuccessful()) {
                        postError(handler, listener, "HTTP " + response.code());
                        return;
                    }
                    // Read in full here on the OkHttp thread, because the finally block closes the
                    // response before the posted Runnable runs.
                    final String body = response.body() == null ? "" : response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onHandlerResponse(body);
                        }
                    });
                } catch (IOException e) {
                    postError(handler, listener, String.valueOf(e.getMessage()));
                } finally {
                    // Runs on every path, including the early return, and releases the connection.
                    response.close();
                }
            }
        });
    }

    private static void postError(Handler handler, final HttpCallbackListener listener, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onHandlerErrorResponse(msg);
            }
        });
    }

    /**
     * Download url into dir/fileName, telling the listener the percent done.
     */
    public static void httpDownload(String url, String dir, String fileName, final HttpDownloadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final File file = new File(dir, fileName);
        Request request;
        try {
            request = new Request.Builder().url(ApiServer.resolve(url)).build();
        } catch (Exception e) {
            postDownloadError(handler, listener, "下载地址错误：" + e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postDownloadError(handler, listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        postDownloadError(handler, listener, "HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // posted until the final 100.
                    long total = body.contentLength();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        // If mkdirs fails, the FileOutputStream below throws
                        // FileNotFoundException, which is an IOException and ends in the catch at
                        // the bottom.
                        parent.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        // Starts at -1 so the first chunk posts even at 0%.
                        int lastPercent = -1;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Computed in long, so done * 100 can't overflow. Example: total
                                // 2,000,000 and done 8192 give 819,200 / 2,000,000 = 0%. Each
                                // percent is posted only once, so a known length gives at most 101
                                // progress posts.
                                final int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.inProgress(percent);
                                        }
                                    });
                                }
                            }
                        }
                    } finally {
                        // Only the file stream is closed here; the response body stream is closed
                        // by response.close() in the outer finally.
                        out.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted even when the length was unknown, so the listener always
                            // reaches 100; with a known length it may see 100 twice.
                            listener.inProgress(100);
                            listener.onSuccess();
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file, so no truncated download is left behind.
                    file.delete();
                    postDownloadError(handler, listener, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postDownloadError(Handler handler, final HttpDownloadListener listener, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(msg);
            }
        });
    }

    /**
     * httpPost posts both callbacks to the main thread; an error message is the exception text or,
     * for example, "HTTP 500".
     */
    public interface HttpCallbackListener {
        //请求成功，返回响应内容
        void onHandlerResponse(String result);

        //请求失败
        void onHandlerErrorResponse(String errorMsg);
    }

    /**
     * inProgress runs from 0 up to 100, then gets 100 once more right before onSuccess; onError
     * may arrive after some progress.
     */
    public interface HttpDownloadListener {
        //下载进度（百分比）
        void inProgress(int percent);

        //下载完成
        void onSuccess();

        //下载失败
        void onError(String errorMsg);
    }
}
