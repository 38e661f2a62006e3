/*
 * Shows filter categories as rows and keeps one highlighted index in focusedItem, which both taps
 * and D-pad up/down keys move. Each move notifies the old and new rows so onBindViewHolder redraws
 * the selected background. Rows whose filter is active show a tinted check mark. While binding,
 * rows with a guide message register as guide targets, and binding the last position shows the
 * "filter" guide, which needs the context to be a FilterActivity.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.FilterActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.FilterParams;
import com.evravan.jewelflowpro.models.GuideTarget;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    private OnFilterItemClickListener mItemClickListener;
    private Context context;
    private ArrayList<FilterParams> filterList;
    private HashMap<String, String> guideMsgMap;
    /**
     * Index of the highlighted row. It starts at the first row; key moves keep it within
     * 0..size-1, and a tap sets it to the tapped layout position.
     */
    private int focusedItem = 0;
    private View itemView;

    public FilterListAdapter(Context context, ArrayList<FilterParams> filterList, HashMap<String, String> guideMsgMap, OnFilterItemClickListener mItemClickListener) {
        this.context = context;
        this.filterList = filterList;
        this.guideMsgMap = guideMsgMap;
        this.mItemClickListener = mItemClickListener;
    }


    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // This listener replaces any key listener the RecyclerView already had. It consumes a
        // DPAD_DOWN or DPAD_UP press only when the selection actually moves. Otherwise it returns
        // false and the key passes on, for example DPAD_DOWN on the last row.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Scroll down
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return tryMoveSelection(layoutManager, 1);
                    }

                    // Scroll up
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        return tryMoveSelection(layoutManager, -1);
                    }
                }

                return false;
            }
        });
    }

    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        // Worked case: with 5 rows and focusedItem 4, direction +1 gives 5, which is out of range,
        // so nothing changes and false is returned.
        int tryFocusItem = focusedItem + direction;

        // If still within valid bounds, move the selection, notify to redraw, and scroll
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            // Both positions are notified so the previous row loses its highlight and the new row
            // gains it when rebound.
            notifyItemChanged(focusedItem);
            focusedItem = tryFocusItem;
            notifyItemChanged(focusedItem);
            // Scrolls so the newly focused row is on screen after the move.
            lm.scrollToPosition(focusedItem);
            return true;
        }

        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView filt_text;
        private ImageView filt_check;
        protected RelativeLayout filter;
        private View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            filt_text = (TextView) itemView.findViewById(R.id.filt_text);
            filt_check = (ImageView) itemView.findViewById(R.id.filt_check);
            filter = (RelativeLayout) itemView.findViewById(R.id.filter);

            divider = (View) itemView.findViewById(R.id.divider);
            // The divider colour is the same for every row, so it is set once when the holder is
            // created rather than on each bind.
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On a tap the old row is notified, focus moves to the tapped row, and the
                    // whole list is rebound, which also redraws the new highlight.
                    notifyItemChanged(focusedItem);
                    focusedItem = getLayoutPosition();
                    notifyDataSetChanged();

                    if (mItemClickListener != null) {
                        // The listener gets the layout position, which can differ from the adapter
                        // position while updates are still pending.
                        mItemClickListener.onFilterItemClicked(view, getLayoutPosition());
                    }
                }
            });


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_cat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FilterParams filterParams = filterList.get(position);
        if (filterParams != null) {
            String filterName = filterParams.filterName;
            holder.filt_text.setText(filterName);
            holder.filt_text.setTextColor(JfColors.get("filter_option_types_title_fg_color"));
            // setSelected on the item view also passes down to its children, so
            // holder.filter.isSelected() below reads this state when filter is the root or one of
            // its descendants.
            holder.itemView.setSelected(focusedItem == position);
            if (filterParams.isFiltered) {
                holder.filt_check.setVisibility(View.VISIBLE);
                holder.filt_check.setColorFilter(JfColors.get("filter_option_title_fg_color"));
            } else {
                // INVISIBLE keeps the icon's space, so the row keeps the same layout whether or
                // not its filter is active.
                holder.filt_check.setVisibility(View.INVISIBLE);
            }

            if (holder.filter.isSelected())
                holder.filter.setBackgroundColor(JfColors.get("filter_option_selected_bg_color"));
            else
                holder.filter.setBackgroundColor(Color.TRANSPARENT);

            // A target is added on every bind of a matching row, so a rebind after a tap or key
            // move adds it to the guide again.
            if (guideMsgMap != null && guideMsgMap.containsKey(filterParams.key)) {
                AppGuide2.init().addTarget(new GuideTarget(holder.filter, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, guideMsgMap.get(filterParams.key), 10, 5, 2));
            }

            // The guide shows only when the last position binds, so only once the list's end is
            // laid out, and again on each rebind of that row. The cast throws ClassCastException
            // if the adapter was built with a different context.
            if (filterList.size() - 1 == position) {
                AppGuide2.init().showGuide((FilterActivity) context,"filter",null);
            }


        }


    }


}
