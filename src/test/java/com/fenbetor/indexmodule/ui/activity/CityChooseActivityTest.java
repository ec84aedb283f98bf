/*
 * Drives the city choice from the home screen. Tapping the city label opens CityChooseActivity,
 * which lists 3 cities. Picking a different city saves its code and name, updates the label, and
 * reloads the banners and hot services for that city. Pressing back posts a CityCheckEvent
 * carrying the city list. Picking the current city closes the screen and posts nothing.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.app.AppTestCase;
import com.fenbetor.app.MainActivity;
import com.fenbetor.indexmodule.R;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.event.CityCheckEvent;
import com.fenbetor.moduleservice.service.index.entity.ServiceListWrapperEntity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityChooseActivityTest extends AppTestCase {

    public static class Recorder {
        public final List<CityCheckEvent> events = new ArrayList<>();

        @Subscribe
        public void on(CityCheckEvent event) {
            events.add(event);
        }
    }

    /**
     * Checks that the click targets CityChooseActivity, then builds that screen from the same
     * intent so its extras carry over. It returns only once the 3 cities are listed.
     */
    private CityChooseActivity openFrom(MainActivity home) throws Exception {
        home.findViewById(R.id.tv_index_city).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CityChooseActivity.class.getName(), intent.getComponent().getClassName());
        CityChooseActivity screen = Robolectric.buildActivity(CityChooseActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_city_choose);
        await(() -> list.getAdapter().getItemCount() == 3);
        return screen;
    }

    /**
     * The exact 1080×2000 specs lay out every row, because findViewHolderForAdapterPosition
     * returns null for a row that was not laid out.
     */
    private static void pick(CityChooseActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_city_choose);
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aPickSavesTheCityAndReloadsHomeAndBackPostsTheOldList() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView hot = home.findViewById(R.id.rv_index_hot_service);
        UltraViewPager banners = home.findViewById(R.id.ultra_viewpager);
        // City 3400, the start city, has 2 banners.
        await(() -> banners.getAdapter().getCount() == 2);

        CityChooseActivity screen = openFrom(home);
        // Position 1 is 合肥市, code 3401.
        pick(screen, 1); // 合肥市

        assertTrue(screen.isFinishing());
        assertEquals("3401", CityCache.getCityCode());
        assertEquals("合肥市", CityCache.getCityName());
        assertEquals("合肥市", ((TextView) home.findViewById(R.id.tv_index_city)).getText().toString());
        // After the reload, city 3401 shows 1 banner and its first hot service is 合肥公积金.
        await(() -> banners.getAdapter().getCount() == 1 && "合肥公积金".equals(
                ((ServiceListWrapperEntity.ListBean) ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getItem(0)).getTitle()));

        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        // Pressing back posts exactly one event. The first code in its list is 3401, the city
        // saved by the earlier pick.
        openFrom(home).onBackPressed();
        assertEquals(1, recorder.events.size());
        assertEquals("3401", recorder.events.get(0).getCheckList().get(0).getCode());
    }

    @Test
    public void pickingTheCurrentCityOnlyClosesTheScreen() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Recorder recorder = new Recorder();
        // The recorder is registered before the screen opens, so an event posted by the pick would
        // be caught.
        EventBus.getDefault().register(recorder);
        CityChooseActivity screen = openFrom(home);

        // Position 0 is 省本级, code 3400, the city already chosen.
        pick(screen, 0); // 省本级, the current city

        assertTrue(screen.isFinishing());
        assertTrue(recorder.events.isEmpty());
    }
}
