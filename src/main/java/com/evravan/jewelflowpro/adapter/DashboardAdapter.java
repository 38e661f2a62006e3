/*
 * Shows one card per Dashboard entry, with its status title and count. Tapping a card opens
 * CustomOrderListing for that entry. onBindViewHolder fills the texts and attaches a new click
 * listener that captures the bound Dashboard item and sends its id as the "id" extra.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.CustomOrderListing;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.models.Dashboard;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewMaker> {

    Context context;
    private ArrayList<Dashboard> osLis;

    public DashboardAdapter(Context context, ArrayList<Dashboard> osLis) {
        this.context = context;
        this.osLis = osLis;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product,
                parent, false);
        return new ViewMaker(v);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, int position) {
        final Dashboard dash = osLis.get(position);
        holder.tv_title.setText(dash.getOrder_status());
        holder.tv_count.setText(dash.getCount());
        holder.layout.setTag(position);



        // A new listener replaces the old one on every bind. It captures dash itself, not the
        // position, so a recycled card always opens the entry it currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the Dashboard entry's own id field. It is sent under the key "id", not
                // "order_id".
                String order_id = dash.id;

                Intent intent = new Intent(context, CustomOrderListing.class);
                intent.putExtra("id", order_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }

    /**
     * Looks up the card's views once per holder, so binding does not repeat the findViewById
     * calls.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_count;
        CardView layout;

        public ViewMaker(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tvName);
            tv_count = (TextView) itemView.findViewById(R.id.tvcount);
            layout = (CardView) itemView.findViewById(R.id.cvtHolder);
        }

    }

}
