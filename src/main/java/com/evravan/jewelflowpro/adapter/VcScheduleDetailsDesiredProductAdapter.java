/*
 * Lists the desired products of a video-call schedule. Each row shows a numbered category title
 * and, below it, one text line per range entry, built in code. The context is taken from the
 * parent in onCreateViewHolder because the constructor receives only the list. ViewHolder.bindView
 * then reads the context from there, together with its own binding position.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.DetailDesiredProduct;

import java.util.ArrayList;

public class VcScheduleDetailsDesiredProductAdapter extends RecyclerView.Adapter<VcScheduleDetailsDesiredProductAdapter.ViewHolder> {

    /**
     * Set when the first holder is created. bindView needs it non-null, which holds because
     * binding always follows creation.
     */
    private Context context;
    private ArrayList<DetailDesiredProduct> desiredProductList;

    public VcScheduleDetailsDesiredProductAdapter(ArrayList<DetailDesiredProduct> desiredProductList) {
        this.desiredProductList = desiredProductList;
    }

    @Override
    public int getItemCount() {
        return desiredProductList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vc_schedule_details_desired_product_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        LinearLayout ll_range_list;
        public ViewHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            ll_range_list = v.findViewById(R.id.ll_range_list);
        }

        void bindView() {
            // Uses the holder's binding position rather than the bind parameter; the two match
            // during onBindViewHolder.
            DetailDesiredProduct desiredProduct = desiredProductList.get(getBindingAdapterPosition());
            // Numbering starts at one: position 0 with parent Rings and name Gold shows "1. Rings
            // - Gold".
            tv_title.setText((getBindingAdapterPosition() + 1) + ". " + desiredProduct.getCat_parent_name() + " - " + desiredProduct.getCat_name());
            // Clearing first stops a recycled row from keeping the previous product's ranges. A
            // null or empty range list leaves the block empty.
            ll_range_list.removeAllViews();
            if (desiredProduct.getRangeList() != null && desiredProduct.getRangeList().size() > 0) {
                for (int i = 0; i < desiredProduct.getRangeList().size(); i++) {
                    TextView tvRange = new TextView(context);
                    tvRange.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tvRange.setGravity(Gravity.START);
                    tvRange.setText(desiredProduct.getRangeList().get(i));
                    tvRange.setTextColor(Color.BLACK);
                    // 4dp of top and bottom padding is converted to pixels for the device's
                    // density; the text is 16sp and black.
                    tvRange.setPadding(0, Common.init().getPixelsInDP(context, 4), 0, Common.init().getPixelsInDP(context, 4));
                    tvRange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ll_range_list.addView(tvRange);
                }
            }
        }

    }

}
