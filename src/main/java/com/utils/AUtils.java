package com.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AUtils {
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Opens this app's page in the store app, or on the web where no app takes market links.
     */
    public static void rate(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(Uri.parse(STORE_PAGE + activity.getPackageName()));
        }
        activity.startActivity(intent);
    }

    /**
     * Sends a link to this app's store page as text, through the system chooser.
     */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
