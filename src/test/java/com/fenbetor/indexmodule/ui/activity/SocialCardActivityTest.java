/*
 * Saves a user, a web token and the city 合肥市 to the caches, then opens the social card from the
 * fourth home tile. The test checks the masked name and id, the city, and the sizes of both
 * service grids. The QR button then opens the SDK activity on its index page while the id is
 * unsigned, and on its qrCode page once EsscBridgeHandler marks the id signed. Each opened URL
 * must end with the sign that the handler last handed out.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.indexmodule.R;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.cache.TokenCache;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.entity.UserEntity;
import com.fenbetor.stub.EsscBridgeHandler;

import hc.mhis.paic.com.essclibrary.activity.EsscSdkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social card screen, opened from the home tile as a logged-in user. */
public class SocialCardActivityTest extends AppTestCase {
    /**
     * An 18-digit id. The card shows its first 3 and last 4 digits and masks the 11 in between.
     */
    private static final String ID = "340104199001011234";
    /**
     * The SDK pages are this prefix followed by a page name such as "index" or "qrCode".
     */
    private static final String PAGES = "https://essc.example/portal/#/";

    @Test
    public void homeTileOpensTheMaskedCardWhoseQrFollowsTheSignState() throws Exception {
        // EsscBridgeHandler keeps static state, so it is reset before the user is set up.
        EsscBridgeHandler.reset();
        UserEntity user = new UserEntity();
        user.setIdcard(ID);
        user.setName("张三");
        UserCache.save(user);
        TokenCache.saveTokenWeb("stub-token-zhangsan");
        CityCache.saveCityName("合肥市");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView handle = main.findViewById(R.id.rv_index_handle);
        // Measuring and laying out the grid creates the child views that are clicked below.
        handle.measure(0, 0);
        handle.layout(0, 0, 1080, 400);

        handle.getChildAt(3).performClick(); // 电子社保卡
        Intent intent = shadowOf(main).getNextStartedActivity();
        SocialCardActivity card = Robolectric.buildActivity(SocialCardActivity.class, intent).setup().get();
        assertEquals(SocialCardActivity.class.getName(), intent.getComponent().getClassName());
        // Only the first character of the name is kept: 张三 becomes 张*.
        assertEquals("姓名：张*", text(card, R.id.tv_real_name));
        assertEquals("社会保障号：340***********1234", text(card, R.id.tv_id_number));
        assertEquals("合肥市", text(card, R.id.tv_choose_city));
        assertEquals(4, ((RecyclerView) card.findViewById(R.id.rv_sycj)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) card.findViewById(R.id.rv_bdfw)).getAdapter().getItemCount());

        card.findViewById(R.id.tv_qrcode).performClick(); // not signed: the card's index
        assertEquals(PAGES + "index", awaitSdkPage());
        // Marks this id as signed, so the next QR click queries the sign state and opens the
        // qrCode page.
        EsscBridgeHandler.setSigned(ID, "SN1");
        card.findViewById(R.id.tv_qrcode).performClick(); // signed: the QR code
        assertEquals(PAGES + "qrCode", awaitSdkPage());
        // The sign-state query body carries the user's id.
        assertTrue(EsscBridgeHandler.getLastBody("/querySignState").contains(ID));
        card.findViewById(R.id.iv_service).performClick(); // 更多服务
        assertEquals(PAGES + "index", awaitSdkPage());
    }

    private static String text(SocialCardActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** The page the SDK stand-in was opened on, checked to carry the sign the backend handed out. */
    private static String awaitSdkPage() throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent found by the poll, because each
        // getNextStartedActivity call removes the intent it returns.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(EsscSdkActivity.class.getName(), next[0].getComponent().getClassName());
        String url = next[0].getStringExtra(EsscSdkActivity.EXTRA_URL);
        String sign = EsscBridgeHandler.getLastSign();
        // The URL must end with "?" plus the last sign. For a sign "sign=x" and the URL
        // "…#/index?sign=x", the substring drops the sign's length plus 1 for the "?", which
        // leaves "…#/index".
        assertTrue(url, sign.startsWith("sign=") && url.endsWith("?" + sign));
        return url.substring(0, url.length() - sign.length() - 1);
    }
}
