/*
 * Contract for carousel pages: one call creates a view of type T and another binds a data object
 * to it. Because it extends Serializable, every implementation is serializable too.
 */
package com.welrivio.common.model;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 轮播图的图片加载接口定义
 */
public interface CarouselViewInterface<T extends View> extends Serializable {
    T createCarouselView(Context context);
    void displayView(Context context, Object data, T view);
}
