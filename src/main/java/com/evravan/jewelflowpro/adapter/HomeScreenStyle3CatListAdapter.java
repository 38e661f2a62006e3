/*
 * Shows categories as image cards with a name and count, and opens the next screen when a card is
 * tapped. onBindViewHolder sets the title and, for home-screen style 3, the colours, then loads
 * the category image with Picasso from the CDN base held in settings. Each holder is its own click
 * listener and keeps the category list; a tap opens SubCatActivity with the subcategories when
 * there are any, or ProductViewActivity with the category's details when its count is above zero.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SubCatActivity;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

public class HomeScreenStyle3CatListAdapter extends RecyclerView.Adapter<HomeScreenStyle3CatListAdapter.ViewHolder> {


    private Context context;
    private final ArrayList<Category> CatList;
    /**
     * Both colours are read once when the adapter is constructed, so a later change in JfColors
     * does not reach rows of an existing adapter.
     */
    private int catBlockFg = JfColors.get("cat_block_foreground_color");
    private int countBadgeFbColor = JfColors.get("count_badge_foreground");
    public HomeScreenStyle3CatListAdapter(Context mContext,
                                          ArrayList<Category> CatList) {

        this.context = mContext;
        this.CatList = CatList;
    }

    @Override
    public int getItemCount() {
        return CatList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homescreen_style3_catlist_item, parent, false);

        ViewHolder vh = new ViewHolder(v, CatList);
        // The whole row view is the click target, and the holder itself handles the tap.
        v.setOnClickListener(vh);
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Category cat = CatList.get(position);

        // The title shows the name followed by the count in brackets, for example Rings(12).
        holder.title.setText(cat.cat_name + "(" + cat.count + ")");
        // The style colours are set only when homescreen_style is "3"; for other styles the title
        // and card keep whatever colours the view already has.
        if (SingletonClass.getinstance().settings.get("homescreen_style").equalsIgnoreCase("3")) {
            holder.title.setTextColor(catBlockFg);
            holder.card.setBackgroundColor(countBadgeFbColor);
        }
        // Both branches load the same URL, built from the trimmed cdn setting, the category image
        // folder path and the image name, with the default image shown while loading and on error;
        // only the second branch adds fit, which scales the image to the ImageView's bounds.
        if (cat.cat_image.isEmpty()) {
            Logger.d("HomeScreenStyle3Ca", "cat.cat_image.isEmpty()");
            Picasso
                    .get()
                    .load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + cat.cat_image)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(holder.img);
        } else {
            Logger.d("HomeScreenStyle3Ca", "cat.cat_image.isEmpty()");

            Picasso
                    .get()
                    .load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + cat.cat_image)
                    .placeholder(R.drawable.default_img)
                    .fit()
                    .error(R.drawable.default_img)
                    .into(holder.img);
        }

    }


    // < -----  View Holder start -----  >

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title;
        protected ImageView img;
        protected CardView card;
        /**
         * The holder's own reference to the category list, used at click time to find the tapped
         * category.
         */
        private ArrayList<Category> CatList;

        public ViewHolder(View itemView, ArrayList<Category> CatList) {
            super(itemView);
            this.CatList = CatList;


            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.title_img);
            card = (CardView) itemView.findViewById(R.id.item_card_home);
        }


        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, so it maps to the item the row shows at
            // that moment.
            String catName = CatList.get(getBindingAdapterPosition()).cat_name;
            final ArrayList<Category> subCatList = CatList.get(getBindingAdapterPosition()).subcategories;
            // A null subcategory list counts as having no subcategories.
            int subListSize = subCatList != null ? subCatList.size() : 0;
            String catID = CatList.get(getBindingAdapterPosition()).id;
            String count = "" + CatList.get(getBindingAdapterPosition()).count;
            String image_type = "" + CatList.get(getBindingAdapterPosition()).image_type;
            String sort = "" + CatList.get(getBindingAdapterPosition()).default_sort;

            Intent intent;
            Bundle bundle = new Bundle();
            // With subcategories, the list and the category name go to SubCatActivity; otherwise
            // ProductViewActivity opens only when the count parses to a number above zero, and a
            // zero count makes the tap do nothing.
            if (subListSize > 0) {
                bundle.putParcelableArrayList("list", subCatList);
                bundle.putString("selectedCat", catName);
                intent = new Intent(context, SubCatActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                // Count > 0
                if (Integer.parseInt(CatList.get(getBindingAdapterPosition()).count) > 0) {
                    // Plain for categories with no subcategories.

                    if ((SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) &&
                            catName.contains("(")) {
                        // With short codes hidden, the name is cut at the character before '(',
                        // which also drops the space: in "Rings (RG)" the '(' is at index 6, so
                        // substring(0, 5) gives "Rings".
                        int trimValue = catName.indexOf('(') - 1;
                        catName = catName.substring(0, trimValue);
                    }

                    // Opens the product list in simple mode with the category id, trimmed name,
                    // count, image type, branding image, sort order and the current master from
                    // SingletonClass.
                    intent = new Intent(context, ProductViewActivity.class);
                    intent.putExtra("cat_id", catID);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", count);
                    intent.putExtra("mode", "simple");
                    intent.putExtra("image_type", image_type);
                    intent.putExtra("cat_branding_image", CatList.get(getBindingAdapterPosition()).cat_story_img);
                    intent.putExtra("sort", sort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    context.startActivity(intent);
                }
            }
        }
    } // < -----  View Holder END -----  >

}
