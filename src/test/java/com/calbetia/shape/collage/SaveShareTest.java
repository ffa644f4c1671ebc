/*
 * Drives the collage activity's save-and-share panel under Robolectric and checks the image files,
 * toasts and intents it produces. Each test reaches the panel through done() or a done click, then
 * reads the output path from the static SaveImage.imagePath. Because that field is shared, a test
 * must read it right after the click that wrote it. Rendered sizes are checked by decoding the
 * file and reading its width, and a close test checks that the temporary file is gone.
 */
package com.calbetia.shape.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.utils.SaveImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SaveShareTest extends AppTest {

    /**
     * Opens the collage, presses done and returns the path the render left in SaveImage.imagePath;
     * a later save or done click overwrites that field.
     */
    String done() {
        openCollage();
        click(R.id.done);
        return SaveImage.imagePath;
    }

    /**
     * Decodes the whole file just to get its pixel width; a file that is missing or cannot be
     * decoded makes decodeFile return null, so the test fails with a NullPointerException.
     */
    static int width(String path) {
        return BitmapFactory.decodeFile(path).getWidth();
    }

    @Test
    public void doneWritesTempImageAndSlidesPanelIn() {
        String temp = done();
        // With no quality preference set, the render is 1500 px wide; the next test shows that
        // settings "1" and "2" give 700 and 1000.
        assertEquals(1500, width(temp));
        // The temporary render must lie outside the public Pictures directory, which the save test
        // checks is where save writes.
        assertFalse(temp.contains(Environment.DIRECTORY_PICTURES));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveframe).getVisibility());
        assertTrue(activity.isSavelayoutOpened);
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.saveButtonContainer);
        // A translationX of 0 on the last button means its slide-in has reached its resting place.
        assertEquals(0f, buttons.getChildAt(buttons.getChildCount() - 1).getTranslationX(), 0f);
    }

    @Test
    public void doneRendersAtQualitySetting() {
        openCollage();
        // The same collage is rendered twice, with the preference changed before each click;
        // commit() writes at once, so done sees the new value ("1" gives 700 px, "2" gives 1000
        // px).
        for (String quality : new String[]{"1", "2"}) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("quality", quality).commit();
            click(R.id.done);
            assertEquals(quality.equals("1") ? 700 : 1000, width(SaveImage.imagePath));
        }
    }

    @Test
    public void saveWritesIntoGalleryFolder() {
        done();
        click(R.id.save);
        File saved = new File(SaveImage.imagePath);
        // The saved copy must sit in a ShapezCollage folder under the public Pictures directory,
        // keep the full 1500 px width, and have its path shown as the toast.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "ShapezCollage"), saved.getParentFile());
        assertEquals(1500, width(saved.getPath()));
        assertEquals(saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsToInstalledAppOrSaysItIsMissing() {
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.Composer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), twitter);
        String temp = done();
        click(R.id.twitter);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", sent.getComponent().getPackageName());
        assertEquals(Uri.fromFile(new File(temp)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        click(R.id.kik);
        assertEquals("Kik is not installed", ShadowToast.getTextOfLatestToast());
        // The missing-app path only shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.other);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelBackgroundTapAndBackClosePanel() {
        openCollage();
        // Each close path runs after a fresh done, so every pass has its own temp file to check.
        for (Runnable close : new Runnable[]{
                () -> click(R.id.cancel), () -> click(R.id.saveframe), () -> activity.onBackPressed()}) {
            click(R.id.done);
            String temp = SaveImage.imagePath;
            close.run();
            // Runs pending work before asserting, so close effects that are posted rather than
            // immediate are counted.
            idle();
            assertFalse(new File(temp).exists());
            assertFalse(activity.isSavelayoutOpened);
            assertEquals(View.GONE, activity.findViewById(R.id.saveframe).getVisibility());
        }
    }
}
