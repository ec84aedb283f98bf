/*
 * Checks the update dialog. show opens it through UpdateClient on a host activity's fragment
 * manager and finds it by its tag, and find searches the dialog's view tree for a TextView with
 * the given text. The test expects the version prompt and a cancel button. It also expects the
 * update button to download the APK into the host's external cache, start the installer with a
 * file provider URI and dismiss the dialog.
 */
package com.lanretor.updatelib;

import android.content.Intent;
import android.support.v4.app.*;
import android.support.v7.app.AppCompatActivity;
import android.view.*;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.gad.checkupdatelib.utils.CheckUpdateUtilsTest;
import com.fenbetor.mymodule.mvp.ui.activity.ShareActivity;
import com.vector.update_app.UpdateAppBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UpdateClientTest extends AppTestCase {
    /**
     * Base of the download address; the test appends the file name.
     */
    private static final String APK = "http://update.example/publicService/download/";

    private static DialogFragment show(AppCompatActivity host, UpdateAppBean bean) {
        FragmentManager manager = host.getSupportFragmentManager();
        UpdateClient.showUpdateDialogFragment(bean, manager);
        // Runs the show transaction now so the fragment can be found by its tag straight away.
        manager.executePendingTransactions();
        return (DialogFragment) manager.findFragmentByTag("dialog");
    }

    /** The view under view that shows the text, or null. */
    private static TextView find(View view, String text) {
        // Matches only on the exact full text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        TextView found = null;
        // Searches depth first and stops at the first match; a view that is not a ViewGroup has no
        // children to search.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void updateButtonDownloadsTheApkAndStartsTheInstaller() throws Exception {
        // Prepares the storage the download writes to before the dialog appears.
        CheckUpdateUtilsTest.prepareStorage();
        AppCompatActivity host = Robolectric.setupActivity(ShareActivity.class);
        DialogFragment dialog = show(host, new UpdateAppBean().setNewVersion("2.0.0").setApkFileUrl(APK + "app.apk"));
        assertNotNull(find(dialog.getView(), "是否升级到2.0.0版本？"));
        assertEquals(View.VISIBLE, find(dialog.getView(), "取消").getVisibility());

        find(dialog.getView(), "立即更新").performClick();
        // A one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes the intent, so it is stored on the poll that finds it.
        await(() -> (install[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("com.fenbetor.app.fileprovider", install[0].getData().getAuthority());
        assertEquals("app.apk", install[0].getData().getLastPathSegment());
        // The whole 32768-byte download sits in the external cache under the URL's last path
        // segment.
        assertEquals(32768, new File(host.getExternalCacheDir(), "app.apk").length());
        assertFalse(dialog.isAdded());
    }
}
