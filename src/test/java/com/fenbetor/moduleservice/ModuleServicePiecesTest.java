/*
 * Exercises three moduleservice helpers directly: RSA encryption with the key built into RSAUtils,
 * the image pager adapter, and startWebActivity on both the activity base and the fragment base.
 * Each test builds its own activities under Robolectric and reads the results through shadows,
 * such as started intents, drawable resource ids and last loaded URLs.
 */
package com.fenbetor.moduleservice;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.adapter.UltraPagerAdapter;
import com.fenbetor.moduleservice.base.BaseFragment;
import com.fenbetor.moduleservice.utils.Base64Utils;
import com.fenbetor.moduleservice.utils.RSAUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moduleservice's pieces that nothing calls yet, called as their makers meant. */
public class ModuleServicePiecesTest extends AppTestCase {

    @Test
    public void rsaEncryptsOneBlockOfTheEmbeddedKeyAndRefusesLongerInput() {
        String once = RSAUtils.encryptByPublicKey("340104199001011234");
        // A 1024-bit key always yields a 128-byte cipher block, whatever the input length, so the
        // decoded length pins the key size.
        assertEquals(128, Base64Utils.decode(once).length); // 1024-bit key
        // Encrypting the same text twice gives different outputs because the padding is random.
        assertNotEquals(once, RSAUtils.encryptByPublicKey("340104199001011234")); // random padding
        // 118 characters are more than one 128-byte block can carry once padding is added, and the
        // method answers null instead of throwing.
        assertNull(RSAUtils.encryptByPublicKey(new String(new char[118]))); // over one block
    }

    @Test
    public void ultraPagerAdapterShowsTheDrawableOfThePage() {
        // The pager needs a real activity context, which SocialCardActivity provides.
        ViewPager pager = new ViewPager(Robolectric.setupActivity(SocialCardActivity.class));
        UltraPagerAdapter adapter = new UltraPagerAdapter(false, Arrays.asList(R.drawable.ic_jycy, R.drawable.ic_shbz));
        // Position 1 picks the second drawable of the list, so the page's image must come from
        // ic_shbz.
        View page = (View) adapter.instantiateItem(pager, 1);
        ImageView image = page.findViewById(R.id.iv_pager_banner);
        assertEquals(R.drawable.ic_shbz, shadowOf(image.getDrawable()).getCreatedFromResId());
        // instantiateItem has added the page to the pager as child 0, which isViewFromObject must
        // match.
        assertTrue(adapter.isViewFromObject(pager.getChildAt(0), page));
        // destroyItem removes the page again, leaving the pager with no children.
        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void startWebActivityOfBothBasesOpensTheWebScreenOnTheUrl() {
        SocialCardActivity activity = Robolectric.setupActivity(SocialCardActivity.class);
        activity.startWebActivity("https://portal.example/a.html");
        Intent fromActivity = shadowOf(activity).getNextStartedActivity();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BaseFragment) main.getSupportFragmentManager().getFragments().get(0)).startWebActivity("https://portal.example/b.html");
        Intent fromFragment = shadowOf(main).getNextStartedActivity();

        // The fragment path is checked on its intent alone: target class and URL extra.
        assertEquals(WebViewActivity.class.getName(), fromFragment.getComponent().getClassName());
        assertEquals("https://portal.example/b.html", fromFragment.getStringExtra(WebViewActivity.URL_KEY));
        // The activity path is replayed into a real WebViewActivity, which loads the given address
        // with a token query appended.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, fromActivity).setup().get();
        String loaded = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://portal.example/a.html?token="));
    }
}
