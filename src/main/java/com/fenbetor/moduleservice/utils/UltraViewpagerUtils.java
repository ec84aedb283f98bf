/*
 * Applies one fixed setup to an UltraViewPager: horizontal scrolling, the given adapter, a
 * built-in page indicator at the bottom centre, endless looping, and automatic paging every 5000
 * ms.
 */
package com.fenbetor.moduleservice.utils;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;

import com.tmall.ultraviewpager.UltraViewPager;
import com.fenbetor.basiclib.base.BaseApplication;
import com.fenbetor.basiclib.utils.DpAndPx;

public class UltraViewpagerUtils {
    /**
     * 初始化UltraViewPager
     *
     * @param ultraViewPager
     * @param pagerAdapter
     */
    public static void initUltraViewPager(UltraViewPager ultraViewPager, PagerAdapter pagerAdapter) {
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setAdapter(pagerAdapter);
        // The indicator radius below is 4 dp converted with the app's display metrics and
        // truncated to int, e.g. 8 px at density 2.0, or 10 px at density 2.625 (10.5 truncated).
        int margin = DpAndPx.dip2px(20f);
        // 内置indicator初始化
        ultraViewPager.initIndicator();
        // 设置indicator样式
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(0xff1a517a)
                .setNormalColor(0xffffffff)
                .setMargin(0, 0, 0, margin)
                .setRadius((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        BaseApplication.getAppContext().getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // 设置indicator参数生效
        ultraViewPager.getIndicator().build();

        // 设置循环
        ultraViewPager.setInfiniteLoop(true);
        // The auto-scroll interval is in milliseconds; with the infinite loop on, paging wraps
        // from the last page back to the first.
        ultraViewPager.setAutoScroll(5000);

        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
