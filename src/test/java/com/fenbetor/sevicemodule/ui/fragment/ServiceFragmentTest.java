/*
 * Checks the services tab in MainActivity: its banners, category tabs, function grid, recent-use
 * row and no-network state. startServicesTab finds the ServiceFragment's view and grid. The other
 * helpers read the banner count, the title of the grid's first visible item and the titles in a
 * recent list. The tests wait for the grid's 20 items before reading the page. logIn is public and
 * static so the other screen tests can reach the logged-in state the same way.
 */
package com.fenbetor.sevicemodule.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.basiclib.widget.tablayout.MyTabLayout;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.db.MyMultiItemEntity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.ui.activity.RecordInfoActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ServiceFragmentTest extends AppTestCase {

    private MainActivity activity;
    /**
     * Root view of the ServiceFragment; if MainActivity held no such fragment this stays null and
     * the find on the next line throws.
     */
    private View page;
    private RecyclerView grid;

    private void startServicesTab() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // If the list held more than one ServiceFragment, the last one would win.
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServiceFragment) {
                page = ((ServiceFragment) fragment).getView();
            }
        }
        grid = page.findViewById(R.id.rv_server_function);
    }

    /**
     * Imitates a user pull by showing the spinner and calling the layout's private listener field
     * through reflection, because setRefreshing on its own does not fire onRefresh.
     */
    private static void pull(SwipeRefreshLayout refresh) {
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    }

    private int banners() {
        return ((UltraViewPager) page.findViewById(R.id.ultra_viewpager)).getAdapter().getCount();
    }

    private String topItem() {
        // The adapter position is used as an index into getData, which matches only while the
        // adapter has no header row.
        int first = ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition();
        return ((MyMultiItemEntity) ((BaseQuickAdapter) grid.getAdapter()).getData().get(first)).getTitle();
    }

    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (Object record : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            titles.append(((RecordsUtils.RecordBean) record).getTitle()).append(' ');
        }
        // Titles are joined by single spaces, and trim removes the trailing one.
        return titles.toString().trim();
    }

    /** Logged in as the login flow leaves it: the user's name and the web token stored. */
    public static void logIn() {
        // Stores both values the tests treat as logged in; after this a function tap opens its
        // page instead of the login screen.
        UserCache.saveAac003("张三");
        TokenCache.saveTokenWeb("stub-token-zhangsan");
    }

    @Test
    public void showsBannersTabsAndGridAndTabBarFollowsTheGrid() throws Exception {
        startServicesTab();
        // The grid must hold 20 items before anything else is checked.
        await(() -> grid.getAdapter().getItemCount() == 20);
        MyTabLayout tabs = page.findViewById(R.id.my_tab_layout);
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        assertEquals(2, banners());
        // Expects five tabs, one for each category.
        assertEquals(5, tabViews.getChildCount());
        // No records exist yet, so the recent-use block is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_service_recent).getVisibility());

        // Tapping tab 2 scrolls the grid so that category's first item is the top visible one.
        tabViews.getChildAt(2).performClick();
        settle();
        assertEquals("人事人才", topItem());
        assertEquals(2, tabs.getCurrentTab());

        // The link also works the other way: scrolling the grid to item 4, which lies in the
        // second category, selects tab 1.
        grid.scrollToPosition(4);
        settle();
        assertEquals("社会保障", topItem());
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void failedLoadShowsNoNetworkViewAndPullToRefreshReloads() throws Exception {
        // Both the first load and a pull run while offline.
        offline(() -> {
            startServicesTab();
            await(() -> page.findViewById(R.id.view_noIntent).getVisibility() == View.VISIBLE);
            // A pull to refresh that fails as well ends its spinner.
            pull(page.findViewById(R.id.srl_service));
            await(() -> !((SwipeRefreshLayout) page.findViewById(R.id.srl_service)).isRefreshing());
        });
        // After the failure the info block stays hidden and the banner pager has a single page.
        assertEquals(View.GONE, page.findViewById(R.id.ll_service_info).getVisibility());
        assertEquals(1, banners());

        SwipeRefreshLayout refresh = page.findViewById(R.id.srl_service);
        // Back online, one pull reloads everything, hides the no-network view and stops the
        // spinner.
        pull(refresh);
        await(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, page.findViewById(R.id.view_noIntent).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_service_info).getVisibility());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * A 640dp tall screen gives room for the recent row and the first grid rows to be laid out, so
     * their holders can be found.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void tappedFunctionIsRecordedAndOpensBehindTheLoginGate() throws Exception {
        RecordsUtils records = RecordsUtils.initUtils();
        // Writes four records, A to D, oldest first.
        for (String title : new String[]{"A", "B", "C", "D"}) {
            records.doRecord("img-" + title, title, "https://service.example/" + title);
        }
        startServicesTab();
        await(() -> grid.getAdapter().getItemCount() == 20);
        RecyclerView recent = page.findViewById(R.id.rv_server_recent_use);
        // The row shows the newest four records followed by a fixed last cell, which makes five
        // cells.
        assertEquals("D C B A 更多", titles(recent));

        settle();
        // Not logged in, so the tap shows a toast and opens the login web screen from the
        // loginUtils package instead of the page.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(com.fenbetor.moduleservice.loginUtils.WebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap is recorded even though login blocked the page: it goes first, and the oldest
        // shown record, A, drops out.
        assertEquals("失业登记 D C B 更多", titles(recent));

        logIn();
        // Logged in, the next tap opens the page itself with the function's URL.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://service.example/ggfwwt-gg/app/jy/zyjs", web.getStringExtra(WebViewActivity.URL_KEY));
        // Each new record goes to the front, and this time B drops out.
        assertEquals("职业介绍 失业登记 D C 更多", titles(recent));

        settle();
        // Position 4 is the last cell after the four records, and it opens the history screen.
        recent.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(RecordInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
