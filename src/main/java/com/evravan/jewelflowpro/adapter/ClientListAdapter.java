/*
 * Shows client records as RecyclerView rows, one per Data item, and reports row taps back to the
 * caller. onCreateViewHolder inflates item_clientlist, and the holder looks up the row's views
 * once. onBindViewHolder then fills those views from the item at that position and attaches the
 * tap handler. The list passed to the constructor is read directly, so the row count is whatever
 * it holds when the RecyclerView asks.
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.models.Data;

import java.util.ArrayList;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ViewMaker> {
    Context context;
    ItemClickedListener listener;
    /**
     * Kept as the caller's own list, not a copy, so edits by the caller reach the screen only
     * after the adapter is notified.
     */
    private ArrayList<Data> osLis;


    public ClientListAdapter(Context context, ArrayList<Data> osLis, ItemClickedListener itemClickedListener) {
        this.context = context;
        this.listener = itemClickedListener;
        this.osLis = osLis;

    }


    /**
     * Keeps the row's views found once at creation, so each bind only sets text instead of
     * searching the layout again.
     */
    static class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_username, tv_mobileno, tv_email, tv_city, tv_compmayname;

        LinearLayout main_layout;

        public ViewMaker(final View view) {
            super(view);

            tv_compmayname = view.findViewById(R.id.tv_compmayname);
            tv_username = view.findViewById(R.id.tv_username);
            tv_mobileno = view.findViewById(R.id.tv_mobileno);
            tv_email = view.findViewById(R.id.tv_email);
            tv_city = view.findViewById(R.id.tv_city);

            main_layout = view.findViewById(R.id.main_layout);
        }


    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }

    @NonNull
    @Override
    public ClientListAdapter.ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clientlist, parent, false);
        return new ClientListAdapter.ViewMaker(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewMaker holder, @SuppressLint("RecyclerView") final int position) {

        Data dash = osLis.get(position);

        holder.tv_compmayname.setText(dash.getCompany_name());
        holder.tv_username.setText(dash.getUser_name());
        holder.tv_mobileno.setText(dash.getMobile_no());
        holder.tv_email.setText(dash.getEmail_id());

        // An empty city is shown as "-" so the city field is never blank; equals is called on the
        // value, so the city must not be null.
        if (dash.getCity().equals("")) {
            holder.tv_city.setText("-");
        } else {
            holder.tv_city.setText(dash.getCity());

        }


        // The click area is the whole row layout.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only the row index is handed over; the caller looks up the matching Data in its
                // own list.
                listener.ItemClicked(position);

            }
        });

    }

}
