/*
 * Keeps a set of selected positions for subclasses in a SparseBooleanArray. toggleSelection and
 * clearSelection change the set and call notifyItemChanged for each changed position, so those
 * rows rebind and can read isSelected. Keys are adapter positions, not item ids, so inserting or
 * removing items does not shift the stored selection.
 */
package com.evravan.jewelflowpro.adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that remembers which positions are selected in multi-select mode. Each change
 * rebinds the touched rows, so isSelected can drive the selected overlay in onBindViewHolder.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Only true entries are stored, because unselecting deletes the key; size() therefore counts
     * the selected positions.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    /**
     * Selects the position if it is not selected, unselects it otherwise.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void clearSelection() {
        // The positions are copied before clearing, so the rows that were selected can still be
        // rebound after the set is empty.
        List<Integer> selection = getSelectedItems();
        selectedItems.clear();
        for (Integer position : selection) {
            notifyItemChanged(position);
        }
    }

    /**
     * The selected positions in ascending order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }
}
