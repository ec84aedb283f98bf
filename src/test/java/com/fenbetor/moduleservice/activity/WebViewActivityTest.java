/*
 * Checks WebViewActivity's launchers and page behaviour. After a login, a launched page loads its
 * address with an AES-encrypted token and a trailing comeFrom parameter. Its star icon adds the
 * page to the RecordsUtils favourites and removes it again. The static lunch methods open either
 * the target or the login page, depending on the entry and on whether a user is cached. Launchers
 * only record intents on the host activity; the test reads them back through shadows and, where
 * needed, builds the target activity from the intent.
 */
package com.fenbetor.moduleservice.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.db.FunctionsEntity;
import com.fenbetor.moduleservice.utils.RecordsUtils;
import com.fenbetor.mymodule.MyFragmentTest;
import com.fenbetor.mymodule.mvp.ui.activity.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestCase {

    /**
     * Returns a string extra of the next intent the host started; reading consumes that intent, so
     * each call must follow exactly one launch.
     */
    private static String extra(Activity host, String key) {
        return shadowOf(host).getNextStartedActivity().getStringExtra(key);
    }

    /**
     * Gives the resource id the image's drawable was built from, so icons can be compared as ids.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageGetsTheEncryptedTokenAndTheFavouriteToggles() throws Exception {
        // Logging in first matters: the token put into the URL is the web token saved by login().
        MyFragmentTest.login();
        Activity host = Robolectric.setupActivity(ShareActivity.class);
        FunctionsEntity entity = new FunctionsEntity();
        entity.setTitle("社保查询");
        entity.setAndroidPath("https://service.example/app/jgb/grjfmx");
        WebViewActivity.lunchShare(host, entity);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        String prefix = "https://service.example/app/jgb/grjfmx?token=";
        assertTrue(url, url.startsWith(prefix) && url.endsWith("&comeFrom=ahrstAPP"));
        // hex of IV + cipher text; the leading "10" keeps BigInteger from adding or dropping a byte
        byte[] raw = new BigInteger("10" + url.substring(prefix.length(), url.indexOf('&')), 16).toByteArray();
        // Byte 0 is the marker, so the IV is read from offsets 1 to 16 and the cipher text from 17
        // on; the key is the UTF-8 key string cut or zero-padded to 16 bytes.
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf("YOUR_AES_KEY".getBytes("UTF-8"), 16), "AES"),
                new IvParameterSpec(raw, 1, 16));
        // Decrypting must give back exactly the web token that login() saved.
        assertEquals("stub-token-zhangsan", new String(aes.doFinal(raw, 17, raw.length - 17), "UTF-8"));

        ImageView star = page.findViewById(R.id.iv_share);
        // The page is not yet a favourite, so the star starts with the empty icon.
        assertEquals(R.mipmap.ic_shouchang_00, icon(star));
        star.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_shoucang_01, icon(star));
        // Favouriting stores the page's androidPath as the URL of the first favourite.
        assertEquals(entity.getAndroidPath(), RecordsUtils.initUtils().getCollectionBeans().get(0).getUrl());
        // A second tap undoes the favourite, restoring the empty icon and emptying the list.
        star.performClick();
        assertEquals(R.mipmap.ic_shouchang_00, icon(star));
        assertTrue(RecordsUtils.initUtils().getCollectionBeans().isEmpty());
    }

    @Test
    public void launchersGateOnLoginWhereTheEntryNeedsIt() {
        Activity host = Robolectric.setupActivity(ShareActivity.class);
        // An H5 constant opens its page directly, carrying its own title.
        WebViewActivity.lunchH5(host, WebViewActivity.H5_WYC);
        assertEquals("我要查", extra(host, WebViewActivity.TITLE_KEY));
        // A RecordBean that names an activity class launches that class instead of a web page.
        WebViewActivity.lunch(host, new RecordsUtils.RecordBean(0, "分享", ShareActivity.class, false));
        assertEquals(ShareActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecordsUtils.RecordBean record = new RecordsUtils.RecordBean("", "职业介绍", "https://service.example/zyjs?a=1&parentId=7");
        // This URL record needs a login, so while logged out the launcher opens the login page,
        // titled as such.
        WebViewActivity.lunch(host, record);
        assertEquals("登录", extra(host, WebViewActivity.TITLE_KEY));
        MyFragmentTest.login();
        WebViewActivity.lunch(host, record);
        // Once logged in, the same record opens its URL with the trailing parentId parameter
        // removed, leaving only a=1 in the query.
        assertEquals("https://service.example/zyjs?a=1", extra(host, WebViewActivity.URL_KEY));
    }
}
