/*
 * Bridges EsscSDK to this module. start stores a listener and opens the SDK at a URL on the
 * current activity, passing this object as the SDK callback. The SDK then delivers each result as
 * a JSON string to onESSCResult, which parses it and switches on the action type code. Depending
 * on the code, it binds or unbinds through EsscHttpUtils, clears the cached sign, notifies
 * whichever listener interface the stored listener implements, and for several codes closes the
 * SDK. Only the listener from the latest start call receives results.
 */
package com.fenbetor.ylzessc.utils;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenbetor.ylzessc.YlzEssc;
import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.entity.EsscResultEntity;
import com.fenbetor.ylzessc.entity.WorkerValidateEntity;
import com.fenbetor.ylzessc.utils.listener.AuthLoginListener;
import com.fenbetor.ylzessc.utils.listener.BaseListener;
import com.fenbetor.ylzessc.utils.listener.FaceListener;
import com.fenbetor.ylzessc.utils.listener.IndexListener;
import com.fenbetor.ylzessc.utils.listener.PwdValidateListener;
import com.fenbetor.ylzessc.utils.listener.ScanCodeLoginListener;
import com.fenbetor.ylzessc.utils.listener.WorkerValidateListener;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscCallBackUtils implements ESSCCallBack {

    /**
     * Passed to EsscHttpUtils on every bind and unbind.
     */
    private YlzEssc ylzEssc;
    /**
     * Replaced on each start call. Each result code checks the runtime type of this listener, so a
     * listener lacking the interface a code needs is not notified for that code.
     */
    BaseListener mBaseListener;

    public EsscCallBackUtils(YlzEssc ylzEssc) {
        this.ylzEssc = ylzEssc;
    }

    /**
     * The listener is stored before startSdk because the SDK reports back through this object. The
     * SDK is hosted on the activity tracked by YlzEsscConfig's lifecycle callbacks.
     */
    public void start(String url, BaseListener listener) {
        mBaseListener = listener;
        Activity curActivity = YlzEsscConfig.getLifecycleCallbacks().getCurActivity();
        EsscSDK.getInstance().startSdk(curActivity, url, this);
    }

    /**
     * Shared by codes 001, 002 and 005. It passes the entity to EsscHttpUtils.bind, notifies an
     * IndexListener, and then clears the cached sign held by YlzEssc.
     */
    private void bind(EsscResultEntity entity) {
        EsscHttpUtils.bind(ylzEssc,entity);
        if (mBaseListener != null && mBaseListener instanceof IndexListener) {
            ((IndexListener) mBaseListener).bindSuccess();
        }
        YlzEssc.cleanCacheSign();
    }

    @Override
    public void onESSCResult(String s) {
        EsscLogUtils.e(s);
        EsscResultEntity entity = JSON.parseObject(s, EsscResultEntity.class);
        // Copies the SDK's user ID and name into aac002 and aac003 before the entity is handed to
        // EsscHttpUtils.bind.
        entity.setAac002(entity.getUserID());
        entity.setAac003(entity.getUserName());
        // action type codes reported by the ESSC SDK
        switch (entity.getActionType()){
            case "001":
                bind(entity);
                break;
            case "002":
                bind(entity);
                break;
            // Unbinding uses only the sign number. As in bind, an IndexListener is notified and
            // the cached sign is then cleared.
            case "003":
                EsscHttpUtils.unBind(ylzEssc,entity.getSignNo());
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).unbindSuccess();
                }
                YlzEssc.cleanCacheSign();
                break;
            case "005":
                bind(entity);
                break;
            case "006":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).indexSuccess();
                }
                break;
            // A listener implementing both IndexListener and PwdValidateListener is called twice
            // with the same busiSeq. Only the PwdValidateListener branch closes the SDK.
            case "009":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).validatePwdSuccess(entity.getBusiSeq());
                }

                if (mBaseListener != null && mBaseListener instanceof PwdValidateListener) {
                    ((PwdValidateListener) mBaseListener).validatePwdSuccess(entity.getBusiSeq());
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            // Handled the same way as 012: an IndexListener gets faceSuccess, and a FaceListener
            // gets faceSuccess followed by closing the SDK.
            case "011":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).faceSuccess();
                }
                if (mBaseListener != null && mBaseListener instanceof FaceListener) {
                    ((FaceListener) mBaseListener).faceSuccess();
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            case "012":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).faceSuccess();
                }
                if (mBaseListener != null && mBaseListener instanceof FaceListener) {
                    ((FaceListener) mBaseListener).faceSuccess();
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            case "013":
                if (mBaseListener != null && mBaseListener instanceof ScanCodeLoginListener) {
                    ((ScanCodeLoginListener) mBaseListener).loginSuccess();
                }
                // Unlike the other codes, this closes the SDK whatever the listener type, even
                // when no listener was set.
                EsscSDK.getInstance().closeSDK();
                break;
            case "019":
                if (mBaseListener != null && mBaseListener instanceof WorkerValidateListener) {
                    // The raw JSON is parsed a second time, with Gson, into the worker entity.
                    // This happens only when a WorkerValidateListener is present.
                    WorkerValidateEntity workerEntity = GsonUtils.getInstance().fromJson(s, WorkerValidateEntity.class);
                    ((WorkerValidateListener) mBaseListener).workerValidateSuccess(workerEntity);
                    EsscSDK.getInstance().closeSDK();
                }
                break;
            case "022":
                // The listener receives the raw JSON string unparsed, and the SDK is left open.
                if (mBaseListener != null && mBaseListener instanceof AuthLoginListener) {
                    ((AuthLoginListener)mBaseListener).authLoginSuccess(s);
                }
                break;
            // Only notifies an IndexListener and logs; the SDK is not closed here.
            case "111":
                if (mBaseListener != null && mBaseListener instanceof IndexListener) {
                    ((IndexListener) mBaseListener).exitEssc();
                }
                Log.e("YlzEssc","退出电子社保卡页面");
                break;
            // Any other code, such as 004 or 010, is ignored and no listener is called.
            default:
                break;
        }
    }
}
