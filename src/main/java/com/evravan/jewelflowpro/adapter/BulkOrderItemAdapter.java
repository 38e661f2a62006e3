/*
 * Lists bulk order lines in a RecyclerView, showing category, pieces, weight range and total
 * weight in grams, and a remark. The mode given at construction is read when each holder is
 * created: "VIEW", in any case, hides the delete icon, and every other mode shows it. Taps on the
 * card or on the delete icon pass the holder's current position and the item at that position to
 * the listener. The adapter never removes or changes items itself, so the listener must update
 * bulkOrderItemsList and notify the adapter.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.BulkOrderItemCallBack;
import com.evravan.jewelflowpro.models.BulkOrderItem;

import java.util.ArrayList;

public class BulkOrderItemAdapter extends RecyclerView.Adapter<BulkOrderItemAdapter.ViewHolder>{

    private final BulkOrderItemCallBack listener;
    private ArrayList<BulkOrderItem> bulkOrderItemsList;
    private String mode;

    public BulkOrderItemAdapter(ArrayList<BulkOrderItem> bulkOrderItemsList, String mode, BulkOrderItemCallBack listener){
        this.bulkOrderItemsList = bulkOrderItemsList;
        this.listener = listener;
        this.mode = mode;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bulk_order_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bind finds its item by the holder's binding position, not by the position argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return bulkOrderItemsList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvCatName, tvPcs, tvSelectedRange, tvTotalWt, tvRemark;
        ImageView ivDelete;
        CardView cv_main;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvCatName = view.findViewById(R.id.tvCatName);
            tvPcs = view.findViewById(R.id.tvPcs);
            tvSelectedRange = view.findViewById(R.id.tvSelectedRange);
            tvTotalWt = view.findViewById(R.id.tvTotalWt);
            tvRemark = view.findViewById(R.id.tvRemark);
            ivDelete = view.findViewById(R.id.ivDelete);
            // Checked only when a holder is created, so a holder keeps the icon visibility it got
            // then.
            if(mode.equalsIgnoreCase("VIEW")){
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            cv_main = view.findViewById(R.id.cv_main);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // The position is read at click time, so it reflects moves made since the
                        // row was bound.
                        listener.onDeleteClicked(getBindingAdapterPosition(), bulkOrderItemsList.get(getBindingAdapterPosition()));
                    }
                }
            });
            cv_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemClicked(getBindingAdapterPosition(), bulkOrderItemsList.get(getBindingAdapterPosition()));
                    }
                }
            });
        }

        void bind(){
            BulkOrderItem bulkOrderItem = bulkOrderItemsList.get(getBindingAdapterPosition());
            this.tvCatName.setText(bulkOrderItem.getCat_name());
            this.tvPcs.setText(bulkOrderItem.getPieces());
            // For example, a range from 2 to 5 shows as "2 to 5 Gms".
            this.tvSelectedRange.setText(bulkOrderItem.getWt_range_from()+" to "+bulkOrderItem.getWt_range_to()+" Gms");
            this.tvTotalWt.setText(bulkOrderItem.getTotal_wt()+" Gms");
            this.tvRemark.setText(bulkOrderItem.getItem_remark());
        }
    }
}
