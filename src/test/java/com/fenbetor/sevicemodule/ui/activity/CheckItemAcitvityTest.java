/*
 * Drives the function search screen the way the services tab opens it. The helper starts the main
 * activity, waits for the function grid to fill, taps the search title and builds the search
 * activity from the intent that tap started. The type helper sets the search text and checks that
 * exactly one of the result list and the no-data view is showing. The tests check filtering on
 * matched, blank and unmatched text. They also check that tapping a result while logged in records
 * it, opens the web page and finishes the search screen.
 */
package com.fenbetor.sevicemodule.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.ui.fragment.ServiceFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckItemAcitvityTest extends AppTestCase {

    /**
     * Only openSearchFromServicesTab sets this, so each test must call that first.
     */
    private CheckItemAcitvity search;

    /** Opens the search the way the services tab does once its functions have loaded. */
    private void openSearchFromServicesTab() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.rv_server_function);
        // Waits for the grid to have rows before tapping search, so the tab is in the state it
        // reaches once its functions have loaded.
        await(() -> grid.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.tv_search_title).performClick();
        // Under Robolectric the tap only records the intent, so the search activity is built from
        // that intent to get the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(CheckItemAcitvity.class, intent).setup().get();
    }

    /** Types the text and answers whether the result list (not the no-data view) shows. */
    private boolean type(String text) {
        ((EditText) search.findViewById(R.id.et_check)).setText(text);
        boolean rows = search.findViewById(R.id.rv_item).getVisibility() == View.VISIBLE;
        // The two views must stay in step: the list shows exactly when the no-data view is gone,
        // so the returned value also reports the no-data state.
        assertEquals(rows, search.findViewById(R.id.ll_no_data).getVisibility() == View.GONE);
        return rows;
    }

    @Test
    public void typedTextFiltersFunctionsAndATapRecordsAndOpens() throws Exception {
        openSearchFromServicesTab();
        RecyclerView rows = search.findViewById(R.id.rv_item);
        assertTrue(type("明细"));
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // Two functions match the typed text, and the first one in adapter order is checked by its
        // title.
        assertEquals(2, adapter.getItemCount());
        assertEquals("个人缴费明细", ((FunctionsEntity) adapter.getData().get(0)).getTitle());

        // Logging in first keeps the tap off the login path, so the next started activity is the
        // function's own page.
        ServiceFragmentTest.logIn();
        // Lets pending work run so that row holders exist for findViewHolderForAdapterPosition.
        settle();
        // Taps the second match at position 1, not the first one checked above.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://service.example/ggfwwt-gg/app/zgyl/ffmxds", page.getStringExtra(WebViewActivity.URL_KEY));
        // The tapped function becomes the newest record, at index 0 of the records list.
        assertEquals("养老待遇发放明细", RecordsUtils.initUtils().getRecordBeans().get(0).getTitle());
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptyOrUnmatchedSearchShowsNoData() throws Exception {
        openSearchFromServicesTab();
        assertTrue(type("明细"));
        // Text that is only spaces counts as no search and shows the no-data view rather than
        // every function.
        assertFalse(type("   "));
        // Typing the match again after the blank text shows results, so the no-data state does not
        // stick.
        assertTrue(type("明细"));
        // Text that matches no function also shows the no-data view.
        assertFalse(type("公积金"));
    }
}
