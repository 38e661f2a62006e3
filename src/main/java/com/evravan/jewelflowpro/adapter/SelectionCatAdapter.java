/*
 * Shows a single-choice list of categories: each row displays a category name, and a check mark
 * appears on the row whose id matches the remembered selection. A tap stores the tapped category's
 * id, reports the category and its position to the listener, then redraws every row so the check
 * mark moves to the new row. The selection lives only in this adapter and starts as "0", so no row
 * is checked before a tap unless some category id equals "0".
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.CatItemClickedListener;
import com.evravan.jewelflowpro.models.kamCategory;

import java.util.ArrayList;

public class SelectionCatAdapter extends RecyclerView.Adapter<SelectionCatAdapter.ViewMaker> {
    /**
     * Categories shown in order; the adapter keeps the caller's list, so row positions index
     * straight into it.
     */
    ArrayList<kamCategory> catList;
    CatItemClickedListener listener;
    Context ctx;
    String mode;
    /**
     * Id of the checked category, compared against each row's id ignoring case during binding.
     */
    String selectedId = "0";

    public SelectionCatAdapter(ArrayList<kamCategory> catList, CatItemClickedListener listener) {
        this.catList = catList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context of the parent list, stored again each time a row is created.
        ctx = parent.getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.custom_order_selectcat, parent, false);
        return new SelectionCatAdapter.ViewMaker(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, @SuppressLint("RecyclerView") int position) {
        holder.ItemName.setText(catList.get(position).getName());

        // Only rows whose id matches selectedId show the check; the else branch hides it again on
        // recycled rows that were checked before.
        if (selectedId.equalsIgnoreCase(catList.get(position).getId())) {
            holder.img_check.setVisibility(View.VISIBLE);
        } else {
            holder.img_check.setVisibility(View.GONE);
        }

        holder.ll_item.setTag(position);
        // The tap handler uses the position captured at bind time to pick the category.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("customsleectio", String.valueOf(holder.getAbsoluteAdapterPosition()));
                Log.e("position", String.valueOf(position));
                selectedId = catList.get(position).getId();
                listener.ItemClicked(catList.get(position), position);
                // Rebinding every row is needed because both the previously checked row and the
                // newly checked row must change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Row ids equal positions, so an id follows the slot rather than the category in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds one row's views; the row colors are looked up by key in JfColors when the holder is
     * built, not on every bind.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        TextView ItemName;
        TextView ItemCount;
        ImageView img_check;
        LinearLayout ll_item;
        View divider;

        ViewMaker(View v) {
            super(v);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
            ItemName = (TextView) v.findViewById(R.id.tv_name);
            ItemCount = (TextView) v.findViewById(R.id.tv_count);
            divider = (View) v.findViewById(R.id.divider);
            img_check = (ImageView) v.findViewById(R.id.img_check);

            ll_item.setBackgroundColor(JfColors.get("kam_cell_bg_color"));
            ItemName.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            divider.setBackgroundColor(JfColors.get("kam_hairline_color"));
        }
    }
}
