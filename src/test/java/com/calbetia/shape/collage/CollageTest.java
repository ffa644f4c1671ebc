/*
 * Checks the collage screen as drawn. Picture points must lie inside the shape and the shape strip
 * must swap shapes. The seek bars change spacing, size and border, and a picked colour becomes the
 * background. It also checks BitmapUtils' framing and sample sizes.
 */
package com.calbetia.shape.collage;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.utils.BitmapUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class CollageTest extends AppTest {
    /**
     * Colour expected to fill the shape when no pictures are picked.
     */
    static final int PICCC_ORANGE = 0xFFFF7043;

    @Test
    public void collageFillsDefaultShapeWithPlaceholder() {
        ShapeView view = openCollage();
        assertFalse(view.pictureList.isEmpty());
        for (Picture picture : view.pictureList) {
            // Every picture point must fall on a black pixel of the shape mask.
            assertEquals(Color.BLACK, view.shapeBitmap.getPixel(picture.getPoint().x, picture.getPoint().y));
        }
        assertTrue(count(view.onDrawCanvas(), PICCC_ORANGE) > 1000);
    }

    @Test
    public void shapeStripTogglesAndRebuildsInTappedShape() {
        ShapeView view = openCollage();
        View gallery = activity.findViewById(R.id.horiGallery);
        int centre = view.shapeBitmap.getWidth() / 2;
        // The default shape leaves its centre pixel non-black; the shape picked below covers it.
        assertNotEquals(Color.BLACK, view.shapeBitmap.getPixel(centre, centre));
        click(R.id.shape);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // While the strip is open, the spacing seek bar is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.spacingSeekbar).getVisibility());
        ViewGroup strip = (ViewGroup) ((ViewGroup) gallery).getChildAt(0);
        assertEquals(111, strip.getChildCount());
        // Tapping the first shape closes the strip and rebuilds the pictures in that shape.
        strip.getChildAt(0).performClick();
        idle();
        assertEquals(View.INVISIBLE, gallery.getVisibility());
        assertEquals(Color.BLACK, view.shapeBitmap.getPixel(centre, centre));
        click(R.id.shape);
        // Two more taps open and close the strip, after which the border seek bar must be back in
        // view.
        click(R.id.shape);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.borderSeekbar).getVisibility());
    }

    @Test
    public void seekBarsSetSpacingSizeAndBorder() {
        ShapeView view = openCollage();
        release(R.id.spacingSeekbar, 10);
        int pictures = view.pictureList.size();
        release(R.id.spacingSeekbar, 90);
        // Spacing 90 must leave fewer than half the pictures of spacing 10.
        assertTrue(view.pictureList.size() < pictures / 2);
        int background = count(view.onDrawCanvas(), Color.BLUE);
        release(R.id.sizeSeekbar, 100);
        // Bigger pictures cover more of the background, so fewer blue pixels remain.
        assertTrue(count(view.onDrawCanvas(), Color.BLUE) < background);
        // No border is drawn until the border seek bar is moved.
        assertEquals(0, count(view.onDrawCanvas(), Color.WHITE));
        release(R.id.borderSeekbar, 100);
        assertTrue(count(view.onDrawCanvas(), Color.WHITE) > 1000);
    }

    @Test
    public void pickedColourBecomesBackground() {
        ShapeView view = openCollage();
        click(R.id.base);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickColour(4);
        // A tap both reports the colour and dismisses the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(Color.RED, view.onDrawCanvas().getPixel(0, 0));
    }

    @Test
    public void bitmapBorderFramesPicture() {
        Bitmap picture = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Bitmap framed = BitmapUtils.bitmapBorder(picture, 3, Color.BLUE);
        // 10 plus 2 times 3 is 16, and 8 plus 6 is 14.
        assertEquals(16, framed.getWidth());
        assertEquals(14, framed.getHeight());
        // (2,2) is the last border pixel before the picture, (3,3) is the picture's first pixel
        // and (12,10) its last.
        assertEquals(Color.BLUE, framed.getPixel(2, 2));
        assertEquals(Color.RED, framed.getPixel(3, 3));
        assertEquals(Color.RED, framed.getPixel(12, 10));
        assertEquals(10, BitmapUtils.bitmapBorder(picture, 0, Color.BLUE).getWidth());
    }

    @Test
    public void sampleSizeKeepsBothSidesAtLeastRequested() throws Exception {
        File file = File.createTempFile("sample", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 400 by 300 asked for 100 by 100 is sampled by 2, giving width 200.
        assertEquals(200, BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), 100, 100).getWidth());
        // For 50 by 37, a factor of 8 still gives 50 by 37 and 16 would give 25, so the width is
        // 50.
        assertEquals(50, BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), 50, 37).getWidth());
        // 400 halved is 200, below 300, so there is no sampling.
        assertEquals(400, BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), 300, 300).getWidth());
    }
}
