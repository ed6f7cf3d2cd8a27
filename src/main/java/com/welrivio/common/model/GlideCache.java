/*
 * Glide module that sets a 100,000,000-byte disk cache in the app's internal cache directory and
 * registers no extra components.
 */
package com.welrivio.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * 设置 Glide 磁盘缓存大小
 */
public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Decimal megabytes: 100,000,000 bytes is about 95.4 MiB.
        int diskCacheSizeBytes = 100000000; // 100 MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

    /**
     * The empty body leaves Glide's default component registry unchanged.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
