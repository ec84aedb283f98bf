/*
 * Drives the information tab of the main screen under Robolectric. It opens the third bottom tab,
 * waits for a first page of ten notices, and scrolls to the end to append a second page of three.
 * It then refreshes back to the first page, once online and once offline, and checks the toast
 * shown when a notice is tapped. Finally it walks the sliding tabs and reads each web view's last
 * loaded address to see which policy page every tab and sub-tab shows. Every step works on one
 * activity and one adapter, so each check starts from the list state the previous step left.
 */
package com.fenbetor.infomodule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.moduleservice.adapter.InfoListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class InfoFragmentTest extends AppTestCase {

    /**
     * Clicks the tab at the given index through the strip that is the tab layout's first child; a
     * layout without a ViewGroup at child 0 fails with a cast or null error.
     */
    private static void tapTab(View tabLayout, int position) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void noticesLoadMoreAndRefreshThenThePolicyPagesUnderTheirTabs() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Index 2 is the third bottom tab, the one that hosts the information pager.
        tapTab(activity.findViewById(com.fenbetor.app.R.id.tab_main), 2);
        View info = activity.findViewById(R.id.vp_information);
        RecyclerView list = info.findViewById(R.id.recycle_inform);
        InfoListAdapter adapter = (InfoListAdapter) list.getAdapter();
        // The first page holds ten notices; the index used for loading more depends on that page
        // size.
        await(() -> adapter.getData().size() == 10);

        // Scrolling to the last loaded row, index 9, triggers the next page; three more items give
        // 13, and index 10 is the first item of the new page.
        list.scrollToPosition(9);
        await(() -> adapter.getData().size() == 13);
        assertEquals("省本级公示公告第11号", adapter.getData().get(10).getTitle());

        // Pull to refresh (at the top of the list): the swipe layout hands the pull to its listener.
        list.scrollToPosition(0);
        settle();
        SwipeRefreshLayout swipe = info.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private
        // mListener field is read and onRefresh is called as a real pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads only the first page, so the three appended items are dropped and the
        // count goes back from 13 to ten.
        await(() -> adapter.getData().size() == 10);
        assertFalse(swipe.isRefreshing());
        // A refresh that fails ends its spinner too.
        offline(() -> {
            // The spinner is switched on by hand first; otherwise the following check would pass
            // without the failure path ever turning it off.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            await(() -> !swipe.isRefreshing());
        });

        // A tapped notice only tells that the feature is still being built.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("功能完善中...", ShadowToast.getTextOfLatestToast());

        // The sliding tab layout sits outside the info view, hence the lookup from the root view;
        // its first child holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) info.getRootView().findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        String[] titles = {"公示公告", "政策法规", "政策解读"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Tab 1 shows one WebView whose page is switched by a second tab row; picking sub-tab 3
        // loads another address into the same WebView.
        tapTab(info.getRootView().findViewById(R.id.sliding_tab_layout), 1);
        WebView laws = info.findViewById(R.id.webview_policy_content);
        assertEquals("http://203.0.113.10/zcfg/flfg/fl/default.html", shadowOf(laws).getLastLoadedUrl());
        tapTab(info.findViewById(R.id.commonTabLayout), 3);
        assertEquals("http://203.0.113.10/gkml/zcfg/gfxwj/default.html", shadowOf(laws).getLastLoadedUrl());

        tapTab(info.getRootView().findViewById(R.id.sliding_tab_layout), 2);
        // The interpretation tab uses the moduleservice layout's webview id rather than the policy
        // content id.
        WebView policy = info.findViewById(com.fenbetor.moduleservice.R.id.webview);
        assertEquals("http://203.0.113.10/zcfg/SYzhengcejiedu/default.html", shadowOf(policy).getLastLoadedUrl());
    }
}
