/*
 * Shows banner entries as swipeable pages, one inflated item_banner layout per page, with the
 * image loaded from the entry's URL. The pager calls getCount for the page total, instantiateItem
 * to build and attach a page, isViewFromObject to match it back, and destroyItem to detach it. The
 * page view itself is the key object that ties these calls together.
 */
package com.fenbetor.moduleservice.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbetor.moduleservice.R;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;
import com.fenbetor.moduleservice.utils.imageloader.ImageLoaderUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private boolean isMultiScr;
    /**
     * Must be non-null; its size is the page count and it is indexed by page position.
     */
    List<BannerEntity.ListEntity> images;

    public BannerPagerAdapter(boolean isMultiScr, List<BannerEntity.ListEntity> images) {
        this.isMultiScr = isMultiScr;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerEntity.ListEntity banner = images.get(position);
        // The cast requires item_banner's root to be a LinearLayout.
        LinearLayout imageLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, null);
        ImageView imageView = imageLayout.findViewById(R.id.iv_pager_banner);
        // FIT_XY stretches the image to the view's bounds, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderUtils.ImageLoader(container.getContext(), banner.getImageUrl(), imageView,R.mipmap.banner_01);
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, so removing it undoes the addView
        // made there.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
