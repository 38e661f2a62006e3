/*
 * Feeds a two-level expandable category list: parents come from an ordered list, and each parent's
 * children come from a map keyed by that parent Category. Group and child labels pass through
 * getCatName, which can strip a trailing short code in parentheses depending on a setting. A
 * parent with no children shows its own count badge and no expand arrow. A parent with children
 * shows an arrow turned to match its expanded state, and its children carry the count badges
 * unless show_category_count is no.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SubCatExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Sets the group order; each entry must also be a key in expandableListDetail, because every
     * child lookup goes through it.
     */
    private ArrayList<Category> expandableParentCat;
    /**
     * Children per parent; the adapter only reaches this map by key, so group order comes from
     * expandableParentCat, not from the map's insertion order.
     */
    private LinkedHashMap<Category, ArrayList<Category>> expandableListDetail;
    private int badgeBgColor = JfColors.get("count_badge_background");
    private int badgeFGColor = JfColors.get("count_badge_foreground");

    public SubCatExpandableAdapter(Context context, ArrayList<Category> expandableParentCat, LinkedHashMap<Category, ArrayList<Category>> expandableListDetail) {
        this.context = context;
        this.expandableParentCat = expandableParentCat;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the display label string rather than the Category, which is why getChildView
        // casts the result to String.
        return getCatName(this.expandableListDetail.get(this.expandableParentCat.get(groupPosition)).get(childPosititon).cat_name);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(groupPosition, childPosition);
        // A row is inflated only when no recycled view is given; because no parent is passed, the
        // root layout parameters from the XML are not applied.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.sub_catlist_item, null);
        }
        TextView expandedListTextView = (TextView) convertView.findViewById(R.id.expandedListItem);
        expandedListTextView.setText(expandedListText);

        TextView tvItemCount = (TextView) convertView.findViewById(R.id.tvItemCount);
        // The setting must exist, as its value is lowercased directly; No in any case hides the
        // badge.
        if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
            tvItemCount.setVisibility(View.GONE);
        } else {
            tvItemCount.setText(expandableListDetail.get(expandableParentCat.get(groupPosition)).get(childPosition).count);

            tvItemCount.setTextColor(badgeFGColor);
            // The drawable is set before it is read back, so the cast gets a GradientDrawable that
            // can be tinted with the badge color.
            tvItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
            GradientDrawable gradientDrawable = (GradientDrawable) tvItemCount.getBackground();
            gradientDrawable.setColor(badgeBgColor);

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A parent with an empty list is a leaf group; a parent with no entry in the map makes get
        // return null here.
        return this.expandableListDetail.get(this.expandableParentCat.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCatName(this.expandableParentCat.get(groupPosition).cat_name);
    }

    @Override
    public int getGroupCount() {
        return this.expandableParentCat.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.sub_catlist_group, null);
        }
        TextView listTitleTextView = (TextView) convertView.findViewById(R.id.listTitle);
        listTitleTextView.setText(listTitle);

        TextView tvItemCount = (TextView) convertView.findViewById(R.id.tvItemCount);
        ImageView img = (ImageView) convertView.findViewById(R.id.indicator);

        // Leaf groups act like plain rows: the arrow is hidden and the parent's own count is shown
        // in the badge.
        if (getChildrenCount(groupPosition) == 0) {
            img.setVisibility(View.GONE);
            tvItemCount.setVisibility(View.VISIBLE);
            tvItemCount.setText(expandableParentCat.get(groupPosition).count);

            tvItemCount.setTextColor(badgeFGColor);
            tvItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);
            GradientDrawable gradientDrawable = (GradientDrawable)tvItemCount.getBackground();
            gradientDrawable.setColor(badgeBgColor);

        } else {
            img.setVisibility(View.VISIBLE);
            // The same arrow image points two ways: 0 degrees when the group is open, -90 when it
            // is closed.
            if (isExpanded) {
                img.setRotation(0);
            } else {
                img.setRotation(-90);
            }
            tvItemCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they do not stay with a category when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child clicks are delivered for all of them.
        return true;
    }

    /**
     * Example with show_short_code_in_category set to no: "Rings (RG)" has '(' at index 6, so
     * substring(0, 5) gives "Rings" and drops the space before the bracket. If the setting is
     * absent or not no, or the name has no '(', the name is returned unchanged; with no
     * SingletonClass instance the result is the empty string.
     */
    private String getCatName(String Old_cat_alias) {
        String catName = "";
        if (SingletonClass.getinstance() != null) {
            catName = Old_cat_alias;
            if (SingletonClass.getinstance().settings != null) {
                if (SingletonClass.getinstance().settings.get("show_short_code_in_category") != null && SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") && Old_cat_alias.contains("(")) {
                    catName = Old_cat_alias.substring(0, Old_cat_alias.indexOf('(') - 1);
                }
            }
        } else {
            catName = "";
        }
        return catName;
    }
}
