/*
 * Sends an image file in an ACTION_SEND intent. It goes either straight to the first installed
 * activity whose package name contains a given text, or through the system chooser.
 */
package com.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class ShareImage {

    /**
     * appName is used only in the toast shown when no matching app is found.
     */
    public static void shareImageWithGmail(Activity activity, String path) {
        share(activity, "com.google.android.gm", path, "I have created", "Gmail");
    }

    public static void shareImageOnWatsApp(Activity activity, String path) {
        share(activity, "com.whatsapp", path, "I have created", "WhatsApp");
    }

    private static Intent imageIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The image goes as a file URI built from the path.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }

    /**
     * Sends the image and text to the installed app whose package name contains packagePart.
     */
    public static void share(Activity activity, String packagePart, String path, String text, String appName) {
        Intent intent = imageIntent(path);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Matching is by substring, so the first activity in the query's order whose package
        // contains packagePart gets the intent.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.packageName.contains(packagePart)) {
                // Naming the class sends the intent straight there, with no chooser.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                activity.startActivity(intent);
                return;
            }
        }
        // Reached only when no listed activity matched.
        Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
    }

    public static void commonShareImage(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(imageIntent(path), "Share image"));
    }
}
