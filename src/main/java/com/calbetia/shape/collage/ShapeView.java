/*
 * Custom View that fills the black area of a shape mask with small tile images. setBitmap scales
 * the mask to a square half the screen width, and calculateBlackPixel scans it, placing a Picture
 * at black pixels far enough from recently placed ones, each with a random tile and an angle set
 * by the Rotation mode. onDrawCanvas paints every Picture onto a 1500-pixel square with the
 * background colour and optional borders, and croppedBitmap scales that to a screen-width square
 * for onDraw. The tile list, rotation and grid size are read during the scan, so they must be set
 * before setBitmap; tile size, border and background are read at draw time and can change later.
 */
package com.calbetia.shape.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.utils.BitmapUtils;
import com.utils.LayoutUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ShapeView extends View {
    Paint sPaint, mPaint;
    ArrayList<Picture> pictureList = new ArrayList<Picture>();
    /**
     * Recently placed points, used only to keep new points gridSize apart; cleared at the start of
     * each scan.
     */
    ArrayList<Point> tempRowList = new ArrayList<Point>();
    /**
     * Source tiles; randomBitmap needs this list to be non-empty.
     */
    ArrayList<Bitmap> smallbitmapList = new ArrayList<Bitmap>();
    Bitmap shapeBitmap;
    int startX = 0, startY = 0;
    /**
     * colIncrement steps rows and rowIncrement steps columns; both stay 1 in this code, so every
     * pixel is visited.
     */
    int rowIncrement = 1, colIncrement = 1;
    /**
     * Minimum spacing between tile centres, in pixels of the scaled shape mask.
     */
    int gridSize = 10;
    Matrix matrix;
    private int deviceWidth, deviceHeight;
    private int backGroundColor = Color.BLUE;
    private int minGridSize = 5;
    private int maxGridSize = 40;
    private int minBitmapSize = 10;
    private int maxBitmapSize = 200;
    private int minBitmapBorder = 0;
    private int maxBitmapBorder = 25;
    int bitmapSize = 40;
    int bitmapBorder = 0;
    int borderColor = Color.WHITE;
    Rotation rotationImage;

    public ShapeView(Context context) {
        super(context);
        init();

        deviceWidth = getWindowWidth(context);
        deviceHeight = getWindowHeight(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        deviceWidth = getWindowWidth(context);
        deviceHeight = getWindowHeight(context);


        rotationImage = Rotation.Random;
        // Grid limits follow the screen width; at 1080 pixels they are 9 and 54, while the
        // one-argument constructor keeps 5 and 40.
        minGridSize = deviceWidth / 120;
        maxGridSize = deviceWidth / 20;
        init();
    }

    public void setSmallRotation(Rotation rotation) {
        rotationImage = rotation;
    }

    public void setGridSize(int Percentage) {
        // Maps 0 to 100 percent onto the grid limits with integer arithmetic, multiplying before
        // dividing. Example at width 1080: 9 + 45 * 50 / 100 = 31 for 50 percent. It takes effect
        // only at the next setBitmap scan.
        gridSize = minGridSize + (maxGridSize - minGridSize) * Percentage / 100;

    }

    public int getWindowHeight(Context context) {
        int height;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // API 13 and later use getSize; older devices use the deprecated getter and also store the
        // value in LayoutUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            height = size.y;
        } else {
            height = LayoutUtils.SCR_HEIGHT = display.getHeight();  // Deprecated
        }
        return height;
    }

    public int getWindowWidth(Context context) {
        int width;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            width = size.x;
        } else {
            width = LayoutUtils.SCR_WIDTH = display.getWidth();  // Deprecated
        }
        return width;
    }

    public void setArrayListBitmap(ArrayList<Bitmap> smallbitmapList) {
        this.smallbitmapList = smallbitmapList;
    }

    void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        matrix = new Matrix();
        matrix.reset();

        tempRowList.add(new Point(0, 0));
    }

    public void setSmallBitmapSize(int Percentage) {
        // Tile size in pixels of the 1500-pixel output; 50 percent gives 10 + 190 * 50 / 100 =
        // 105.
        bitmapSize = minBitmapSize + (maxBitmapSize - minBitmapSize) * Percentage / 100;
    }

    public void setBitmapBorderPercentage(int Percentage, int color) {
        // Border width in output pixels; 40 percent gives 10.
        bitmapBorder = minBitmapBorder + (maxBitmapBorder - minBitmapBorder) * Percentage / 100;
        borderColor = color;
    }

    public void setBitmap(Bitmap bitmap) {
        // The mask is forced to a square of half the screen width, 540 by 540 at width 1080,
        // whatever its aspect ratio; each call rescans and so re-randomizes every tile, angle and
        // order.
        shapeBitmap = Bitmap.createScaledBitmap(bitmap, deviceWidth / 2, deviceWidth / 2, true);
        calculateBlackPixel();
    }

    public void setShapeBackgroundColor(int color) {
        backGroundColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilds the full 1500-pixel canvas and its scaled copy on every draw.
        canvas.drawBitmap(croppedBitmap(), 0,0, mPaint);
        super.onDraw(canvas);
    }

    public Bitmap croppedBitmap() {
        Bitmap temp = onDrawCanvas();
        // Scales to a screen-width square, 1080 by 1080 on a 1080-pixel screen, without filtering.
        return Bitmap.createScaledBitmap(temp, deviceWidth, deviceWidth, false);
    }

    public Bitmap onDrawCanvas() {
        // The output size is fixed and does not depend on the screen.
        int outsize = 1500;
        Bitmap tempBitmap = Bitmap.createBitmap(outsize, outsize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);

        canvas.drawColor(backGroundColor);
        for (int i = 0; i < pictureList.size(); i++) {

            // Converts the border from output pixels into source pixels, since the tile is later
            // scaled to bitmapSize. Example: border 10, a 400-pixel tile and size 100 give 40,
            // which shrinks back to 10 on screen; 0 means no border.
            int ratio = (int) ((float) bitmapBorder * pictureList.get(i).getSrcBitmap().getWidth() / (float) bitmapSize);

            Bitmap bitmap;
            if (ratio > 0) {
                bitmap = BitmapUtils.bitmapBorder(pictureList.get(i).getSrcBitmap(), ratio, borderColor);
            } else {
                bitmap = pictureList.get(i).getSrcBitmap();
            }

            // Mask-to-output scale; a 540-pixel mask gives about 2.78.
            float scaleWidth = ((float) outsize / (float) shapeBitmap.getWidth());
            float scaleHeight = ((float) outsize / (float) shapeBitmap.getHeight());

            // both axes are reduced by a fifth of the horizontal scale
            int offsetX = (int) ((pictureList.get(i).getPoint().x + deviceWidth / 15) * (scaleWidth - scaleWidth / 5.0F));
            int offsetY = (int) ((pictureList.get(i).getPoint().y + deviceWidth / 15) * (scaleHeight - scaleWidth / 5.0F));

            matrix.reset();
            // Centres the tile on the offset point; rotating and scaling about that same point
            // keep the centre fixed, and the final size is bitmapSize whatever the bordered width.
            matrix.setTranslate(offsetX - bitmap.getWidth() / 2, offsetY - bitmap.getHeight() / 2);
            matrix.postRotate(pictureList.get(i).getAngle(), offsetX, offsetY);
            matrix.postScale((float) bitmapSize / bitmap.getWidth(), (float) bitmapSize / bitmap.getHeight(), offsetX, offsetY);
            canvas.drawBitmap(bitmap, matrix, mPaint);
        }

        return tempBitmap;
    }

    /**
     * Walks the mask row by row and treats only pixels exactly equal to opaque black as inside, so
     * anti-aliased grey edges are skipped. Spacing is checked only against the last width /
     * gridSize + 1 points: with 540 and 31 that is at most 18, and older points are dropped from
     * the check.
     */
    public void calculateBlackPixel() {
        int width = shapeBitmap.getWidth();
        int height = shapeBitmap.getHeight();
        tempRowList.clear();
        pictureList.clear();
        for (int row = 0; row < height; row += colIncrement) {
            rowIncrement = 1;
            for (int col = 0; col < width; col += rowIncrement) {
                if (Color.BLACK == shapeBitmap.getPixel(col, row)) {
                    Point point;
                    if (distanceCheckbetweenPoint(tempRowList, col, row)) {
                        if (tempRowList.size() > shapeBitmap.getWidth() / gridSize)
                            tempRowList.remove(0);
                        point = new Point(col, row);
                        tempRowList.add(point);

                        Picture picture = new Picture();
                        picture.setPoint(new Point(col, row));
                        picture.setSrcBitmap(randomBitmap());
                        float angle = 0f;
                        // None matches no case and leaves the angle at 0.
                        switch (rotationImage) {
                            case Random:
                                angle = randomAngle360();
                                break;
                            case Circular:
                                // Points the tile along the line from the mask centre (atan2 in
                                // degrees, -180 to 180) and then adds a jitter of 0, 30 or -60.
                                angle = randomAngle() + rotation(picture.getPoint().x, shapeBitmap.getWidth() / 2, picture.getPoint().y, shapeBitmap.getHeight() / 2);
                                break;

                        }
                        picture.setAngle(angle);

                        pictureList.add(picture);

                    }
                } else {
                    rowIncrement = 1;
                }
            }
        }

        // Shuffling makes the draw order, and so which tile covers which, random instead of top to
        // bottom.
        Collections.shuffle(pictureList);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * True only when no listed point lies within gridSize. The distance is truncated, so 31.9
     * counts as 31 and is too close for a grid of 31.
     */
    public boolean distanceCheckbetweenPoint(ArrayList<Point> list, int col, int row) {
        for (int i = 0; i < list.size(); i++) {
            if (distanceBetweenTwoPoint(col, row, list.get(i).x, list.get(i).y) <= gridSize)
                return false;
        }
        return true;
    }

    public int distanceBetweenTwoPoint(int x1, int y1, int x2, int y2) {
        int dX = x1 - x2;
        int dY = y1 - y2;
        double distance = Math.sqrt(dX * dX + dY * dY);
        return (int) distance;

    }

    public float rotation(int x1, int x2, int y1, int y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    public int randomAngle() {
        Random generator = new Random();
        int i = generator.nextInt(3);
        switch (i) {
            case 0:
                return 0;
            case 1:
                return 30;
            case 2:
                return -60;

        }
        return 0;
    }

    public int randomAngle360() {
        Random generator = new Random();
        return generator.nextInt(360);

    }

    public Bitmap randomBitmap() {
        Random generator = new Random();
        // A new Random on every call; an empty list makes nextInt throw IllegalArgumentException.
        int i = generator.nextInt(smallbitmapList.size());

        return smallbitmapList.get(i);
    }
}
