/*
 * Shows filter categories in a RecyclerView, one row per AdvanceFilterParams, with its name, a
 * check mark when isFiltered is set, and a highlight on the single focused row. A tap moves
 * focusedItem to the tapped row, rebinds the list so the highlight follows it, and then reports
 * the view and its position to the listener. The constructor keeps the list reference it is given,
 * so later changes to that list appear only after a notify call.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.AdvanceFilterParams;

import java.util.ArrayList;

public class AdvanceFilterListAdapter extends RecyclerView.Adapter<AdvanceFilterListAdapter.ViewMaker>{

    private ArrayList<AdvanceFilterParams> filterList;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int focusedItem=0;
    private OnFilterItemClickListener mItemClickListener;
    public AdvanceFilterListAdapter(ArrayList<AdvanceFilterParams> filterList, OnFilterItemClickListener mItemClickListener){
        this.filterList= filterList;
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_cat_item,parent,false);
        return new ViewMaker(view);
    }


    @Override
    public void onBindViewHolder(@NonNull  ViewMaker holder, int position) {

        AdvanceFilterParams filterParam= filterList.get(position);
        // A null entry sets nothing, so a recycled row keeps the text and state it last showed.
        if(filterParam!=null){
            String title=filterParam.filterName;
            holder.filt_text.setText(title);
            holder.filt_text.setTextColor(JfColors.get("filter_option_types_title_fg_color"));
            holder.itemView.setSelected(focusedItem==position);
            if(filterParam.isFiltered){
                holder.filt_check.setVisibility(View.VISIBLE);
                holder.filt_check.setColorFilter(JfColors.get("filter_option_title_fg_color"));
            }
            else{
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not a row is checked.
                holder.filt_check.setVisibility(View.INVISIBLE);
            }
            // Reads the selected state set on itemView just above, which ViewGroup.setSelected
            // passes down to child views, so this check must stay after that call.
            if(holder.filter.isSelected()){
                holder.filter.setBackgroundColor(JfColors.get("filter_option_selected_bg_color"));
            } else {
                holder.filter.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {

        private TextView filt_text;
        private View divider;
        private ImageView filt_check;
        protected RelativeLayout filter;
        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            filt_text=itemView.findViewById(R.id.filt_text);
            // Set once per holder here rather than on every bind, since these values never change
            // per row.
            filt_text.setAllCaps(true);
            filt_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            filt_check=itemView.findViewById(R.id.filt_check);
            filter = itemView.findViewById(R.id.filter);
            divider = itemView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row anyway. For example, with row 0
                    // focused, tapping row 3 sets focusedItem to 3, so row 0 loses its highlight
                    // and row 3 gains it.
                    notifyItemChanged(focusedItem);
                    focusedItem=getLayoutPosition();
                    notifyDataSetChanged();
                    if(mItemClickListener!=null){
                        mItemClickListener.onFilterItemClicked(v,getLayoutPosition());
                    }
                }
            });
        }
    }
}
