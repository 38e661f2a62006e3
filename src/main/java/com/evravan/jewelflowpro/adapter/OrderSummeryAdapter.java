/*
 * Shows one card per order-summary entry, with a title, a piece count and the gross, net and stone
 * weights. Colours come from JfColors and are applied once when each holder is built, because they
 * are the same for every row. Each bind reads the entry at the holder's current adapter position.
 * It formats each weight with a decimal count taken from the shared SingletonClass settings map.
 * It hides any weight row whose numeric string is "0".
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderSummeryHelper;

import java.util.ArrayList;

public class OrderSummeryAdapter extends RecyclerView.Adapter<OrderSummeryAdapter.ViewMaker> {
    /**
     * The adapter keeps the caller's list reference, so edits the caller makes to it show up after
     * a notify call.
     */
    private ArrayList<OrderSummeryHelper> osLis;
    /**
     * Read once here and shared by every holder for the title and piece-count text colours.
     */
    private int buttonPrimary;

    public OrderSummeryAdapter(ArrayList<OrderSummeryHelper> osLis) {
        this.osLis = osLis;
        this.buttonPrimary = JfColors.get("btn_primary_color");

    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the inflated row to the RecyclerView, which attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_review_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        // The holder looks up its own entry through getBindingAdapterPosition, so the position
        // argument is not used.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {

        TextView tv_title, tv_pcs, tv_gross_wt_value, tv_gross_wt_label, tv_net_wt_value, tv_net_wt_label,
                tv_stone_wt_value, tv_stone_wt_label;
        CardView main_layout;
        LinearLayout ll_gross_wt, ll_net_wt, ll_stone_wt;

        /**
         * The colours are applied here rather than in bind because they never change between rows,
         * so a recycled holder keeps them.
         */
        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_title.setTextColor(buttonPrimary);
            tv_pcs = itemView.findViewById(R.id.tv_pcs);
            tv_pcs.setTextColor(buttonPrimary);
            main_layout = itemView.findViewById(R.id.main_layout);
            main_layout.setBackgroundColor(JfColors.get("review_order_cell_bg_color"));
            ll_gross_wt = itemView.findViewById(R.id.ll_gross_wt);
            ll_net_wt = itemView.findViewById(R.id.ll_net_wt);
            ll_stone_wt = itemView.findViewById(R.id.ll_stone_wt);
            tv_gross_wt_value = itemView.findViewById(R.id.tv_gross_wt_value);
            tv_gross_wt_label = itemView.findViewById(R.id.tv_gross_wt_label);
            tv_gross_wt_label.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            tv_gross_wt_value.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));
            tv_net_wt_value = itemView.findViewById(R.id.tv_net_wt_value);
            tv_net_wt_label = itemView.findViewById(R.id.tv_net_wt_label);
            tv_net_wt_label.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            tv_net_wt_value.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));
            tv_stone_wt_value = itemView.findViewById(R.id.tv_stone_wt_value);
            tv_stone_wt_label = itemView.findViewById(R.id.tv_stone_wt_label);
            tv_stone_wt_label.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            tv_stone_wt_value.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));


        }

        void bind() {
            OrderSummeryHelper osHelper = osLis.get(getBindingAdapterPosition());
            tv_title.setText(osHelper.getTitle());
            // The count is joined with a literal suffix, so a piece count of 3 shows as "3 Pcs".
            tv_pcs.setText(osHelper.getPcs() + " Pcs");
            // Each weight uses its own settings key for the number of decimals, so gross, net and
            // stone weights can be rounded differently.
            tv_gross_wt_value.setText(NumberFormatter.decimalFormat(osHelper.getGrossWt(), SingletonClass.getinstance().settings.get(
                    "gwt_decimal_count")));
            tv_net_wt_value.setText(NumberFormatter.decimalFormat(osHelper.getNetWt(), SingletonClass.getinstance().settings.get(
                    "nwt_decimal_count")));
            tv_stone_wt_value.setText(NumberFormatter.decimalFormat(osHelper.getStoneWt(), SingletonClass.getinstance().settings.get(
                    "material_decimal_count")));
            // Both branches set the visibility explicitly. A recycled holder may still carry GONE
            // from an earlier row whose weight was zero.
            if (Common.init().getNumericString(osHelper.getGrossWt()).equalsIgnoreCase("0")) {
                ll_gross_wt.setVisibility(View.GONE);
            } else {
                ll_gross_wt.setVisibility(View.VISIBLE);
            }
            if (Common.init().getNumericString(osHelper.getNetWt()).equalsIgnoreCase("0")) {
                ll_net_wt.setVisibility(View.GONE);
            } else {
                ll_net_wt.setVisibility(View.VISIBLE);
            }
            if (Common.init().getNumericString(osHelper.getStoneWt()).equalsIgnoreCase("0")) {
                ll_stone_wt.setVisibility(View.GONE);
            } else {
                ll_stone_wt.setVisibility(View.VISIBLE);
            }


        }
    }
}
