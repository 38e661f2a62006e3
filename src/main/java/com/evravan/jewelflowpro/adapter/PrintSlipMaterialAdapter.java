/*
 * Lists slip materials as rows pairing a description line with an INR-formatted change amount.
 * Taps on a row report only its adapter position to an OnSlipMaterialClickListener, so the
 * receiver must index its own copy of the list to find the item. A null listener makes taps do
 * nothing.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.interfaces.OnSlipMaterialClickListener;
import com.evravan.jewelflowpro.models.SlipData;

import java.util.ArrayList;

public class PrintSlipMaterialAdapter extends RecyclerView.Adapter<PrintSlipMaterialAdapter.ViewMaker> {

    /**
     * The caller's list is kept by reference. The position sent on click matches an index into
     * this same list.
     */
    private ArrayList<SlipData.MaterialDetails> list;
    private OnSlipMaterialClickListener listener;

    public PrintSlipMaterialAdapter(ArrayList<SlipData.MaterialDetails> list, OnSlipMaterialClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.print_slip_mateial_list_item,parent,false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {

        SlipData.MaterialDetails materialDetails = list.get(position);
        // The label is built by joining strings. For example, material_name "Ruby", cts 1.5 and
        // change_rate 2000 give "Ruby | 1.5cts @ 2000".
        holder.tvLabel.setText(materialDetails.material_name+" | "+materialDetails.cts+"cts @ "+materialDetails.change_rate);
        // Only change_amount goes through the INR money formatter; cts and change_rate appear as
        // they convert to text.
        holder.tvValue.setText(NumberFormatter.formatMoneyInr(materialDetails.change_amount));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder{

        private LinearLayout ll_main;
        private TextView tvLabel,tvValue;

        ViewMaker(View view){
            super(view);
            ll_main = view.findViewById(R.id.ll_main);
            tvLabel = view.findViewById(R.id.tvLabel);
            tvValue = view.findViewById(R.id.tvValue);

            // The listener reads the position at tap time, so a recycled holder reports its
            // current row.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.slipMaterialClickedListener(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
