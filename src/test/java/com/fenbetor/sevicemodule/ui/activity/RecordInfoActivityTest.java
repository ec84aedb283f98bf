/*
 * Checks the browsing history screen. Two records are written through RecordsUtils before the
 * screen starts. The test then expects the screen's title, one row per record with the newest
 * first, and that tapping a row opens the web screen with that record's URL.
 */
package com.fenbetor.sevicemodule.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.ui.fragment.ServiceFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordInfoActivityTest extends AppTestCase {

    @Test
    public void showsTheRecordsAndATapOpensOne() throws Exception {
        RecordsUtils records = RecordsUtils.initUtils();
        // Records are written oldest first, and the list shows them in reverse order.
        records.doRecord("img", "失业登记", "https://service.example/ggfwwt-gg/app/jy/sydj");
        records.doRecord("img", "职业介绍", "https://service.example/ggfwwt-gg/app/jy/zyjs");
        // Logged in, so a tap on a row opens the page directly.
        ServiceFragmentTest.logIn();
        RecordInfoActivity history = Robolectric.setupActivity(RecordInfoActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_record);
        settle();
        assertEquals("浏览记录", ((TextView) history.findViewById(R.id.tv_base_title)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_card_service);
        // The second record written is shown at position 0.
        assertEquals("职业介绍", first.getText().toString());

        // Position 1 holds the first record written, so that record's URL is the one expected.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(history).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://service.example/ggfwwt-gg/app/jy/sydj", page.getStringExtra(WebViewActivity.URL_KEY));
    }
}
