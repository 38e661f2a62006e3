package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.List;

/**
 * Custom adapter for the category selection list.
 * Displays category items with visual feedback for the selected item.
 */
public class CatSelectionAdapter extends ArrayAdapter<DrawerItem> {

    /**
     * Category list where the row at selectedIndex gets a fixed grey background and every other
     * row gets the themed cell color.
     */
    private Context context;
    private List<DrawerItem> drawerItemList;
    private int layoutResID;
    /**
     * Set once in the constructor; changing the highlight needs a new adapter.
     */
    private int selectedIndex;

    public CatSelectionAdapter(Context context, List<DrawerItem> dwarItems, int selectedIndex) {
        super(context, R.layout.select_cat_list_item, dwarItems);
        this.context = context;
        drawerItemList = dwarItems;
        layoutResID = R.layout.select_cat_list_item;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Create or recycle view for each category item.
     * Applies selection state highlighting and theme colors.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        DrawerItemHolder drawerHolder;

        if (view == null) {
            // The cast requires an Activity context; any other Context type throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutResID, parent, false);

            drawerHolder = new DrawerItemHolder();

            drawerHolder.ll_item = view.findViewById(R.id.ll_item);
            drawerHolder.ItemName = view.findViewById(R.id.tv_name);
            drawerHolder.ivRightIcon = view.findViewById(R.id.ivRightIcon);

            // Divider for separating category items
            drawerHolder.divider = view.findViewById(R.id.divider);

            // The holder is stored on the view so recycled rows skip findViewById.
            view.setTag(drawerHolder);

        } else {
            // A recycled view must come from this adapter's layout, or the tag cast fails.
            drawerHolder = (DrawerItemHolder) view.getTag();
        }

        String itemName = drawerItemList.get(position).getItemName();

        drawerHolder.ItemName.setText(itemName);

        // Apply theme text color
        drawerHolder.ItemName.setTextColor(JfColors.get("menu_text_color"));

        // Right arrow icon
        drawerHolder.ivRightIcon.setImageResource(R.drawable.nexticn);

        // Highlight selected category item
        if (selectedIndex == position) {
            // Both branches set a background, so a recycled row never keeps an old highlight. The
            // selected color is a fixed resource, not a theme color.
            drawerHolder.ll_item.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_10));
        } else {
            drawerHolder.ll_item.setBackgroundColor(JfColors.get("menu_cell_bg_color"));
        }

        // Apply theme colors to arrow icon and divider
        drawerHolder.ivRightIcon.setColorFilter(JfColors.get("menu_text_color"));
        drawerHolder.divider.setBackgroundColor(JfColors.get("menu_separator_color"));

        return view;
    }

    /**
     * Holder class for category list item views.
     */
    private static class DrawerItemHolder {
        LinearLayout ll_item;
        TextView ItemName;
        View divider;
        ImageView ivRightIcon;
    }
}
