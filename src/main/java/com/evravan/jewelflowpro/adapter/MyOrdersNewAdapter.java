/*
 * Shows each order as a card built from an OrderHelper: voucher number, reformatted order date,
 * optional distributor and retailer lines, status, a list of bold key/value lines and a two-column
 * grid of label/value cells. The card views are inflated once per holder, and the generated rows
 * are rebuilt on every bind. Tapping a card stores the order in SingletonClass and opens one of
 * two detail screens, chosen by the "cart_style" setting. The adapter and its holders read the
 * same list reference, so a click resolves the order from the list's current contents.
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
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

public class MyOrdersNewAdapter extends RecyclerView.Adapter<MyOrdersNewAdapter.ViewHolder> {

    /**
     * Used to create the generated TextViews and LinearLayouts while binding, and by the inner
     * ViewHolder to start the detail activities.
     */
    Context context;
    private final ArrayList<OrderHelper> orderList;

    public MyOrdersNewAdapter(Context context, ArrayList<OrderHelper> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.itemcard_orders_mainnew, viewGroup, false);
        // The holder keeps the same list reference as the adapter, so onClick can look up the
        // order at the holder's bound position.
        ViewHolder viewHolder = new ViewHolder(itemView, orderList);

        // The holder is the row's click listener, so one listener is set per holder, not one per
        // bind.
        itemView.setOnClickListener(viewHolder);

        return viewHolder;

    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        OrderHelper orderHelper = orderList.get(i);
        viewHolder.orderNumber.setText("Order No : " + orderHelper.voucher_no);
        // Both visibilities are set on every bind, so a recycled holder can't carry over a state
        // set elsewhere.
        viewHolder.contactName.setVisibility(View.GONE);
        viewHolder.date.setVisibility(View.VISIBLE);
        // The stored order_date is parsed with the pattern "yyyy-MM-d hh:mm:ss" and shown as day,
        // abbreviated month and four-digit year.
        viewHolder.date.setText("Order date : " + Common.init().getFormattedDate("yyyy-MM-d hh:mm:ss", "dd-MMM-yyyy", orderHelper.order_date));
        // An empty distributor or retailer hides its line completely instead of showing a label
        // with no value.
        if (orderHelper.distributor.equalsIgnoreCase("")) {
            viewHolder.distributor.setVisibility(View.GONE);
        } else {
            viewHolder.distributor.setVisibility(View.VISIBLE);
            viewHolder.distributor.setText("Distributor : " + orderHelper.distributor);
        }

        if (orderHelper.retailer.equalsIgnoreCase("")) {
            viewHolder.retailer.setVisibility(View.GONE);
        } else {
            viewHolder.retailer.setVisibility(View.VISIBLE);
            viewHolder.retailer.setText("Retailer : " + orderHelper.retailer);
        }
        viewHolder.status_text.setText(orderHelper.status_name);

        // Recycled holders still hold the rows added for their previous order, so the container is
        // emptied before it is refilled.
        viewHolder.llLabelValuesfiliize.removeAllViews();
        if (!orderHelper.finalizeDataList.isEmpty()
        ) {
            for (int j = 0; j < orderHelper.finalizeDataList.size(); j++) {
                // A finalize entry becomes a bold black "key : value" line only when
                // visible_allorder_list is "1" and its value is non-empty; other entries are
                // skipped.
                if (orderHelper.finalizeDataList.get(j).visible_allorder_list.equalsIgnoreCase("1")) {
                    if (!orderHelper.finalizeDataList.get(j).value.isEmpty()) {
                        TextView textViewitems = new TextView(context);
                        textViewitems.setText(orderHelper.finalizeDataList.get(j).key + " : "+orderHelper.finalizeDataList.get(j).value.toString());
                        textViewitems.setTextSize(14);
                        textViewitems.setTextColor(Color.BLACK);
                        textViewitems.setTypeface(textViewitems.getTypeface(), Typeface.BOLD);
                        viewHolder.llLabelValuesfiliize.addView(textViewitems);
                    }
                }

            }
        }


        // Cleared for the same reason; the grid is rebuilt from the labels and values lists, two
        // cells per row.
        viewHolder.llLabelValues.removeAllViews();
        // Starts as null; index 0 is even and creates the first row, so every odd index adds its
        // cell to the row made by the index before it.
        LinearLayout ll = null;
        for (int j = 0; j < orderHelper.labels.size(); j++) {
            // Even indices open a new horizontal row with a bottom-border background. With 3
            // labels: j=0 opens row 1, j=1 joins it, j=2 opens row 2.
            if (j % 2 == 0) {
                ll = new LinearLayout(context);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setBackground(Common.init().createBottomBorderDrawable(context, JfColors.get("all_order_cell_bg_color"), JfColors.get("all_order_cell_hairline_color"), 2));
                viewHolder.llLabelValues.addView(ll);
            }

            /*-------ll2 ----main linear layout we add to ll -------*/
            LinearLayout ll2 = new LinearLayout(context);
            // Each cell has weight 1, so two cells in a row share its width equally.
            ll2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            ll2.setPadding(0, Common.init().getPixelsInDP(context, 5), 0, Common.init().getPixelsInDP(context, 5));
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setGravity(Gravity.CENTER_VERTICAL);
            ll2.removeAllViews();

            /*-------TextView Label ----main linear layout we add to ll->ll2-------*/
            TextView tv1 = new TextView(context);
            // The label takes width 0 and weight 1, so it fills whatever space the wrap-content
            // value leaves inside the cell.
            tv1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            tv1.setText(orderHelper.labels.get(j));
            // Odd indices are right-hand cells and get 10dp of left padding to keep their label
            // off the divider; left-hand labels start flush.
            if (j % 2 != 0) {
                tv1.setPadding(Common.init().getPixelsInDP(context, 10), 0, Common.init().getPixelsInDP(context, 10), Common.init().getPixelsInDP(context, 10));
            } else {
                tv1.setPadding(0, 0, Common.init().getPixelsInDP(context, 10), Common.init().getPixelsInDP(context, 10));
            }
            tv1.setGravity(Gravity.CENTER_VERTICAL);
            tv1.setTextSize(16);
            tv1.setTextColor(JfColors.get("all_order_cell_subtitle_fg_color"));

            /*-------TextView Value ----main linear layout we add to ll->ll2-------*/
            TextView tv2 = new TextView(context);
            tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // values is read at each label index, so it must have at least as many entries as
            // labels.
            tv2.setText(orderHelper.values.get(j));
            tv2.setTextSize(16);
            tv2.setGravity(Gravity.CENTER_VERTICAL);
            tv2.setPadding(0, 0, Common.init().getPixelsInDP(context, 20), Common.init().getPixelsInDP(context, 10));
            tv2.setTextColor(JfColors.get("all_order_cell_title_fg_color"));

            /*-------Divider Line 1 ----main linear layout we add to ll->ll2-------*/
            View divider = new View(context);
            // A 2dp-wide hairline as tall as its cell.
            divider.setLayoutParams(new LinearLayout.LayoutParams(Common.init().getPixelsInDP(context, 2), LinearLayout.LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(JfColors.get("all_order_cell_hairline_color"));
            divider.setPadding(Common.init().getPixelsInDP(context, 10), Common.init().getPixelsInDP(context, 10), Common.init().getPixelsInDP(context, 10), Common.init().getPixelsInDP(context, 10));


            ll2.addView(tv1);
            ll2.addView(tv2);

            /*-------Adding divider ----only if j value is even-------*/
            if (j % 2 == 0) {
                ll2.addView(divider);
            }

            ll.addView(ll2);

            /*-------filler if last item and even-------*/
            if (j == orderHelper.labels.size() - 1) {
                ll.setBackground(null);
                if (j % 2 == 0) {
                    View filler = new View(context);
                    filler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    filler.setBackgroundColor(Color.TRANSPARENT);
                    filler.setPadding(10, 0, 10, 0);
                    ll.addView(filler);
                }
            }
        }
    }

    /**
     * Finds the card's views once and gives them colours from JfColors keys. It also handles taps
     * on the card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView orderNumber;
        protected TextView status_text;
        protected TextView crinum_text;
        protected TextView contactName;
        protected TextView date;
        protected TextView retailer;
        protected TextView distributor;
        protected TextView session_name;
        protected CardView card;

        protected LinearLayout llLabelValues;
        protected LinearLayout llLabelValuesfiliize;

        private ArrayList<OrderHelper> orderList;

        public ViewHolder(View v, ArrayList<OrderHelper> orderList) {
            super(v);

            this.orderList = orderList;

            orderNumber = v.findViewById(R.id.order_no);
            contactName = v.findViewById(R.id.order_name);
            crinum_text = v.findViewById(R.id.crinum_text);
            session_name = v.findViewById(R.id.session_name);
            status_text = v.findViewById(R.id.status_text);
            llLabelValues = v.findViewById(R.id.llLabelValues);
            llLabelValuesfiliize = v.findViewById(R.id.llLabelValuesfiliize);
            date = v.findViewById(R.id.order_date);
            card = v.findViewById(R.id.item_card);
            retailer = v.findViewById(R.id.retailer);
            distributor = v.findViewById(R.id.distributor);

            // Each row uses the same colour keys, so colours are applied once when the holder is
            // created instead of on every bind.
            retailer.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            distributor.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            card.setCardBackgroundColor(JfColors.get("all_order_cell_bg_color"));
            card.setBackgroundColor(JfColors.get("all_order_cell_bg_color"));


            orderNumber.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            contactName.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            date.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            session_name.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            status_text.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            crinum_text.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
        }

        @Override
        public void onClick(View view) {
            // Returns when the holder has no bound position, for example after its item is removed
            // while a layout is pending, so the list is never read at -1.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The full order is stored in the singleton before the detail screen starts; only id,
            // voucher number, voucher type and cancel flag travel as extras.
            SingletonClass.getinstance().selectedOrder = orderList.get(getBindingAdapterPosition());

            // A "cart_style" of "1" opens OrderDetailStyle1Activity; any other value opens
            // OrderDetailedActivity. Both receive the same four extras.
            if(SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")){
                String order_id = orderList.get(getBindingAdapterPosition()).id;
                Intent i = new Intent(context, OrderDetailStyle1Activity.class);
                i.putExtra("order_id", order_id);
                i.putExtra("voucher_no", orderList.get(getBindingAdapterPosition()).voucher_no);
                i.putExtra("voucher_type", orderList.get(getBindingAdapterPosition()).voucher_type);
                i.putExtra("can_cancel_order", orderList.get(getBindingAdapterPosition()).can_cancel_order);
                context.startActivity(i);
            }else{
                String order_id = orderList.get(getBindingAdapterPosition()).id;
                Intent i = new Intent(context, OrderDetailedActivity.class);
                i.putExtra("order_id", order_id);
                i.putExtra("voucher_no", orderList.get(getBindingAdapterPosition()).voucher_no);
                i.putExtra("voucher_type", orderList.get(getBindingAdapterPosition()).voucher_type);
                i.putExtra("can_cancel_order", orderList.get(getBindingAdapterPosition()).can_cancel_order);
                context.startActivity(i);
            }



        }
    }


}
