/*
 * Lists past bulk orders as cards showing voucher number, date, total pieces, total weight and
 * remarks. Tapping a card sends its position and its item to a PastBulkOrderCallBack. A null
 * callback makes taps do nothing.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.PastBulkOrderItem;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.PastBulkOrderCallBack;

import java.util.ArrayList;

public class PastBulkOrderAdapter extends RecyclerView.Adapter<PastBulkOrderAdapter.ViewHolder> {
    /**
     * The caller's list is held by reference and indexed directly by adapter position in both bind
     * and the click handler.
     */
    private ArrayList<PastBulkOrderItem> pastBulkOrderIList;
    private PastBulkOrderCallBack listener;

    public PastBulkOrderAdapter(ArrayList<PastBulkOrderItem> pastBulkOrderIList ,PastBulkOrderCallBack listener) {
        this.pastBulkOrderIList = pastBulkOrderIList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.past_bulk_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Binding goes through the holder, which reads its item by its own adapter position rather
        // than by the position argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return pastBulkOrderIList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvVoucherNo,tvDate,tvTotalPcs,tvTotalWt,tvRemark;
        CardView cv_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvVoucherNo = itemView.findViewById(R.id.tvVoucherNo);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTotalPcs = itemView.findViewById(R.id.tvTotalPcs);
            tvTotalWt = itemView.findViewById(R.id.tvTotalWt);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            cv_main = itemView.findViewById(R.id.cv_main);

            // The listener is set once per holder. It looks up the position at click time, so it
            // stays correct after the holder is recycled to another row.
            cv_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Both the position and the matching item are passed, so the callback does
                        // not need its own copy of the list.
                        listener.onItemClicked(getBindingAdapterPosition(),pastBulkOrderIList.get(getBindingAdapterPosition()));
                    }
                }
            });

        }

        void bind() {

            PastBulkOrderItem currentItem = pastBulkOrderIList.get(getBindingAdapterPosition());

            // Only the voucher number gets a label prefix; date, pieces and remarks are shown as
            // the item returns them.
            tvVoucherNo.setText("Voucher No: "+currentItem.getVoucher_no());
            tvDate.setText(currentItem.getVoucher_date());
            tvTotalPcs.setText(currentItem.getTotal_pieces());
            // The weight gets a " Gms" suffix, so a total of 12.5 shows as "12.5 Gms".
            tvTotalWt.setText(currentItem.getTotal_wt()+" Gms");
            tvRemark.setText(currentItem.getRemarks());

        }
    }
}
