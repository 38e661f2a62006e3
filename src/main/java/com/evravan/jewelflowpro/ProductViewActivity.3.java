package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GuideTarget;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductViewActivity extends AppCompatActivity {


    LinearLayout ll_matrix_layout,tv_sort,tv_filter;
    private LinearLayout tv_share_images,lay_header;
    private TextView tvshare_image,tvDelete,tvAvl,tvAddToCart, tvAddToShortlist, tvMarkAsSold;
    private LinearLayout llMultiSelect, tv_multi;
    int cwOptionIndexPosition = 0;
    private String show_atc_matrix = "-1";
    private String featured_id = "",sortPosition = "",catId = "",collection_id = "",searchkey = "",matrix_count="" ,mode = "";
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";
    private String qsItemCodeState = "", qsItemCode = "", qsPriceCode = "", qsWeightMin = "", qsWeightMax = "";
    private String cat_branding_image = "";
    private String image_type;
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    private JfAlerts jfalert;
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;




    public void onActivityLoaded() {

        // Adding  Target
        AppGuide2.init().clean();
        // The guide is cleared first so targets from an earlier load do not pile up. Sort and
        // Filter are always shown, then one more header target is added depending on what is
        // visible.
        AppGuide2.init().addTarget(new GuideTarget(tv_sort,1,100, R.layout.layout_target, "Use Sort option to sort designs based on Item Code and Gross Wt in Asc or Desc order",10f,10,2));
        AppGuide2.init().addTarget(new GuideTarget(tv_filter,1,100, R.layout.layout_target, "Use Filter option to filter designs based on your requirements",10f,10,2));
        // Only one of these two header targets is added. The Select button is highlighted when it
        // is visible; otherwise the view-style switcher is highlighted instead.
        if(tv_multi.getVisibility() == View.VISIBLE) {
            AppGuide2.init().addTarget(new GuideTarget(tv_multi, 1, 100, R.layout.layout_target, "Use Select option to multi select items for easy Add to Cart & Shortlist", 10f, 10, 2));
        }else{
            AppGuide2.init().addTarget(new GuideTarget(ll_matrix_layout, 1, 100, R.layout.layout_target, "Change product view style as per your liking", 10f, 10, 2));
        }
        // Targets the first visible grid cell. This runs only once the fragment's RecyclerView has
        // an adapter, because before that getChildAt(0) has no cell to return.
        if(fragment != null && fragment instanceof MatrixGridViewFragment) {
            if(((MatrixGridViewFragment) fragment).mRecyclerView!= null && ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null) {
                View child = ((MatrixGridViewFragment) fragment).mRecyclerView.getLayoutManager().getChildAt(0);
                View main = child;
                // For image types "3", "4" and "5", the hint points at the product image inside
                // the cell rather than the whole cell.
                if (image_type.equalsIgnoreCase("3") || image_type.equalsIgnoreCase("4") || image_type.equalsIgnoreCase("5")) {
                    main = child.findViewById(R.id.product_image);
                }
                AppGuide2.init().addTarget(new GuideTarget(main, 1, 100, R.layout.layout_target, "Single Tap to view more details"));
            }
        }
        if(((MatrixGridViewFragment) fragment).mRecyclerView!= null && ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null) {
            View child = ((MatrixGridViewFragment) fragment).mRecyclerView.getLayoutManager().getChildAt(0);
            // The quick-add hint is anchored to the in-cart icon of the first cell and uses
            // negative offsets, -10 and -10, unlike the other targets.
            View view_2 = child.findViewById(R.id.ivInCart);
            AppGuide2.init().addTarget(new GuideTarget(view_2, 1, 100, R.layout.layout_target, "Click to quickly add the product in your cart.",10f,-10,-10));
        }
        // The guide is registered under the key "matrix". Any pending jfalert is shown only after
        // the guide has been handed off.
        AppGuide2.init().showGuide(this,"matrix",null);
        if(jfalert != null){
            jfalert.show();
        }
    }


    public void loadMatrixFragment() {

        // The title shows matrix_count as given.
        setTitle(matrix_count);
        fragment = new MatrixGridViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("featured_id", featured_id);
        bundle.putString("cat_id", catId);
        bundle.putString("collection_id", collection_id);
        bundle.putString("matrix_count", matrix_count);
        bundle.putString("cat_branding_image", cat_branding_image);
        bundle.putString("sort", ""+sortPosition);
        bundle.putString("image_type", ""+image_type);
        bundle.putString("which_master", ""+whichMaster);
        bundle.putString("state", qsItemCodeState);
        bundle.putString("item_code", qsItemCode);
        bundle.putString("price_code", qsPriceCode);
        bundle.putString("min_weight", qsWeightMin);
        bundle.putString("max_weight", qsWeightMax);
        bundle.putString("show_atc_matrix", show_atc_matrix);
        // Each optional argument is added only for the modes that use it. Only online product
        // search passes a search key.
        if(mode.equals("product_search_online")){
            bundle.putString("search_key", searchkey);
        }
        // The catalogue id is also sent whenever catalogue edit mode is enabled globally, even if
        // mode is neither catalogue mode.
        if(mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED){
            bundle.putString("catalogue", ""+catalogueid);
        }
        if(mode.equals("order") || mode.equals("order_filter")){
            bundle.putString("order_id", ""+orderId);
        }
        // Every filtered or past-order style mode receives the shared filterSendMap. Other modes
        // get no "filter_data" entry at all.
        if(mode.equals("filter") || mode.equals("catalogue_filter") || mode.equals("all_filter") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter") || mode.equals("product_search_online") || mode.equalsIgnoreCase("featuredBased_filter") || mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter") || mode.equalsIgnoreCase("newest") || mode.equals("newest_filter")) {
            bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
        }

        if(searchDataMap != null){
            bundle.putSerializable("searchDataMap", searchDataMap);
        }
        if(advanceFilterSendMap != null){
            bundle.putSerializable("advanceFilterSendMap", advanceFilterSendMap);
        }

        fragment.setArguments(bundle);
        // replace swaps out whatever fragment currently occupies content_frame, so only one
        // product grid is attached at a time.
        frgTransaction = frgManager.beginTransaction();
        frgTransaction.replace(R.id.content_frame, fragment);
        frgTransaction.commit();
    }


    private void showAlertMultiSelectAddToCW(String tableName,String selectedIds) {

        // The quantity is kept in a one-element array so the click listeners below can change it.
        // It starts at 0 while the field shows "1". If Submit is pressed without touching either
        // button, 0 is passed on, so every item falls back to its own minimum quantity.
        final int[] quantity = {0};
        ArrayList<String> list = new ArrayList<>();

        if (SingletonClass.getinstance() != null) {
            // Opening this dialog always puts the shared multi-select mode back to "select".
            SingletonClass.getinstance().multiSelectMode = "select";
        }

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_add_to_cw);

        TextView tvHeader = dialog.findViewById(R.id.alertTitle);

        if (tableName.equalsIgnoreCase("temp_cart")) {
            tvHeader.setText("Add To Cart");
        } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
            tvHeader.setText("Add To ShortList");
        }
        tvHeader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvHeader.setTextColor(JfColors.get("nav_bar_foreground_color"));

        final EditText basicEt = dialog.findViewById(R.id.etQuantity);
        // The field is read-only; the quantity changes only through the plus and minus buttons.
        basicEt.setFocusable(false);
        basicEt.setEnabled(false);
        basicEt.setText("1");
        basicEt.setTextColor(Color.parseColor("#000000"));

        android.widget.ImageView imgdec = dialog.findViewById(R.id.img_dec);
        android.widget.ImageView imginc = dialog.findViewById(R.id.img_inc);

        android.graphics.drawable.Drawable myIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.minus);
        myIcon.setColorFilter(JfColors.get("nav_bar_foreground_color"), android.graphics.PorterDuff.Mode.SRC_ATOP);
        imgdec.setImageDrawable(myIcon);

        android.graphics.drawable.Drawable myIcon2 = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add);
        myIcon2.setColorFilter(JfColors.get("nav_bar_foreground_color"), android.graphics.PorterDuff.Mode.SRC_ATOP);
        imginc.setImageDrawable(myIcon2);

        imginc.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        imgdec.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        imgdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is read as 1.
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;
                // Decrementing stops at 1, so the quantity can never go below 1 through this
                // button.
                if (quantity[0] >= 2) {
                    quantity[0]--;
                }

                basicEt.setText("" + quantity[0]);

            }
        });
        imginc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;


                // Incrementing has no upper bound.
                quantity[0]++;
                basicEt.setText("" + quantity[0]);

            }
        });

        RecyclerView recyclerView = dialog.findViewById(R.id.alertRecyclerView);
        TextView sub_product_notes = dialog.findViewById(R.id.sub_product_notes);
        TextView sub_product_head = dialog.findViewById(R.id.sub_product_head);
        LinearLayout qunatity_block = dialog.findViewById(R.id.quntity_block);
        // A setting of "no" hides the sub-product choice entirely. cwOptionIndexPosition then
        // keeps its current value, which is 0 unless changed elsewhere.
        if(SingletonClass.getinstance().settings.get("multi_select_add_param_subprod").equalsIgnoreCase("no")){
            recyclerView.setVisibility(View.GONE);
            sub_product_notes.setVisibility(View.GONE);
            sub_product_head.setVisibility(View.GONE);
            qunatity_block.setPadding(50,50,50,50);
        }else {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            list.add("Add Only Current Category");
            list.add("Add With Sub Products");
            recyclerView.setAdapter(new ItemStringAdapter(this, list));
        }
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnSubmit.setTextColor(JfColors.get("nav_bar_foreground_color"));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only after the request has been prepared.
                prepareAddToCW(quantity,tableName,selectedIds);
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    private void prepareAddToCW(int[] quantity,String tableName,String selectedIds) {
        // Builds one quantity per selected item, in the order of multiSelectedMinQty, each
        // followed by a comma. For example, with quantity 2 and minimums "1" and "5", the result
        // is "2,5,". If the minimum list is empty, an empty string is sent.
        StringBuilder multiQty = new StringBuilder();
        if (SingletonClass.getinstance() != null) {
            if (SingletonClass.getinstance().multiSelectedMinQty != null && SingletonClass.getinstance().multiSelectedMinQty.size()>0) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedMinQty.size(); i++) {
                    // An item whose minimum is above the chosen quantity gets its minimum instead,
                    // and its grid cell at that same index is refreshed. Each minimum must be an
                    // integer string, or parseInt throws.
                    if (quantity[0] < Integer.parseInt(SingletonClass.getinstance().multiSelectedMinQty.get(i))) {
                        multiQty.append(SingletonClass.getinstance().multiSelectedMinQty.get(i));
                        multiQty.append(",");
                        ((MatrixGridViewFragment) fragment).gridAdapter.notifyItemChanged(i);
                    }else{
                        multiQty.append(quantity[0]);
                        multiQty.append(",");
                    }
                }
            }
            // Option index 0 means "Add Only Current Category", which is sent as
            // only_main_product. Any other index is sent as with_subproduct.
            if (cwOptionIndexPosition == 0) {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    // Requests are made only when loginFlag is "1". Otherwise the user gets a
                    // login toast and nothing is sent.
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", selectedIds, multiQty + "", "only_main_product");
                    }else{
                        com.evravan.jewelflowpro.helper.JfToast.makeText(ProductViewActivity.this,"Please login!",0);
                    }
                } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", selectedIds, multiQty + "", "only_main_product");
                    }else{
                        com.evravan.jewelflowpro.helper.JfToast.makeText(ProductViewActivity.this,"Please login!",0);

                    }
                }
            } else {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", selectedIds, multiQty + "", "with_subproduct");
                    }else{
                        com.evravan.jewelflowpro.helper.JfToast.makeText(ProductViewActivity.this,"Please login!",0);
                    }
                } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", selectedIds, multiQty + "", "with_subproduct");
                    }else{
                        com.evravan.jewelflowpro.helper.JfToast.makeText(ProductViewActivity.this,"Please login!",0);
                    }

                }
            }
        }
    }


    public void updateProductSelectionCount(int count) {
        // Zero or a negative count resets every action label to its plain text.
        if (count <= 0) {
            tvAddToCart.setText("+ CART");
            tvAddToShortlist.setText("+ Shortlist");
            tvshare_image.setText("SHARE");
            tvMarkAsSold.setText("SOLD");
            tvDelete.setText("DEL");
            tvAvl.setText("AVAIL");
        } else {
            // A positive count is appended to each label, for example "+ CART (3)". The Shortlist
            // label has no space before the bracket: "+ Shortlist(3)".
            tvAddToCart.setText("+ CART" + " (" + count + ")");
            tvAddToShortlist.setText("+ Shortlist" + "(" + count + ")");
            tvshare_image.setText("SHARE" + " (" + count + ")");
            tvMarkAsSold.setText("SOLD" + " (" + count + ")");
            tvDelete.setText("DEL" + " (" + count + ")");
            tvAvl.setText("AVAIL" + " (" + count + ")");
        }
    }

    /**
     * Clears all four shared selection lists together so they stay aligned by index, then resets
     * the adapter's selection, the counts and the header visibility.
     */
    private void reset_multi_select() {
        SingletonClass.getinstance().multiSelectedMinQty.clear();
        SingletonClass.getinstance().multiSelectedIds.clear();
        SingletonClass.getinstance().multiSelectedProducts.clear();
        SingletonClass.getinstance().multiSelectedPos.clear();
        ((MatrixGridViewFragment) fragment).gridAdapter.clearSelection();
        updateProductSelectionCount(0);
        ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();

        llMultiSelect.setVisibility(View.GONE);
        lay_header.setVisibility(View.VISIBLE);

    }

    public void enableDisableOptions(boolean fStatus){
        // While the shared isfilter flag is set, the options stay enabled whatever fStatus was
        // passed in.
        fStatus = ((boolean) SingletonClass.getinstance().isfilter) ? true : fStatus;
        tv_sort.setEnabled(fStatus);
        tv_filter.setEnabled(fStatus);
        tv_multi.setEnabled(fStatus);
        ll_matrix_layout.setEnabled(fStatus);
        tv_share_images.setEnabled(fStatus);
    }
}
