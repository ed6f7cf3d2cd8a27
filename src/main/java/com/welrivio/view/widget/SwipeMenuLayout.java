/*
 * Two-child swipe row. Child 0 fills the width at scroll 0. Child 1 is laid out just past the
 * right edge and is revealed by scrolling this view right by up to its width.
 * `onInterceptTouchEvent` takes horizontal drags from the children, and `onTouchEvent` tracks the
 * finger within 0 to `menuWidth`. On release it either opens or closes through `smoothTo`, which
 * drives a `Scroller` that `computeScroll` advances frame by frame. `dragging`, `downX` and
 * `lastX` are shared between the two touch methods and are reset on each down event.
 */
package com.welrivio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单：第一个子 View 为内容（占满宽度），第二个为其右侧的菜单。
 * 左滑或快速左甩打开菜单，close() 滑回。
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    /**
     * Distance a finger must move before a gesture counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private final int minFling;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so each gesture gets a fresh
     * tracker.
     */
    private VelocityTracker velocityTracker;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // Four times the platform minimum, so only a clearly fast swipe overrides the halfway rule
        // on release.
        minFling = vc.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * With one child this is 0, so dragging is clamped to 0 and the content never moves.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // The content is measured with the parent's specs, and its height sets the row height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // Under an `UNSPECIFIED` width the content's own width is used; otherwise the spec size is
        // used, including under `AT_MOST`.
        int width = content != null && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu is forced to the content's exact height so both line up. If that height is
            // 0, the parent's height spec is passed through instead.
            int hSpec = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
            // The menu width comes from its own layout params against an unbounded spec: a fixed
            // size is used exactly, and `wrap_content` measures freely.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), hSpec);
            height = Math.max(height, menu.getMeasuredHeight());
        }
        // The height is the taller of the two children, then fitted to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        if (getChildCount() > 0) {
            // The content always spans the full layout width, even if it measured narrower.
            getChildAt(0).layout(0, 0, w, getChildAt(0).getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Placed at x = w, just outside the visible area, so it only shows once `scrollX`
            // grows.
            menu.layout(w, 0, w + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A new touch stops any running open or close animation at its current offset.
                if (!scroller.isFinished()) scroller.abortAnimation();
                // 菜单打开时点内容区：拦截并关闭
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Horizontal travel must pass both the slop and the vertical travel. Mostly
                // vertical moves stay with the children and the parent list.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        // Stops an enclosing list from taking the gesture away mid-swipe.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Claiming the down event keeps the rest of the gesture coming here when no child
                // handled it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // This also covers drags that start here directly rather than through
                // interception.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev);
                if (dragging) {
                    // Moving left raises `scrollX`. Example: `scrollX` 30 and `lastX` 200 with the
                    // finger now at 190 gives 40, then clamped to 0..`menuWidth`.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A release without a drag, such as a tap, always closes the menu.
                if (!dragging) {
                    close();
                } else if (vx < -minFling || (vx <= minFling && getScrollX() > menuWidth() / 2)) {
                    smoothTo(menuWidth());
                } else {
                    close();
                }
                dragging = false;
                return true;
        }
        // Other actions, such as extra pointers, go to the default handling.
        return super.onTouchEvent(ev);
    }

    public void close() {
        // 未挂到窗口（如列表复用绑定时）直接复位
        if (getWindowToken() == null) {
            scroller.abortAnimation();
            scrollTo(0, 0);
        } else {
            smoothTo(0);
        }
    }

    private void smoothTo(int x) {
        if (!scroller.isFinished()) scroller.abortAnimation();
        // Already at the target: no zero-length animation is started.
        if (getScrollX() == x) return;
        // Always 250 ms, whatever the distance.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        // Schedules the next frame, where `computeScroll` applies the scroller's position.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // True while the animation runs. Each frame moves the view and asks for another frame
        // until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
