/*
 * Lists slip metal lines in the same row layout as slip materials, each with a rate-times-weight
 * description and an INR-formatted change amount. Taps send the row's adapter position to an
 * OnSlipMetalClickListener. A null listener makes taps do nothing.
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
import com.evravan.jewelflowpro.interfaces.OnSlipMetalClickListener;
import com.evravan.jewelflowpro.models.SlipData;

import java.util.ArrayList;

public class PrintSlipMetalAdapter extends RecyclerView.Adapter<PrintSlipMetalAdapter.ViewMaker> {

    private ArrayList<SlipData.MetalDetails> list;
    private OnSlipMetalClickListener listener;

    public PrintSlipMetalAdapter(ArrayList<SlipData.MetalDetails> list, OnSlipMetalClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This reuses the slip material row layout, so it relies on the same ll_main, tvLabel and
        // tvValue ids.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.print_slip_mateial_list_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        SlipData.MetalDetails metalDetails = list.get(position);
        // The label joins three fields. For example, label "X", change_rate 5000 and weight 10
        // give "X @ 5000 * 10".
        holder.tvLabel.setText(metalDetails.label+" @ "+metalDetails.change_rate+" * "+metalDetails.weight);
        // The rate and weight text is for display; the amount shown is the model's change_amount,
        // not a product computed here.
        holder.tvValue.setText(NumberFormatter.formatMoneyInr(metalDetails.change_amount));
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

            // Only the position is reported; the receiver looks the item up itself.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.slipMetalClickedListener(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
