/*
 * Circular cut-out that grows from nothing to a fixed radius.
 */
package com.evravan.jewelflowpro.widget.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Circle extends Shape {
    private final float radius;

    public Circle(float radius, long duration, TimeInterpolator interpolator) {
        super(duration, interpolator);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        // The radius scales linearly with value: with radius 100, a value of 0.5 draws radius 50
        // around point and a value of 1 draws the full 100.
        canvas.drawCircle(point.x, point.y, radius * value, paint);
    }
}
