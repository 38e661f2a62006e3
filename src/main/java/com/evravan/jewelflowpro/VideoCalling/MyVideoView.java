/*
 * Draws a placeholder tile for one call participant: a dark background, a grey circle centred in
 * the view, and the first letter of the name in white. setParticipantName stores the name and
 * redraws. setMirror flips the whole view horizontally, and onDraw flips the canvas back around
 * the centre only for the letter, so the circle mirrors while the initial stays readable.
 */
package com.evravan.jewelflowpro.VideoCalling;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tile of one participant's video on the call screen. The app has no video-call media
 * service, so the tile shows the participant plainly: a dark surface with the initial of the
 * participant's name in a circle, drawn mirrored for a front camera as a camera preview is.
 */
public class MyVideoView extends View {

    /**
     * Both paints are made once and reused by every onDraw, which only changes the text size.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setParticipantName turns null into an empty string, so onDraw can trim
     * it without a check.
     */
    private String participantName = "";
    private boolean mirror = false;

    public MyVideoView(Context context) {
        super(context);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.rgb(38, 38, 38));
        circlePaint.setColor(Color.rgb(90, 90, 90));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setParticipantName(String participantName) {
        this.participantName = participantName == null ? "" : participantName;
        // The name doubles as the accessibility description, so screen readers announce whose tile
        // it is.
        setContentDescription(this.participantName);
        invalidate();
    }

    public String getParticipantName() {
        return participantName;
    }

    /**
     * A front camera shows the picture mirrored, the back camera as it is.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        // A scale of -1 mirrors everything the view draws; isMirror reports the flag, not the
        // scale.
        setScaleX(mirror ? -1f : 1f);
    }

    public boolean isMirror() {
        return mirror;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is a quarter of the shorter side. A 400×300 view gets radius 75 centred at
        // (200, 150); before layout both sides are 0, so nothing is drawn.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // A blank or all-space name draws the circle alone.
        if (!participantName.trim().isEmpty()) {
            // The text size equals the radius, so a radius of 75 gives a 75-pixel letter.
            textPaint.setTextSize(radius);
            // save and restore keep the counter-flip from reaching any later drawing on this
            // canvas.
            canvas.save();
            // The initial is read the right way round even while the tile is mirrored.
            if (mirror) {
                canvas.scale(-1f, 1f, cx, cy);
            }
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down to centre the glyph on cy. For example, ascent -56 and descent 15 give
            // a baseline at cy + 20.5.
            canvas.drawText(participantName.trim().substring(0, 1).toUpperCase(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            canvas.restore();
        }
    }
}
