/*
 * Lists a user's orders as cards and opens an order detail screen when a card is tapped.
 * onCreateViewHolder inflates each card and makes its ViewHolder the click listener for the whole
 * item. onBindViewHolder fills in order number, formatted date, optional distributor and retailer
 * lines, and a variable set of label/value rows. On a tap, the chosen order is stored in
 * SingletonClass, and the "cart_style" setting decides which of two detail activities starts, with
 * the same extras passed to each.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.OrderDetailStyle1Activity;
import com.evravan.jewelflowpro.OrderDetailedActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderHelper;

import java.util.ArrayList;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {

    /**
     * Used to start detail activities and to create the dynamic label views.
     */
    Context context;
    /**
     * The same list reference is handed to every ViewHolder, so clicks and binding read the same
     * data.
     */
    private final ArrayList<OrderHelper> orderList;

    public MyOrdersAdapter(Context context, ArrayList<OrderHelper> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        // Logs the list size on every call, which RecyclerView makes often.
        Log.e("Check", "total--adapter" + orderList.size());
        return orderList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public MyOrdersAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcard_orders_main, parent, false);
        final MyOrdersAdapter.ViewHolder vh = new MyOrdersAdapter.ViewHolder(itemView, orderList);
        // The whole card is the tap target; the holder handles the click itself.
        itemView.setOnClickListener(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyOrdersAdapter.ViewHolder viewHolder, final int position) {

        OrderHelper item = orderList.get(position);
        viewHolder.orderNumber.setText("Order No : " + item.voucher_no);
        // The contact name is always hidden in this list.
        viewHolder.contactName.setVisibility(View.GONE);

        viewHolder.date.setVisibility(View.VISIBLE);
        String input_date = item.order_date;
        // Converts the stored "yyyy-MM-d hh:mm:ss" timestamp to day, short month name and
        // four-digit year.
        input_date = Common.init().getFormattedDate("yyyy-MM-d hh:mm:ss","dd-MMM-yyyy",input_date);
        viewHolder.date.setText("Order date : " + input_date);


        // An empty distributor hides the line so the card shrinks instead of showing a blank
        // label; the retailer line below follows the same rule.
        if(item.distributor.equalsIgnoreCase("")){
            viewHolder.distributor.setVisibility(View.GONE);
        }
        else{
            viewHolder.distributor.setVisibility(View.VISIBLE);
            viewHolder.distributor.setText("Distributor : " + item.distributor);
        }

        if(item.retailer.equalsIgnoreCase("")){
            viewHolder.retailer.setVisibility(View.GONE);
        }
        else{
            viewHolder.retailer.setVisibility(View.VISIBLE);
            viewHolder.retailer.setText("Retailer : " + item.retailer);
        }

        // Clearing first is needed because holders are recycled; without it, rows from earlier
        // orders would pile up under this one.
        viewHolder.llLabelValues.removeAllViews();
        // Labels and values are paired by index, so values must have at least as many entries as
        // labels.
        for (int i=0;i<item.labels.size();i++) {
            TextView dynamicLabels = new TextView(context);
            dynamicLabels.setText(item.labels.get(i) + " : " + item.values.get(i));
            // Size 14 in the default unit of setTextSize(float), which is scaled pixels.
            dynamicLabels.setTextSize(14);
            dynamicLabels.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            viewHolder.llLabelValues.addView(dynamicLabels);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView orderNumber;
        protected TextView contactName;
        protected TextView session_name;
        protected LinearLayout llLabelValues;
        protected LinearLayout main_layout;
        protected TextView date;
        protected CardView card;
        protected TextView retailer;
        protected TextView distributor;
        /**
         * Receives the adapter's list in the constructor so onClick can find the tapped order.
         */
        private ArrayList<OrderHelper> orderList;

        public ViewHolder(View view, ArrayList<OrderHelper> listdata) {
            super(view);
            this.orderList = listdata;
            orderNumber = (TextView) view.findViewById(R.id.order_no);
            contactName = (TextView) view.findViewById(R.id.order_name);
            session_name = view.findViewById(R.id.session_name);
            llLabelValues = view.findViewById(R.id.llLabelValues);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
            date = (TextView) view.findViewById(R.id.order_date);
            card = (CardView) view.findViewById(R.id.item_card);
            retailer = view.findViewById(R.id.retailer);
            distributor = view.findViewById(R.id.distributor);

            // Colours are applied once per holder here, not on every bind.
            retailer.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            distributor.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            main_layout.setBackgroundColor(JfColors.get("all_order_cell_bg_color"));
            orderNumber.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            contactName.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            date.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            session_name.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
        }

        @Override
        public void onClick(View v) {
            // Ignores taps while the holder has no bound position, e.g. during removal or before
            // layout, which would otherwise make orderList.get fail.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Stores the whole order in the singleton before starting the activity, so the detail
            // screen can read it along with the extras.
            SingletonClass.getinstance().selectedOrder = orderList.get(getBindingAdapterPosition());
            // A "cart_style" of "1" in any case opens the style-1 detail screen; any other value
            // opens the standard one.
            if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                String order_id = orderList.get(getBindingAdapterPosition()).id;
                Intent intent = new Intent(context, OrderDetailStyle1Activity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("voucher_no", orderList.get(getBindingAdapterPosition()).voucher_no);
                intent.putExtra("voucher_type", orderList.get(getBindingAdapterPosition()).voucher_type);
                context.startActivity(intent);
            } else {

                String order_id = orderList.get(getBindingAdapterPosition()).id;
                Intent intent = new Intent(context, OrderDetailedActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("voucher_no", orderList.get(getBindingAdapterPosition()).voucher_no);
                intent.putExtra("voucher_type", orderList.get(getBindingAdapterPosition()).voucher_type);
                context.startActivity(intent);
            }
        }
    }
}
