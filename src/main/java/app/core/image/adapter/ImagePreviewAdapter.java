/*
 * Backs a horizontal image preview list: every item is an image path, and each row hands it to
 * ImageLoader. Loading and placeholders follow ImageLoader's rules.
 */
package app.core.image.adapter;

import android.widget.ImageView;

import com.welrivio.R;
import com.welrivio.base.adapter.BaseQuickAdapter;

import java.util.List;

import app.core.base.adapter.AdapterViewHolder;
import app.core.utils.ImageLoader;

/**
 * 横向预览图片列表，每一行是一张图片。
 */
public class ImagePreviewAdapter extends BaseQuickAdapter<String, AdapterViewHolder> {

    public ImagePreviewAdapter(List<String> data) {
        super(R.layout.item_image_preview, data);
    }

    @Override
    public void convert(AdapterViewHolder helper, String item) {
        // The item layout must contain an ImageView with id iv_preview, or the lookup returns
        // null.
        ImageView imageView = helper.getView(R.id.iv_preview);
        ImageLoader.getInstance().loadImage(imageView, item);
    }
}
