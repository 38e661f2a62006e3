/*
 * Draws a count badge in the top-right part of its bounds: a translucent stroked ring, a filled
 * circle inside it, and the count text centred in the circle. The constructor picks colours and
 * text size from the icon kind. setCount stores the text and decides visibility, and draw sizes
 * everything from the current bounds. Nothing appears until setCount is called with something
 * other than "0".
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.evravan.jewelflowpro.helper.JfColors;

public class BadgeDrawable extends Drawable {

    private Paint mBadgePaint;
    private Paint mBadgePaint1;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();
    private String iconFor;
    private String mCount = "";
    private boolean mWillDraw;

    /**
     * An iconFor equal to "fullScreen" (case-insensitive) gets the nav bar foreground colour and
     * 24px text. Any other value gets the highlight colour and 20px text. A null iconFor throws on
     * the comparison.
     */
    public BadgeDrawable(Context context,String iconFor) {
        this.iconFor =iconFor;
        int color=JfColors.get("highlight_color");
        float textSize=20;
        if(iconFor.equalsIgnoreCase("fullScreen")){
            color=JfColors.get("nav_bar_foreground_color");
            textSize=24;
        }
        mBadgePaint = new Paint();
        mBadgePaint.setColor(color);
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mBadgePaint1 = new Paint();
        mBadgePaint1.setColor(color);
        mBadgePaint1.setAntiAlias(true);
        mBadgePaint1.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(JfColors.get("nav_bar_bg_color"));
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The radius is a sixth of the larger side. For 60x48 bounds it is 10, which gives centerY
        // 15 and centerX 49, so the badge sits against the top-right corner.
        float radius = (((float) Math.max(width, height) / 3.0f) / 2);

        float centerY = (0 + (float) radius + 5);
        float centerX = (width - (float) radius - 1 + 0);
        int circularX,circularY;
        float large_Circle=0;
        if(iconFor.equalsIgnoreCase("fullScreen")){
            large_Circle= radius+3;
        }else{
            large_Circle= radius+4;
        }
        // With radius 10 and a kind other than fullScreen, large_Circle is 14. The stroked ring
        // then gets radius 22 and the fill gets 21, the int cast of 21.5.
        circularX=(int)(large_Circle+8);//8 for same with white circle
        circularY=(int)(large_Circle+7.5);

        Paint p = new Paint();
        p.setColor(JfColors.get("nav_bar_bg_color",0.5f));
        p.setStrokeWidth(4);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setDither(true);

        canvas.drawCircle(centerX,centerY,circularX,p);
        canvas.drawCircle(centerX, centerY, circularY, mBadgePaint);

        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);

        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // Adding half the measured text height to the centre places the baseline so the glyphs sit
        // vertically centred in the circle.
        float textY = centerY + (textHeight / 2f);

        // Text longer than two characters is replaced by "99+". Both that and two-character text
        // are shifted 2px left, while single characters stay on the centre.
        if(mCount.length()>2) {

            canvas.drawText("99+", centerX - 2, textY, mTextPaint);
        }
        else if(mCount.length()==2){
            canvas.drawText(mCount, centerX-2, textY, mTextPaint);
        }
        else
            canvas.drawText(mCount, centerX , textY, mTextPaint);
    }

    public void setCount(String count) {

        mCount = count;
        // Only "0" hides the badge; an empty string still draws the circles. A null count throws
        // here.
        mWillDraw = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
