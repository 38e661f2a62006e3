/*
 * Shows orders as cards in a RecyclerView and opens a detail screen when a card is tapped.
 * onCreateViewHolder inflates the card layout and makes the new ViewHolder the click listener for
 * the whole card. onBindViewHolder fills the fixed text fields and rebuilds one line per
 * label/value pair for the order. The holder's onClick looks up the order at its bound position
 * and starts OrderDetailedActivity with that order's id. The adapter and every holder share the
 * list passed to the constructor.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.OrderDetailedActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.models.OrderHelper;

import java.util.ArrayList;

public class DamaraMyOrdersAdapter extends RecyclerView.Adapter<DamaraMyOrdersAdapter.ViewHolder> {

    Context context;

    /**
     * Held by reference and not copied, so the caller must notify the adapter after changing this
     * list.
     */
    private final ArrayList<OrderHelper> orderList;

    public DamaraMyOrdersAdapter(Context context, ArrayList<OrderHelper> orderList) {

        this.context = context;
        this.orderList = orderList;


    }

    @Override
    public int getItemCount() {

        return orderList.size();

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcard_orders_damara, parent, false);

        // The holder gets the adapter's list so that onClick can find the tapped order by its
        // position.
        ViewHolder orders_list = new ViewHolder(view,orderList);

        // Set once when the holder is created rather than on every bind, because the holder
        // resolves the current item at click time.
        view.setOnClickListener(orders_list);


        return orders_list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OrderHelper orderModel = orderList.get(position);
        holder.orderNumber.setText("Enquiry No : "+orderModel.voucher_no);
        holder.contactName.setText("Enquiry Name : "+orderModel.order_name);
        holder.date.setText("Date : "+orderModel.order_date);

        // session_name must not be null. An empty name uses GONE so the line takes no space. The
        // else branch is needed because a recycled holder may still be VISIBLE from an earlier
        // order.
        if(!orderModel.session_name.isEmpty()){
            holder.session_name.setVisibility(View.VISIBLE);
            holder.session_name.setText("Session Name : "+orderModel.session_name);
        } else {
            holder.session_name.setVisibility(View.GONE);
        }

        // Holders are reused, so lines added for the previously bound order must be cleared first,
        // or they would pile up.
        holder.llLabelValues.removeAllViews();

        // Labels and values are paired by index, so values needs at least as many entries as
        // labels. For example, 3 labels with 2 values throws on i = 2.
        for (int i = 0; i < orderModel.labels.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(orderModel.labels.get(i) + " : " + orderModel.values.get(i));
            // The single-argument setTextSize is in scaled pixels (sp).
            textView.setTextSize(14);

            holder.llLabelValues.addView(textView);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout llLabelValues;
        protected TextView orderNumber;
        protected TextView contactName;
        protected TextView session_name;
        protected TextView date;
        protected CardView card;
        private ArrayList<OrderHelper> orderList;

        public ViewHolder(View view, ArrayList<OrderHelper> orderList) {
            super(view);

            this.orderList = orderList;

            orderNumber = (TextView) view.findViewById(R.id.order_no);
            contactName = (TextView) view.findViewById(R.id.order_name);
            session_name = (TextView) view.findViewById(R.id.session_name);
            llLabelValues = (LinearLayout) view.findViewById(R.id.llLabelValues);
            date = (TextView) view.findViewById(R.id.order_date);
            card = (CardView) view.findViewById(R.id.item_card);

        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the item is removed or a layout is pending. The click
            // is ignored then instead of indexing with -1.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

            String order_id = orderList.get(getBindingAdapterPosition()).id;

            // Uses the adapter's context, which this non-static inner class can reach.
            Intent intent = new Intent(context, OrderDetailedActivity.class);
            //Send order id
            intent.putExtra("order_id", order_id);

            context.startActivity(intent);

        }
    }
}
