/*
 * Starts EsscWebViewActivity through its static start method from the card screen, then builds it
 * from the recorded intent. It checks that the title view shows the given title, the WebView last
 * loaded the given URL, and the title arrow finishes the screen.
 */
package com.fenbetor.ylzessc.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.ylzessc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card's web screen shows the title and loads the URL it was started with. */
public class EsscWebViewActivityTest extends AppTestCase {

    @Test
    public void startShowsTheTitleAndLoadsTheUrlAndTheArrowCloses() {
        Activity host = Robolectric.setupActivity(SocialCardActivity.class);
        // Under Robolectric, start only records an intent on the host, so the screen is built from
        // that intent next.
        EsscWebViewActivity.start(host, "https://login.example/scan?loginCode=1", "扫码登录");
        EsscWebViewActivity web = Robolectric.buildActivity(EsscWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("扫码登录", ((TextView) web.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("https://login.example/scan?loginCode=1",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.iv_title_arrow).performClick();
        assertTrue(web.isFinishing());
    }
}
