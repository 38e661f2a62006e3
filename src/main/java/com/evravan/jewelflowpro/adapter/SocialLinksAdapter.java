/*
 * Lists social links as menu rows, built from a layout resource the caller passes in. Each row
 * shows a link's name and forwards the tapped link object to a listener. Text, arrow and separator
 * colors are read from JfColors once, when the adapter is created, and are applied as each row
 * holder is built. The divider under each row is hidden or made transparent depending on the list
 * size and an app setting.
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
import com.evravan.jewelflowpro.interfaces.OnSocialLinkClickListener;
import com.evravan.jewelflowpro.models.FollowUsHelper;

import java.util.ArrayList;

public class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.ViewHolder> {
    private ArrayList<FollowUsHelper> linksList;
    private int layout;
    private OnSocialLinkClickListener listener;

    /**
     * Read at construction, so every row of this adapter uses the same colors.
     */
    private int menuTextColor = JfColors.get("menu_text_color");
    private int menuSeparatorColor = JfColors.get("menu_separator_color");

    /**
     * layout is a layout resource id that must contain ll_item_view, tv_page_name, iv_arrow and
     * divider, because the holder uses all four without null checks.
     */
    public SocialLinksAdapter(ArrayList<FollowUsHelper> linksList, int layout, OnSocialLinkClickListener listener) {
        this.linksList = linksList;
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
        holder.tv_page_name.setText(linksList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return linksList.size();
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
            // With a single link there is nothing to separate, so the divider stays but is
            // transparent; the size is read when the holder is built, not on bind.
            if (linksList.size() == 1)
                divider.setBackgroundColor(Color.TRANSPARENT);
            else
                divider.setBackgroundColor(menuSeparatorColor);
            // When the settings map has app_menu_breakup set to single, in any case, the divider
            // is removed from the layout, overriding the color chosen above.
            if (SingletonClass.getinstance().settings.containsKey("app_menu_breakup") && SingletonClass.getinstance().settings.get("app_menu_breakup").equalsIgnoreCase("single")) {
                divider.setVisibility(View.GONE);
            }
            ll_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the link reported is the one this
                    // recycled holder is bound to now.
                    listener.onSocialLinkClicked(linksList.get(getBindingAdapterPosition()));
                }
            });
        }
    }
}
