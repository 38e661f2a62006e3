/*
 * Binds a list of invite records into cards inflated from item_invite, showing the name, markups,
 * display type, status and an optional invitee. Which markup rows are visible depends on each
 * record's display type. A tap on a card hands the record now at that position to the supplied
 * click listener.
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
import com.evravan.jewelflowpro.helper.InviteHelper;
import com.evravan.jewelflowpro.interfaces.OnInviteClickListener;

import java.util.ArrayList;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.ViewMaker> {
    private OnInviteClickListener listener;
    private ArrayList<InviteHelper> list;

    public InviteListAdapter(ArrayList<InviteHelper> list, OnInviteClickListener listener) {
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invite, parent, false);

        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {

        // Every visibility below is set in both branches because a recycled holder keeps whatever
        // state the previous record left on it.
        InviteHelper helper = list.get(position);
        holder.tv_name_value.setText(helper.getName());
        holder.tv_diamond_make_value.setText(helper.getDia_mark_up_per());
        holder.tv_labour_make_value.setText(helper.getLabour_mark_up_per());
        holder.tv_mrp_make_value.setText(helper.getMrp_mark_up_per());
        holder.tv_display_type_value.setText(Common.init().toCamelCase(helper.getDisplay_type()));
        holder.tv_status_value.setText(helper.getStatus());
        // The invitee row shows only for a non-null, non-empty value; otherwise it is set to GONE
        // so it takes no space in the card.
        if (helper.getInvite_to() != null && !helper.getInvite_to().isEmpty()){
            holder.ll_invite_to.setVisibility(View.VISIBLE);
            holder.tv_invite_to_value.setText(Common.init().toCamelCase(helper.getInvite_to()));
        }else {
            holder.ll_invite_to.setVisibility(View.GONE);
        }

        // The match ignores case, so "MRP" and "mrp" both show only the MRP markup row. Any other
        // display type shows the diamond and labour rows and hides MRP.
        if(helper.getDisplay_type().equalsIgnoreCase("mrp")){
            holder.ll_diamond_markup.setVisibility(View.GONE);
            holder.ll_labour_markup.setVisibility(View.GONE);
            holder.ll_mrp_markup.setVisibility(View.VISIBLE);
        }else {
            holder.ll_diamond_markup.setVisibility(View.VISIBLE);
            holder.ll_labour_markup.setVisibility(View.VISIBLE);
            holder.ll_mrp_markup.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // This is the same list the click handler indexes into, so changes to it must be followed
        // by a notify call on this adapter.
        return list.size();
    }

    /**
     * Looks up each child view once per holder. The click handler is attached here rather than in
     * onBindViewHolder, so it is set once per view and survives recycling.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        private CardView item_card;
        private LinearLayout ll_diamond_markup,ll_labour_markup,ll_mrp_markup,ll_invite_to;
        private TextView  tv_name_value, tv_diamond_make_value, tv_labour_make_value, tv_mrp_make_value, tv_display_type_value, tv_status_value, tv_invite_to_value;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);

            item_card = itemView.findViewById(R.id.item_card);
            item_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so the
                    // record passed on is the one the card shows now. With no listener, taps do
                    // nothing.
                    if (listener != null) {
                        listener.onInviteClicked(list.get(getBindingAdapterPosition()));
                    }
                }
            });
            ll_diamond_markup = itemView.findViewById(R.id.ll_diamond_markup);
            ll_labour_markup = itemView.findViewById(R.id.ll_labour_markup);
            ll_mrp_markup = itemView.findViewById(R.id.ll_mrp_markup);
            ll_invite_to = itemView.findViewById(R.id.ll_invite_to);
            tv_name_value = itemView.findViewById(R.id.tv_name_value);
            tv_diamond_make_value = itemView.findViewById(R.id.tv_diamond_make_value);
            tv_labour_make_value = itemView.findViewById(R.id.tv_labour_make_value);
            tv_mrp_make_value = itemView.findViewById(R.id.tv_mrp_make_value);
            tv_display_type_value = itemView.findViewById(R.id.tv_display_type_value);
            tv_status_value = itemView.findViewById(R.id.tv_status_value);
            tv_invite_to_value = itemView.findViewById(R.id.tv_invite_to_value);

        }
    }

}
