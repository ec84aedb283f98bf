package com.fenbetor.moduleservice.utils.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenbetor.moduleservice.R;

public class ImageLoaderUtils {
    public static <T extends Context> void ImageLoader(T context,String url, ImageView ivimg) {
        ImageLoader(context,url,ivimg, R.drawable.ic_default_bg);
    }
    public static <T extends Context> void ImageLoader(T context,String url, ImageView ivimg, int defaultPic) {
        // On an empty or null url nothing is loaded and no placeholder is set, so the ImageView
        // keeps whatever it showed before.
        if (TextUtils.isEmpty(url)){
            return;
        }else if (!(url.contains("http://")||url.contains("https://"))){
            url="https://service.example/appmanager/file/getImage.sjson?fileName="+url;
        }
        Glide.with(context)
                .load(url)
                //这里是把设置的所有图片应用磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultPic)
                .into(ivimg);
    }

    public static <T extends Context> void ImageCircleLoader(T context,String url, ImageView imageview) {
        ImageCircleLoader(context,url,imageview, R.drawable.ic_default_bg);
    }
    public static <T extends Context> void ImageCircleLoader(T context,String url, ImageView imageview, int defaultPic) {
        if (TextUtils.isEmpty(url)){
            return;
        }else if (!(url.contains("http://")||url.contains("https://"))){
            url="https://service.example/appmanager/file/getImage.sjson?fileName="+url;
        }
        Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context))
                .placeholder(defaultPic)
                .into(imageview);
    }

    public static <T extends Context> void ImageRoundLoader(T context,String url, ImageView imageview, int roundingRadius) {
        ImageRoundLoader(context, url,imageview,  roundingRadius, R.drawable.ic_default_bg);
    }
    public static <T extends Context> void ImageRoundLoader(T context,String url, ImageView imageview, int roundingRadius, int defaultPic) {
        if (TextUtils.isEmpty(url)){
            return;
        }else if (!(url.contains("http://")||url.contains("https://"))){
            url="https://service.example/appmanager/file/getImage.sjson?fileName="+url;
        }
        Glide.with(context).load(url)
                .transform(new GlideRoundTransform(context, roundingRadius))
                .placeholder(defaultPic)
                .into(imageview);
    }
}
