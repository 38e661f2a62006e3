/*
 * Shows the design master's top-level categories as a themed list and opens the one the user taps.
 * onCreate styles the toolbar, stores SingletonClass's designMasterCategoryList in the static
 * catMainList, and passes that same list to loadList. loadList turns each category into a
 * DrawerItem label and count for CustomAdapter. Tapping a row's name calls selectItem with the row
 * index, which is looked up in catMainList. A category with subcategories is pushed as a
 * SubcatSearchFragment; any other opens ProductViewActivity with that category's id, count, image
 * type, branding image and sort. Row indexes match catMainList indexes because both come from one
 * list in one order.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.fragment.SubcatSearchFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class SearchByCategoriesActivity extends AppCompatActivity {
    private ListView list_view;
    /**
     * Public and static so other code can reach the categories being shown; onCreate sets it to
     * the singleton's list.
     */
    public static ArrayList<Category> catMainList;
    private ArrayList<Category> subCatList;
    private int menuSeparatorColor;
    private int navigationBg;
    private int navigationFg;

    private SubcatSearchFragment fragment1;
    /**
     * Hold the last tapped category's id, product count, image type and default sort as strings;
     * selectItem overwrites them on each tap.
     */
    private String catId ="";
    private String catProductCount = "";
    private String imagetype = "";
    private String sortPosition = "";
    private FragmentManager frgManager;
    private FragmentTransaction frgTransaction;
    private ImageView back;
    private RelativeLayout relative;
    private CustomAdapter adapter;
    /**
     * Rows built by loadList, one per category in catlist order; selectItem checks a position
     * against its size before using it.
     */
    private List<DrawerItem> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.searchcategories);

        // FLAG_SECURE makes the system block screenshots of this window and hide its content in
        // the recent-apps view.
        if(Common.init().isScreenShortBlocked()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        TextView Title = findViewById(R.id.title);
        back=(ImageView) findViewById(R.id.img_back);

        Drawable unwrappedDrawable = ContextCompat.getDrawable(this,R.drawable.ic_back);
        unwrappedDrawable.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        // This second filter replaces the first, so the back arrow is drawn in the nav bar
        // foreground color.
        unwrappedDrawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(unwrappedDrawable);

        relative=(RelativeLayout)findViewById(R.id.relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        Title.setText("Search By Categories");
        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        Title.setTextColor(JfColors.get("nav_bar_foreground_color"));


        list_view = (ListView) findViewById(R.id.list_categories);
        ColorDrawable colorDrawable = new ColorDrawable(JfColors.get("menu_separator_color"));
        list_view.setDivider(colorDrawable);
        list_view.setDividerHeight(1);

        catMainList = SingletonClass.getinstance().designMasterCategoryList;
        loadList(SingletonClass.getinstance().designMasterCategoryList, this);
    }

    /**
     * Builds the rows from catlist and attaches a new adapter; a null catlist leaves the list view
     * untouched.
     */
    public  void loadList(ArrayList<Category> catlist, Context context) {
        dataList = new ArrayList<>();
        if (catlist != null) {
            for (int a = 0; a < catlist.size(); a++) {
                Category category = catlist.get(a);
                // When the setting is absent no row is added for the category, so the list ends up
                // empty; "no" in any letter case hides the short code.
                if (SingletonClass.getinstance().settings.get("show_short_code_in_category")!=null){
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {
                        dataList.add(new DrawerItem(category.cat_name, category.count + ""));
                    } else {
                        // For example cat_name "Rings", short_code "rg" and count 12 give the
                        // label "Rings (RG)" and the count text "12".
                        dataList.add(new DrawerItem(category.cat_name + " (" + category.short_code.toUpperCase() + ")", category.count + ""));
                    }
                }
            }
            adapter= new CustomAdapter(context, R.layout.custom_search_item, dataList);
            list_view.setAdapter(adapter);
        }
    }

    /**
     * Position is a row index and is used directly as an index into catMainList.
     */
    private void selectItem(int position) {
        if (position < dataList.size()) {
           String category_name= dataList.get(position).getItemName();
            subCatList = catMainList.get(position).subcategories;
            catId = catMainList.get(position).id;
            catProductCount =catMainList.get(position).count +"";
            imagetype = catMainList.get(position).image_type + "";
            sortPosition = catMainList.get(position).default_sort + "";

            // A category with at least one subcategory drills down inside this screen; a null or
            // empty subcategory list is treated as a leaf and opens the product view instead.
            if (subCatList != null && !subCatList.isEmpty()) {
                addFragWithArray(subCatList,category_name);
            } else {
                // The product view gets the category's own name, without the short code that the
                // label may append.
                category_name = catMainList.get(position).cat_name;
                Intent in = new Intent(this, ProductViewActivity.class);
                in.putExtra("cat_id", catId);
                in.putExtra("cat_name", category_name);
                in.putExtra("matrix_count", catProductCount);
                in.putExtra("mode", "simple");
                in.putExtra("image_type", imagetype);
                in.putExtra("cat_branding_image", catMainList.get(position).cat_story_img);
                in.putExtra("sort", sortPosition);
                in.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                Log.wtf("!!!imagetypehome", imagetype);
                startActivity(in);
            }
            invalidateOptionsMenu();
        }
    }
    /**
     * Replaces the content of mainListFrame with a subcategory fragment that receives the
     * subcategories and the tapped row's label.
     */
    private void addFragWithArray(ArrayList<Category> subcat,String cat_name) {
        frgManager = getSupportFragmentManager();
        fragment1 = new SubcatSearchFragment();
        frgTransaction= frgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", subcat);
        bundle.putString("selectedCatName", cat_name);
        fragment1.setArguments(bundle);
        // The first pair animates the forward replace; the second pair plays when the back stack
        // is popped, sliding the category list back in.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame, fragment1);
        // Being on the back stack, a back press removes the fragment and shows the category list
        // again instead of closing the activity.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // commit only schedules the transaction; this runs it at once, so the fragment is attached
        // before the method returns.
        getSupportFragmentManager().executePendingTransactions();
    }


    /**
     * Binds DrawerItems to rows; menu text and badge colors are read from JfColors once, when the
     * adapter is built.
     */
    public class CustomAdapter extends ArrayAdapter<DrawerItem> {

        Context context;
        List<DrawerItem> drawerItemList;
        int layoutResID;
        int menuTextColor;
        int badgeBgColor, badgeFGColor;

        public CustomAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
            super(context, layoutResourceID, listItems);
            this.context = context;
            this.drawerItemList = listItems;
            this.layoutResID = layoutResourceID;
            menuTextColor = JfColors.get("menu_text_color");
            badgeBgColor = JfColors.get("count_badge_background");
            badgeFGColor = JfColors.get("count_badge_foreground");
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DrawerItemHolder drawerHolder;
            View view = convertView;

            // A new row is inflated only when no recycled view is offered; its views, colors and
            // listeners are set up once and the holder is kept in the view's tag.
            if (view == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                drawerHolder = new DrawerItemHolder();

                view = inflater.inflate(layoutResID, parent, false);


                drawerHolder.ItemName = (TextView) view.findViewById(R.id.drawer_itemName);
                drawerHolder.ItemCount = (TextView) view.findViewById(R.id.drawer_itemCount);

                drawerHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                drawerHolder.checkBox.setTag(position);
                drawerHolder.ItemName.setTag(position);
                drawerHolder.ItemName.setTextColor(menuTextColor);
                drawerHolder.ItemCount.setTextColor(badgeFGColor);
                drawerHolder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);

                drawerHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            JfToast.makeText(context,"Clicked "+position,Toast.LENGTH_LONG);
                        }

                    }
                });
                drawerHolder.ItemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the tag holds the row currently bound to this recycled view
                        selectItem((Integer) v.getTag());
                    }
                });
                // The badge background is assumed to be a GradientDrawable so its fill can be set
                // to the badge color.
                GradientDrawable categoryitemCountBackgoundColor = (GradientDrawable) drawerHolder.ItemCount.getBackground();
                categoryitemCountBackgoundColor.setColor(badgeBgColor);
                view.setTag(drawerHolder);
            } else {
                drawerHolder = (DrawerItemHolder) view.getTag();
            }
            // Reset on every bind because recycled views move between positions; the click
            // listener reads this tag, so a tap selects the row the view now shows.
            drawerHolder.ItemName.setTag(position);

            DrawerItem dItem = this.drawerItemList.get(position);
            Logger.d("Category", "CatName : " + dItem.getItemName());

            String shortCode = dItem.getItemName();


            drawerHolder.ItemName.setText(shortCode);

            // Any letter case of "no" hides the count badge; any other value shows the count text.
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                drawerHolder.ItemCount.setVisibility(View.GONE);
            } else {
                drawerHolder.ItemCount.setText(dItem.getItemCount());
            }

            return view;
        }

        private class DrawerItemHolder {
            TextView ItemName, ItemCount;
            CheckBox checkBox;
        }
    }

}
