/*
 * Opens WantToSeeActivity with a plain intent against the stub backend. The notice list loads 10
 * rows, and scrolling to the last row loads the remaining 3. A refresh that fails while offline
 * stops its spinner. The second tab, 政策解读, loads its policy page in a WebView at a fixed URL.
 */
package com.fenbetor.indexmodule;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.ui.activity.WantToSeeActivity;
import com.fenbetor.moduleservice.adapter.InfoListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WantToSeeActivityTest extends AppTestCase {

    @Test
    public void showsTheNoticesPageByPageAndThePolicyPageUnderTheirTabs() throws Exception {
        // IndexHandleListener's 我要看 opens it with a plain intent.
        WantToSeeActivity activity = Robolectric.buildActivity(WantToSeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WantToSeeActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_information);
        InfoListAdapter adapter = (InfoListAdapter) list.getAdapter();
        // The first page of notices has 10 rows.
        await(() -> adapter.getData().size() == 10);
        assertEquals("省本级公示公告第1号", adapter.getData().get(0).getTitle());

        // Scrolling to position 9, the last loaded row, triggers load-more, which brings the total
        // to 13.
        list.scrollToPosition(9);
        await(() -> adapter.getData().size() == 13);

        // A refresh that fails ends its spinner.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        offline(() -> {
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            await(() -> !swipe.isRefreshing());
        });

        // The tab layout's first child is the strip that holds one TextView per tab, in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.see_sliding_tab_layout)).getChildAt(0);
        assertEquals("公示公告", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("政策解读", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // Clicking the second tab moves the pager to page 1, which holds the policy WebView.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_want_to_see)).getCurrentItem());
        WebView page = activity.findViewById(com.fenbetor.moduleservice.R.id.webview);
        assertEquals("http://203.0.113.10/zcfg/SYzhengcejiedu/default.html", shadowOf(page).getLastLoadedUrl());
    }
}
