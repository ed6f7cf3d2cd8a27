/*
 * Wraps Glide for the app's image loading: an ImageView overload that keeps the view's own
 * drawable as the placeholder, a sized overload, one with a resource placeholder, and a GIF path
 * into GifImageView. Each request is tied to the given context's lifecycle by Glide.with. The
 * singleton is created lazily without locking.
 */
package app.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import pl.droidsonroids.gif.GifImageView;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * path: a URL string, Uri, File or resource id, as Glide accepts. The drawable the layout gives
     * the view stays while loading and when the load fails.
     */
    public void loadImage(ImageView imageView, Object path) {
        // Clearing the view's last load puts back the placeholder it kept, so the view now shows
        // the layout's drawable.
        Glide.with(imageView.getContext()).clear(imageView);
        // Read after clear on purpose: read before it, this would be the previous load's image,
        // and that image would become the placeholder.
        Drawable placeholder = imageView.getDrawable();
        Glide.with(imageView.getContext()).load(path)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** width/height above 0 resize the image to that size; 0 keeps the view's size. */
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        RequestOptions options = new RequestOptions();
        // Both sizes must be positive. Example: 200 by 0 is ignored and Glide sizes the image to
        // the view.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void loadImageWithPlaceholder(ImageView imageView, String url, int resId) {
        // resId is shown while loading and again if the load fails.
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(resId).error(resId))
                .into(imageView);
    }

    public void loadGif(GifImageView imageView, String url) {
        // asGif decodes the file as an animated GIF, so a URL that is not a GIF fails to load
        // here.
        Glide.with(imageView.getContext()).asGif().load(url).into(imageView);
    }
}
