/*
 * Shows estimate materials as rows with a name, an INR-formatted value and an optional checkbox.
 * Rows whose model reports clickable show the checkbox and toggle the model's checked flag when
 * tapped. Other rows hide the checkbox and ignore taps. Checked state lives in the model objects,
 * not the views, so the caller can read the selection back from its own list.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.models.PrintEstimateCurrentValueModel;

import java.util.ArrayList;

public class PrintEstimateMaterialAdapter extends RecyclerView.Adapter<PrintEstimateMaterialAdapter.ViewMaker> {
    private ArrayList<PrintEstimateCurrentValueModel> list;

    public PrintEstimateMaterialAdapter(ArrayList<PrintEstimateCurrentValueModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.print_estimate_mateial_list_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        // Text is set from the list on every bind because holders are reused for different rows.
        holder.tvLabel.setText(list.get(position).getMaterialName());
        holder.tvValue.setText(NumberFormatter.formatMoneyInr(list.get(position).getMaterialValue()));
        if (list.get(position).isClickable()) {
            holder.cb_selected.setVisibility(View.VISIBLE);
            holder.cb_selected.setChecked(list.get(position).isChecked());
        } else {
            holder.cb_selected.setVisibility(View.GONE);
            // The hidden checkbox is also unchecked, so a recycled holder cannot carry a tick over
            // from an earlier clickable row.
            holder.cb_selected.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {

        private LinearLayout ll_main;
        private CheckBox cb_selected;
        private TextView tvLabel, tvValue;

        ViewMaker(@NonNull View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            cb_selected = itemView.findViewById(R.id.cb_selected);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvValue = itemView.findViewById(R.id.tvValue);

            // The click is on the whole row layout, so a tap anywhere on the row toggles the item.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Non-clickable items are ignored, which keeps their checked flag unchanged.
                    if (list.get(getBindingAdapterPosition()).isClickable()) {
                        list.get(getBindingAdapterPosition()).setChecked(!list.get(getBindingAdapterPosition()).isChecked());
                        // A full refresh rebinds every row, so the checkbox is redrawn from the
                        // model's flipped flag rather than being toggled on the view.
                        notifyDataSetChanged();

                    }
                }
            });
        }

    }


}
