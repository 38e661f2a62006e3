/*
 * Backs the selection list of a searchable dialog. It keeps a full copy of the items and a
 * filtered copy that the RecyclerView shows, and it rebuilds the filtered copy by case-insensitive
 * substring match whenever a filter is applied. Each row shows an item's value, and a tap reports
 * that item's id and value to the listener.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;

import java.util.ArrayList;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewMaker> {
    private ArrayList<SearchableSpinnerItem> objectList;
    /**
     * Full unfiltered copy of the items. objectList is the adapter's own copy of the caller's list,
     * cleared and refilled from this copy on each filter, so the caller's list is left as it was.
     */
    private ArrayList<SearchableSpinnerItem> objectListBK;
    private OnDialogItemClickListener listener;

    /**
     * Applies mode as the starting filter, so at first only items whose value contains that text
     * appear.
     */
    public DialogListAdapter(ArrayList<SearchableSpinnerItem> objectList, String mode, String SelectedId, OnDialogItemClickListener listener) {
        this.objectList = new ArrayList<>(objectList);
        this.objectListBK = new ArrayList<>(objectList);
        setListAndMode(mode);
        this.listener = listener;
    }

    /**
     * Copies the list without filtering, so every item shows at first; a null list leaves both
     * copies null.
     */
    public DialogListAdapter(ArrayList<SearchableSpinnerItem> objectList, String mode, OnDialogItemClickListener listener) {
        this.objectList = objectList == null ? null : new ArrayList<>(objectList);
        this.objectListBK = objectList == null ? null : new ArrayList<>(objectList);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item_custom, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, final int position) {
        holder.text_view.setText(objectList.get(position).getValue());
        holder.text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at position in the current filtered list, so the reported id
                // belongs to the row whose text was tapped.
                listener.OnDialogItemClick(objectList.get(position).getId(), objectList.get(position).getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    /**
     * Runs the same match as setFilter once from the constructor to apply the starting filter.
     */
    private void setListAndMode(String defaultValue) {
        objectList.clear();
        for (int i = 0; i < objectListBK.size(); i++) {
            if (objectListBK.get(i).getValue().toLowerCase().contains(defaultValue.toLowerCase())) {
                objectList.add(objectListBK.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds objectList from the full copy, keeping items whose lowercased value contains the
     * lowercased filter. An empty filter keeps every item, and "go" keeps both "Gold Ring" and
     * "Rose GOLD". notifyDataSetChanged then redraws all rows.
     */
    public void setFilter(String filter) {
        objectList.clear();
        for (int i = 0; i < objectListBK.size(); i++) {
            if (objectListBK.get(i).getValue().toLowerCase().contains(filter.toLowerCase())) {
                objectList.add(objectListBK.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the single text view of a row, looked up once per inflated layout.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        TextView text_view;

        ViewMaker(View view) {
            super(view);
            text_view = view.findViewById(R.id.text_view);
        }
    }
}
