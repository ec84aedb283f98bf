/*
 * Opens pages of EsscSDK with a signed URL and runs related sign queries and QR scanning. Each
 * start method stores a target page URL in serviceType and a listener in mBaseListener, then
 * getSign shows loading and obtains a sign string: from the stored value when YlzEsscConfig
 * enables caching, otherwise by passing the request to EsscHttpUtils with this object as the
 * SignListener. On success the sign becomes the URL's query string and goes with mBaseListener to
 * EsscCallBackUtils; on failure the message is toasted; both end loading. serviceType and
 * mBaseListener are single fields, so a new start call made while a sign is pending replaces the
 * page and listener that result will use. Instances come only from Builder, which requires
 * YlzEsscConfig.init to have run.
 */
package com.fenbetor.ylzessc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenbetor.ylzessc.entity.YlzScanLoginConfig;
import com.fenbetor.ylzessc.utils.EsscCallBackUtils;
import com.fenbetor.ylzessc.utils.EsscHttpUtils;
import com.fenbetor.ylzessc.utils.EsscLogUtils;
import com.fenbetor.ylzessc.utils.EsscSpUtils;
import com.fenbetor.ylzessc.utils.ToastUtil;
import com.fenbetor.ylzessc.utils.listener.AuthLoginListener;
import com.fenbetor.ylzessc.utils.listener.BaseListener;
import com.fenbetor.ylzessc.utils.listener.FaceListener;
import com.fenbetor.ylzessc.utils.listener.IndexListener;
import com.fenbetor.ylzessc.utils.listener.LoadingSdkListener;
import com.fenbetor.ylzessc.utils.listener.PwdValidateListener;
import com.fenbetor.ylzessc.utils.listener.QuerySignNoListener;
import com.fenbetor.ylzessc.utils.listener.ScanCodeLoginListener;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.fenbetor.ylzessc.utils.listener.SignStateListener;
import com.fenbetor.ylzessc.utils.listener.VeriQualificationsListener;
import com.fenbetor.ylzessc.utils.listener.WorkerValidateListener;

import essclib.esscpermission.Action;
import essclib.esscpermission.AndPermission;
import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;

import java.util.List;

public class YlzEssc implements SignListener {
    /**
     * Used by startScan(); the scan result comes back to the current activity's onActivityResult
     * with this code.
     */
    public static final int SCAN_DEFAULT_REQUEST_CODE = 1;
    public static final String ESSC_TAG = "YlzEssc";
    public static final String SCAN_RESULT = "scanresult";
    public static final String SCAN_LOGIN_YLZ_PREFIX = "300096";

    /**
     * Built in the constructor with this instance; receives the final signed URL in
     * getSignSuccess.
     */
    private final EsscCallBackUtils mEsscCallBackUtils;
    /**
     * Base URL of the page to open, written by each start method and read in getSignSuccess.
     */
    private String serviceType;
    private String aac002; // 身份证号码
    private String aac003; // 用户名
    private String aac067; // 手机号码
    private String aaz500;
    private String aab301;
    private String appId;
    private String returnUrl;
    private String accountIdHash; // 用户唯一hash

    /**
     * Per-instance loading listener; when set it is used instead of the global one in
     * YlzEsscConfig.
     */
    LoadingSdkListener loadingSdkListener;
    /**
     * Simple class name of the activity where loading began; loadComplete ends loading only while
     * an activity with the same name is current.
     */
    private String mLoadAct;
    /**
     * Passed with the URL to EsscCallBackUtils; start methods without a listener set it to null so
     * an earlier listener is not reused.
     */
    private BaseListener mBaseListener;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccountIdHash() {
        return accountIdHash;
    }

    public void setAccountIdHash(String accountIdHash) {
        this.accountIdHash = accountIdHash;
    }

    public String getAac002() {
        return aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public String getAac067() {
        return aac067;
    }

    public String getAaz500() {
        return aaz500;
    }

    public String getAab301() {
        return aab301;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Both startIndex variants pass false for the params flag, while the other page flows pass
     * true; the flag goes through to EsscHttpUtils.getSign.
     */
    public void startIndex() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getMainUrl();
        getSign(this, false);
    }

    public void startIndex(IndexListener baseListener) {
        mBaseListener = baseListener;
        serviceType = Biap.getInstance().getMainUrl();
        getSign(this, false);
    }

    public void startAuthLogin(AuthLoginListener authLoginListener) {
        mBaseListener = authLoginListener;
        serviceType = Biap.getInstance().getImpowerLogin();
        getSign(this, true);
    }

    public void startWorkerValidate(WorkerValidateListener workerValidateListener) {
        mBaseListener = workerValidateListener;
        serviceType = Biap.getInstance().getWorkerValidate();
        getSign(this, true);
    }

    public void startVeriQualifications(VeriQualificationsListener veriQualificationsListener) {
        mBaseListener = veriQualificationsListener;
        // The page URL here is the Biap config base plus a fixed path, not a dedicated Biap
        // getter.
        serviceType = Biap.getInstance().getConfig() + "/indep/veriQualifications";
        getSign(this, true);
    }

    public void startVocationalSkillsPromotionVoucher() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getConfig() + "/indep/coupon/center";
        getSign(this, true);
    }

    public void startPwdValidate(PwdValidateListener pwdValidateListener) {
        mBaseListener = pwdValidateListener;
        serviceType = Biap.getInstance().getPwdValidate();
        EsscLogUtils.e("serviceType:" + serviceType);
        getSign(this, true);
    }

    public void startSmsValidate(IndexListener baseListener) {
        mBaseListener = baseListener;
        serviceType = Biap.getInstance().getSmsValidate();
        EsscLogUtils.e("serviceType:" + serviceType);
        getSign(this, true);
    }

    public void startFaceValidate(IndexListener baseListener) {
        mBaseListener = baseListener;
        serviceType = Biap.getInstance().getFaceValidate();
        EsscLogUtils.e("serviceType:" + serviceType);
        getSign(this, true);
    }

    /**
     * With caching on and a non-empty stored sign, getSignSuccess runs synchronously, and its
     * loadComplete ends the loading started just above. An empty stored sign falls through to the
     * network request. Flows without a scan pass "" as scanData.
     */
    private void getSign(SignListener signListener, boolean isParams, String scanData) {
        loadingStart();

        if (YlzEsscConfig.isCacheSign()) {
            String sign = EsscSpUtils.getEsscSign(YlzEsscConfig.getLifecycleCallbacks().getCurActivity());
            if (!TextUtils.isEmpty(sign)) {
                signListener.getSignSuccess(sign);
                return;
            }
        }
        EsscHttpUtils.getSign(this, isParams, scanData, signListener);
    }

    /**
     * Returns without showing loading when off the main thread or when no activity is current;
     * mLoadAct then keeps its previous value.
     */
    private void loadingStart() {
        Activity curActivity = YlzEsscConfig.getCurActivity();
        //loading 必须主线程调用
        if (!isMainThread()) {
            return;
        }
        //如果获取当前Activity 为空，则不显示 Loading
        if (curActivity == null) {
            return;
        }
        mLoadAct = curActivity.getClass().getSimpleName();

        if (loadingSdkListener != null) {
            loadingSdkListener.loadingSdkStart(curActivity);
        } else if (YlzEsscConfig.getLoadingSdkListener() != null) {
            YlzEsscConfig.getLoadingSdkListener().loadingSdkStart(curActivity);
        }
    }

    /**
     * Public entry for flows without scan data; needAuth is sent as the params flag.
     */
    public void getSign(SignListener signListener, boolean needAuth) {
        getSign(signListener, needAuth, "");
    }

    public LoadingSdkListener getLoadingSdkListener() {
        return loadingSdkListener;
    }

    /**
     * Returns this so it can be chained after Builder.create().
     */
    public YlzEssc setLoadingSdkListener(LoadingSdkListener loadingSdkListener) {
        this.loadingSdkListener = loadingSdkListener;
        return this;
    }

    /**
     * Starts loading and delegates to EsscHttpUtils.getPaySign; unlike getSign it never reads the
     * cached sign.
     */
    private void getPaySign(String transCode, String amount, String sourceId, SignListener signListener) {
        loadingStart();
        EsscHttpUtils.getPaySign(this, signListener, transCode, amount, sourceId);
    }

    @Override
    public void getSignSuccess(String signStr) {
        // For example, serviceType "P" and signStr "a=1&b=2" give "P?a=1&b=2".
        String url = serviceType + "?" + signStr;
        EsscLogUtils.e("跳转对应页面: " + serviceType);
        mEsscCallBackUtils.start(url, mBaseListener);
        loadComplete();
    }

    /**
     * 结束 loading
     */
    public void loadComplete() {
        //loading 必须主线程调用
        if (!isMainThread()) {
            return;
        }

        // Comparing with mLoadAct keeps one screen from closing loading started on another; if the
        // user moved to a different activity in between, loading is not ended here.
        Activity curActivity = YlzEsscConfig.getCurActivity();
        //如果获取当前Activity 为空，则不显示 Loading
        if (curActivity == null) {
            return;
        }
        //如果当前界面与开始loading界面不一致，则不支持调用结束
        if (!curActivity.getClass().getSimpleName().equals(mLoadAct)) {
            return;
        }
        // Same precedence as loadingStart: the instance listener first, otherwise the global one.
        if (loadingSdkListener != null) {
            loadingSdkListener.loadingSdkComplete();
        } else if (YlzEsscConfig.getLoadingSdkListener() != null) {
            YlzEsscConfig.getLoadingSdkListener().loadingSdkComplete();
        }
    }

    @Override
    public void getSignFail(String msg) {
        // Uses the current activity as the toast context, then ends loading as on success.
        Toast.makeText(YlzEsscConfig.getLifecycleCallbacks().getCurActivity(), msg, Toast.LENGTH_SHORT).show();
        loadComplete();
    }

    /**
     * 启动二维码
     */
    @Deprecated
    public void startQRCode() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getQrCode();
        getSign(this, true);
    }

    public void startEsscQR() {
        // Same QR flow as the deprecated startQRCode.
        startQRCode();
    }

    /**
     * 启动人脸验证
     */
    public void startValidateFace() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getFaceValidate();
        getSign(this, true);
    }

    public void startValidateFace(FaceListener baseListener) {
        mBaseListener = baseListener;
        serviceType = Biap.getInstance().getFaceValidate();
        getSign(this, true);
    }

    public void startPersonValidate() {
        mBaseListener = null;
        serviceType = Biap.getInstance().getPersonValidate();
        getSign(this, true);
    }

    /**
     * The raw scan result is sent as scan data with the sign request.
     */
    public void startScanCodeLogin(String scanResult, ScanCodeLoginListener scanCodeLoginListener) {
        mBaseListener = scanCodeLoginListener;
        serviceType = Biap.getInstance().getScanCodeLogin();
        getSign(this, true, scanResult);
    }

    public void startScanCodeLogin(String scanResult) {
        mBaseListener = null;
        serviceType = Biap.getInstance().getScanCodeLogin();
        getSign(this, true, scanResult);
    }

    public void startPersonValidate(FaceListener baseListener) {
        mBaseListener = baseListener;
        serviceType = Biap.getInstance().getPersonValidate();
        getSign(this, true);
    }

    /**
     * Asks for the camera permission at runtime; when granted it opens the scan activity for a
     * result, otherwise it shows a toast. The current activity is read again inside each callback,
     * so the result goes to whichever activity is current at that moment.
     */
    public static void startScan(int requestCode) {
        AndPermission.with(YlzEsscConfig.getCurActivity())
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(YlzEsscConfig.getCurActivity(), ESSCScanCodeActivity.class);
                        YlzEsscConfig.getCurActivity().startActivityForResult(intent, requestCode);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(YlzEsscConfig.getCurActivity(), "请先开启相机权限", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    public static void startScan() {
        startScan(SCAN_DEFAULT_REQUEST_CODE);
    }

    /**
     * Starts loading and hands the request to EsscHttpUtils with the caller's listener and the
     * per-instance loading listener, which may be null; the result does not pass through
     * getSignSuccess.
     */
    public void querySignState(SignStateListener listener) {
        // 页面loading
        loadingStart();
        EsscHttpUtils.querySignState(this, listener, loadingSdkListener);
    }

    public void querySignNo(QuerySignNoListener listener) {
        // 页面loading
        loadingStart();
        EsscHttpUtils.querySignNo(this, listener, loadingSdkListener);
    }


    /**
     * Builds the page URL on the EsscSDK base URL from YlzEsscConfig instead of a Biap getter.
     */
    public void startPayCode() {
        mBaseListener = null;
        serviceType = YlzEsscConfig.getEsscBaseUrl() + "/portal/#/pay/paymentCode";
        getSign(this, true);
    }

    /**
     * 清空缓存的签名
     */
    public static void cleanCacheSign() {
        // Stores an empty string, which getSign treats as no cached sign, so the next request goes
        // to the network.
        EsscSpUtils.setEsscSign(YlzEsscConfig.getLifecycleCallbacks().getCurActivity(), "");
    }

    public void startScanLoginYlz(String scanResult, String json) {
        // Checks run in order: scan-login config with its URL, then the user JSON, then the code
        // prefix; each failure shows a message and starts no request.
        YlzScanLoginConfig ylzScanLoginConfig = YlzEsscConfig.getYlzScanLoginConfig();
        if (ylzScanLoginConfig == null || TextUtils.isEmpty(ylzScanLoginConfig.getYlzScanLoginUrl())) {
            ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "请先配置示例平台扫码登录信息");
            return;
        }
        if (TextUtils.isEmpty(json)) {
            ToastUtil.showToast(YlzEsscConfig.getCurActivity(), "请先传递用户信息");
            return;
        }
        // Only a code that starts with the prefix is taken, and only that prefix is removed, e.g.
        // "300096abc" gives "abc".
        if (scanResult.startsWith(SCAN_LOGIN_YLZ_PREFIX)) {
            //去掉前缀得到 loginCode
            String loginCode = scanResult.substring(SCAN_LOGIN_YLZ_PREFIX.length());
            loadingStart();
            // No listener is stored for this flow; loading started just above is left to whatever
            // EsscHttpUtils does with the result.
            EsscHttpUtils.getLoginYlzUrl(this, loginCode, json);
        } else {
            Toast.makeText(YlzEsscConfig.getCurActivity(), "不支持该二维码格式登录,请重新扫码", Toast.LENGTH_SHORT).show();
        }
    }

    public static void closeSDK() {
        EsscSDK.getInstance().closeSDK();
    }

    /**
     * Detects the main thread by its name "main" rather than by comparing loopers.
     */
    private boolean isMainThread() {
        return Thread.currentThread().getName().equals("main");
    }

    private boolean isInnerPay = true;

    /**
     * Reached only through Builder; maps idNo, name and phone to aac002, aac003 and aac067 and
     * copies the rest by name.
     */
    private YlzEssc(Builder builder) {
        this.aac002 = builder.getIdNo();
        this.aac003 = builder.getName();
        this.aac067 = builder.getPhone();
        this.aaz500 = builder.getAaz500();
        this.aab301 = builder.getAab301();
        this.appId = builder.getAppId();
        this.returnUrl = builder.getReturnUrl();
        this.accountIdHash = builder.getAccountIdHash();
        mEsscCallBackUtils = new EsscCallBackUtils(this);
    }

    /**
     * Each setter returns the builder for chaining; build and create return the same kind of
     * instance.
     */
    public static class Builder {
        private String idNo; // 身份证号码
        private String name; // 用户名
        private String returnUrl;
        private String phone; // 手机号码
        private String aaz500;
        private String aab301;
        private String appId;
        private String accountIdHash;  // 用户的唯一hash

        public String getReturnUrl() {
            return returnUrl;
        }

        public String getIdNo() {
            return idNo;
        }

        public Builder setIdNo(String idNo) {
            this.idNo = idNo;
            return this;
        }

        public String getName() {
            return name;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getAaz500() {
            return aaz500;
        }

        public Builder setAaz500(String aaz500) {
            this.aaz500 = aaz500;
            return this;
        }

        public String getAab301() {
            return aab301;
        }

        public Builder setAab301(String aab301) {
            this.aab301 = aab301;
            return this;
        }

        public String getAppId() {
            return appId;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public String getAccountIdHash() {
            return accountIdHash;
        }

        public Builder setAccountIdHash(String accountIdHash) {
            this.accountIdHash = accountIdHash;
            return this;
        }

        public YlzEssc create() {
            // A null lifecycle callback object means YlzEsscConfig.init has not run, since init is
            // what creates it.
            if (YlzEsscConfig.getLifecycleCallbacks() == null) {
                throw new RuntimeException("必须配置 YlzEsscConfig.init()");
            }
            return new YlzEssc(this);
        }

        public YlzEssc build() {
            // Alias of create with the same init check.
            return create();
        }
    }
}
