/*
 * Stand-in for uCrop (com.yalantis.ucrop): the crop screen. Shows the source image with a frame
 * the user moves (drag inside) and resizes (drag a corner); "Done" writes the framed part of the
 * bitmap as JPEG to the destination Uri and returns it, "Cancel" returns RESULT_CANCELED, and an
 * unreadable source or unwritable destination returns UCrop.RESULT_ERROR.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final int MAX_SIDE = 2048;

    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bitmap bitmap;
        try {
            bitmap = load((Uri) intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        int toolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        int widgetColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE);
        if (intent.hasExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(this, 16);
        toolbar.setPadding(pad, pad, pad, pad);
        TextView cancel = button("Cancel", widgetColor);
        TextView title = button("Crop", widgetColor);
        title.setGravity(Gravity.CENTER);
        TextView done = button("Done", widgetColor);
        toolbar.addView(cancel);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        toolbar.addView(done);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cropView = new CropView(this, bitmap,
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false),
                intent.getIntExtra(UCrop.Options.EXTRA_ACTIVE_CONTROLS_COLOR, Color.WHITE));
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        done.setOnClickListener(v -> save());
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Decodes the source no larger than MAX_SIDE on its longer side, upright per its EXIF tag. */
    private Bitmap load(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no source image");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int degrees = 0;
        try (InputStream in = open(source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are read here, so a mirrored orientation (flipped,
            // transposed or transverse) gives 0 degrees and no flip; the library rotates and also
            // mirrors the bitmap for those values.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private void save() {
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (destination == null) {
                throw new IOException("no destination");
            }
            Bitmap cropped = cropView.crop();
            try (OutputStream out = "file".equals(destination.getScheme())
                    ? new FileOutputStream(destination.getPath())
                    : getContentResolver().openOutputStream(destination)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cannot write " + destination);
                }
            }
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        // Only the output Uri goes back here; the library's result Intent also carries the crop
        // aspect ratio, the output image width and height, and the x and y offsets of the crop.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    /** The image fitted into the view, with the crop frame over it. */
    static class CropView extends View {

        private final Bitmap bitmap;
        private final float aspect;
        private final boolean freeStyle;
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dimPaint = new Paint();
        private final RectF imageRect = new RectF();
        private final RectF frame = new RectF();
        private final float touchSlop;
        private final float minSide;
        private int dragCorner = -1;
        private boolean moving;
        private float lastX, lastY;

        CropView(Context context, Bitmap bitmap, float aspectX, float aspectY, boolean freeStyle, int controlsColor) {
            super(context);
            this.bitmap = bitmap;
            this.aspect = aspectX > 0 && aspectY > 0 ? aspectX / aspectY : 0f;
            this.freeStyle = freeStyle;
            setBackgroundColor(Color.BLACK);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(dp(context, 1));
            handlePaint.setColor(controlsColor);
            dimPaint.setColor(0x99000000);
            touchSlop = dp(context, 24);
            minSide = dp(context, 48);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale;
            float ih = bitmap.getHeight() * scale;
            imageRect.set((w - iw) / 2f, (h - ih) / 2f, (w + iw) / 2f, (h + ih) / 2f);
            float fw = imageRect.width();
            float fh = imageRect.height();
            if (aspect > 0) {
                if (fw / fh > aspect) {
                    fw = fh * aspect;
                } else {
                    fh = fw / aspect;
                }
            }
            frame.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
                    imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(imageRect, Path.Direction.CW);
            outside.addRect(frame, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawRect(frame, framePaint);
            float r = touchSlop / 3f;
            canvas.drawCircle(frame.left, frame.top, r, handlePaint);
            canvas.drawCircle(frame.right, frame.top, r, handlePaint);
            canvas.drawCircle(frame.left, frame.bottom, r, handlePaint);
            canvas.drawCircle(frame.right, frame.bottom, r, handlePaint);
        }

        private int cornerAt(float x, float y) {
            float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
            for (int i = 0; i < corners.length; i++) {
                if (Math.abs(x - corners[i][0]) <= touchSlop && Math.abs(y - corners[i][1]) <= touchSlop) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Here a drag inside the frame moves the frame over a still image, and a corner drag
         * resizes it whether or not free-style crop is on. In the library, unless free-style crop
         * is enabled, the frame stays put and drags pan, pinch-zoom and rotate the image under it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragCorner = cornerAt(x, y);
                    moving = dragCorner < 0 && frame.contains(x, y);
                    lastX = x;
                    lastY = y;
                    return dragCorner >= 0 || moving;
                case MotionEvent.ACTION_MOVE:
                    if (moving) {
                        float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, x - lastX));
                        float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, y - lastY));
                        frame.offset(dx, dy);
                    } else if (dragCorner >= 0) {
                        resize(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragCorner = -1;
                    moving = false;
                    return true;
                default:
                    return false;
            }
        }

        /** Moves the dragged corner to (x, y); the opposite corner stays where it is. */
        private void resize(float x, float y) {
            boolean left = dragCorner == 0 || dragCorner == 2;
            boolean top = dragCorner == 0 || dragCorner == 1;
            float fixedX = left ? frame.right : frame.left;
            float fixedY = top ? frame.bottom : frame.top;
            float cx = Math.max(imageRect.left, Math.min(imageRect.right, x));
            float cy = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
            float w = Math.max(minSide, Math.abs(cx - fixedX));
            float h = Math.max(minSide, Math.abs(cy - fixedY));
            if (!freeStyle && aspect > 0) {
                if (w / h > aspect) {
                    w = h * aspect;
                } else {
                    h = w / aspect;
                }
            }
            w = Math.min(w, left ? fixedX - imageRect.left : imageRect.right - fixedX);
            h = Math.min(h, top ? fixedY - imageRect.top : imageRect.bottom - fixedY);
            if (!freeStyle && aspect > 0) {
                if (w / h > aspect) {
                    w = h * aspect;
                } else {
                    h = w / aspect;
                }
            }
            frame.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                    left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
        }

        /** The part of the bitmap under the frame. */
        Bitmap crop() {
            if (imageRect.isEmpty()) {
                return bitmap;
            }
            float scale = bitmap.getWidth() / imageRect.width();
            int x = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
            int y = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
            int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() * scale));
            int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() * scale));
            return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
        }
    }
}
