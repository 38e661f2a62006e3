/*
 * Computes per-item offsets so a RecyclerView list or grid shows one spacing on its outer edges
 * and between neighbours. getItemOffsets finds the item's position and the display mode, which is
 * resolved from the layout manager the first time it is needed. It then fills outRect: every item
 * gets left and top, and only the last item, column or row also gets the closing right or bottom
 * edge.
 */
package com.evravan.jewelflowpro.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing (in px) around and between the items of a RecyclerView. displayMode is
 * HORIZONTAL (0), VERTICAL (1) or GRID (2); without it the mode is taken from the layout manager.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private final int spacing;
    /**
     * -1 means not chosen yet; getItemOffsets replaces it on its first call and keeps that mode
     * from then on.
     */
    private int displayMode;

    public EqualSpacingItemDecoration(int spacing) {
        this(spacing, -1);
    }

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getBindingAdapterPosition();
        // When the holder has no binding position, the view's position in the RecyclerView's
        // adapter is used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildAdapterPosition(view);
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (displayMode == -1) {
            displayMode = resolveDisplayMode(layoutManager);
        }

        if (displayMode == HORIZONTAL) {
            outRect.left = spacing;
            outRect.right = position == itemCount - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else if (displayMode == VERTICAL) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = position == itemCount - 1 ? spacing : 0;
        } else if (displayMode == GRID && layoutManager instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) layoutManager).getSpanCount();
            // With 3 columns and 7 items, rows is 3; position 5 sits in column 2, row 1, so it
            // gets a right edge but no bottom, while position 6 in row 2 gets the bottom edge.
            int rows = (int) Math.ceil(itemCount / (double) cols);
            outRect.left = spacing;
            outRect.right = position % cols == cols - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = position / cols == rows - 1 ? spacing : 0;
        }
    }

    private int resolveDisplayMode(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) return GRID;
        if (layoutManager != null && layoutManager.canScrollHorizontally()) return HORIZONTAL;
        return VERTICAL;
    }
}
