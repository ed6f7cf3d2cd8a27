/*
 * A second FileProvider subclass whose onCreate only defers to the superclass.
 */
package com.welrivio.common.model;

import android.support.v4.content.FileProvider;

/**
 * 文件存储管理
 */
public class PickeFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
