/*
 * Adapts Glide to the banner library's image loader, so each banner slide is loaded into its view
 * by Glide.
 */
package com.fenbetor.indexmodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is passed through untyped, so Glide decides how to load it.
        Glide.with(context).load(path).into(imageView);
    }

}
