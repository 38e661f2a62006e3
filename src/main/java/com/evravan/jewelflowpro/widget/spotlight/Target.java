/*
 * Bundles the four parts of one spotlight step into a value that cannot change once built; it is
 * made only through Builder, and its fields are package-private so the spotlight code in this
 * package reads them directly instead of through getters.
 */
package com.evravan.jewelflowpro.widget.spotlight;

import android.view.View;

import com.evravan.jewelflowpro.widget.spotlight.shape.Shape;

/**
 * One step of a spotlight: the anchor view to highlight, the shape cut out around it, the overlay
 * view shown above the dimmed screen and the listener told when the step starts and ends.
 */
public class Target {
    final View anchor;
    final Shape shape;
    final View overlay;
    final OnTargetListener listener;

    private Target(View anchor, Shape shape, View overlay, OnTargetListener listener) {
        this.anchor = anchor;
        this.shape = shape;
        this.overlay = overlay;
        this.listener = listener;
    }

    /**
     * Every setter returns the builder so calls can be chained; a setter that is never called
     * leaves its part null, and build() does not check for that.
     */
    public static class Builder {
        private View anchor;
        private Shape shape;
        private View overlay;
        private OnTargetListener listener;

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setOnTargetListener(OnTargetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Can be called more than once; each call gives a new Target that shares the same anchor,
         * shape, overlay and listener objects.
         */
        public Target build() {
            return new Target(anchor, shape, overlay, listener);
        }
    }
}
