/*
 * Shows a list of image URLs full-screen in a ViewPager built in code, with one ImageView per page
 * loaded by ImageLoader. start packs the list and the first position into the intent. onCreate
 * reads them back and uses an empty list when the extra is missing. Tapping any image finishes the
 * activity.
 */
package com.welrivio.cpa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrivio.base.TopBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.utils.ImageLoader;

/**
 * 全屏图片浏览，左右滑动切换，点击图片关闭。
 */
public class CpaImagePreviewActivity extends TopBaseActivity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, CpaImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> extra = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // The empty-list fallback keeps getCount at 0 instead of failing on a null list.
        final List<String> images = extra != null ? extra : new ArrayList<String>();
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // The page has to be added to the container here. Full width and height make the
                // image fill the pager.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.getInstance().loadImage(imageView, images.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same ImageView that instantiateItem added, so pages that leave the
                // pager's range do not pile up in the container.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so there are pages to land on, with false meaning no scroll
        // animation. ViewPager clamps out-of-range values: 5 with three images shows the last one.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        setContentView(viewPager);
    }
}
