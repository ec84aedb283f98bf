package hc.mhis.paic.com.essclibrary.listener;

/**
 * Stand-in for the card SDK's result callback, written from this app's calls: each result of the
 * SDK's pages arrives as a JSON string (its actionType says what happened).
 */
public interface ESSCCallBack {
    void onESSCResult(String s);
}
