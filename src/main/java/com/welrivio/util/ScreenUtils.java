/*
 * Converts between dp and pixels and reads screen size and density from the display metrics of the
 * application context held by the MyApplication singleton, so every method except
 * getStatusBarHeight needs that singleton to exist first. The rounded variants add 0.5 and then
 * truncate, and the dp screen sizes are built on them.
 */
package com.welrivio.util;

import android.content.Context;

import com.welrivio.capture.counterpart.MyApplication;

import java.lang.reflect.Field;

public class ScreenUtils {

    public static float dpToPx(float dp) {
        return dp * MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static int dpToPxRounded(float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: 25dp at density 2.75
        // is 68.75, plus 0.5 gives 69.25, which becomes 69.
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static int getDensityDpi() {
        return MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenHeight() {
        return MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenHeightDp() {
        return pxToDpRounded(getScreenHeight());
    }

    public static int getScreenWidth() {
        return MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp() {

        return pxToDpRounded(getScreenWidth());
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        try {
            // Reads the platform's internal status_bar_height dimen id by reflection and resolves
            // it through the given context. Any exception falls back to 25dp at the application
            // density.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            return dpToPxRounded(25);
        }
    }

    public static float pxToDp(float px) {
        return px / MyApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static int pxToDpRounded(float px) {
        return (int) (pxToDp(px) + 0.5f);
    }

    public enum EScreenDensity {
        XXHDPI,
        XHDPI,
        HDPI,
        MDPI
    }
}
