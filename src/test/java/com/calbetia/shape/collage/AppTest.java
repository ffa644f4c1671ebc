/*
 * Base for the Robolectric tests: each test starts ShapeCollageActivity fully, then uses the
 * helpers to tap views, release seek bars, pick colours and count pixels. After each action the
 * paused main looper runs for two seconds, so posted and delayed work has finished before the test
 * asserts.
 */
package com.calbetia.shape.collage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Starts the app as the launcher does; the tests drive it from there. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<ShapeCollageActivity> controller;
    ShapeCollageActivity activity;

    @Before
    public void startApp() {
        // Runs AsyncTask work inline on the calling thread, so its results are ready as soon as
        // idle returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // setup takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(ShapeCollageActivity.class).setup();
        activity = controller.get();
        idle();
    }

    void idle() {
        // Advances the main looper's clock by two seconds, running tasks posted with delays up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    ShapeView openCollage() {
        click(R.id.start_btn);
        // Read after the click, once the collage screen's views exist.
        return (ShapeView) activity.findViewById(R.id.shapeView);
    }

    /** Moves a seek bar and lets it go, as a finger would. */
    void release(int id, int progress) {
        SeekBar bar = (SeekBar) activity.findViewById(id);
        bar.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to run code that waits for the finger to lift.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    /** Taps a swatch of the colour picker that is showing; 4 is red. */
    static void pickColour(int index) {
        // The dialog's content view holds the swatch grid as its first child.
        android.view.ViewGroup swatches = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog
                .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        swatches.getChildAt(index).performClick();
    }

    static int count(android.graphics.Bitmap bitmap, int color) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int n = 0;
        for (int pixel : pixels) {
            // Only exact ARGB matches count; a pixel of a nearby shade is not counted.
            if (pixel == color) {
                n++;
            }
        }
        return n;
    }
}
