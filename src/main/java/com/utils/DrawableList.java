package com.utils;

import android.content.Context;

public class DrawableList {

    /**
     * The drawable ids of prefix1 to prefix(count), looked up by name.
     */
    public static int[] getImgListFromDrawble(Context context, int count, String prefix) {
        int[] list = new int[count];
        for (int i = 0; i < count; i++) {
            list[i] = context.getResources().getIdentifier(prefix + (i + 1), "drawable",
                    context.getPackageName());
        }
        return list;
    }
}
