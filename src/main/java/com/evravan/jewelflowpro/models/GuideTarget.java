/*
 * Describes one step of an on-screen guide. It holds the view to highlight, a shape code, an
 * animation duration, a layout value, message text, a corner radius, two offsets, a message
 * placement code, a flag and a step number. Callers pick one of five constructors, each setting a
 * larger subset of fields and leaving the rest at their field defaults. There are no setters, so a
 * target is fixed once built and is only read back through the getters.
 */
package com.evravan.jewelflowpro.models;

import android.view.View;

public class GuideTarget {

    /**
     * Codes for the shape argument. The constructors store any int without checking that it is one
     * of these.
     */
    public static final int CIRCLE = 0;
    public static final int ROUNDED_RECTANGLE = 1;
    public static final int RECTANGLE = 2;

    /**
     * Placement codes for show_Where. SHOW_MSG_POS_NON is 12, between BELOW and LEFT, so the
     * values are distinct but do not follow direction order.
     */
    public static final int SHOW_MSG_ABOVE = 10;
    public static final int SHOW_MSG_BELOW = 11;
    public static final int SHOW_MSG_LEFT = 13;
    public static final int SHOW_MSG_POS_NON = 12;
    public static final int SHOW_MSG_RIGHT = 14;

    private View view;
    private long animationDuration;
    private int targetLayout;
    private String text;
    private int shape;
    /**
     * These are the values kept whenever a constructor lacks the matching argument: radius 10f,
     * both offsets 0, placement SHOW_MSG_BELOW, show_Previous false and guideNo 0.
     */
    private float radius = 10f;
    private int negativeWidthOffsetInDp = 0;
    private int negativeHeightOffsetInDp = 0;
    private int show_Where = SHOW_MSG_BELOW;
    private boolean show_Previous = false;
    private int guideNo = 0;




    /**
     * Sets only the five core fields, so radius stays 10f, the offsets stay 0 and placement stays
     * SHOW_MSG_BELOW.
     */
    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text) {
        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
    }

    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text, float radius) {
        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
    }

    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text, float radius, int negativeWidthOffsetInDp, int negativeHeightOffsetInDp) {
        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
        this.negativeWidthOffsetInDp = negativeWidthOffsetInDp;
        this.negativeHeightOffsetInDp = negativeHeightOffsetInDp;
    }

    /**
     * The only constructor that sets show_Where. show_Previous and guideNo keep false and 0 here.
     */
    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text, float radius, int negativeWidthOffsetInDp,
                       int negativeHeightOffsetInDp, int show_Where) {
        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
        this.negativeWidthOffsetInDp = negativeWidthOffsetInDp;
        this.negativeHeightOffsetInDp = negativeHeightOffsetInDp;
        this.show_Where = show_Where;
    }

    /**
     * Sets show_Previous and guideNo but not show_Where, so a target built this way always keeps
     * SHOW_MSG_BELOW. No constructor sets placement and step number together.
     */
    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text, float radius, int negativeWidthOffsetInDp,
                       int negativeHeightOffsetInDp, boolean show_Previous, int guideNo) {
        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
        this.negativeWidthOffsetInDp = negativeWidthOffsetInDp;
        this.negativeHeightOffsetInDp = negativeHeightOffsetInDp;
        this.show_Previous = show_Previous;
        this.guideNo = guideNo;
    }

    public View getView() {
        return view;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public int getTargetLayout() {
        return targetLayout;
    }

    public String getText() {
        return text;
    }

    public int getShape() {
        return shape;
    }

    public float getRadius() {
        return radius;
    }

    public int getNegativeHeightOffsetInDp() {
        return negativeHeightOffsetInDp;
    }

    public int getNegativeWidthOffsetInDp() {
        return negativeWidthOffsetInDp;
    }

    public int getShow_Where() {
        return show_Where;
    }

    /**
     * The getter name drops the underscore used by the field and by getShow_Where.
     */
    public boolean getShowPrevious() {
        return show_Previous;
    }

    public int getGuideNo() {
        return guideNo;
    }
}
