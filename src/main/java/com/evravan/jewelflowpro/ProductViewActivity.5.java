package com.evravan.jewelflowpro;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductViewActivity extends AppCompatActivity {

    FrameLayout content_frame;
    FragmentTransaction frgTransaction;
    FragmentManager frgManager;
    Fragment fragment;
    public int isDamaraLandScape = 0;
    private LinearLayout lay_header;
    EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;


    TabLayout tablayout;
    private int sortIndexPosition;
    //Damara Matrix Count


    TextView matrix_cnt;
    CheckBox cbDesignNo;

    private String show_atc_matrix = "-1";
    private String featured_id = "";
    private String sortPosition = "";
    private String catId = "";
    private String collection_id = "";
    private String searchkey = "";
    private String matrix_count = "";
    private String mode = "";
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";
    private String cat_branding_image = "";
    private String image_type;
    private NetworkCommunication net;


    /**
     * Asks the server for the matrix count under the current filters, then shows the grid
     * fragment. The fragment is shown on success and on error alike, and on error the count is
     * "0". Before the call, net and the filter views must be set.
     */
    public void DamaraMatrixFilterCount() {
        String REQUEST_URL = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> params = new HashMap<String, String>();
        // Only all_past_orders and my_catalogue are passed through, and my_catalogue also carries
        // catalogue_id. Every other mode, such as order or catalogue_filter, is counted as
        // quick_search.
        if (mode.equals("all_past_orders")) {
            params.put("mode", "all_past_orders");
        } else if (mode.equals("my_catalogue")) {
            params.put("mode", "my_catalogue");
            params.put("catalogue_id", catalogueid);
        } else {
            params.put("mode", "quick_search");
        }
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("sort", "0");
        if (mode.equals("quick_search")) {
            params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
        } else {
            params.put("cat_id", catId);
        }

        // collection_id is added only when it is non-null and non-empty. The bundles below pass it
        // on as it is.
        if (collection_id != null) {
            if (!collection_id.isEmpty()) {
                params.put("collection_id", collection_id);
            }
        }

        // The table name and the status filter follow the singleton's whichMaster, not this
        // activity's whichMaster field. The status value comes from the matching settings key and
        // may be null if that key is missing.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            params.put("table", "design_master");
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            params.put("table", "inventory_master");
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }

        String deign_no = etDesignNo.getText().toString();
        boolean isExact = cbDesignNo.isChecked();
        // state and item_code are sent only with a design number. state is 1 when the exact-match
        // box is ticked and 0 otherwise, so the box alone changes nothing.
        if (!deign_no.isEmpty()) {
            int state = 0;
            if (isExact) {
                state = 1;
            } else {
                state = 0;
            }
            params.put("state", String.valueOf(state));
            params.put("item_code", deign_no);
        }

        String price_code = etPriceCode.getText().toString();
        if (!price_code.isEmpty()) {
            params.put("price_code", price_code);
        }
        String weightMin = etWeightMin.getText().toString();
        String weightMax = etWeightMax.getText().toString();
        // Both weight bounds are sent as soon as either field has text, and an empty side becomes
        // "0". For example, min "" and max "12" send min_weight 0 and max_weight 12. Min "5" and
        // max "" send max_weight 0, and how the server reads that is up to the server.
        if (!weightMin.isEmpty() || !weightMax.isEmpty()) {
            if (weightMin.isEmpty()) {
                params.put("min_weight", "0");
            } else {
                params.put("min_weight", weightMin);
            }
            if (weightMax.isEmpty()) {
                params.put("max_weight", "0");
            } else {
                params.put("max_weight", weightMax);
            }
        }
        if (mode.equals("quick_search")) {

            // This runs after cat_id was already put above. When the quick search category
            // selection is non-empty it overwrites that value with the same one, so the two places
            // must stay in agreement.
            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                // Pieces and their values are joined into separate comma lists. The server gets
                // two lists and has to pair them by position, so both lists must be kept in the
                // same order.
                String pieces = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces);
                params.put("piece", pieces);
                String pieceValues = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues);
                params.put("piece_value", pieceValues);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                String width_values = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth);
                params.put("width_value", width_values);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                String quick_search_keywords = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords);
                params.put("keywords", quick_search_keywords);
            }
        } else {
            // For every mode except quick_search, a non-empty category search selection replaces
            // the catId put earlier. The selection wins over the activity's own category.
            if (!SingletonClass.getinstance().catSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().catSearchSelectedCategories);
            }
            if (!SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                String pieces = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPieces);
                params.put("piece", pieces);
                String pieceValues = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPiecesValues);
                params.put("piece_value", pieceValues);
            }
            if (!SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                String width_values = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedWidth);
                params.put("width_value", width_values);
            }
            if (!SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                String quick_search_keywords = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedKeywords);
                params.put("keywords", quick_search_keywords);
            }
        }

        JfServer.request(ProductViewActivity.this, REQUEST_URL, params, 100000, 1, "ProductViewActivity", "Product_Matrix_Count", new JfServer.onJfSResponse() {
            // Both callbacks save the filter inputs back into the singleton, so they survive a
            // failed count request and the search form can be refilled later. Quick search and
            // category search each keep their own copy.
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    if (mode.equals("quick_search")) {
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                    } else {
                        SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().catSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();
                    }
                    // getInt throws JSONException if "count" is present but not a number. In that
                    // case the catch skips everything after this point, including the fragment
                    // swap.
                    if (jobj.has("count")) {
                        matrix_cnt.setText(String.valueOf(jobj.getInt("count")));
                    } else {
                        matrix_cnt.setText("0");
                    }
                    // When "count" is missing this is "0", which matches the text set just above.
                    matrix_count = String.valueOf(jobj.optInt("count", 0));
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id", catId);
                    bundle.putString("collection_id", collection_id);
                    bundle.putString("mode", mode);
                    bundle.putString("matrix_count", String.valueOf(matrix_count));
                    bundle.putString("cat_branding_image", cat_branding_image);
                    bundle.putString("sort", sortPosition);
                    bundle.putString("search_key", searchkey);
                    bundle.putString("image_type", image_type);
                    bundle.putString("show_atc_matrix", show_atc_matrix);
                    // catalogue is added in catalogue modes, or whenever the singleton's edit flag
                    // is set, even in other modes.
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                        bundle.putString("catalogue", "" + catalogueid);
                    }
                    bundle.putString("which_master", "" + whichMaster);
                    if (mode.equals("order") || mode.equals("order_filter")) {
                        bundle.putString("order_id", "" + orderId);
                    }
                    bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                    frgManager = getSupportFragmentManager();
                    // Hides the filter header before the grid replaces whatever is in
                    // content_frame.
                    lay_header.setVisibility(View.GONE);
                    fragment = new MatrixGridViewFragment();
                    frgTransaction = frgManager.beginTransaction();
                    fragment.setArguments(bundle);
                    frgTransaction.replace(R.id.content_frame, fragment);
                    // commit() throws IllegalStateException if the activity has already saved its
                    // state. A response that arrives after the activity is stopped can reach this
                    // point.
                    frgTransaction.commit();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                } else {
                    SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().catSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();
                }
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", catId);
                bundle.putString("collection_id", collection_id);
                bundle.putString("mode", mode);
                bundle.putString("matrix_count", "0");
                bundle.putString("cat_branding_image", cat_branding_image);
                bundle.putString("sort", sortPosition);
                bundle.putString("search_key", searchkey);
                bundle.putString("image_type", image_type);
                bundle.putString("show_atc_matrix", show_atc_matrix);
                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    bundle.putString("catalogue", "" + catalogueid);
                }
                bundle.putString("which_master", "" + whichMaster);
                if (mode.equals("order") || mode.equals("order_filter")) {
                    bundle.putString("order_id", "" + orderId);
                }
                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                frgManager = getSupportFragmentManager();
                lay_header.setVisibility(View.GONE);
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
            }

            @Override
            public void onRequestStart() {

            }
        });

    }


    /**
     * Loads the sort options into the singleton, replacing any earlier list, and works out which
     * option matches the current sortPosition. Tabs are built only in the Damara landscape layout.
     */
    private void fetchSortParams() {
        String REQ_URL = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("company_code", Constants.getCompanyCode());
        // user_id is left out when it is null or empty, so the server receives only company_code.
        if (SingletonClass.getinstance().userId != null) {
            if (!SingletonClass.getinstance().userId.isEmpty()) {
                params.put("user_id", SingletonClass.getinstance().userId);
            }
        }
        JfServer.request(this, REQ_URL, params, false, "ProductViewActivity", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {

                    // Any entry missing one of the five keys throws. The list then stays half
                    // filled and no tabs are built.
                    JSONArray jarray = new JSONArray(response);
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int index = 0; index < jarray.length(); index++) {
                        JSONObject jobj = jarray.getJSONObject(index);
                        SortSettings sortSettings = new SortSettings();
                        sortSettings.sort = jobj.getString("sort");
                        sortSettings.short_code = jobj.getString("short_code");
                        sortSettings.label = jobj.getString("label");
                        sortSettings.type = jobj.getString("type");
                        sortSettings.value = jobj.getString("value");

                        SingletonClass.getinstance().sortSettingList.add(sortSettings);
                    }

                    // Defaults to the first option. If several values match sortPosition, the last
                    // one wins, and the match ignores case.
                    sortIndexPosition = 0;
                    if (SingletonClass.getinstance().sortSettingList != null) {
                        for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {
                            if (SingletonClass.getinstance().sortSettingList.get(index).value.equalsIgnoreCase(sortPosition)) {
                                sortIndexPosition = index;
                            }
                        }
                    }


                    if (isDamaraLandScape == 1) {

                        // Tabs are added on each successful response. Running this again adds the
                        // tabs a second time.
                        tablayout = findViewById(R.id.tab_layout_pm);
                        tablayout.setSelectedTabIndicatorColor((JfColors.get("menu_bg_color")));
                        tablayout.setTabTextColors((Color.BLACK), (JfColors.get("menu_bg_color")));
                        tablayout.setSelectedTabIndicatorHeight(5);
                        for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                            TabLayout.Tab tab = tablayout.newTab();
                            // The tab text is "label ( type )". The listener below matches tabs by
                            // this exact text, so both places must build it the same way. Two
                            // options with the same label and type would map to the last one.
                            tab.setText(SingletonClass.getinstance().sortSettingList.get(i).label + " ( " + SingletonClass.getinstance().sortSettingList.get(i).type + " )");
                            tablayout.addTab(tab);
                        }


                        // The listener is attached after the tabs are added, so building the tabs
                        // does not trigger it. The first real selection change reloads the grid.
                        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {

                                for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {
                                    if ((SingletonClass.getinstance().sortSettingList.get(index).label + " ( " + SingletonClass.getinstance().sortSettingList.get(index).type + " )").equals(tab.getText().toString())) {
                                        sortPosition = SingletonClass.getinstance().sortSettingList.get(index).value;
                                    }
                                }
                                Bundle bundle = new Bundle();
                                // This bundle is the only one that carries featured_id. Grids
                                // opened from the count request get no featured_id.
                                bundle.putString("featured_id", featured_id);
                                bundle.putString("cat_id", catId);
                                bundle.putString("collection_id", collection_id);
                                bundle.putString("mode", mode);
                                // This reuses the last count fetched. It stays "" if no count has
                                // come back yet.
                                bundle.putString("matrix_count", String.valueOf(matrix_count));
                                bundle.putString("cat_branding_image", cat_branding_image);
                                bundle.putString("sort", sortPosition);
                                bundle.putString("search_key", searchkey);
                                bundle.putString("image_type", image_type);
                                bundle.putString("show_atc_matrix", show_atc_matrix);
                                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                                    bundle.putString("catalogue", "" + catalogueid);
                                }
                                bundle.putString("which_master", "" + whichMaster);
                                if (mode.equals("order") || mode.equals("order_filter")) {
                                    bundle.putString("order_id", "" + orderId);
                                }
                                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                                frgManager = getSupportFragmentManager();
                                lay_header.setVisibility(View.GONE);
                                fragment = new MatrixGridViewFragment();
                                frgTransaction = frgManager.beginTransaction();
                                fragment.setArguments(bundle);
                                frgTransaction.replace(R.id.content_frame, fragment);
                                frgTransaction.commit();
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }


}
