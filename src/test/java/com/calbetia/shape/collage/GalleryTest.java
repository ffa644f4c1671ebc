/*
 * Drives the gallery screen end to end. It writes coloured pictures into the shared folders, then
 * opens the collage and the gallery and toggles selections. Done must refuse an empty pick and
 * otherwise return with the pictures drawn into the shape.
 */
package com.calbetia.shape.collage;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;

import com.brarono.fragment.GalleryFragment;
import com.brarono.fragment.ShapeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class GalleryTest extends AppTest {

    /**
     * Writes a 300 by 300 PNG of one colour under the given name, whatever its extension says.
     */
    static void picture(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void pickedPicturesFillTheShape() throws Exception {
        picture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png", 0xFF00FF00);
        // DCIM is scanned first, so b.jpg is grid position 0 and a.png is position 1.
        picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), "b.jpg", 0xFFFF00FF);
        openCollage();
        click(R.id.images);
        assertTrue(activity.currentfragment instanceof GalleryFragment);
        GridView grid = (GridView) activity.findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        // Two taps select and then unselect the same picture, leaving the pick empty.
        grid.performItemClick(null, 0, 0);
        click(R.id.gallery_done);
        // The empty pick is refused, so the gallery stays open.
        assertTrue(activity.currentfragment instanceof GalleryFragment);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        click(R.id.gallery_done);
        assertTrue(activity.currentfragment instanceof ShapeFragment);
        Bitmap collage = ((ShapeView) activity.findViewById(R.id.shapeView)).onDrawCanvas();
        assertTrue(count(collage, 0xFF00FF00) > 1000);
        assertTrue(count(collage, 0xFFFF00FF) > 1000);
        // With pictures picked, none of the placeholder colour is drawn.
        assertEquals(0, count(collage, CollageTest.PICCC_ORANGE));
    }

    @Test
    public void doneWithNoPictureIsRefused() {
        openCollage();
        click(R.id.images);
        click(R.id.gallery_done);
        // The toast is the only sign of the refusal besides staying on the gallery.
        assertEquals("Pick at least one picture", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.currentfragment instanceof GalleryFragment);
    }
}
