/*
 * Stand-in for Tooltip (com.tooltip): a text bubble in a PopupWindow next to an anchor view (below
 * it for Gravity.BOTTOM, above for TOP, beside it for START/END), built with Tooltip.Builder.
 */
package com.tooltip;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    /**
     * No method here closes the popup or reports whether it shows, unlike the library's Tooltip,
     * which has dismiss and isShowing.
     */
    private final PopupWindow popup;

    private Tooltip(PopupWindow popup) {
        this.popup = popup;
    }

    public static class Builder {

        private final View anchor;
        private CharSequence text = "";
        private int backgroundColor = 0xFF333333;
        private int textColor = 0xFFFFFFFF;
        private float padding = 0f;
        private float cornerRadius = 0f;
        private boolean cancelable = false;
        private boolean dismissOnClick = false;
        private int gravity = Gravity.BOTTOM;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Padding around the text, in pixels. */
        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        /** When cancelable, a touch outside the tooltip closes it. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** When set, a tap on the tooltip closes it. */
        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * No arrow is drawn toward the anchor, unlike the Tooltip library, whose bubble has one by
         * default.
         */
        public Tooltip show() {
            TextView content = new TextView(anchor.getContext());
            content.setText(text);
            content.setTextColor(textColor);
            int pad = Math.round(padding);
            content.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
            content.setBackground(background);

            final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(cancelable);
            popup.setFocusable(cancelable);
            if (dismissOnClick) {
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
            }

            Rect screen = new Rect();
            anchor.getWindowVisibleDisplayFrame(screen);
            int maxWidth = screen.width() > 0 ? screen.width() : anchor.getRootView().getWidth();
            content.measure(View.MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 1), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x;
            int y;
            int horizontal = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.TOP) {
                x = location[0] + (anchor.getWidth() - width) / 2;
                y = location[1] - height;
            } else if (vertical == Gravity.BOTTOM) {
                x = location[0] + (anchor.getWidth() - width) / 2;
                y = location[1] + anchor.getHeight();
            } else if (horizontal == Gravity.LEFT) {
                x = location[0] - width;
                y = location[1] + (anchor.getHeight() - height) / 2;
            } else {
                x = location[0] + anchor.getWidth();
                y = location[1] + (anchor.getHeight() - height) / 2;
            }
            x = Math.max(screen.left, Math.min(x, screen.left + maxWidth - width));
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            return new Tooltip(popup);
        }
    }
}
