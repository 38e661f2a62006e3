/*
 * Stand-in for Flipboard bottomsheet (com.flipboard.bottomsheet): a FrameLayout whose own children
 * are the content; showWithSheetView slides a sheet up from the bottom over them, on a dimmed
 * backdrop, and dismissSheet (or a tap on the backdrop) slides it away again.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private static final long DURATION_MS = 250;

    private View sheetView;
    private View backdrop;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike Flipboard's layout, which first shows the sheet peeked and lets the user drag it open
     * or closed, this stub always slides the whole sheet up. It has no dragging, no peek height
     * and no state listeners.
     */
    public void showWithSheetView(View sheet) {
        if (sheetView != null && sheetView != sheet) {
            sheetView.animate().cancel();
            removeView(sheetView);
        }
        sheetView = sheet;
        if (backdrop == null) {
            backdrop = new View(getContext());
            backdrop.setBackgroundColor(0x80000000);
            backdrop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSheet();
                }
            });
        }
        backdrop.animate().cancel();
        if (backdrop.getParent() != this) {
            addView(backdrop, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        sheet.animate().cancel();
        if (sheet.getParent() != this) {
            if (sheet.getParent() instanceof ViewGroup) {
                ((ViewGroup) sheet.getParent()).removeView(sheet);
            }
            LayoutParams params = sheet.getLayoutParams() != null
                    ? new LayoutParams(sheet.getLayoutParams())
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            addView(sheet, params);
        }
        backdrop.bringToFront();
        sheet.bringToFront();
        backdrop.setAlpha(0f);
        backdrop.animate().alpha(1f).setDuration(DURATION_MS).start();
        sheet.setTranslationY(getHeight());
        sheet.animate().translationY(0f).setDuration(DURATION_MS).start();
    }

    public void dismissSheet() {
        final View sheet = sheetView;
        if (sheet == null) {
            return;
        }
        sheetView = null;
        sheet.animate().translationY(getHeight()).setDuration(DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (sheet != sheetView) {
                    removeView(sheet);
                }
            }
        }).start();
        backdrop.animate().alpha(0f).setDuration(DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (sheetView == null) {
                    removeView(backdrop);
                }
            }
        }).start();
    }
}
