/*
 * Lists static pages as menu rows, built from a layout resource the caller passes in. Each row
 * shows a page's item text, and a tap reports only the row's position to the listener, so the
 * caller looks up the page itself. Text, arrow and separator colors are read from JfColors once,
 * when the adapter is created, and applied as each holder is built. The divider is made
 * transparent or removed depending on the list size and an app setting.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnStaticPageClickListener;
import com.evravan.jewelflowpro.models.StaticPages;

import java.util.ArrayList;

public class StaticPagesAdapter extends RecyclerView.Adapter<StaticPagesAdapter.ViewHolder> {
    private ArrayList<StaticPages> staticPagesList;
    private int layout;
    private OnStaticPageClickListener listener;

    /**
     * Fixed for the life of the adapter, because they are read only at construction.
     */
    private int menuTextColor = JfColors.get("menu_text_color");
    private int menuSeparatorColor = JfColors.get("menu_separator_color");

    /**
     * layout must be a layout resource containing ll_item_view, tv_page_name, iv_arrow and
     * divider, since the holder uses each of them directly.
     */
    public StaticPagesAdapter(ArrayList<StaticPages> staticPagesList, int layout, OnStaticPageClickListener listener) {
        this.staticPagesList = staticPagesList;
        this.layout = layout;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_page_name.setText(staticPagesList.get(position).getItem());
    }

    @Override
    public int getItemCount() {
        return staticPagesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item_view;
        TextView tv_page_name;
        ImageView iv_arrow;
        View divider;

        public ViewHolder(View view) {
            super(view);
            ll_item_view = view.findViewById(R.id.ll_item_view);
            tv_page_name = view.findViewById(R.id.tv_page_name);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            divider = view.findViewById(R.id.divider);
            tv_page_name.setTextColor(menuTextColor);
            iv_arrow.setColorFilter(menuTextColor);
            // A one-page list gets a transparent divider; the size is checked when the holder is
            // created rather than on each bind.
            if (staticPagesList.size() == 1)
                divider.setBackgroundColor(Color.TRANSPARENT);
            else
                divider.setBackgroundColor(menuSeparatorColor);
            // An app_menu_breakup value of single, in any case, removes the divider from the
            // layout whatever color it was given above.
            if (SingletonClass.getinstance().settings.containsKey("app_menu_breakup") && SingletonClass.getinstance().settings.get("app_menu_breakup").equalsIgnoreCase("single")) {
                divider.setVisibility(View.GONE);
            }
            ll_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the current binding position is passed, so the listener must index the
                    // same list this adapter shows.
                    listener.onStaticPageClicked(getBindingAdapterPosition());
                }
            });
        }
    }
}
