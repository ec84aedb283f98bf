package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import hc.mhis.paic.com.essclibrary.activity.EsscSdkActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * Stand-in for the card SDK's entry point, written from this app's calls. The real SDK shows the
 * card service's pages; here startSdk opens EsscSdkActivity, a plain screen showing the page URL,
 * and keeps the callback, and deliver(json) hands a result to it as the SDK's pages would.
 */
public class EsscSDK {
    private static EsscSDK sInstance;
    private static ESSCCallBack sCallBack;

    private String mBaseUrl;
    private String mTitleColor;
    private String mTextColor;

    private EsscSDK() {
    }

    public static synchronized EsscSDK getInstance() {
        if (sInstance == null) {
            sInstance = new EsscSDK();
        }
        return sInstance;
    }

    /**
     * Keeps the base URL the page addresses (Biap) are built on.
     */
    public static void init(Application application, String baseUrl) {
        EsscSDK sdk = getInstance();
        sdk.mBaseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** Title bar background colour of the SDK screens, e.g. "#1A7CE6". */
    public void setTitleColor(String titleColor) {
        mTitleColor = titleColor;
    }

    public String getTitleColor() {
        return mTitleColor;
    }

    /** Title bar text colour of the SDK screens. */
    public void setTextColor(String textColor) {
        mTextColor = textColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    /**
     * Opens the SDK screen on the page URL (EsscSdkActivity.EXTRA_URL) and keeps the callback for
     * the results, replacing any earlier one.
     */
    public void startSdk(Activity activity, String url, ESSCCallBack callBack) {
        sCallBack = callBack;
        Intent intent = new Intent(activity, EsscSdkActivity.class);
        intent.putExtra(EsscSdkActivity.EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /**
     * Closes the SDK screens that are open.
     */
    public void closeSDK() {
        EsscSdkActivity.finishAll();
    }

    /**
     * Hands a result JSON (e.g. {"actionType":"006"}) to the callback kept by the last startSdk,
     * on the calling thread; false when there is none.
     */
    public static boolean deliver(String resultJson) {
        ESSCCallBack callBack = sCallBack;
        if (callBack == null) {
            return false;
        }
        callBack.onESSCResult(resultJson);
        return true;
    }
}
