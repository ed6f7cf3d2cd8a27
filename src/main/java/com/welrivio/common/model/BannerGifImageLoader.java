/*
 * Carousel view factory that builds GifImageView pages. It fills each page from a banner item's
 * image_min value, using the shared ImageLoader's GIF loading.
 */
package com.welrivio.common.model;

import android.content.Context;

import com.welrivio.index.bean.IndexBannerItem;

import app.core.utils.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

/**
 * 轮播图的图片加载实现类，主要替换后面的泛型 GifImageView
 */
public class BannerGifImageLoader implements CarouselViewInterface<GifImageView> {

    //创建GifImageView
    @Override
    public GifImageView createCarouselView(Context context) {
        GifImageView mGifImageView = new GifImageView(context);
        return mGifImageView;
    }

    //显示图片
    @Override
    public void displayView(Context context, Object path, GifImageView mGifImageView) {
        // The data object must be an IndexBannerItem; any other type throws ClassCastException
        // here.
        IndexBannerItem temp = (IndexBannerItem) path;
        ImageLoader.getInstance().loadGif(mGifImageView,temp.getImage_min());
    }
}
