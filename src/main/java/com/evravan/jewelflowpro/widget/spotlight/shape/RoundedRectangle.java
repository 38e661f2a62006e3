/*
 * Rectangular cut-out centred on the anchor point that grows from nothing to its full size as the
 * animation value rises.
 */
package com.evravan.jewelflowpro.widget.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Rectangle of the given height and width with corners of the given radius; a radius of 0 gives
 * square corners.
 */
public class RoundedRectangle extends Shape {
    private final float height;
    private final float width;
    private final float radius;
    /**
     * The same RectF is refilled on every draw, so drawing a frame creates no new rectangle.
     */
    private final RectF rect = new RectF();

    public RoundedRectangle(float height, float width, float radius, long duration, TimeInterpolator interpolator) {
        super(duration, interpolator);
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        // Only the width and height scale with value and the corner radius stays fixed: with width
        // 200, height 80, radius 16 and value 0.5, the rectangle is 100 by 40 with corners of
        // radius 16.
        float halfWidth = width / 2 * value;
        float halfHeight = height / 2 * value;
        rect.set(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
