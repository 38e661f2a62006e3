/*
 * Base for the cut-out outlines. It holds the opening animation's duration and interpolator, which
 * the spotlight reads through the getters, and each subclass only draws itself for a given
 * progress value.
 */
package com.evravan.jewelflowpro.widget.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Outline cut out of the spotlight's dimmed background around a target's anchor, opened over its
 * duration with its interpolator.
 */
public abstract class Shape {
    /**
     * Stored as given, with no check on its range.
     */
    private final long duration;
    private final TimeInterpolator interpolator;

    protected Shape(long duration, TimeInterpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * Draws the shape centred on point; value runs from 0 to 1 while the shape opens.
     */
    public abstract void draw(Canvas canvas, PointF point, float value, Paint paint);

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }
}
