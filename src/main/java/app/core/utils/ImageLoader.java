package app.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import pl.droidsonroids.gif.GifImageView;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** path: a URL string, Uri, File or resource id, as Glide accepts. */
    public void loadImage(ImageView imageView, Object path) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    /** width/height above 0 resize the image to that size; 0 keeps the view's size. */
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(context != null ? context : imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public void loadImageWithPlaceholder(ImageView imageView, String url, int resId) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(resId).error(resId))
                .into(imageView);
    }

    public void loadGif(GifImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).asGif().load(url).into(imageView);
    }
}
