/*
 * Tests the update check against the stub backend and the permission helper it relies on. When the
 * backend answers version 1, a click on the check row toasts that the app is current. When it
 * answers version 2, a dialog appears whose positive button downloads the apk and starts the
 * package installer. A lower answer calls noFoundUpdate, an unreachable path calls error, and a
 * forced answer shows a dialog that cannot be declined. Any download must be preceded by
 * prepareStorage, because the apk is written to external storage and handed out through
 * FileProvider.
 */
package com.fenbetor.gad.checkupdatelib.utils;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.ProgressBar;

import com.fenbetor.app.*;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.mvp.ui.activity.ShareActivity;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CheckUpdateUtilsTest extends AppTestCase {
    /**
     * Adding "/missing" to this URL gives a path the stub backend does not answer, which the check
     * reports as the error "无法访问服务器！".
     */
    private static final String URL = "http://update.example/publicService/getVersion";

    /** Mounted, writable storage; FileProvider's cached roots would point at an earlier test's dir. */
    public static void prepareStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The field is read by reflection under the support library's private name "sCache". If
        // that name changes, getDeclaredField throws NoSuchFieldException and every test that
        // calls this helper fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Waits for any alert dialog and returns the latest one. It cannot tell a new dialog from one
     * shown earlier in the same test, so call it only where no earlier dialog was shown.
     */
    private static AlertDialog awaitDialog() throws Exception {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void checkFromMyTabToastsWhenCurrentElseDownloadsAndInstallsThoughAnotherCheckEnds() throws Exception {
        prepareStorage();
        backend.setVersion(1, "1.0.0", false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        View check = main.findViewById(R.id.ll_check_up);
        check.performClick();
        // With the backend at version 1 the check shows only this toast and no dialog, so the
        // first awaitDialog below finds the update dialog.
        await(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));

        backend.setVersion(2, "2.0.0", false);
        check.performClick();
        AlertDialog dialog = awaitDialog();
        // The version name from the backend answer is placed inside the dialog title.
        assertEquals("发现新版本（2.0.0）", shadowOf(dialog).getTitle().toString());
        assertEquals("暂不更新", dialog.getButton(BUTTON_NEGATIVE).getText().toString());
        // The positive button starts the download. Everything after this runs while that download
        // is still in progress.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        // Another check fails while the download runs (its answer is handled before the download
        // ends) and clears the activity the check kept.
        CheckUpdateUtils.checkUpdate(main, URL + "/missing", new CheckUpdateUtils.CheckUpdateListener() {
            // The callbacks are left empty on purpose, because only the failing check's effect on
            // the running download is under test.
            public void doNotUpdate() { }
            public void error(String msg) { }
            public void noFoundUpdate() { }
        });
        // The real sleep gives the request thread time to fail. Idling the main looper then runs
        // the work it posted, so the failure is handled before the install is awaited.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The progress dialog is taken from CheckDialogUtils' static field before waiting, so it
        // can be inspected after the download has finished.
        AlertDialog progress = CheckDialogUtils.progressDialog;
        Intent[] install = new Intent[1];
        // The one-element array holds the intent the poll found, because each
        // getNextStartedActivity call removes the intent it returns.
        await(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The URI is built from the provider authority, the "external" root name and the apk name.
        // Uri.encode percent-encodes the Chinese file name.
        assertEquals("content://com.fenbetor.app.fileprovider/external/" + Uri.encode("人社服务.apk"),
                install[0].getData().toString());
        assertEquals(32768, new File(Environment.getExternalStorageDirectory(), "人社服务.apk").length());
        ViewGroup custom = progress.findViewById(android.R.id.custom);
        // The progress bar is the first child of the first child of the dialog's custom container.
        // It reads 100 once the whole file has arrived.
        assertEquals(100, ((ProgressBar) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void olderIsNoUpdateUnreachableIsAnErrorForcedCannotBeDeclined() throws Exception {
        Activity host = Robolectric.setupActivity(ShareActivity.class);
        final List<String> calls = new ArrayList<>();
        CheckUpdateUtils.CheckUpdateListener listener = new CheckUpdateUtils.CheckUpdateListener() {
            public void doNotUpdate() { calls.add("decline"); }
            public void error(String msg) { calls.add(msg); }
            public void noFoundUpdate() { calls.add("none"); }
        };
        // Version 0 is lower than the app's version, so the check calls noFoundUpdate even though
        // the forced flag is set.
        backend.setVersion(0, "0.9.0", true);
        CheckUpdateUtils.checkUpdate(host, URL, listener);
        await(() -> calls.contains("none"));
        CheckUpdateUtils.checkUpdate(host, URL + "/missing", listener);
        await(() -> calls.contains("无法访问服务器！"));

        backend.setVersion(2, "2.0.0", true);
        CheckUpdateUtils.checkUpdate(host, URL, listener);
        AlertDialog dialog = awaitDialog();
        // A forced update cannot be dismissed: the dialog is not cancelable and its negative
        // button is hidden.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
        assertEquals("立即更新", dialog.getButton(BUTTON_POSITIVE).getText().toString());
        // Only "none" and the error message are logged, which shows that showing the forced dialog
        // called no listener method.
        assertEquals(2, calls.size());
    }

    @Test
    public void permissionsAreGrantedBelowAndroid6AndTheAskingFragmentSurvivesRecreation() throws Exception {
        final List<String> calls = new ArrayList<>();
        PermissionUtils.PermisstionListener listener = new PermissionUtils.PermisstionListener() {
            public void onGranted() { calls.add("granted"); }
            public void onDenied(List<String> denied) { calls.add("denied"); }
            public void onExplain(List<String> explain) { calls.add("explain"); }
        };
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        org.robolectric.android.controller.ActivityController<ShareActivity> host =
                Robolectric.buildActivity(ShareActivity.class).setup();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so ReflectionHelpers overwrites it to make the fragment
        // take its pre-Android 6 path. The finally block restores it so later tests see the real
        // level even if the request throws.
        org.robolectric.util.ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            // The fragment is attached to no activity. Below Android 6 it calls onGranted at once,
            // which is why calls is checked without waiting.
            new RuntimePermissionFragment().requestRuntimePermission(storage, listener);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Arrays.asList("granted"), calls);

        // Building PermissionUtils adds its asking fragment to the host. Idling the main looper
        // lets that transaction commit before the activity is recreated.
        new PermissionUtils(host.get(), storage, listener);
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        // After recreation the fragment manager restores the fragment under the tag "1122", and it
        // is still a RuntimePermissionFragment.
        assertTrue(host.get().getFragmentManager().findFragmentByTag("1122") instanceof RuntimePermissionFragment);
    }
}
