/*
 * Binds a list of drawer entries into rows inflated from a layout the caller chooses, and sends
 * each row tap to a listener as an adapter position. Text, badge and divider take their colours
 * from the theme lookup. In mode "home_screen" the row background and text colour are overridden.
 * Whether the count badge shows depends on the constructor flag and on two settings values that
 * are read again on every bind.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

public class DrawerCategoryAdapter extends RecyclerView.Adapter<DrawerCategoryAdapter.ViewHolder> {
    private ArrayList<DrawerItem> catList;
    private OnDrawerCategoryItemClickListener listener;
    private int layoutResID;
    private String mode;
    private boolean showCatCount;

    /**
     * These theme colours are read once, when the adapter is built, so a later theme change
     * reaches rows only through a new adapter; the home-screen colours are looked up on each bind
     * instead.
     */
    private int menuTextColor = JfColors.get("menu_text_color");
    private int badgeBgColor = JfColors.get("count_badge_background");
    private int badgeFGColor = JfColors.get("count_badge_foreground");

    private int menuSeparatorColor = JfColors.get("menu_separator_color");

    public DrawerCategoryAdapter(int layoutResID, ArrayList<DrawerItem> catList, String mode, boolean showCatCount, OnDrawerCategoryItemClickListener listener) {
        this.catList = catList;
        this.layoutResID = layoutResID;
        this.mode=mode;
        this.showCatCount=showCatCount;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResID, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The default text colour is set first so that home-screen mode can overwrite it just
        // below.
        holder.ItemName.setTextColor(menuTextColor);

        // mode must be non-null, because equalsIgnoreCase is called on it during every bind.
        if(mode.equalsIgnoreCase("home_screen")){
            holder.ll_item.setBackgroundColor(JfColors.get("menu_cell_bg_color"));
            holder.ItemName.setTextColor(JfColors.get("menu_cell_fg_color"));
        }

        holder.ItemCount.setTextColor(badgeFGColor);

        // The badge background is reset to the rounded drawable and then cast to GradientDrawable
        // for tinting; the cast throws ClassCastException unless that resource inflates to a shape
        // drawable.
        holder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
        GradientDrawable shape = (GradientDrawable) holder.ItemCount.getBackground();
        shape.setColor(badgeBgColor);

        holder.divider.setBackgroundColor(menuSeparatorColor);

        DrawerItem item = catList.get(position);
        String name = item.getItemName();
        holder.ItemName.setText(name);

        // The badge shows only when the flag is true, show_hide_category_counts equals "show" in
        // any case, and show_category_count is not "no". For example, flag true with "SHOW" and
        // "No" hides it. If either lookup returns null, the string call on it throws.
        if(showCatCount && SingletonClass.getinstance().settings.get("show_hide_category_counts").equalsIgnoreCase("show")){
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                holder.ItemCount.setVisibility(View.GONE);
            } else {
                holder.ItemCount.setVisibility(View.VISIBLE);
                holder.ItemCount.setText(item.getItemCount());
            }
        }
        else{
            holder.ItemCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView ItemName, ItemCount;
        View divider;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_item= itemView.findViewById(R.id.ll_item);
            ItemName = itemView.findViewById(R.id.tv_name);
            ItemCount = itemView.findViewById(R.id.tv_count);
            divider = itemView.findViewById(R.id.divider);

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // getBindingAdapterPosition gives NO_POSITION (-1) if the row left the adapter
                   // before the tap was handled; that value reaches the listener unchecked, and
                   // listener must be non-null.
                   listener.onDrawerCategoryItemClicked(getBindingAdapterPosition());
                }
            });
        }
    }
}
