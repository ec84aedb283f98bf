/*
 * Runs the home fragment inside MainActivity against the stub backend. It checks the local tile
 * grids, the hot services and banners from the backend, and the unread badge driven by shared
 * preferences and EventBus. While offline it checks the no-network view and the static banner. It
 * also checks clicks on the handle and recommend tiles and the login gate on hot services. start
 * must run first because it sets the activity that list and nextStarted read. click lays a list
 * out and idles the main looper, so the screens and dialogs started by the click exist before the
 * assertions.
 */
package com.fenbetor.indexmodule.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.basiclib.widget.tablayout.MyTabLayout;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.entity.UserEntity;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.fenbetor.moduleservice.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class IndexFragmentTest extends AppTestCase {
    /**
     * The image id of the fallback banner shown when the backend gives no banners.
     */
    private static final String STATIC_BANNER = "8cecb942d2a04f09bba9d88bc8d4166f";
    /**
     * The login screen is the WebViewActivity in the loginUtils package, not the
     * moduleservice.activity one imported above.
     */
    private static final String LOGIN = com.fenbetor.moduleservice.loginUtils.WebViewActivity.class.getName();

    private MainActivity activity;

    /**
     * Creates MainActivity and returns the first IndexFragment among its support fragments. It
     * fails with an AssertionError if there is none.
     */
    private IndexFragment start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return (IndexFragment) f;
        }
        throw new AssertionError("no home fragment");
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Assumes the list's adapter is a BaseQuickAdapter; any other adapter throws
     * ClassCastException.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void click(RecyclerView list, int position) {
        int exactly = View.MeasureSpec.EXACTLY;
        // The exact 1080×2000 specs lay out every row, so a view holder exists for the clicked
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the work the click posted to the main looper, such as showing a dialog or
        // starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        // Removes and returns the class name of the next started activity. It throws if nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A saved user plus a web token pass the login gates checked below.
     */
    private static void logIn() {
        UserEntity user = new UserEntity();
        user.setName("张三");
        UserCache.save(user);
        TokenCache.saveTokenWeb("stub-token-zhangsan");
    }

    @Test
    public void homeShowsLocalGridsBackendSectionsAndTheUnreadBadge() throws Exception {
        // The unread count is set before start so that the badge reads 5 when the home first
        // shows.
        SharedPreferencesUtil.getInstance().setInt(SharedPreferencesUtil.KEY.NO_READ_COUNT, 5);
        IndexFragment home = start();
        RecyclerView hot = list(R.id.rv_index_hot_service);
        // The backend gives 3 hot services and 2 banners for city 3400.
        await(() -> data(hot).size() == 3 && home.mBannerList.size() == 2);

        List<String> handles = new ArrayList<>();
        for (Object tile : data(list(R.id.rv_index_handle))) handles.add(((IndexEntity) tile).getTitle());
        assertEquals(Arrays.asList("我要办", "我要查", "我要问", "电子社保卡"), handles);
        assertEquals(4, data(list(R.id.rv_index_recommend)).size());
        assertEquals("社保查询", ((ServiceListWrapperEntity.ListBean) data(hot).get(0)).getTitle());
        // The stub's banner image ids name the city and the banner number.
        assertEquals("stub-banner-3400-1", home.mBannerList.get(0).getImageUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_intent_view).getVisibility());

        TextView badge = activity.findViewById(R.id.view_title_no_read);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        // Its view recreated (detached and attached again), the home keeps one event registration.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        SharedPreferencesUtil.getInstance().setInt(SharedPreferencesUtil.KEY.NO_READ_COUNT, 0);
        // With the count set to 0, posting MessageEvent 203 makes the badge re-read it and hide.
        EventBus.getDefault().post(new MessageEvent(203));
        // The badge is checked right after the post, with no wait.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void failedRequestsShowTheNoNetworkViewAndTheStaticBanner() throws Exception {
        // start runs inside offline, so every request made by the home fails.
        offline(() -> {
            IndexFragment home = start();
            View noNetwork = activity.findViewById(R.id.ll_no_intent_view);
            // After the failures the home shows the no-network view and exactly one banner, the
            // static one.
            await(() -> noNetwork.getVisibility() == View.VISIBLE && home.mBannerList.size() == 1);
            assertEquals(View.GONE, list(R.id.rv_index_hot_service).getVisibility());
            assertEquals(STATIC_BANNER, home.mBannerList.get(0).getImageUrl());
        });
    }

    @Test
    public void handleTilesOpenTheQueryPageDialAndGateTheSocialCard() {
        start();
        RecyclerView handle = list(R.id.rv_index_handle);

        // Position 1 is 我要查, which opens WebViewActivity with that title.
        click(handle, 1);
        Intent query = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), query.getComponent().getClassName());
        assertEquals("我要查", query.getStringExtra(WebViewActivity.TITLE_KEY));

        // Position 2 is 我要问, which asks whether to call 12333. Its negative button starts the
        // dialer.
        click(handle, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打电话：12333", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:12333", call.getDataString());

        // Position 3 is 电子社保卡. While logged out it toasts and opens the login screen; after logIn
        // the same tile opens SocialCardActivity.
        click(handle, 3);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LOGIN, nextStarted());
        logIn();
        click(handle, 3);
        assertEquals(SocialCardActivity.class.getName(), nextStarted());
    }

    @Test
    public void recommendTileShowsTheServicesTabAtItsCategory() throws Exception {
        start();
        MyTabLayout tabs = activity.findViewById(com.fenbetor.sevicemodule.R.id.my_tab_layout);
        // The services tab strip has 5 tabs once the categories for 3400 have loaded.
        await(() -> ((android.view.ViewGroup) tabs.getChildAt(0)).getChildCount() == 5);

        click(list(R.id.rv_index_recommend), 1); // 社会保障, the second category of 3400

        // The main pager moves to page 1, the services tab, and that tab selects category 1.
        assertEquals(1, ((ViewPager) activity.findViewById(com.fenbetor.app.R.id.vp_main)).getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void hotServiceNeedingLoginOpensItsPageOnlyWhenLoggedIn() throws Exception {
        start();
        RecyclerView hot = list(R.id.rv_index_hot_service);
        await(() -> data(hot).size() == 3);

        // Position 0 is 社保查询, whose needLogin value is "1", so a logged-out click toasts and opens
        // the login screen.
        click(hot, 0); // 社保查询, needLogin "1"
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LOGIN, nextStarted());

        logIn();
        click(hot, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Once logged in, the page opens at the URL and title that the backend gives for this
        // service.
        assertEquals("https://service.example/ggfwwt-gg/app/jgb/grjfmx", page.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("社保查询", page.getStringExtra(WebViewActivity.TITLE_KEY));
    }
}
