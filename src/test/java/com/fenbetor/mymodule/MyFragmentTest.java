/*
 * Drives the my tab of MainActivity, pager page 3, and the screens it opens: the login page
 * callback and logout, plain rows, rows gated on login, the favourites screen and the elder zone.
 * login() fills UserCache and TokenCache directly, and other test classes call it to start logged
 * in. Each tap clicks, idles the main looper so posted work runs, then takes the next started
 * intent. The tests either check that intent or replay it into a real activity built with
 * Robolectric to inspect what it shows.
 */
package com.fenbetor.mymodule;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbetor.app.*;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.cache.*;
import com.fenbetor.moduleservice.entity.*;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.mymodule.mvp.entity.ElderEntity;
import com.fenbetor.mymodule.mvp.ui.activity.*;
import com.fenbetor.mymodule.mvp.ui.adapter.ElderAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTestCase {
    /**
     * The login screen is the WebViewActivity of the loginUtils package, distinct from the
     * imported moduleservice WebViewActivity.
     */
    private static final Class<?> LOGIN_PAGE = com.fenbetor.moduleservice.loginUtils.WebViewActivity.class;

    /**
     * Writes a user and a web token straight into the caches without the login page; the masked
     * name, ID and number checked later follow from these values.
     */
    public static void login() {
        UserEntity user = new UserEntity();
        user.setName("张三");
        user.setIdcard("340104199001011234");
        user.setId("A1001");
        UserCache.save(user);
        TokenCache.saveTokenWeb("stub-token-zhangsan");
    }

    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        return main;
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // Idling the main looper lets work posted by the click, such as a started activity or a
        // dialog, happen before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent tap(Activity activity, int id) {
        return tap(activity, activity.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loginPageCallbackFillsTheCachesAndTheTabARefusedTokenDoesNotThenLogoutClearsThem() throws Exception {
        MainActivity main = openMyTab();
        Intent intent = tap(main, R.id.ll_user_style);
        assertEquals(LOGIN_PAGE.getName(), intent.getComponent().getClassName());
        // An unknown token is refused: the page closes with the server's message, nobody logged in.
        Activity refused = Robolectric.buildActivity(LOGIN_PAGE.asSubclass(Activity.class), intent).setup().get();
        WebView refusedWeb = refused.findViewById(R.id.webview);
        // The login page is driven by handing its WebViewClient the finishLogin callback redirect;
        // the token in the query is what the app then checks.
        shadowOf(refusedWeb).getWebViewClient().shouldOverrideUrlLoading(refusedWeb,
                "http://www.ahzwfw.gov.cn/bsdt-h5/callback/finishLogin?token=no-such-token");
        // A refused token still closes the page, with a toast and no user cached.
        await(refused::isFinishing);
        assertEquals("登录令牌无效", ShadowToast.getTextOfLatestToast());
        assertFalse(UserCache.isLogin());

        // A second login activity built from the same intent first loads the URL that the intent
        // carries.
        Activity login = Robolectric.buildActivity(LOGIN_PAGE.asSubclass(Activity.class), intent).setup().get();
        WebView web = login.findViewById(R.id.webview);
        assertEquals(intent.getStringExtra(WebViewActivity.URL_KEY), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://www.ahzwfw.gov.cn/bsdt-h5/callback/finishLogin?token=stub-token-zhangsan");
        await(login::isFinishing);

        // After a valid callback the caches hold the user found for the token, and the tab hides
        // its login prompt and shows the masked name.
        assertEquals("340104199001011234", UserCache.getAac002());
        assertEquals("U1001", UserCache.getUserID());
        assertEquals("stub-token-zhangsan", TokenCache.getTokenWeb());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login_msg).getVisibility());
        assertEquals("张*", text(main.findViewById(R.id.ll_login_view), R.id.tv_user_name));

        tap(main, R.id.ll_item_login_out);
        // Logout asks for confirmation, and the negative button is the one that confirms; the
        // cleared caches, toast and restored prompt follow only that click.
        tap(main, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(UserCache.isLogin());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_msg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_item_login_out).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void plainRowsOpenTheirScreens() {
        MainActivity main = openMyTab();
        // Each row gives a view id and the expected screen; the protocol rows add the expected
        // title and URL ending.
        Object[][] rows = {{R.id.ll_my_about, AboutActivity.class}, {R.id.ll_fenxiang, ShareActivity.class},
                {R.id.ll_wdsc, CollectionActivity.class}, {R.id.ll_elder, ElderActivity.class},
                {R.id.ll_user_protocol, WebViewActivity.class, "用户协议", "/user-agreement.html"},
                {R.id.ll_private_protocol, WebViewActivity.class, "隐私政策", "/privacy-policy.html"}};
        for (Object[] row : rows) {
            Intent next = tap(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            View screen = Robolectric.buildActivity((Class<? extends Activity>) row[1], next).setup().get()
                    .getWindow().getDecorView();
            // Rows with extra fields are web pages, checked by title and URL; the about screen is
            // checked by its version text.
            if (row.length > 2) {
                assertEquals(row[2], text(screen, R.id.tv_base_title));
                assertTrue(next.getStringExtra(WebViewActivity.URL_KEY).endsWith((String) row[3]));
            } else if (row[1] == AboutActivity.class) {
                assertEquals("当前版本V1.0.0", text(screen, R.id.tv_version));
            }
        }
    }

    @Test
    public void gatedRowsAskForLoginUntilLoggedIn() {
        MainActivity main = openMyTab();
        for (int id : new int[]{R.id.ll_wdbj, R.id.ll_wdxx, R.id.ll_user_style}) {
            // Resetting first makes a missing toast read as null rather than the previous row's
            // toast.
            ShadowToast.reset();
            assertEquals(LOGIN_PAGE.getName(), tap(main, id).getComponent().getClassName());
            // The two gated rows toast a request to log in; the user header opens the login page
            // without a toast.
            assertEquals(id == R.id.ll_user_style ? null : "请先登录", ShadowToast.getTextOfLatestToast());
        }

        login();
        // The direct login() call raises no event of its own, so MessageEvent 200 is posted to
        // make the tab pick up the new login state.
        EventBus.getDefault().post(new MessageEvent(200));
        assertEquals("我的办件", tap(main, R.id.ll_wdbj).getStringExtra(WebViewActivity.TITLE_KEY));
        assertEquals("我的消息", tap(main, R.id.ll_wdxx).getStringExtra(WebViewActivity.TITLE_KEY));
        assertEquals(UserInfoActivity.class.getName(), tap(main, R.id.ll_user_msg).getComponent().getClassName());
        // Once logged in, the user header opens the user info screen instead of the login page.
        Intent info = tap(main, R.id.ll_user_style);
        View screen = Robolectric.buildActivity(UserInfoActivity.class, info).setup().get().getWindow().getDecorView();
        assertEquals("张*", text(screen, R.id.tv_name));
        // The ID keeps its first three and last four characters; the phone field shows the cached
        // ID masked to A***1.
        assertEquals("340***********1234", text(screen, R.id.tv_id_car));
        assertEquals("A***1", text(screen, R.id.tv_phone));
    }

    @Test
    public void favouritesReloadOnResumeAndATapOpensThePage() {
        login();
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        CollectionActivity screen = controller.get();
        // There are no favourites yet, so the empty view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());

        RecordsUtils.initUtils().doCollection("stub-icon-sbcx", "社保查询", "https://service.example/app/sbcx");
        // The list is reloaded on resume, so pausing and resuming picks up the favourite added
        // meanwhile.
        controller.pause().resume();
        RecyclerView list = screen.findViewById(R.id.rv_collection);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its child views
        // so rows can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("社保查询", text(list.getChildAt(0), R.id.tv_card_service));
        Intent next = tap(screen, list.getChildAt(0));
        assertEquals("https://service.example/app/sbcx", next.getStringExtra(WebViewActivity.URL_KEY));

        // A record saved while the list was shown comes first after the return.
        RecordsUtils.initUtils().doCollection("stub-icon-ylbx", "养老保险", "https://service.example/app/ylbx");
        controller.pause().resume();
        // requestLayout forces a fresh layout pass so the rows reflect the reloaded data.
        list.requestLayout();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("养老保险", text(list.getChildAt(0), R.id.tv_card_service));
        assertEquals("社保查询", text(list.getChildAt(1), R.id.tv_card_service));
    }

    @Test
    public void elderZoneTilesOpenBehindTheLoginGate() {
        ElderActivity screen = Robolectric.setupActivity(ElderActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_elder);
        List<ElderEntity> sections = ((ElderAdapter) list.getAdapter()).getData();
        // The first section has six tiles and the second has eight.
        assertEquals(6, sections.get(0).getList().size());
        assertEquals(8, sections.get(1).getList().size());
        list.measure(0, 0);
        // Laid out at its own measured height so every section row is attached.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("社保卡专区", text(list.getChildAt(1), R.id.tv_item_title));
        assertEquals("养老保险专区", text(list.getChildAt(2), R.id.tv_item_title));
        // The first tile of the social card section's nested list.
        View tile = ((RecyclerView) list.getChildAt(1).findViewById(R.id.recyler_elder_item)).getChildAt(0);

        // Tiles are gated: while logged out a tap opens the login page with a toast.
        assertEquals(LOGIN_PAGE.getName(), tap(screen, tile).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login();
        Intent next = tap(screen, tile);
        assertEquals("社保卡开户行信息查询", next.getStringExtra(WebViewActivity.TITLE_KEY));
        assertEquals("https://service.example/ggfwwt-gg/app/sbk/bankinfo", next.getStringExtra(WebViewActivity.URL_KEY));
    }
}
