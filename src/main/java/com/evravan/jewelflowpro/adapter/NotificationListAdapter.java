/*
 * Binds NotificationHelper items to recycled rows. The stored date is parsed as "yyyy-MM-dd" and
 * shown as "dd MMM yyyy". The image row is shown and loaded by Glide only when the image string is
 * non-empty. The holder only caches its four views and holds no state of its own.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.models.NotificationHelper;

import java.util.ArrayList;

/**
 * Notification list: date, title, message and, when the notification has one, its image.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.viewMaker> {

    /**
     * Read at bind time, so the list's current contents decide what each position shows and how
     * many rows there are.
     */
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

        NotificationHelper item = nhList.get(position);
        holder.date.setText(Common.init().getFormattedDate("yyyy-MM-dd", "dd MMM yyyy", item.date));
        holder.title.setText(item.title);
        holder.message.setText(item.message);
        // It is set in both branches because holders are recycled.
        if(!item.image.isEmpty()){
            holder.img.setVisibility(View.VISIBLE);
            // Glide uses the ImageView's own context, so the adapter needs no Context field.
            // default_img is shown while the load is in progress.
            GlideApp.with(holder.img.getContext()).load(item.image).placeholder(R.drawable.default_img).into(holder.img);
        }else {
            holder.img.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return nhList.size();
    }

    /**
     * Static, because it needs nothing from the adapter and only caches the row's views.
     */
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
