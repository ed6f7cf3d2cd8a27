/*
 * Gives a view an outline that is a rounded rectangle covering its full current size, with a fixed
 * corner radius in pixels, and turns on outline clipping so the view's content is cut to that
 * shape.
 */
package app.core.widget.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle of the given corner radius (pixels).
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RoundOutlineProvider extends ViewOutlineProvider {
    private final int radiusPx;

    public RoundOutlineProvider(int radiusPx) {
        this.radiusPx = radiusPx;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
        // Clipping is switched on from inside getOutline, so setting this provider on a view is
        // enough; the check skips the call when the view already clips.
        if (!view.getClipToOutline()) {
            view.setClipToOutline(true);
        }
    }
}
