/*
 * Tests the card SDK bridge as the social card screen uses it. Each test starts with a logged-in
 * user on that screen and the bridge handler reset. It then asks YlzEssc to open an SDK page,
 * waits for the signed URL and feeds SDK results in through EsscSDK.deliver. Results reach told
 * through Recorder or a single-purpose lambda. The handler's recorded sign, sign numbers and
 * request paths show what reached the backend.
 */
package com.fenbetor.ylzessc;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.utils.EsscUtils;
import com.fenbetor.stub.EsscBridgeHandler;
import com.fenbetor.ylzessc.utils.listener.IndexListener;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.activity.EsscSdkActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card SDK bridge, driven as the social card screen drives it. */
public class YlzEsscTest extends AppTestCase {
    private static final String ID = "340104199001011234";
    private static final String INDEX = "https://essc.example/portal/#/index?";
    /**
     * Names of the callbacks hit, in order; JUnit makes a new instance for each test, so the list
     * starts empty.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void loggedInOnTheCardScreen() {
        // Clears the handler's recorded signs and request paths so each test starts with none.
        EsscBridgeHandler.reset();
        UserCache.saveAac002(ID);
        UserCache.saveAac003("张三");
        Robolectric.setupActivity(SocialCardActivity.class);
    }

    @Test
    public void startOpensTheSdkWithAFreshSignAndBindResultsReachTheBackend() throws Exception {
        EsscUtils.getYlzEssc().startIndex(new Recorder());
        String url = awaitSdk().getUrl();
        // The index URL ends with the sign the handler issued last, which shows a fresh sign was
        // fetched.
        assertEquals(INDEX + EsscBridgeHandler.getLastSign(), url);

        // Action 001 binds, after which the handler holds sign number SN7 for the ID.
        deliver("{'actionType':'001','signNo':'SN7','userID':'" + ID + "'}");
        await(() -> "SN7".equals(EsscBridgeHandler.getSignNo(ID)));
        // Action 003 unbinds that sign, so the listener hears bind and then unbind.
        deliver("{'actionType':'003','signNo':'SN7'}");
        await(() -> !EsscBridgeHandler.isSigned(ID));
        assertEquals(Arrays.asList("bind", "unbind"), told);
    }

    @Test
    public void cachedSignIsReusedUntilABindClearsIt() throws Exception {
        // With caching on, a sign is fetched once and reused for the other pages.
        YlzEsscConfig.setCacheSign(true);
        YlzEssc essc = EsscUtils.getYlzEssc();
        essc.startIndex();
        String first = awaitSdk().getUrl();
        essc.startEsscQR();
        // The QR page reuses the same sign; only the path is different.
        assertEquals(first.replace("index?", "qrCode?"), awaitSdk().getUrl());

        // Action 002 also binds, and a bind clears the cached sign, so the next start fetches a
        // new one.
        deliver("{'actionType':'002','signNo':'SN8'}");
        await(() -> EsscBridgeHandler.isSigned(ID));
        essc.startIndex();
        String again = awaitSdk().getUrl();
        assertEquals(INDEX + EsscBridgeHandler.getLastSign(), again);
        // Expects exactly two sign requests, one before the bind and one after, and none for the
        // QR page.
        assertEquals(Arrays.asList("/getSign", "/bind", "/getSign"), EsscBridgeHandler.getRequestPaths());
    }

    @Test
    public void indexResultsAreRoutedByActionTypeAndOnlyTheScanLoginClosesTheSdk() throws Exception {
        EsscUtils.getYlzEssc().startIndex(new Recorder());
        EsscSdkActivity sdk = awaitSdk();
        // Of these eight action types, five results reach the index listener, in the order
        // asserted below, and the rest are not passed on to it.
        for (String type : new String[]{"006", "009", "011", "012", "019", "022", "111", "999"}) {
            deliver("{'actionType':'" + type + "','busiSeq':'B" + type + "'}");
        }
        assertEquals(Arrays.asList("index", "pwd B009", "face", "face", "exit"), told);
        // None of these results closes the SDK screen.
        assertFalse(sdk.isFinishing());
        deliver("{'actionType':'013'}");
        // Action 013 closes the screen, which none of the eight types above did.
        assertTrue(sdk.isFinishing());
    }

    @Test
    public void singlePurposeListenersAreToldTheirOwnResultAndTheSdkCloses() throws Exception {
        YlzEssc essc = EsscUtils.getYlzEssc();
        // This listener handles only the password result: delivering 011 neither reaches it nor
        // closes the screen, while 009 does both.
        essc.startPwdValidate(seq -> told.add("pwd " + seq));
        EsscSdkActivity pwd = awaitSdk();
        deliver("{'actionType':'011'}");
        assertFalse(pwd.isFinishing());
        deliver("{'actionType':'009','busiSeq':'B1'}");
        assertTrue(pwd.isFinishing());
        essc.startWorkerValidate(e -> told.add("worker " + e.getSignNo()));
        EsscSdkActivity worker = awaitSdk();
        // The worker listener receives the whole result, read here through its sign number.
        deliver("{'actionType':'019','signNo':'SN9'}");
        assertTrue(worker.isFinishing());
        // The auth login listener receives the delivered JSON text, and its screen stays open
        // afterwards.
        essc.startAuthLogin(told::add);
        EsscSdkActivity auth = awaitSdk();
        deliver("{'actionType':'022'}");
        assertFalse(auth.isFinishing());
        assertEquals(Arrays.asList("pwd B1", "worker SN9", "{\"actionType\":\"022\"}"), told);
    }

    @Test
    public void aRefusedSignIsToastedAndNoSdkOpens() throws Exception {
        // Built without a name, so the sign request is refused and the only result is a toast.
        new YlzEssc.Builder().setIdNo(ID).create().startIndex(); // no name: the backend refuses
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("缺少用户身份证号或姓名", ShadowToast.getTextOfLatestToast());
        // No activity was started on the application, so no SDK screen opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void deliver(String json) {
        // Single quotes in the test strings are turned into the double quotes JSON needs.
        EsscSDK.deliver(json.replace('\'', '"'));
    }

    /** Opens the SDK stand-in screen the bridge asked for, once the sign has arrived. */
    private static EsscSdkActivity awaitSdk() throws Exception {
        // peek leaves the intent in place so the get below can take it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(EsscSdkActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /**
     * Adds each IndexListener callback to told under a short name, with the busiSeq added for the
     * password result.
     */
    private class Recorder implements IndexListener {
        public void bindSuccess() { told.add("bind"); }
        public void unbindSuccess() { told.add("unbind"); }
        public void indexSuccess() { told.add("index"); }
        public void validatePwdSuccess(String busiSeq) { told.add("pwd " + busiSeq); }
        public void faceSuccess() { told.add("face"); }
        public void exitEssc() { told.add("exit"); }
    }
}
