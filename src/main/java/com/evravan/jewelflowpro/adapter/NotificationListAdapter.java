package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.models.NotificationHelper;

import java.util.ArrayList;

/**
 * Notification list. Binding does not read nhList. It only toggles the image per position.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.viewMaker> {

    ArrayList<NotificationHelper> nhList;

    public NotificationListAdapter(ArrayList<NotificationHelper> nhList) {
        this.nhList = nhList;
    }

    @NonNull
    @Override
    public viewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
         return new viewMaker(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewMaker holder, int position) {

        // Positions 6 to 9 show the image and positions 0 to 5 hide it. It is set in both branches
        // because holders are recycled.
        if(position > 5){
            holder.img.setVisibility(View.VISIBLE);
        }else {
            holder.img.setVisibility(View.GONE);
        }

    }

    /**
     * The count is fixed at 10 whatever the size of nhList.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    static class viewMaker extends RecyclerView.ViewHolder {

        TextView date, title, message;
        ImageView img;

        viewMaker(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            img =itemView.findViewById(R.id.img);
        }

    }
}
