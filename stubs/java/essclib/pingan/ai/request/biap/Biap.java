package essclib.pingan.ai.request.biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

/**
 * Stand-in for the card SDK's page addresses, written from this app's calls: each page's URL
 * under the base URL given to EsscSDK.init. getConfig() is the pages' root
 * ("&lt;base&gt;/portal/#"); every page is "&lt;root&gt;/&lt;page&gt;".
 */
public final class Biap {
    private static final Biap INSTANCE = new Biap();

    private Biap() {
    }

    public static Biap getInstance() {
        return INSTANCE;
    }

    public String getConfig() {
        String base = EsscSDK.getInstance().getBaseUrl();
        return (base == null ? "" : base) + "/portal/#";
    }

    private String page(String name) {
        return getConfig() + "/" + name;
    }

    public String getMainUrl() {
        return page("index");
    }

    public String getImpowerLogin() {
        return page("impowerLogin");
    }

    public String getWorkerValidate() {
        return page("workerValidate");
    }

    public String getPwdValidate() {
        return page("pwdValidate");
    }

    public String getSmsValidate() {
        return page("smsValidate");
    }

    public String getFaceValidate() {
        return page("faceValidate");
    }

    public String getQrCode() {
        return page("qrCode");
    }

    public String getPersonValidate() {
        return page("personValidate");
    }

    public String getScanCodeLogin() {
        return page("scanCodeLogin");
    }
}
