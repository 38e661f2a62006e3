/*
 * Keeps one Matrix that maps the drawable into the view, together with the zoom factor it applies
 * on top of the fitted size. fitImage rebuilds the matrix from scratch whenever the drawable or
 * the view size changes. Pinch and double-tap change it through zoomBy, and one-finger drags
 * translate it. Every change ends in keepInBounds, which corrects the position and hands the
 * matrix to the view. Each touch event goes to both gesture detectors first, and only then is the
 * drag handled here.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image to the view and lets the user zoom it (pinch, or double-tap to
 * zoom in and back out) and pan it while zoomed, without leaving empty space at the edges of a
 * zoomed image.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Zoom stays between 1, the fitted size, and this factor.
     */
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;
    private Matrix imageMatrix;
    /**
     * Measured against the fitted image, not against the drawable's own pixels.
     */
    private float zoom = 1f;
    /**
     * Last finger position, so each move translates by the distance since the previous event.
     */
    private final PointF lastTouch = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: any zoom above 1 returns to the fit, otherwise it zooms in
                // around the tapped point.
                if (zoom > 1f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets the layout's image before this class's fields exist.
        if (imageMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size replaces the old matrix, so any zoom is lost when the view is resized.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only while zoomed and not during a pinch, when the scale
                // detector is already moving the image.
                if (!scaleDetector.isInProgress() && zoom > 1f) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepInBounds();
                }
                // Updated even when no pan happens, so the first move after a pinch does not jump.
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger becomes the one that drags.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // With two fingers down, lifting index 0 leaves index 1 and the reverse;
                // restarting from that finger stops the image from jumping.
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
        }
        // While zoomed, a parent pager must not take the drag as a page swipe.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        }
        // The event is always consumed, so the later moves of the same gesture keep arriving here.
        return true;
    }

    /**
     * Shows the whole image centred in the view, unzoomed.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Zoom and matrix are reset even when nothing can be fitted, so an empty drawable or a
        // view not yet laid out gets the identity matrix.
        zoom = 1f;
        imageMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales both axes by one factor, the largest that fits: a 400×200 image in a
            // 200×200 view gets scale 0.5 and is moved 50 px down.
            imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The requested zoom is clamped, then the factor is recomputed so the matrix scales only
        // by what was allowed: at zoom 3 a pinch factor of 2 becomes 4/3, which reaches 4.
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = newZoom / zoom;
        zoom = newZoom;
        // Scaling around the focus keeps the point under the fingers or the tap still on screen.
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
    }

    /**
     * Centres the image on an axis where it is smaller than the view, and otherwise stops it from
     * moving past the view's edges.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            setImageMatrix(imageMatrix);
            return;
        }
        // Mapping the drawable's bounds through the matrix gives where the image sits on screen
        // now.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        imageMatrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        setImageMatrix(imageMatrix);
    }

    private static float shift(float start, float end, int viewSize) {
        // The image fits on this axis, so the result is the move that centres it: a 100-wide image
        // starting at 10 in a 200-wide view moves by 40.
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2 - start;
        }
        // The image is larger than the view: a gap at the start pulls it back to 0, a gap at the
        // end pushes it out to the edge, and with no gap it does not move.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
