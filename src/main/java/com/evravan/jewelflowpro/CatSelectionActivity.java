/*
 * Shows a list of top-level categories passed in by the caller and lets the user drill into
 * subcategories, then either returns the chosen category path as an activity result or, in
 * "my_catalogue_selection" mode, opens the product view for the chosen leaf. onCreate reads the
 * extras, styles the screen and builds the rows through loadList. It sends row taps to
 * addFragWithArray for parents and to submitResult for leaves, then replays the previous selection
 * from selectedCatTreeIds. In catalogue mode the SingletonClass instance holds the selected
 * product ids and edit-mode flags. onResume, addProductInCatalogue and onBackPressed read and
 * reset that state, and onResume closes the screen once edit mode is off.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CatSelectionAdapter;
import com.evravan.jewelflowpro.fragment.CatSelectActSubCatFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CatSelectionActivity extends AppCompatActivity {
    ImageView back;
    ListView list_view_inside_nav;
    RelativeLayout relative;

    FragmentManager frgManager;
    FragmentTransaction frgTransaction;

    ArrayList<Category> catList;

    List<DrawerItem> drawerItemList;
    CatSelectionAdapter adapter;
    private NetworkCommunication net;
    /**
     * Comma-separated ids of the previously chosen path, such as "4,17,9". It is tested by
     * wrapping both sides in commas, so ",4," matches id 4 in ",4,17,9," but never id 14.
     */
    private String selectedCatTreeIds;
    /**
     * These defaults stay in force whenever the caller omits the matching extra; any useMode other
     * than "my_catalogue_selection" means result mode.
     */
    private String useMode = "result_activity";
    private String whichMaster = "design_master";
    private String catalogue_id;
    LinearLayout ll_add_remove;
    Button btn_add_remove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_catagory_hirarchy);
        Common.init().setActivityOrientation(this);
        net = new NetworkCommunication(this);
        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps preview
        // while the app setting asks for it.
        if (Common.init().isScreenShortBlocked()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        TextView publicIP = (TextView) findViewById(R.id.cat_title);
        // On API 23+ this flag asks for dark status-bar icons, so they stay visible on a
        // light-styled bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light"))
            publicIP.setSystemUiVisibility(publicIP.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // finally change the color
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            // Below API 23 a light bar could not get dark icons, so the bar is forced to black.
            window.setStatusBarColor(Color.BLACK);
        }
// footer
        window.setNavigationBarColor(Color.BLACK);

        LinearLayout ll_main  = (LinearLayout) findViewById(R.id.ll_main);
        ll_main.setBackgroundColor(JfColors.get("menu_bg_color"));
        back = (ImageView) findViewById(R.id.img_back);
        Drawable ic_back = ContextCompat.getDrawable(this,R.drawable.ic_back);
        ic_back.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        ic_back.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(ic_back);

        relative = (RelativeLayout) findViewById(R.id.relative);


        // The caller must supply "list" with the top-level categories; the four other extras are
        // optional.
        Bundle bundle = getIntent().getExtras();
        catList = bundle.getParcelableArrayList("list");
        if (bundle.containsKey("selectedCatTreeIds"))
            selectedCatTreeIds = bundle.getString("selectedCatTreeIds");
        if (bundle.containsKey("useMode"))
            useMode = bundle.getString("useMode");
        if (bundle.containsKey("whichMaster"))
            whichMaster = bundle.getString("whichMaster");
        if (bundle.containsKey("catalogue_id"))
            catalogue_id = bundle.getString("catalogue_id");


        publicIP.setText("Select Category");
        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        publicIP.setTextColor(JfColors.get("nav_bar_foreground_color"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ll_add_remove = (LinearLayout) findViewById(R.id.ll_add_remove);
        ll_add_remove.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        btn_add_remove = (Button) findViewById(R.id.btn_add_remove);
        btn_add_remove.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_add_remove.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_add_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addProductInCatalogue();
            }
        });

        // Rows are added in the same order as catList, so a list position indexes both lists
        // alike.
        drawerItemList = new ArrayList<>();
        list_view_inside_nav = (ListView) findViewById(R.id.list_view_inside_nav2);
        list_view_inside_nav.setDividerHeight(1);

        loadList(catList, this);

        list_view_inside_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions past the built rows are ignored; i then picks the category from
                // catList.
                if (i < drawerItemList.size()) {
                    ArrayList<Category> sublist = catList.get(i).subcategories;
                    String cat_id = catList.get(i).id;
                    String cat_name = catList.get(i).cat_name;

                    // A category with children opens the next level. A leaf at this top level is a
                    // path of one id, so its id serves as both tree path and category id.
                    if (sublist != null && !sublist.isEmpty()) {
                        addFragWithArray(sublist, cat_id, cat_name);
                    } else {
                        submitResult(cat_id, cat_id, cat_name);
                    }
                }
            }
        });

        // Replays the saved selection. For "4,17,9" with top-level id 4 having children, a
        // simulated tap opens its fragment, which receives selectedCatTreeIds to continue the
        // path. A matching leaf is only scrolled into view.
        for (int i = 0; i < catList.size(); i++) {
            if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",")) {
                if (catList.get(i).subcategories.size() > 0) {
                    // A throwaway row view is built only because performItemClick needs one; the
                    // tap still runs the listener above.
                    list_view_inside_nav.performItemClick(list_view_inside_nav.getAdapter().getView(i, null, null), i, list_view_inside_nav.getAdapter().getItemId(i));
                } else {
                    list_view_inside_nav.setSelection(i);
                }
            }
        }

    }


    /**
     * Builds one DrawerItem per category, holding its name and its child count as text, e.g. "3".
     * selectedItem ends as the last leaf whose id is in selectedCatTreeIds, or -1 if none, and is
     * handed to the adapter.
     */
    private void loadList(ArrayList<Category> catList, Context context) {

        drawerItemList.clear();
        int selectedItem = -1;
        for (int i = 0; i < catList.size(); i++) {
            drawerItemList.add(new DrawerItem(catList.get(i).cat_name, "" + catList.get(i).subcategories.size()));

            if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",") && catList.get(i).subcategories.size() == 0) {
                selectedItem = i;
            }
        }

        adapter = new CatSelectionAdapter(context, drawerItemList, selectedItem);
        list_view_inside_nav.setAdapter(adapter);
    }

    /**
     * cat_tree_ids is the full comma path down to the chosen leaf, while cat_id and cat_name
     * describe the leaf itself; fragment levels call this with longer paths.
     */
    public void submitResult(String cat_tree_ids, String cat_id, String cat_name) {
        if (useMode.equalsIgnoreCase("my_catalogue_selection")){
            Category category;
            if (whichMaster.equalsIgnoreCase("design_master")) {
                // The path is resolved against the shared master tree, so the count sent on comes
                // from there rather than from catList. Any whichMaster value other than
                // "design_master" selects the inventory tree.
                category = findCatById(cat_tree_ids, 0, SingletonClass.getinstance().designMasterCategoryList);
            } else {
                category = findCatById(cat_tree_ids, 0, SingletonClass.getinstance().inventoryMasterCategoryList);
            }
            if (category!=null){
                Intent  intent = new Intent(this, ProductViewActivity.class);
                intent.putExtra("cat_id", cat_id);
                intent.putExtra("cat_name", cat_name);
                intent.putExtra("matrix_count", category.count);
                intent.putExtra("mode", "all_filter");
                intent.putExtra("catalogueId", catalogue_id);
                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("which_master", whichMaster);

                startActivity(intent);
            }else {
                // The path did not resolve to a leaf in the chosen master tree, so nothing opens.
                Toast.makeText(this, "Category not found", Toast.LENGTH_SHORT).show();
            }
        }else {
            // Result mode hands the path, id and name back to the calling activity with RESULT_OK
            // and closes this screen.
            Intent intent = new Intent();
            intent.putExtra("selectedCatTreeIds", cat_tree_ids);
            intent.putExtra("selectedCatId", cat_id);
            intent.putExtra("selectedCatName", cat_name);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Walks the category tree one level per id in a comma-separated path, e.g. "4,17,9" matches id
     * 4 at the top, then 17 among its children, then 9. Returns the first match that has no
     * children. Returns null on an empty path, when the path runs out before such a leaf, or when
     * no id matches at a level.
     */
    private Category findCatById(String cat_id_array, int index, ArrayList<Category> subcategories) {


        if (cat_id_array.isEmpty()) return null;

        String[] cat_array = cat_id_array.split(",");

        if (cat_array.length <= index) return null;
        else {

            // Only the first sibling with the id is used, because the loop returns on it in both
            // branches.
            for (int i = 0; i < subcategories.size(); i++) {
                if (subcategories.get(i).id.equals(cat_array[index])) {
                    // A match without children (no list, as the home screen's categories have, or
                    // an empty one) is a leaf.
                    if (subcategories.get(i).subcategories == null || subcategories.get(i).subcategories.size() <= 0) {
                        return subcategories.get(i);
                    } else
                        return findCatById(cat_id_array, index + 1, subcategories.get(i).subcategories);
                }
            }
        }
        return null;
    }



    /**
     * Opens the next level in place of the current list, passing the parent id as the start of the
     * tree path plus selectedCatTreeIds so the fragment can go on restoring the path.
     */
    private void addFragWithArray(ArrayList<Category> list, String cat_id, String cat_name) {

        frgManager = getSupportFragmentManager();
        CatSelectActSubCatFragment catSelectActSubCatFragment = new CatSelectActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();

        Bundle bnd = new Bundle();
        bnd.putParcelableArrayList("subcat", list);
        bnd.putString("selectedCatTreeIds", selectedCatTreeIds);
        bnd.putString("catTreeIds", cat_id);
        bnd.putString("catName", cat_name);
        catSelectActSubCatFragment.setArguments(bnd);


        // The first pair animates forward navigation, and the second pair runs when the back stack
        // is popped.
        frgTransaction.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);

        frgTransaction.replace(R.id.mainListFrame2, catSelectActSubCatFragment);
        // Putting the level on the back stack lets onBackPressed step back to the parent list
        // before it handles leaving the screen.
        frgTransaction.addToBackStack("subcat1");

        frgTransaction.commit();
        // The fragment is attached at once rather than later, so a replayed tap during onCreate
        // finds it already in place.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void addProductInCatalogue() {

        // The endpoint is built from the server address and folder held by NetworkCommunication.
        String add_catalogue_product_url = net.Server + net.Folder + "My_Catalogue/add_catalogue_product";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);

        params.put("catalogue_id", catalogue_id);
        // The selected-id collection's text form, e.g. "[12, 15]", loses its brackets and becomes
        // "12, 15". The spaces after the commas are kept.
        params.put("product_id", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedProductIds).trim().replace("[", "").replace("]", ""));
        params.put("table", whichMaster);

        JfServer.request(this, add_catalogue_product_url, params, "CatSelectionActivity", "add_catalogue_product", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The server reports success with ack "1"; in both cases "data" carries
                        // the message shown to the user.
                        if (jsonObject.getString("ack").equals("1")){
                            // Only the "add_matrix" flow is told to reload the matrix with the new
                            // products.
                            if(SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("add_matrix")){
                                SingletonClass.getinstance().reload_matrix_new_product = true;
                            }


                            // The selection is spent, so the shared catalogue state goes back to
                            // idle and the catalogue listing is marked for reload.
                            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();

                            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                            SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";

                            // The dialog cannot be cancelled, so closing this screen waits until
                            // the user taps OK.
                            JfAlerts.with(CatSelectionActivity.this)
                                    .setTitle(false, "")
                                    .setMessage(true,  jsonObject.getString("data"))
                                    .setPrimaryButton(true, "OK")
                                    .setCancelable(false)
                                    .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                })
                                    .show();
                        }else{
                            JfToast.makeText(CatSelectionActivity.this, jsonObject.getString("data"), Toast.LENGTH_SHORT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        JfToast.makeText(CatSelectionActivity.this, "something went wrong", Toast.LENGTH_SHORT);

                    }
            }

            @Override
            public void onError(VolleyError error) {
                // Network or HTTP failures leave the selection untouched, so the user can try
                // again.
                JfToast.makeText(CatSelectionActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onResume() {
        // This runs on first display and again on each return, e.g. from ProductViewActivity, so
        // the bar always reflects the current shared selection.
        super.onResume();
        if(useMode.equalsIgnoreCase("my_catalogue_selection")){
            if(SingletonClass.getinstance().myCatalogueSelectedProductIds!= null && !SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()){
                ll_add_remove.setVisibility(View.VISIBLE);
                // With three selected ids the button reads "Add 3 product(s)"; with none the bar
                // is hidden.
                btn_add_remove.setText("Add "+SingletonClass.getinstance().myCatalogueSelectedProductIds.size() + " product(s)");

            }else{
                ll_add_remove.setVisibility(View.GONE);
            }

            // Once the shared edit mode is off, this screen has no purpose in catalogue mode and
            // closes. That includes the first resume if it was already off when opened.
            if(SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED == false){
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Subcategory levels are popped one at a time before any exit handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();

        } else {
            // With an empty selection, catalogue mode resets the shared state and closes without
            // asking.
            if(useMode.equalsIgnoreCase("my_catalogue_selection")){
                if(SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()){
                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                    finish();
                }else {
                    // A non-empty selection needs confirmation. "Yes" discards it, closes this
                    // screen and opens MyCatalogueActivity; "No" changes nothing.
                    JfAlerts.with(this)
                            .setTitle(true, "Are You Sure?")
                            .setMessage(true,"Your selection will be lost.")
                            .setPrimaryButton(true,"Yes")
                            .setSecondaryButton(true,"No")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.NOTICE)
                            .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"),JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                                    finish();
                                    Intent intent = new Intent(CatSelectionActivity.this, MyCatalogueActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onSecondaryButtonClick() {

                                }
                            })
                            .show();
                }

            }else {
                // Result mode leaves without setting a result, so the caller gets the default
                // cancelled result.
                super.onBackPressed();
            }
        }

    }

}
