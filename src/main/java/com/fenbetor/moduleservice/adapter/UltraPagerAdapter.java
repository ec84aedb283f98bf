/*
 * Pages through a fixed list of drawable resource ids, inflating item_banner for each position and
 * setting its image straight from the resource. The inflated view doubles as the page key for
 * isViewFromObject and destroyItem.
 */
package com.fenbetor.moduleservice.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbetor.moduleservice.R;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private boolean isMultiScr;
    /**
     * Non-null list of drawable resource ids; its size is the page count.
     */
    List<Integer> images;

    public UltraPagerAdapter(boolean isMultiScr, List<Integer> images) {
        this.isMultiScr = isMultiScr;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Integer imageRes = images.get(position);
        LinearLayout imageLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, null);
        ImageView imageView = imageLayout.findViewById(R.id.iv_pager_banner);
        // No scale type is set here, unlike in the banner adapter, so the one from item_banner
        // applies.
        imageView.setImageResource(imageRes);
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
