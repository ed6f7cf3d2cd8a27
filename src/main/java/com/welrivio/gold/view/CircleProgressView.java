/*
 * Draws a ring as a grey full-circle track, then a colored arc running clockwise from the top over
 * progress percent of the circle. setProgress clamps the value and requests a redraw. onDraw
 * recomputes the size and stroke from the shorter view side on every pass.
 */
package com.welrivio.gold.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度，progress 取值 0..100，从顶部顺时针绘制。
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100. For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the shorter side, but at least 2px. For example, a 120px
        // square gives a 10px stroke.
        float stroke = Math.max(2f, size / 12f);
        paint.setStrokeWidth(stroke);
        // The stroke is centered on the oval's edge, so insetting by half the stroke keeps the
        // whole ring inside the centered square.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF5A3C"));
        // -90 degrees is the top. For example, progress 25 sweeps 90 degrees to the right-hand
        // side.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
    }
}
