/*
 * Drives a guided tour over the current activity. Spotlight keeps the target list and currentIndex
 * and decides which target is shown. The private SpotlightView draws the dim layer, the animated
 * hole at the anchor's centre and the target's overlay view. Moving to a target always ends the
 * previous one first, removing its overlay and calling its onEnded, before the new one is shown
 * and gets onStarted. Once finished, an instance stays finished, so a new tour needs a new
 * Spotlight from the Builder.
 */
package com.evravan.jewelflowpro.widget.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Walks through a list of targets: start() dims the whole window with an overlay added to the
 * activity's decor view and cuts the first target's shape out around its anchor; next() and
 * previous() move between targets, and finish() (or next() on the last target) fades the overlay
 * out and removes it.
 */
public class Spotlight {
    private final Activity activity;
    private final ArrayList<Target> targets;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final OnSpotlightListener listener;
    private final SpotlightView spotlightView;
    /**
     * -1 until the first target is shown; endCurrentTarget treats it as having no current target.
     */
    private int currentIndex = -1;
    /**
     * Set when finish begins, not when the fade ends, so next, previous and start do nothing
     * during the fade-out.
     */
    private boolean finished = false;

    private Spotlight(Builder builder) {
        activity = builder.activity;
        // A copy, because the caller clears its own list while the overlay may still fade out.
        targets = new ArrayList<>(builder.targets);
        duration = builder.duration;
        interpolator = builder.interpolator;
        listener = builder.listener;
        spotlightView = new SpotlightView(activity, builder.backgroundColor);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void start() {
        // A second start while the overlay is attached, or any start after finish, does nothing.
        if (finished || spotlightView.getParent() != null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(spotlightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts transparent so the overlay fades in over the duration.
        spotlightView.setAlpha(0f);
        spotlightView.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
        // With no targets the overlay is added and faded straight out again, and onEnded is
        // reported without onStarted.
        if (targets.isEmpty()) {
            finish();
            return;
        }
        showTarget(0);
        if (listener != null) {
            listener.onStarted();
        }
    }

    /**
     * On the last target this ends the spotlight.
     */
    public void next() {
        if (finished) {
            return;
        }
        // With 3 targets, next on index 1 shows index 2, and next on index 2 finishes.
        if (currentIndex + 1 < targets.size()) {
            showTarget(currentIndex + 1);
        } else {
            finish();
        }
    }

    public void previous() {
        // Does nothing on the first target or before start.
        if (!finished && currentIndex > 0) {
            showTarget(currentIndex - 1);
        }
    }

    /**
     * Safe to call more than once; only the first call fades out and reports the end.
     */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        // Removing the view, ending the last target and reporting onEnded all wait until the
        // fade-out ends.
        spotlightView.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The current target ends only here, after the fade, so its overlay stays
                        // visible while the layer fades out.
                        endCurrentTarget();
                        if (spotlightView.getParent() != null) {
                            ((ViewGroup) spotlightView.getParent()).removeView(spotlightView);
                        }
                        if (listener != null) {
                            listener.onEnded();
                        }
                    }
                }).start();
    }

    private void showTarget(int index) {
        // The old target ends before currentIndex changes, because endCurrentTarget reads
        // currentIndex.
        endCurrentTarget();
        currentIndex = index;
        Target target = targets.get(index);
        spotlightView.show(target);
        if (target.listener != null) {
            target.listener.onStarted();
        }
    }

    private void endCurrentTarget() {
        // Covers the -1 start value.
        if (currentIndex < 0 || currentIndex >= targets.size()) {
            return;
        }
        Target target = targets.get(currentIndex);
        if (target.overlay != null) {
            spotlightView.removeView(target.overlay);
        }
        if (target.listener != null) {
            target.listener.onEnded();
        }
    }

    /**
     * The dimmed layer: paints the background colour, clears the target's shape around the
     * anchor's centre, and holds the target's overlay view above it.
     */
    private static class SpotlightView extends FrameLayout {
        private final Paint backgroundPaint = new Paint();
        private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final PointF point = new PointF();
        private final int[] ownLocation = new int[2];
        private final int[] anchorLocation = new int[2];
        private Target target;
        private ValueAnimator shapeAnimator;
        private float shapeValue;

        SpotlightView(Context context, int backgroundColor) {
            super(context);
            // A FrameLayout skips onDraw unless this is cleared, and then the dim layer would
            // never be painted.
            setWillNotDraw(false);
            // CLEAR only punches a hole when the view draws into its own layer.
            setLayerType(LAYER_TYPE_HARDWARE, null);
            backgroundPaint.setColor(backgroundColor);
            // CLEAR makes the pixels under the target's shape transparent, which is what forms the
            // hole.
            shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Touches on the dimmed area stop here, so the screen below is not used during the guide.
            setClickable(true);
        }

        void show(Target target) {
            this.target = target;
            if (target.overlay != null) {
                // A view can have only one parent, so the overlay is detached from any earlier one
                // before it is added.
                if (target.overlay.getParent() != null) {
                    ((ViewGroup) target.overlay.getParent()).removeView(target.overlay);
                }
                addView(target.overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (shapeAnimator != null) {
                shapeAnimator.cancel();
            }
            // Every target draws its shape with shapeValue animating from 0 to 1 over the shape's
            // own duration and interpolator.
            shapeValue = 0f;
            // Without a shape the target shows only the dim layer and its overlay, with no hole.
            if (target.shape == null) {
                return;
            }
            shapeAnimator = ValueAnimator.ofFloat(0f, 1f);
            shapeAnimator.setDuration(target.shape.getDuration());
            shapeAnimator.setInterpolator(target.shape.getInterpolator());
            shapeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shapeValue = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            shapeAnimator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The whole view is dimmed on every frame, and the hole is then cut out of that.
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
            if (target == null || target.shape == null || target.anchor == null) {
                return;
            }
            // Read on every frame, so the hole follows the anchor if it has moved.
            getLocationInWindow(ownLocation);
            target.anchor.getLocationInWindow(anchorLocation);
            // Subtracting the two window positions gives the anchor's centre in this view's
            // coordinates: an anchor at window (100, 300) of size 80×40, with this view at (0, 0),
            // gives (140, 320).
            point.set(anchorLocation[0] - ownLocation[0] + target.anchor.getWidth() / 2f,
                    anchorLocation[1] - ownLocation[1] + target.anchor.getHeight() / 2f);
            target.shape.draw(canvas, point, shapeValue, shapePaint);
        }
    }

    /**
     * Every setting left unset keeps its default: duration 0, no interpolator, no listener and
     * background colour 0, which is fully transparent.
     */
    public static class Builder {
        private final Activity activity;
        private ArrayList<Target> targets = new ArrayList<>();
        private int backgroundColor;
        private long duration;
        private TimeInterpolator interpolator;
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(ArrayList<Target> targets) {
            // The list is stored as given and copied only when build runs, so changes made to it
            // before build still count.
            this.targets = targets;
            return this;
        }

        /**
         * Takes a colour resource, e.g. R.color.semi_black.
         */
        public Builder setBackgroundColor(@ColorRes int colorRes) {
            this.backgroundColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        /**
         * Fade-in and fade-out time of the dimmed overlay.
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Used only for the overlay's fade-in and fade-out; each shape animates with its own
         * interpolator.
         */
        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            // Each build makes a separate Spotlight with its own overlay view and its own copy of
            // the list.
            return new Spotlight(this);
        }
    }
}
