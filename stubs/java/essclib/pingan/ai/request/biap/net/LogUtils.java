package essclib.pingan.ai.request.biap.net;

import android.util.Log;

/**
 * Stand-in for the card SDK's log helper, written from this app's calls: logs through
 * android.util.Log.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
