/*
 * Derives ad sizes from the display metrics. Express sizes are in dp, width divided by density;
 * image sizes are raw pixel width and height.
 */
package com.zalratec.basdo.study.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Ad sizes from the display: express sizes in dp, image sizes in pixels.
 */
public final class AdSizeUtils {
    private AdSizeUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getExpressWidth(Context context) {
        // Pixels divided by density give dp, so 1080 px at density 3.0 gives 360.
        return metrics(context).widthPixels / metrics(context).density;
    }

    public static int getImageWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getImageHeight(Context context) {
        // The full screen height in pixels, not a banner-sized value.
        return metrics(context).heightPixels;
    }

    /**
     * Converts a pixel height to dp the same way, so 180 px at density 3.0 gives 60.
     */
    public static float getExpressHeight(Context context, int imageHeight) {
        return imageHeight / metrics(context).density;
    }
}
