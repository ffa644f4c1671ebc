package com.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size read by setContext. Lengths given for a 720 px wide screen scale to this one.
 */
public class LayoutUtils {
    public static int SCR_WIDTH, SCR_HEIGHT;

    public static void setContext(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SCR_WIDTH = metrics.widthPixels;
        SCR_HEIGHT = metrics.heightPixels;
    }

    public static int getWindowWidth() {
        return SCR_WIDTH;
    }

    public static int getWindowHeight() {
        return SCR_HEIGHT;
    }

    public static int getPropWidth(int width) {
        return width * SCR_WIDTH / 720;
    }
}
