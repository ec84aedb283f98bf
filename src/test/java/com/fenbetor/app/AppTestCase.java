package com.fenbetor.app;

import android.os.Looper;

import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.moduleservice.utils.SharedPreferencesUtil;
import com.fenbetor.stub.StubBackend;
import com.fenbetor.ylzhttp.utils.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub backend of stubs/ runs for each test class with api.server
 * pointed at it, and the singletons the app keeps across screens start afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StubBackend.start();
        System.setProperty(ApiServer.PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetSingletons() throws Exception {
        clearStatic(SharedPreferencesUtil.class, "instance");
        clearStatic(RecordsUtils.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds (answers of the stub arrive on OkHttp's
     * threads and are posted back); fails after five seconds.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs the steps with api.server pointed at a loopback port that nothing listens on. */
    protected static void offline(Step steps) throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiServer.PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            steps.run();
        } finally {
            System.setProperty(ApiServer.PROPERTY, backend.url());
        }
    }

    /** Lets pending requests and posted work finish, for checks that something did not happen. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
