/*
 * Shows submitted-design enquiries as cards and opens the SubmitYourOwnDesign screen for the
 * tapped one. The adapter keeps the caller's context and list. onCreateViewHolder inflates a card,
 * the ViewHolder looks up its views once, and onBindViewHolder fills six labelled text rows from
 * the model at that position and attaches the click handler. The list is used as given, so changes
 * to it appear only after the caller notifies the adapter.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SubmitYourOwnDesign;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;

import java.util.ArrayList;

public class SyodEnquiriesAdapter extends RecyclerView.Adapter<SyodEnquiriesAdapter.ViewHolder> {

    /**
     * Needed to build and start the detail Intent when a card is tapped.
     */
    private Context context;
    private ArrayList<SubmitYourOwnDesignHelper> syodList;

    public SyodEnquiriesAdapter(Context context, ArrayList<SubmitYourOwnDesignHelper> syodList){
        this.context = context;
        this.syodList = syodList;
    }

    @Override
    public int getItemCount() {
        return syodList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemcard_syod_listing, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubmitYourOwnDesignHelper order = syodList.get(position);
        // Each label is a fixed prefix joined to the field with string concatenation, so a null
        // field shows as the word null.
        holder.enq_no.setText("Enquiry No : "+order.id);
        holder.enq_name.setText("Enquiry Name : "+order.enquiry_name);
        holder.piece.setText("Piece : "+order.piece);
        holder.size.setText("Size : "+order.size);
        holder.weight.setText("Weight : "+order.weight);
        // created_stamp goes to Common's formatter with the pattern it is stored in and a day,
        // short month and year pattern for display.
        holder.enq_date.setText("Date : "+ Common.init().getFormattedDate("yyyy-MM-d hh:mm:ss","dd-MMM-yyyy",order.created_stamp));

        // The listener is replaced on every bind and captures this position's order, so a recycled
        // card opens the enquiry it currently shows.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enq_no = order.id;
                Intent detailIntent = new Intent(context, SubmitYourOwnDesign.class);
                detailIntent.putExtra("enq_id", enq_no);
                // Putting the whole model in as an extra requires it to be Serializable or
                // Parcelable. Its id also travels separately under enq_id.
                detailIntent.putExtra("enq",order);
                context.startActivity(detailIntent);

            }
        });
    }

    /**
     * Caches every view of the card layout, although binding fills only some of them. The category
     * row is hidden on every card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView enq_no,enq_name,item_name,piece,size,weight,total_weight,remarks,enq_date,design_no;
        private TextView ref_no,karat,diamond,stamp,length,order_ref_no,due_date,enq_distributor,enq_retailer,tvCategory,party_name, karighar_company, karighar_name;
        private Button btn_status;
        private CardView card;
        public ViewHolder(View view){
            super(view);
            enq_no = view.findViewById(R.id.enq_no);
            enq_name = view.findViewById(R.id.enq_name);
            item_name = view.findViewById(R.id.item_name);
            piece = view.findViewById(R.id.piece);
            size = view.findViewById(R.id.size);
            weight = view.findViewById(R.id.weight);
            total_weight = view.findViewById(R.id.total_weight);
            remarks = view.findViewById(R.id.remarks);
            enq_date = view.findViewById(R.id.enq_date);
            design_no = view.findViewById(R.id.design_no);
            ref_no = view.findViewById(R.id.ref_no);
            karat = view.findViewById(R.id.karat);
            diamond = view.findViewById(R.id.diamond);
            stamp = view.findViewById(R.id.stamp);
            length = view.findViewById(R.id.length);
            order_ref_no = view.findViewById(R.id.order_ref_no);
            btn_status = view.findViewById(R.id.btn_status);
            due_date = view.findViewById(R.id.due_date);
            enq_distributor = view.findViewById(R.id.enq_distributor);
            enq_retailer = view.findViewById(R.id.enq_retailer);
            tvCategory = view.findViewById(R.id.tvCategory);
            party_name = view.findViewById(R.id.party_name);
            karighar_company = view.findViewById(R.id.karighar_company);
            karighar_name = view.findViewById(R.id.karighar_name);
            card = view.findViewById(R.id.item_card);
            tvCategory.setVisibility(View.GONE);
        }
    }
}
