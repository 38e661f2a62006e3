/*
 * Shows a list of string maps as tappable rows, with each map's "location" value as the title and
 * its "contact" value as the subtitle. The holder colours its views once, when a row is inflated,
 * from JfColors keys. Binding fills in the text and reports a tap on the row to the listener as a
 * row index. The adapter keeps the caller's list reference as it is, so the caller must notify the
 * adapter after changing the list.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.List;
import java.util.Map;

public class WhatsCallAdapter extends RecyclerView.Adapter<WhatsCallAdapter.ViewMaker> {
    List<Map<String,String>> list;
    ItemClickedListener listener;
    Context context;
    public WhatsCallAdapter(Context context,List<Map<String,String>> list,ItemClickedListener listener){
        this.context=context;
        this.listener=listener;
        this.list=list;
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_title, tv_subtitle;
        LinearLayout main_layout, layout_item;
        View divider;

        public ViewMaker(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            main_layout = itemView.findViewById(R.id.main_layout);
            layout_item = itemView.findViewById(R.id.layout_item);
            divider = itemView.findViewById(R.id.divider);

            // Colours are applied in the holder's constructor rather than in onBindViewHolder, so
            // each inflated row is styled once and keeps that styling when it is recycled.
            main_layout.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
            layout_item.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
            tv_title.setTextColor(JfColors.get("call_whatsapp_cell_fg_color"));
            tv_subtitle.setTextColor(JfColors.get("call_whatsapp_cell_fg_color"));
            divider.setBackgroundColor(JfColors.get("menu_separator_color"));
        }
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatscall, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        // String.valueOf turns a missing "location" entry into the text "null", so the log call
        // still runs for maps without that key.
        Log.d("wahtapp",String.valueOf(list.get(position).get("location")));
        holder.tv_title.setText(list.get(position).get("location"));
        holder.tv_subtitle.setText(list.get(position).get("contact"));
        holder.main_layout.setTag(position);
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed on is the position captured when this row was last bound. If
                // items move without the row being rebound, the listener receives that older
                // index.
                listener.ItemClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.d("wahtapp",String.valueOf(list.size()));
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the default keeps every row the same type, so all rows share the
        // item_whatscall layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row index itself, so the item at position 3 reports id 3.
        return position;
    }

}
