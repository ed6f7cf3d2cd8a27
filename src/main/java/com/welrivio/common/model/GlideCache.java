package com.welrivio.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

import d.b.a.d_2;
import d.b.a.k.j.y.f_2;
import d.b.a.m.c_2;

/**
 * 设置 Glide 磁盘缓存大小
 */
public class GlideCache implements c_2 {
    @Override
    public void a(Context context, d_2 builder) {
        // 100000000 bytes is 100 MB in decimal units, about 95.4 MiB.
        int diskCacheSizeBytes = 100000000; // 100 MB
        builder.b(new f_2(context, diskCacheSizeBytes));
    }

    /**
     * Left empty; nothing is registered.
     */
    @Override
    public void b(@NonNull Context context, @NonNull d.b.a.c_2 glide, @NonNull Registry registry) {

    }
}
