package com.fenbetor.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.fenbetor.indexmodule.ui.fragment.IndexFragment;
import com.fenbetor.infomodule.ui.fragment.InfoFragment;
import com.fenbetor.moduleservice.loginUtils.WebViewActivity;
import com.fenbetor.mymodule.mvp.ui.fragment.MyFragment;
import com.fenbetor.sevicemodule.ui.fragment.ServiceFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    @Test
    public void tabsHoldTheModuleFragmentsAndSwitchThePager() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        CommonTabLayout tabs = activity.findViewById(R.id.tab_main);

        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof IndexFragment);
        Class<?>[] expected = {IndexFragment.class, ServiceFragment.class, InfoFragment.class, MyFragment.class};
        for (int i = 0; i < expected.length; i++) {
            assertTrue(expected[i].isInstance(pager.getAdapter().instantiateItem(pager, i)));
        }
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void handleTileWantToDoLandsOnTheServicesTab() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        RecyclerView handle = activity.findViewById(com.fenbetor.indexmodule.R.id.rv_index_handle);
        handle.measure(0, 0);
        handle.layout(0, 0, 1080, 400);

        handle.getChildAt(0).performClick();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((CommonTabLayout) activity.findViewById(R.id.tab_main)).getCurrentTab());
    }

    @Test
    public void backFromALoneWebPageGoesHomeThroughAppService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, "https://portal.example/page.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        page.onBackPressed();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
