/*
 * Shows text options as radio buttons, with the checked row given either by a starting position or
 * by a starting label. A tap moves the selection to the tapped row, redraws the list and reports
 * the option and its position to the listener.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;

import java.util.ArrayList;

public class ItemOptionsAdapter extends RecyclerView.Adapter<ItemOptionsAdapter.ViewHolder> {

    /**
     * Holds only the view inflated most recently; each holder keeps its own reference.
     */
    private View itemView;
    private ArrayList<String> mItems;
    private ItemListener mListener;
    /**
     * -1 matches no row, so the label constructor selects by label alone.
     */
    private int selectedIndex = -1;
    /**
     * Compared ignoring case in onBindViewHolder. It becomes null on the first tap, and
     * equalsIgnoreCase(null) is false, so from then on only selectedIndex decides.
     */
    private String selectedItem = "";

    public ItemOptionsAdapter(ArrayList<String> mItems, int selectedIndex, ItemListener mListener) {
        this.mItems = mItems;
        this.mListener = mListener;
        this.selectedIndex = selectedIndex;
    }

    public ItemOptionsAdapter(ArrayList<String> mItems, String selectedItem, ItemListener mListener) {
        this.mItems = mItems;
        this.mListener = mListener;
        this.selectedItem = selectedItem;
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A row is checked if it sits at selectedIndex or if its text equals selectedItem ignoring
        // case. For example, selectedItem "gold" checks a row labelled "Gold".
        holder.rbValue.setChecked(position == selectedIndex || mItems.get(position).equalsIgnoreCase(selectedItem));
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton rbValue;
        public String item;

        public ViewHolder(View itemView) {
            super(itemView);
            rbValue = itemView.findViewById(R.id.rbValue);
            // The button tint and the highlight both come from the highlight_color entry of
            // JfColors.
            rbValue.setButtonTintList(ColorStateList.valueOf(JfColors.get("highlight_color")));
            rbValue.setHighlightColor(JfColors.get("highlight_color"));
            rbValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label match is cleared so that only the tapped row stays checked.
                    selectedIndex = getBindingAdapterPosition();
                    selectedItem = null;
                    // Rebinding every row is what unchecks the row that was checked before.
                    notifyDataSetChanged();
                    // The list is redrawn even when the tapped option is null or empty, but the
                    // listener hears only about non-empty options.
                    if (mListener != null && item != null && !item.isEmpty()) {
                        mListener.onItemClick(item, selectedIndex);
                    }
                }
            });
        }

        /**
         * Called on every bind, so item always names the option that the click handler reports.
         */
        public void setData(String item) {
            this.item = item;
            rbValue.setText(item);
        }
    }

    public interface ItemListener {
        void onItemClick(String item, int selectedIndex);
    }


}
