/*
 * Supplies rows for a list of drawer items, each showing a name and a count badge. It follows the
 * view-holder pattern: a new row is inflated, styled and tagged with its holder once, and recycled
 * rows reuse the tagged holder, so later calls only set text. The badge is hidden when the
 * show_category_count setting is no.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.List;

public class SubCatActCatListAdapter extends ArrayAdapter<DrawerItem> {
    Context context;
    private List<DrawerItem> drawerItemList;
    private int layoutResID;
    /**
     * Used as the name's text color, not as a background.
     */
    private int menuBg = JfColors.get("menu_bg_color");
    private int badgeBgColor = JfColors.get("count_badge_background");
    private int badgeFGColor = JfColors.get("count_badge_foreground");


    public SubCatActCatListAdapter(Context context, int layoutResID, List<DrawerItem> listItems) {
        super(context, layoutResID, listItems);
        this.context = context;
        drawerItemList = listItems;
        this.layoutResID = layoutResID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerItemHolder drawerHolder;
        View view = convertView;

        if (view == null) {
            // The context must be an Activity, because the inflater is taken from it; any other
            // Context makes this cast throw.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.ItemName = (TextView) view.findViewById(R.id.tv_name);
            drawerHolder.ItemCount = (TextView) view.findViewById(R.id.tv_count);

            drawerHolder.ItemName.setTextColor(menuBg);

            drawerHolder.ItemCount.setTextColor(badgeFGColor);
            // The rounded drawable is set first, and the cast below requires it to load as a
            // GradientDrawable so that its fill can take the badge color.
            drawerHolder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
            GradientDrawable gradientDrawable = (GradientDrawable)drawerHolder.ItemCount.getBackground();
            gradientDrawable.setColor(badgeBgColor);

            // Storing the holder on the view lets the else branch skip the view lookups for
            // recycled rows.
            view.setTag(drawerHolder);

        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();

        }
        DrawerItem dItem = (DrawerItem) this.drawerItemList.get(position);

        String catName = dItem.getItemName();
        drawerHolder.ItemName.setText(catName);
        drawerHolder.ItemCount.setText(dItem.getItemCount());

        // show_category_count must be present in the settings map, since its value is lowercased
        // without a null check; No or NO also hide the badge.
        if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
            drawerHolder.ItemCount.setVisibility(View.GONE);
        } else {
            drawerHolder.ItemCount.setText(dItem.getItemCount());
        }
        return view;
    }

    private static class DrawerItemHolder {
        TextView ItemName;
        TextView ItemCount;
    }
}
