/*
 * An `ImageView` whose rounding is set only through `setRoundRadius`. It installs an outline
 * provider and clips the view to that outline.
 */
package com.welrivio.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.core.widget.outline.RoundOutlineProvider;

/**
 * 圆角 ImageView，API 21 起按轮廓裁剪。
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(int radiusPx) {
        // Below API 21 the call does nothing, so images stay square there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new RoundOutlineProvider(radiusPx));
            // A radius of 0 or less turns clipping off, giving square corners again; the provider
            // is still replaced.
            setClipToOutline(radiusPx > 0);
        }
    }
}
