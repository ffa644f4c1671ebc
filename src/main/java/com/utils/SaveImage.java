package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {
    /** The last file written. */
    public static String imagePath;

    /**
     * Writes the bitmap to folder under the shared Pictures folder and adds it to the gallery.
     */
    public static void saveInGalleryImage(Context context, Bitmap bitmap, String name, String folder,
            String ext, Bitmap.CompressFormat format, int quality, boolean recycle) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        write(new File(dir, name + "_" + System.currentTimeMillis() + "." + ext), bitmap, format, quality, recycle);
        MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, null);
    }

    /**
     * Writes the bitmap to a temporary file in the app's external cache, which other apps can
     * read and the gallery does not list.
     */
    public static void saveTemporaryImage(Context context, Bitmap bitmap, String name, String folder,
            String ext, Bitmap.CompressFormat format, int quality, boolean recycle) throws IOException {
        write(File.createTempFile(name, "." + ext, context.getExternalCacheDir()), bitmap, format, quality, recycle);
    }

    private static void write(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality,
            boolean recycle) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        }
        if (recycle) {
            bitmap.recycle();
        }
        imagePath = file.getAbsolutePath();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
