package com.calbetia.shape.collage;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * One small picture that ShapeView places: where in the shape, which bitmap, at what angle.
 */
public class Picture {
    private Point point;
    private Bitmap srcBitmap;
    private float angle;

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
