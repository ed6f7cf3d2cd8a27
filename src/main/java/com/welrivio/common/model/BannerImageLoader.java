/*
 * Carousel view factory that produces ImageView pages, with rounded corners when a nonzero radius
 * is given. It fills each page by passing the data object straight to the shared ImageLoader.
 */
package com.welrivio.common.model;

import android.content.Context;
import android.widget.ImageView;

import com.welrivio.util.ScreenUtils;
import com.welrivio.view.widget.RoundImageView;

import app.core.utils.ImageLoader;

public class BannerImageLoader implements CarouselViewInterface<ImageView> {

    /**
     * Corner radius before conversion; 0 selects a plain ImageView.
     */
    public int radius = 0;

    public BannerImageLoader(int radius){
        this.radius = radius;
    }

   /**
    * The no-argument form keeps radius at 0, giving views without rounded corners.
    */
   public BannerImageLoader(){
    }

    //创建ImageView
    @Override
    public ImageView createCarouselView(Context context) {
        ImageView imageView ;
        if(radius==0) {
            imageView = new ImageView(context);
        }else {
            //圆角处理
            RoundImageView roundImageView = new RoundImageView(context);
            // The stored radius goes through ScreenUtils.dpToPxRounded before it is applied.
            roundImageView.setRoundRadius(ScreenUtils.dpToPxRounded(radius));
            imageView = roundImageView;
        }
        return imageView;
    }

    //显示图片
    @Override
    public void displayView(Context context, Object path, ImageView imageView) {
        // path is passed on unchanged, so the accepted types are whatever ImageLoader.loadImage
        // accepts.
        ImageLoader.getInstance().loadImage(imageView,path);
    }
}
