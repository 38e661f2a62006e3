/*
 * Shows a filter screen for a product listing and hands the chosen filters back to the product
 * list. onCreate reads the listing context and any earlier selections from the intent, initialize
 * binds and themes the views, and fetchFilterParams asks the server's FetchParams endpoint for the
 * available filters. It turns each filter into a FilterParams entry, preselected from the earlier
 * selections. setData then fills the left-hand list, and showFilterLayoutAtPosition swaps the
 * right-hand pane between one shared range slider with from/to fields and a toggle-button group.
 * Every listener edits the same filterParams list; option choices are also mirrored into
 * SingletonClass.filterHashMap, and applyFilter turns the marked entries into a key/value map sent
 * to ProductViewActivity.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.evravan.jewelflowpro.adapter.FilterListAdapter;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.FilterParams;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity instance serves every filter: the range widgets and the option holder are single
 * views reused for whichever list row was tapped last, and the row's index in filterParams
 * identifies the filter being edited.
 */
public class FilterActivity extends AppCompatActivity {
    private NetworkCommunication net;
    private RecyclerView rv_filter_list;
    private FilterListAdapter filterAdapter;
    private TextView tv_header;
    private TextView tv_filterby;
    private EditText etFrom, etTo;
    private TextView tv_from, tv_to, tvMin, tvMax;
    private LinearLayout ll_filter_multiSelect_holder;
    private LinearLayout filterbylayout;
    private LinearLayout valuelayout;
    private LinearLayout ll_bottom_btns;
    private LinearLayout filter_range_view;
    private CrystalRangeSeekbar rangeFilter;


    /**
     * Filter keys taken from the server's "data" object in iteration order; only ever appended to,
     * so each key is added once per successful fetch.
     */
    ArrayList<String> filterOptionsKeys = new ArrayList<>();
    /**
     * Model for the list, in adapter order; null until a fetch succeeds, which clearAllFilter and
     * applyFilter check before touching it.
     */
    private ArrayList<FilterParams> filterParams;

    private String catId = "", image_type, catName;
    private String featured_id = "";
    private String searchkey = "";
    private String mode = "";
    private String catalogue_id = "";
    private String sortPosition, matrix_count;
    private String whichMaster = "";
    private String cat_branding_image = "";
    private String collection_id = "";
    /**
     * filterSendMap arrives holding earlier applied filters (for example "min_price" or "metal"
     * mapped to a comma list) and is rebuilt from scratch by applyFilter; searchDataMap stays null
     * unless the intent carries it.
     */
    private HashMap<String, String> filterSendMap, searchDataMap = null;
    /**
     * Defaults to "No" and is only forwarded to the next screen, never read here.
     */
    private String show_atc_matrix = "No", orderId;
    /**
     * DecimalFormat pattern with at least one integer digit and exactly three decimals, so 5
     * becomes "5.000" and 0.2 becomes "0.200"; bounds and chosen values are stored as text in this
     * form so they can be compared as strings.
     */
    private String range_value_pattern = "#0.000";
    /**
     * Created empty in setData and handed to the list adapter.
     */
    private HashMap<String, String> guideMsgMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_filter);
        new JfToolbar().setUp(this, null, "Filter By");

        // The shared selection map is emptied on entry so choices from an earlier visit do not
        // linger; it is filled again as option panes are shown and toggled.
        SingletonClass.getinstance().filterHashMap.clear();


        // Every listing-context extra is kept only so fetchFilterParams can scope the request and
        // applyFilter can pass the same context on.
        if (getIntent() != null) {
            catId = getIntent().getStringExtra("cat_id");
            collection_id = getIntent().getStringExtra("collection_id");
            featured_id = getIntent().getStringExtra("featured_id");
            mode = getIntent().getStringExtra("mode");
            catName = getIntent().getStringExtra("cat_name");
            matrix_count = getIntent().getStringExtra("matrix_count");
            image_type = getIntent().getStringExtra("image_type");
            sortPosition = getIntent().getStringExtra("sort");
            catalogue_id = getIntent().getStringExtra("catalogueId");
            orderId = getIntent().getStringExtra("order_id");
            cat_branding_image = getIntent().getStringExtra("cat_branding_image");
            whichMaster = getIntent().getStringExtra("which_master");
            // Earlier selections, used while parsing the server response to preselect checkboxes
            // and range thumbs.
            filterSendMap = (HashMap<String, String>) getIntent().getSerializableExtra("filter_data");
            if (mode.equals("product_search_online"))
                searchkey = getIntent().getStringExtra("search_key");
            // Extra search fields, merged into the fetch request and forwarded again on apply.
            if (getIntent().hasExtra("searchDataMap")) {
                searchDataMap = (HashMap<String, String>) getIntent().getSerializableExtra("searchDataMap");
            }
            if (getIntent().hasExtra("show_atc_matrix")){
                show_atc_matrix = getIntent().getStringExtra("show_atc_matrix");
            }
        }

        // Debug dump of the incoming selections, one key per line, between start and end markers.
        Logger.d("filter_data_list: ","\nprinting given Data start**********************");


        for (String key: filterSendMap.keySet()) {
            Logger.d("filter_data_list: ",key + " => " + filterSendMap.get(key));
        }
        Logger.d("filter_data_list: ","printing given Data ends**********************\n");

        // Views must be bound before the fetch, because the success callback fills rv_filter_list
        // and the range widgets.
        initialize();
        ConnectionDetector cd = new ConnectionDetector(this);
        cd.isConnectingToInternet();
        // Without a connection only an alert is shown; no fetch runs, so the list stays empty and
        // filterParams stays null.
        if (!cd.isConnectingToInternet()) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(FilterActivity.this, "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            fetchFilterParams(SingletonClass.getinstance().userId, catId, whichMaster);
        }

        AppGuide2.init().clean();

    }

    /**
     * Binds the views, applies theme colours from JfColors, hides both value panes until a filter
     * is selected, wires the Apply and Clear buttons and gives the filter list a vertical layout
     * manager.
     */
    public void initialize() {
        net = new NetworkCommunication(this);
        rv_filter_list = findViewById(R.id.rv_filter_list);
        tv_header = findViewById(R.id.tv_header);
        tv_filterby = findViewById(R.id.tv_filterby);
        tv_header.setTextColor(JfColors.get("filter_option_title_fg_color"));
        tv_filterby.setTextColor(JfColors.get("filter_option_title_fg_color"));
        ll_filter_multiSelect_holder = findViewById(R.id.ll_filter_multiSelect_holder);
        // Both the option holder and the range view start hidden; showFilterLayoutAtPosition makes
        // exactly one of them visible.
        ll_filter_multiSelect_holder.setVisibility(View.GONE);
        filterbylayout = findViewById(R.id.filterbylayout);
        filterbylayout.setBackgroundColor(JfColors.get("filter_option_bg_color"));
        valuelayout = findViewById(R.id.valuelayout);
        valuelayout.setBackgroundColor(JfColors.get("filter_content_bg_color"));
        ll_bottom_btns = findViewById(R.id.ll_bottom_btns);
        ll_bottom_btns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        findViewById(R.id.divider_top).setBackgroundColor(JfColors.get("fsv_hairline_color"));
        findViewById(R.id.divider_bottom).setBackgroundColor(JfColors.get("fsv_hairline_color"));

        filter_range_view = findViewById(R.id.filter_range_view);
        filter_range_view.setVisibility(View.GONE);
        rangeFilter = findViewById(R.id.rangeFilter);
        tvMin = findViewById(R.id.tvMin);
        tvMax = findViewById(R.id.tvMax);
        etFrom = findViewById(R.id.etFrom);
        etTo = findViewById(R.id.etTo);
        tv_from = findViewById(R.id.tv_from);
        tv_to = findViewById(R.id.tv_to);
        etFrom.setTextColor(JfColors.get("filter_content_fg_color"));
        etFrom.setHintTextColor(JfColors.get("filter_content_fg_color"));
        etTo.setTextColor(JfColors.get("filter_content_fg_color"));
        etTo.setHintTextColor(JfColors.get("filter_content_fg_color"));
        tv_from.setTextColor(JfColors.get("filter_content_fg_color"));
        tv_to.setTextColor(JfColors.get("filter_content_fg_color"));
        tvMin.setTextColor(JfColors.get("filter_content_fg_color"));
        tvMax.setTextColor(JfColors.get("filter_content_fg_color"));

        TextView btnApplyFilter = findViewById(R.id.btnApplyFilter);
        // SRC_IN keeps the background drawable's shape but paints it entirely in the primary
        // button colour.
        btnApplyFilter.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btnApplyFilter.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btnApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });

        TextView btnClearFilter = findViewById(R.id.btnClearFilter);
        // The Clear button gets a bordered background in the secondary colours, marking it apart
        // from the filled Apply button.
        btnClearFilter.setBackground(Common.init().makeFullBorder(this, JfColors.get("btn_secondary_border_color"), JfColors.get("btn_secondary_color"), 4, 2));
        btnClearFilter.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllFilter();
            }
        });
        // Vertical list of filter names; rows come from FilterListAdapter once setData runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_filter_list.setLayoutManager(layoutManager);
    }

    /**
     * Builds the request parameters for the FetchParams endpoint from the listing context, then
     * parses the reply into filterParams and calls setData; the table argument is the which_master
     * extra.
     */
    private void fetchFilterParams(String userId, String catId, String table) {
        String url = net.Server + net.Folder + "FetchParams";
        HashMap<String, String> params = new HashMap<>();

        // Search fields go in first, so any of the fixed keys put below overwrite a clashing key
        // from searchDataMap.
        if (searchDataMap != null) {
            params.putAll(searchDataMap);
        }


        // These four are sent in every mode; collection_id may be null when the intent lacks it.
        params.put("table", table);
        params.put("cat_id", catId);
        params.put("collection_id", collection_id);
        params.put("user_id", userId);


        // Only these listing modes are sent to the server as-is; other modes send no mode unless a
        // branch below adds one.
        if (mode.equals("all") || mode.equals("my_catalogue") || mode.equals("order")
                || mode.equals("order_filter") || mode.equals("past_orders") || mode.equals("all_past_orders") || mode.equals("all_past_orders_filter")
                || mode.equals("newest") || mode.equals("newest_filter") || mode.equals("client_past_order")) {
            params.put("mode", mode);
        }
        // Catalogue listings also need the catalogue id to scope the filters.
        if (mode.equals("my_catalogue")) {
            params.put("catalogue_id", catalogue_id);
        }
        // Order listings, plain or already filtered, are scoped by the order id.
        if (mode.equals("order") || mode.equals("order_filter"))
            params.put("order_id", orderId);

        // The search term is sent under a field picked by the product_search_based_on setting:
        // "item_code" (exact case) sends search_item_code, "keyword" (any case) sends keyword, and
        // anything else sends mfg_code.
        if (mode.equals("product_search_online")) {
            params.put("mode", mode);
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equals("item_code")) {
                params.put("search_item_code", this.searchkey);
            } else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword")) {
                params.put("keyword", this.searchkey);
            } else {
                params.put("mfg_code", this.searchkey);
            }
        }


        // Both the featured listing and its filtered form are sent to the server as
        // "featuredBased" together with the featured id.
        if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
            params.put("mode", "featuredBased");
            params.put("featured_id", featured_id);
        }


        // Company code is always sent; design_master listings also send the selected design
        // status, every other master sends the inventory status.
        params.put("company_code", Constants.getCompanyCode());
        if (whichMaster.equalsIgnoreCase("design_master"))
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        else
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));

        // The loader is shown on request start and hidden on both success and error.
        JfServer.request(FilterActivity.this, url, params, 100000, 1, false, "FilterActivity", "FetchParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(FilterActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JSONObject dataObject;
                try {
                    // Expects a JSON array whose first element has a "data" object (filter key to
                    // array of options) and a "sort" array of labels; a missing part throws
                    // JSONException, which is caught below, so setData is never called and the
                    // screen stays empty.
                    dataObject = new JSONArray(response).getJSONObject(0).getJSONObject("data");
                    JSONArray sortarry = new JSONArray(response).getJSONObject(0).getJSONArray("sort");
                    // An empty "data" object also skips setData, leaving the list blank instead of
                    // closing the screen.
                    if (dataObject != null)
                        if (dataObject.length() > 0) {
                            // Collects every filter key before building entries, so index i
                            // addresses the same key in filterOptionsKeys and in dataObject.
                            Iterator x = dataObject.keys();
                            while (x.hasNext()) {
                                String key = (String) x.next();
                                filterOptionsKeys.add(key);
                            }
                            // A new model list is built for this response; each key with a
                            // non-empty option array produces one FilterParams.
                            filterParams = new ArrayList<>();
                            for (int i = 0; i < filterOptionsKeys.size(); i++) {


                                FilterParams filterParam = new FilterParams();
                                JSONArray jArray = dataObject.getJSONArray(filterOptionsKeys.get(i));

                                // Keys with no options are dropped, so after a skip a filterParams
                                // position no longer equals the index in filterOptionsKeys.
                                if (jArray.length() > 0) {
                                    for (int j = 0; j < jArray.length(); j++) {
                                        JSONObject jO = jArray.getJSONObject(j);
                                        // The display label comes from the "sort" array; name and
                                        // key are the same on every pass of the inner loop.
                                        filterParam.filterName = getFilterCustomLabel(sortarry, filterOptionsKeys.get(i));
                                        filterParam.key = filterOptionsKeys.get(i);


                                        // A plain range filter carries "min_<key>" in its option
                                        // object, for example {"min_price":"100"} giving min
                                        // "100.000"; an earlier "min_price" selection becomes both
                                        // selectedMin and changedMin.
                                        if (jO.has("min_" + filterOptionsKeys.get(i))) {
                                            if (filterSendMap != null && filterSendMap.containsKey("min_" + filterOptionsKeys.get(i))) {
                                                filterParam.selectedMin = new DecimalFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("min_" + filterOptionsKeys.get(i))));
                                                filterParam.changedMin = filterParam.selectedMin;
                                            }

                                            // The server bound is parsed as a float and
                                            // reformatted, so "100" and "100.0" both become
                                            // "100.000".
                                            float f = Float.parseFloat(jO.getString("min_" + filterOptionsKeys.get(i)));
                                            filterParam.min = new DecimalFormat(range_value_pattern).format(f);

                                        } else if (jO.has("mat_type_id")) {
                                            if (filterSendMap != null && filterSendMap.containsKey("min_" + jO.getString("mat_type_id"))) {
                                                filterParam.selectedMin = new DecimalFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("min_" + jO.getString("mat_type_id"))));
                                                filterParam.changedMin = filterParam.selectedMin;
                                            }


                                            // This check runs second, so when both a weight and a
                                            // pieces selection exist for the same material the
                                            // pieces value wins.
                                            if (filterSendMap != null && filterSendMap.containsKey("min_" + jO.getString("mat_type_id") + "_pcs")) {
                                                filterParam.selectedMin = new DecimalFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("min_" + jO.getString("mat_type_id") + "_pcs")));
                                                filterParam.changedMin = filterParam.selectedMin;
                                            }


                                            // The bound's field name is built from the lowercased
                                            // mat_calc_type, so a mat_calc_type of "Weight" reads
                                            // "min_weight".
                                            if (jO.has("mat_calc_type")) {
                                                String type = jO.getString("mat_calc_type").toLowerCase();
                                                if (jO.has("min_" + type)) {
                                                    String[] min = jO.getString("min_" + type).split(".");
                                                    if (min.length > 0) {
                                                        filterParam.min = new DecimalFormat(range_value_pattern).format(Float.parseFloat(min[0]));
                                                    } else if (jO.getString("min_" + type) != null)
                                                        filterParam.min = new DecimalFormat(range_value_pattern).format(Float.parseFloat(jO.getString("min_" + type)));
                                                    else
                                                        filterParam.min = new DecimalFormat(range_value_pattern).format(Float.parseFloat("0"));
                                                    // mat_type_id and mat_calc_type are stored only when
                                                    // the bound exists; applyFilter uses mat_type_id to
                                                    // name keys, and the range pane checks mat_calc_type
                                                    // for "Pieces".
                                                    filterParam.mat_type_id = jO.getString("mat_type_id");
                                                    filterParam.mat_calc_type = jO.getString("mat_calc_type");
                                                }
                                            }
                                        }

                                        // The maximum side mirrors the minimum: a plain
                                        // "max_<key>" bound, or for materials "max_<id>" and
                                        // "max_<id>_pcs" from earlier selections plus the bound
                                        // named by mat_calc_type.
                                        if (jO.has("max_" + filterOptionsKeys.get(i))) {
                                            if (filterSendMap != null && filterSendMap.containsKey("max_" + filterOptionsKeys.get(i))) {
                                                filterParam.selectedMax = new DecimalFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("max_" + filterOptionsKeys.get(i))));
                                            }
                                            filterParam.changedMax = filterParam.selectedMax;
                                            filterParam.max = new DecimalFormat(range_value_pattern).format(Float.parseFloat(jO.getString("max_" + filterOptionsKeys.get(i))));
                                        } else if (jO.has("mat_type_id")) {
                                            if (filterSendMap != null && filterSendMap.containsKey("max_" + jO.getString("mat_type_id"))) {
                                                filterParam.selectedMax = new DecimalFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("max_" + jO.getString("mat_type_id"))));
                                                filterParam.changedMax = filterParam.selectedMax;
                                            }
                                            if (filterSendMap != null && filterSendMap.containsKey("max_" + jO.getString("mat_type_id") + "_pcs")) {
                                                filterParam.selectedMax = new DecimalFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("max_" + jO.getString("mat_type_id") + "_pcs")));
                                                filterParam.changedMax = filterParam.selectedMax;
                                            }
                                            // As with the minimum, the material bound is read from
                                            // "max_" followed by the lowercased calculation type.
                                            if (jO.has("mat_calc_type")) {
                                                String type = jO.getString("mat_calc_type").toLowerCase();
                                                if (jO.has("max_" + type)) {
                                                    String[] max = jO.getString("max_" + type).split(".");
                                                    if (max.length > 0)
                                                        filterParam.max = new DecimalFormat(range_value_pattern).format(Float.parseFloat(max[0]));
                                                    else
                                                        filterParam.max = new DecimalFormat(range_value_pattern).format(Float.parseFloat(jO.getString("max_" + type)));
                                                    filterParam.mat_type_id = jO.getString("mat_type_id");
                                                    filterParam.mat_calc_type = jO.getString("mat_calc_type");
                                                }

                                            }
                                        }


                                        // type decides the pane: "range" shows the slider, and
                                        // anything else, including a missing type stored as "",
                                        // shows option toggles.
                                        if (jO.has("type"))
                                            filterParam.type = jO.getString("type");
                                        else
                                            filterParam.type = "";
                                        // Only options with an "id" add rows to id and checked;
                                        // these two lists and value are read by index, so position
                                        // pos in the toggle group refers to the same option in all
                                        // three.
                                        if (jO.has("id")) {
                                            // An id of "0" means the option has no numeric id and
                                            // is identified by its "<key>_value" text instead.
                                            if (jO.getString("id").equals("0")) {
                                                filterParam.id.add(jO.getString(filterOptionsKeys.get(i) + "_" + "value"));
                                                // An earlier selection is a comma-separated list;
                                                // when present it overrides the server's own
                                                // "selected" flag.
                                                if (filterSendMap != null && filterSendMap.containsKey(filterOptionsKeys.get(i))) {
                                                    String str = filterSendMap.get(filterOptionsKeys.get(i));
                                                    String[] values = str.split(",");
                                                    // Example: filterSendMap holds "metal" →
                                                    // "Gold,Silver"; an option whose metal_value is
                                                    // "Gold" is checked and "Gold" goes into
                                                    // selectedCbId.
                                                    if (new ArrayList<>(Arrays.asList(values)).contains(jO.getString(filterOptionsKeys.get(i) + "_" + "value"))) {
                                                        filterParam.checked.add(true);
                                                        filterParam.selectedCbId.add(jO.getString(filterOptionsKeys.get(i) + "_" + "value"));
                                                    } else
                                                        filterParam.checked.add(false);
                                                } else {
                                                    if (jO.has("selected") && jO.getString("selected").equalsIgnoreCase("1")) {
                                                        filterParam.checked.add(true);
                                                        filterParam.selectedCbId.add(jO.getString(filterOptionsKeys.get(i) + "_" + "value"));
                                                    } else
                                                        filterParam.checked.add(false);
                                                }
                                            } else {
                                                // Options with a real id store that id, which is
                                                // what gets sent on apply.
                                                filterParam.id.add(jO.getString("id"));
                                                if (filterSendMap != null && filterSendMap.containsKey(filterOptionsKeys.get(i))) {
                                                    String str = filterSendMap.get(filterOptionsKeys.get(i));
                                                    String[] values = str.split(",");

                                                    // Width options are matched and sent by their value
                                                    // text; every other key is matched by id.
                                                    String cbId = filterOptionsKeys.get(i).equalsIgnoreCase("width") ? jO.getString(filterOptionsKeys.get(i) + "_" + "value") : jO.getString("id");
                                                    if (new ArrayList<>(Arrays.asList(values)).contains(cbId)) {
                                                        filterParam.checked.add(true);
                                                        filterParam.selectedCbId.add(cbId);
                                                    } else
                                                        filterParam.checked.add(false);
                                                } else {
                                                    if (filterOptionsKeys.get(i).equalsIgnoreCase("width")) {
                                                        if (filterSendMap != null) {
                                                            filterSendMap.containsKey("width_value");
                                                        }
                                                    }
                                                    // With no earlier selection for this key the
                                                    // server's "selected":"1" preselects the option;
                                                    // width again records its value text rather than its
                                                    // id.
                                                    if (jO.has("selected") && jO.getString("selected").equalsIgnoreCase("1")) {
                                                        filterParam.checked.add(true);
                                                        if (filterParam.key.equalsIgnoreCase("width"))
                                                            filterParam.selectedCbId.add(jO.getString(filterOptionsKeys.get(i) + "_" + "value"));
                                                        else
                                                            filterParam.selectedCbId.add(jO.getString("id"));
                                                    } else
                                                        filterParam.checked.add(false);
                                                }
                                            }
                                        }
                                        // value holds the labels shown on the toggle buttons.
                                        if (jO.has(filterOptionsKeys.get(i) + "_" + "value"))
                                            filterParam.value.add(jO.getString(filterOptionsKeys.get(i) + "_" + "value"));

                                    }
                                    // Added once per key after all its options have been read, so
                                    // one FilterParams covers the whole option array.
                                    filterParams.add(filterParam);
                                }
                            }
                            // Only reached after every key parsed without error.
                            setData();
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether parsing succeeded or threw, so the loader never stays on after a
                // reply.
                JfLoader.getInstance().hideLoader(FilterActivity.this);
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request only hides the loader; filterParams stays null and the list
                // stays empty.
                JfLoader.getInstance().hideLoader(FilterActivity.this);
            }
        });
    }

    /**
     * Marks which filters are active, attaches the adapter and opens the first filter's pane; with
     * nothing to show it toasts and closes the screen.
     */
    private void setData() {
        if (filterParams != null && !filterParams.isEmpty()) {
            for (int i = 0; i < filterParams.size(); i++) {
                // A range counts as filtered when both selected ends exist and either differs from
                // its bound as text, for example min "0.000", max "50.000", selected "0.000" to
                // "20.000" gives true.
                if (filterParams.get(i).type.equals("range") && filterParams.get(i).selectedMin != null && filterParams.get(i).selectedMax != null) {
                    filterParams.get(i).isFiltered = !filterParams.get(i).selectedMin.equals(filterParams.get(i).min) || !filterParams.get(i).selectedMax.equals(filterParams.get(i).max);
                } else {
                    // Option filters, and ranges missing a selected end, are filtered when at
                    // least one option is selected.
                    filterParams.get(i).isFiltered = filterParams.get(i).selectedCbId != null && filterParams.get(i).selectedCbId.size() > 0;
                }
            }

            guideMsgMap = new HashMap<>();

            // Tapping a row in the list redraws the value pane for that row's position.
            filterAdapter = new FilterListAdapter(FilterActivity.this, filterParams, guideMsgMap, new OnFilterItemClickListener() {
                @Override
                public void onFilterItemClicked(View view, int position) {
                    showFilterLayoutAtPosition(position);
                }
            });
            rv_filter_list.setAdapter(filterAdapter);
            // Opens the first filter so the value pane is never blank after loading.
            showFilterLayoutAtPosition(0);
        } else {
            // Reached when the server gave no usable filters, so the user is sent back
            // immediately.
            JfToast.makeText(this, "Filter not available", Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * Redraws the right-hand pane for filterParams[position] and re-registers every listener so
     * they capture this entry; both kinds of pane are single views shared by all filters.
     */
    private void showFilterLayoutAtPosition(int position) {
        FilterParams param = filterParams.get(position);
        if (param != null) {
            // These lists are reset so each holds only the widgets currently bound to this entry.
            param.rangeList = new ArrayList<>();
            param.etFromList = new ArrayList<>();
            param.etToList = new ArrayList<>();
            tv_header.setText(param.filterName);
            // Range filters show the slider and from/to fields and hide the option holder.
            if (param.type.equals("range")) {
                filter_range_view.setVisibility(View.VISIBLE);
                ll_filter_multiSelect_holder.setVisibility(View.GONE);
                // The position is stored as text on the shared widgets; the slider's change
                // listener reads it back to know which entry to update.
                etFrom.setTag("" + position);
                etTo.setTag("" + position);
                rangeFilter.invalidate();
                rangeFilter.setTag("" + position);
                rangeFilter.setBarColor(JfColors.get("filter_content_fg_color"));
                rangeFilter.setLeftThumbColor(JfColors.get("highlight_color"));
                rangeFilter.setRightThumbColor(JfColors.get("highlight_color"));
                rangeFilter.setLeftThumbhighLightColor(JfColors.get("highlight_color"));
                rangeFilter.setRightThumbhighLightColor(JfColors.get("highlight_color"));
                rangeFilter.setBarhighLightColor(JfColors.get("highlight_color"));
                rangeFilter.setCornerRadius(5);


                // Pieces materials switch the slider to a different data type from every other
                // range.
                if (param.mat_calc_type.equalsIgnoreCase("Pieces")) {
                    rangeFilter.setDataType(2);
                } else {
                    rangeFilter.setDataType(1);
                }


                // Records the shared widgets on this entry.
                param.rangeList.add(rangeFilter);
                param.etFromList.add(etFrom);
                param.etToList.add(etTo);
                // The bounds set the slider's limits and fill both the editable fields and the
                // fixed min/max labels.
                if (param.max != null && !param.max.isEmpty()) {
                    rangeFilter.setMaxValue(Float.parseFloat(param.max));
                    etTo.setText("" + param.max);
                    tvMax.setText("" + param.max);
                }
                if (param.min != null && !param.min.isEmpty()) {
                    rangeFilter.setMinValue(Float.parseFloat(param.min));
                    etFrom.setText("" + param.min);
                    tvMin.setText("" + param.min);
                }

                // Starting thumbs come from changedMin/changedMax when both exist, otherwise from
                // a restored selection, otherwise from the full range.
                if (param.changedMin != null && param.changedMax != null) {
                    // A changed minimum below the bound resets both thumbs to the full range, for
                    // example bounds 1.000–9.000 with changedMin 0.500 start at 1.000–9.000.
                    if (Float.parseFloat(param.changedMin) >= Float.parseFloat(param.min)) {
                        rangeFilter.setMinStartValue(Float.parseFloat(param.changedMin))
                                .setMaxStartValue(Float.parseFloat(param.changedMax))
                                .apply();
                    } else {
                        rangeFilter.setMinStartValue(Float.parseFloat(param.min))
                                .setMaxStartValue(Float.parseFloat(param.max))
                                .apply();
                    }
                } else if (param.selectedMin != null) {
                    // A restored selection is shown in the fields and copied into
                    // changedMin/changedMax, which are what applyFilter sends.
                    etFrom.setText(param.selectedMin);
                    etTo.setText(param.selectedMax);
                    tvMin.setText(param.selectedMin);
                    tvMax.setText(param.selectedMax);
                    param.changedMin = param.selectedMin;
                    param.changedMax = param.selectedMax;
                    // getChildAt addresses a visible row; when it exists its check mark is hidden
                    // only if the selection equals the full range.
                    View v = rv_filter_list.getChildAt(position);
                    if (v != null) {
                        ImageView iv = v.findViewById(R.id.filt_check);
                        if (param.changedMin.equals(param.min) && param.changedMax.equals(param.max))
                            iv.setVisibility(View.GONE);
                        else
                            iv.setVisibility(View.VISIBLE);
                    }
                    if (param.selectedMin != null || param.selectedMax != null) {
                        rangeFilter.setMinStartValue(Float.parseFloat(param.selectedMin))
                                .setMaxStartValue(Float.parseFloat(param.selectedMax))
                                .apply();
                    }

                } else if (param.min != null || param.max != null) {
                    // With no selection at all the thumbs span the bounds.
                    rangeFilter.setMinStartValue(Float.parseFloat(param.min))
                            .setMaxStartValue(Float.parseFloat(param.max))
                            .apply();
                }


                // When the From field loses focus its text is checked: unparsable or outside the
                // bounds shows an error and leaves the slider alone; a valid number moves only the
                // left thumb; an empty field puts the left thumb back on the minimum.
                etFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (!etFrom.getText().toString().isEmpty()) {
                                float value;
                                try {
                                    value = Float.parseFloat(etFrom.getText().toString());
                                } catch (NumberFormatException e) {
                                    etFrom.setError("Please enter value in between given range");
                                    return;
                                }
                                // Example: bounds 0–50, typing 60 shows the error, typing 10 moves
                                // the left thumb to 10 and keeps the right thumb where it was.
                                if (value >= Float.parseFloat(param.min) && value <= Float.parseFloat(param.max)) {
                                    rangeFilter.setMinStartValue(value).setMaxStartValue(Float.parseFloat("" + rangeFilter.getSelectedMaxValue())).apply();
                                } else {
                                    etFrom.setError("Please enter value in between given range");
                                }
                            } else {
                                // Clearing the field restores the minimum while keeping the
                                // current right thumb.
                                rangeFilter.setMinStartValue(Float.parseFloat(param.min)).setMaxStartValue(Float.parseFloat("" + rangeFilter.getSelectedMaxValue())).apply();
                            }
                        }

                    }
                });
                // Unlike the From listener, this check runs on both gaining and losing focus.
                etTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Same rules as the From field, applied to the right thumb: out of range
                        // or unparsable shows an error, empty restores the maximum.
                        if (!etTo.getText().toString().isEmpty()) {
                            float value;
                            try {
                                value = Float.parseFloat(etTo.getText().toString());
                            } catch (NumberFormatException e) {
                                etTo.setError("Please enter value in between given range");
                                return;
                            }
                            if (value >= Float.parseFloat(param.min) && value <= Float.parseFloat(param.max)) {
                                rangeFilter.setMinStartValue(Float.parseFloat("" + rangeFilter.getSelectedMinValue())).setMaxStartValue(value).apply();
                            } else {
                                etTo.setError("Please enter value in between given range");
                            }
                        } else {
                            rangeFilter.setMinStartValue(Float.parseFloat("" + rangeFilter.getSelectedMinValue())).setMaxStartValue(Float.parseFloat(param.max)).apply();
                        }

                        // On gaining focus the cursor goes to the end of the existing text.
                        if (hasFocus) {
                            etTo.setSelection(etTo.getText().toString().length());
                        }
                    }
                });
                // Done on the From field moves focus to To, which fires From's focus-loss check
                // before the user edits the upper value.
                etFrom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            etFrom.clearFocus();
                            etTo.requestFocus();
                        }
                        // Returning false leaves the editor action unconsumed, so the keyboard's
                        // default handling still runs.
                        return false;
                    }
                });

                // Done on the To field just drops focus, which triggers its focus listener.
                etTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            etTo.clearFocus();
                        }
                        return false;
                    }
                });
                // Every thumb move formats both values, writes them into the fields and labels,
                // stores them as changedMin/changedMax on the entry named by the slider's tag, and
                // refreshes the list so check marks follow.
                rangeFilter.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(CrystalRangeSeekbar seekbar, Number min, Number max) {
                        // The tag is the position text set when the pane was shown, so the shared
                        // slider updates the right entry.
                        int pos = Integer.parseInt(seekbar.getTag().toString());
                        // Values are formatted with the three-decimal pattern, so 2.5 becomes
                        // "2.500".
                        String min_str = "" + new DecimalFormat(range_value_pattern).format(Float.parseFloat("" + min));
                        String max_str = "" + new DecimalFormat(range_value_pattern).format(Float.parseFloat("" + max));
                        // Pieces are whole counts, so "#0" drops the decimals, for example 12.0
                        // becomes "12".
                        if (param.mat_calc_type.equalsIgnoreCase("Pieces")) {
                            min_str = "" + new DecimalFormat("#0").format(Float.parseFloat("" + min));
                            max_str = "" + new DecimalFormat("#0").format(Float.parseFloat("" + max));
                        }
                        if (filterParams != null) {
                            if (filterParams.get(pos) != null) {
                                etFrom.setText(min_str);
                                etTo.setText(max_str);
                                tvMin.setText(min_str);
                                tvMax.setText(max_str);
                            }
                            filterParams.get(pos).changedMin = min_str;
                            filterParams.get(pos).changedMax = max_str;
                            // Filtered when either end differs as text from its bound.
                            filterParams.get(pos).isFiltered = !filterParams.get(pos).changedMin.equals(filterParams.get(pos).min) || !filterParams.get(pos).changedMax.equals(filterParams.get(pos).max);
                            // Redraws the list so the row's filtered marker reflects the new
                            // range.
                            filterAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // Option filters hide the slider and empty the holder, so the previous filter's
                // toggle group is removed before a new one is added.
                filter_range_view.setVisibility(View.GONE);
                ll_filter_multiSelect_holder.setVisibility(View.VISIBLE);
                ll_filter_multiSelect_holder.removeAllViews();
                // selectedCbIds collects labels to preselect the toggle buttons; cbIds collects
                // what is sent (value text for id "0", otherwise the id) and seeds the shared map
                // below.
                ArrayList<String> cbIds = new ArrayList<>(), selectedCbIds = new ArrayList<>();
                for (int i = 0; i < param.id.size(); i++) {
                    if (param.checked.get(i)) {
                        selectedCbIds.add(param.value.get(i));
                        if (param.id.get(i).equals("0")) {
                            cbIds.add(param.value.get(i));
                        } else {
                            cbIds.add(param.id.get(i));
                        }
                    }
                }
                // Every option filter is multi-select except "size" when the
                // filter_size_multiselect setting is "No", which gets a single-choice group.
                boolean whichSelection = true;
                ToggleButtonGroup2 toggleButtonGroup;
                // Only the size filter is governed by this setting.
                if (param.key.equalsIgnoreCase("size")) {
                    if (SingletonClass.getinstance().settings.get("filter_size_multiselect").equalsIgnoreCase("No")) {
                        whichSelection = false;
                    }

                }
                // Multi-select group built from the labels, with the current choices preselected.
                if (whichSelection) {
                    toggleButtonGroup = ToggleButtonGroup2.with(FilterActivity.this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
                            .setLayout_manager(ToggleButtonGroup2.FLEXBOX_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                            .setDataList(param.value)
                            .setSelectedItemList(selectedCbIds)
                            .setMultiSelect(true)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setMultiSelectListener(new ToggleButtonGroup2.MultiSelectItemListener() {
                                @Override
                                public void onMultiSelectItemClick(ArrayList<String> selectedItems, int pos, boolean flag) {
                                    // flag true means the option was switched on: it is checked
                                    // and added to selectedCbId as value text for id "0" or width,
                                    // otherwise as its id, skipping duplicates.
                                    if (flag) {
                                        filterParams.get(position).checked.set(pos, true);
                                        // id-less options are identified by their label.
                                        if (filterParams.get(position).id.get(pos).equals("0")) {
                                            filterParams.get(position).selectedCbId.add(filterParams.get(position).value.get(pos));
                                        } else {
                                            if (filterParams.get(position).key.equalsIgnoreCase("width")) {
                                                filterParams.get(position).selectedCbId.add(filterParams.get(position).value.get(pos));
                                            } else {
                                                if (!filterParams.get(position).selectedCbId.contains(filterParams.get(position).id.get(pos))) {
                                                    filterParams.get(position).selectedCbId.add(filterParams.get(position).id.get(pos));
                                                }
                                            }
                                        }
                                        // The selection list is mirrored into the shared map under
                                        // "width_value" for width and under the lowercased key
                                        // otherwise; the same list object is stored, so later
                                        // edits show through.
                                        if (filterParams.get(position).key.equalsIgnoreCase("width"))
                                            SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
                                        else
                                            SingletonClass.getinstance().filterHashMap.put(filterParams.get(position).key.toLowerCase(), filterParams.get(position).selectedCbId);
                                    } else {
                                        // Switching off unchecks the option and removes the same
                                        // identifier that switching on added.
                                        filterParams.get(position).checked.set(pos, false);
                                        if (filterParams.get(position).id.get(pos).equals("0")) {
                                            filterParams.get(position).selectedCbId.remove(filterParams.get(position).value.get(pos));
                                        } else {
                                            if (filterParams.get(position).key.equalsIgnoreCase("width"))
                                                filterParams.get(position).selectedCbId.remove(filterParams.get(position).value.get(pos));
                                            else
                                                filterParams.get(position).selectedCbId.remove(filterParams.get(position).id.get(pos));
                                        }
                                        if (filterParams.get(position).key.equalsIgnoreCase("width"))
                                            SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
                                        else
                                            SingletonClass.getinstance().filterHashMap.put(filterParams.get(position).key.toLowerCase(), filterParams.get(position).selectedCbId);
                                    }
                                    // The row stays marked filtered while any option remains
                                    // selected.
                                    filterParams.get(position).isFiltered = filterParams.get(position).selectedCbId != null && filterParams.get(position).selectedCbId.size() > 0;

                                    filterAdapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // The single-choice group preselects the first selected label, or "" when
                    // nothing is selected.
                    String selectedItem = "";
                    if (selectedCbIds.size() > 0) {
                        selectedItem = selectedCbIds.get(0);
                    }

                    toggleButtonGroup = ToggleButtonGroup2.with(FilterActivity.this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
                            .setLayout_manager(ToggleButtonGroup2.FLEXBOX_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                            .setDataList(param.value)
                            .setSelectedItem(selectedItem)
                            .setIsItemBase(true)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String selectedItem, int pos) {

                                    // All options are unchecked and the selection list cleared
                                    // first, so at most one option is ever selected.
                                    for (int k = 0; k < param.checked.size(); k++)
                                        param.checked.set(k, false);
                                    param.selectedCbId.clear();
                                    param.checked.set(pos, true);
                                    if (param.id.get(pos).equals("0")) {
                                        param.selectedCbId.add(param.value.get(pos));
                                    } else {
                                        if (param.key.equalsIgnoreCase("width"))
                                            param.selectedCbId.add(param.value.get(pos));
                                        else {
                                            if (!param.selectedCbId.contains(param.id.get(pos)))
                                                param.selectedCbId.add(param.id.get(pos));
                                        }
                                    }

                                    // Mirrors the single choice into the shared map with the same
                                    // keys as the multi-select path.
                                    if (param.key.equalsIgnoreCase("width"))
                                        SingletonClass.getinstance().filterHashMap.put("width_value", param.selectedCbId);
                                    else
                                        SingletonClass.getinstance().filterHashMap.put(param.key.toLowerCase(), param.selectedCbId);
                                    param.isFiltered = param.selectedCbId != null && param.selectedCbId.size() > 0;
                                    filterAdapter.notifyDataSetChanged();
                                }
                            });
                }
                // The toggle group's view is built only after its configuration is complete.
                ll_filter_multiSelect_holder.addView(toggleButtonGroup.createView());
                // Seeds the shared map when the pane opens: width stores its live selection list,
                // other keys the cbIds list built above.
                if (filterParams.get(position).key.equalsIgnoreCase("width"))
                    SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
                else
                    SingletonClass.getinstance().filterHashMap.put(param.key.toLowerCase(), cbIds);

            }

        }
    }

    /**
     * Resets shared and local selections, then resets every entry; design_status keeps its
     * "Available" options selected and stays marked filtered, while every other filter ends with
     * nothing selected.
     */
    private void clearAllFilter() {
        // Both shared maps and the isfilter flag are reset before the entries, so this part
        // applies even when no filters were loaded.
        SingletonClass.getinstance().filterSendMap.clear();
        SingletonClass.getinstance().filterHashMap.clear();
        filterSendMap.clear();
        SingletonClass.getinstance().isfilter = false;
        // Nothing more to reset when the fetch never produced entries.
        if (filterParams == null)
            return;
        for (FilterParams param : filterParams) {
            // checked is rebuilt from value, one entry per option, with only "Available" options
            // set and their ids selected.
            if(param.key.equalsIgnoreCase("design_status")){
                param.isFiltered = true;
                param.selectedCbId.clear();
                param.checked.clear();
                for(int i=0;i<param.value.size();i++){
                    if(param.value.get(i).equalsIgnoreCase("Available")){
                        param.selectedCbId.add(param.id.get(i));
                        param.checked.add(true);
                    }else
                        param.checked.add(false);
                }
                param.changedMax = null;
                param.changedMin = null;
                param.selectedMin = null;
                param.selectedMin = null;
            }else {
                // checked is rebuilt as one false per id, keeping it aligned with id and value.
                param.isFiltered = false;
                param.selectedCbId.clear();
                param.checked.clear();
                for(int i=0;i<param.id.size();i++){
                    param.checked.add(false);
                }
                param.changedMax = null;
                param.changedMin = null;
                param.selectedMin = null;
                param.selectedMin = null;

            }


        }

        // Refreshes the row markers and redraws the first filter's pane from the reset entries.
        filterAdapter.notifyDataSetChanged();
        showFilterLayoutAtPosition(0);
    }

    /**
     * Rebuilds filterSendMap from every entry marked filtered, opens ProductViewActivity with a
     * filtered mode and the same listing context, and closes this screen.
     */
    private void applyFilter() {
        SingletonClass.getinstance().isfilter = true;
        // A new map is built, so filters not marked filtered are dropped instead of carried over.
        filterSendMap = new HashMap<>();
        if (filterParams != null)
            for (int i = 0; i < filterParams.size(); i++) {
                FilterParams curParam = filterParams.get(i);
                if (curParam != null && curParam.isFiltered) {

                    // Ranges are sent only when both changed ends are non-empty.
                    if (curParam.type.equals("range")) {
                        String key = "";
                        if (curParam.changedMin != null && curParam.changedMax != null) {
                            if (!curParam.changedMin.isEmpty() && !curParam.changedMax.isEmpty()) {

                                // Material ranges use mat_type_id; for example mat_type_id "4"
                                // with key "Diamond_pcs" gives "min_4_pcs" and "max_4_pcs", while
                                // any other key gives "min_4" and "max_4", which are the keys
                                // fetchFilterParams reads back on the next visit.
                                if (curParam.mat_type_id != null && !curParam.mat_type_id.isEmpty()) {
                                    key = "min_" + curParam.mat_type_id;
                                    if (curParam.key.equalsIgnoreCase("Diamond_pcs"))
                                        key = key + "_pcs";
                                    filterSendMap.put(key, curParam.changedMin);

                                    key = "max_" + curParam.mat_type_id;
                                    if (curParam.key.equalsIgnoreCase("Diamond_pcs"))
                                        key = key + "_pcs";
                                    filterSendMap.put(key, curParam.changedMax);
                                } else {
                                    // Plain ranges use the filter key, for example "min_price" and
                                    // "max_price".
                                    key = "min_" + curParam.key;
                                    filterSendMap.put(key, curParam.changedMin);

                                    key = "max_" + curParam.key;
                                    filterSendMap.put(key, curParam.changedMax);
                                }

                            }
                        }

                    } else {
                        // Option filters are sent under their own key as a comma-separated list of
                        // the selected identifiers.
                        String key = curParam.key;
                        String val = "";
                        if (curParam.selectedCbId != null && !curParam.selectedCbId.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            for (int j = 0; j < curParam.selectedCbId.size(); j++) {
                                sb.append(curParam.selectedCbId.get(j)).append(",");
                            }
                            // Drops the trailing comma: ["3","7"] builds "3,7," and becomes "3,7".
                            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                            val = sb.toString();
                            filterSendMap.put(key, val);
                        } else {
                            // With no selection the key is still recorded, with an empty value.
                            filterSendMap.put(key, val);
                        }
                    }
                }
            }
        // An empty keywords entry is removed so it is not sent as a filter.
        if (filterSendMap != null) {
            if (filterSendMap.containsKey("keywords")) {
                if (filterSendMap.get("keywords").isEmpty()) {
                    filterSendMap.remove("keywords");
                }
            }
        }

        // Each listing mode maps to its filtered counterpart; modes without a case get the generic
        // "filter".
        Intent intent = new Intent(this, ProductViewActivity.class);
        switch (mode) {
            case "all":
                intent.putExtra("mode", "all_filter");
                break;
            case "newest":
                intent.putExtra("mode", "newest_filter");
                break;
            case "order":
            case "order_filter":
                intent.putExtra("mode", "order_filter");
                break;
            case "past_orders":
            case "all_past_orders_filter":
            case "all_past_orders":
                intent.putExtra("mode", "all_past_orders_filter");
                break;
            case "my_catalogue":
            case "catalogue_filter":
                intent.putExtra("mode", "catalogue_filter");
                break;
            case "product_search_online":
                intent.putExtra("mode", mode);
                break;
            case "client_past_order":
                intent.putExtra("mode", "client_past_order_filter");
                break;
            default:
                intent.putExtra("mode", "filter");

                break;

        }

        // Online search keeps its mode and needs the search term again.
        if (mode.equals("product_search_online"))
            intent.putExtra("search_key", searchkey);
        // Featured modes are set after the switch, so they replace whatever mode it put.
        if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
            intent.putExtra("mode", "featuredBased_filter");
            intent.putExtra("featured_id", featured_id);
        }


        // The listing context is passed on unchanged, so the next screen and a later return to
        // this one see the same category, sort and order.
        intent.putExtra("cat_id", catId);
        intent.putExtra("collection_id", collection_id);
        intent.putExtra("cat_name", catName);
        intent.putExtra("image_type", image_type);
        intent.putExtra("matrix_count", matrix_count);
        intent.putExtra("cat_branding_image", cat_branding_image);
        intent.putExtra("sort", sortPosition);
        // Becomes the filter_data extra that onCreate reads on the next visit, letting
        // fetchFilterParams preselect these choices.
        intent.putExtra("filter_data", filterSendMap);
        intent.putExtra("catalogueId", catalogue_id);
        intent.putExtra("which_master", whichMaster);
        intent.putExtra("order_id", orderId);
        intent.putExtra("show_atc_matrix",show_atc_matrix);
        if (searchDataMap != null)
            intent.putExtra("searchDataMap", searchDataMap);
        // With CLEAR_TOP, an existing ProductViewActivity in the task is brought forward and the
        // activities above it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Closes this screen; the logging below still runs because finish does not stop the
        // method.
        finish();

        // Debug dump of the filters being sent, one key per line.
        Logger.d("filter_data_list : ","\nprinting sending Data start**********************");


        for (String key: filterSendMap.keySet()) {
            Logger.d("filter_data_list : ",key + " => " + filterSendMap.get(key));
        }
        Logger.d("filter_data_list : ","printing sending Data ends**********************\n");
    }

    /**
     * Scans the "sort" array for the entry whose "field" matches the key case-insensitively and
     * returns its "custom_label", for example field "Metal" with custom_label "Metal Type" labels
     * key "metal"; gives "" when no entry matches.
     */
    private String getFilterCustomLabel(JSONArray arr, String filterKey) {
        String name = "";
        for (int i = 0; i < arr.length(); i++) {
            try {
                JSONObject object = arr.getJSONObject(i);
                if (object.getString("field").equalsIgnoreCase(filterKey))
                    return object.getString("custom_label");
                else
                    name = "";
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed entry stops the scan and returns the text "null" as the label.
                return "null";
            }
        }
        return name;
    }

    /**
     * Back ends a running app guide instead of leaving; otherwise it leaves the screen and clears
     * the shared selection map.
     */
    @Override
    public void onBackPressed() {
        if (AppGuide2.init().isGuidRunning){
            AppGuide2.init().skipGuide(this);
        }else {
            super.onBackPressed();
            // Cleared after the activity has begun finishing, so selections made here are not left
            // in the shared map once the user backs out without applying.
            SingletonClass.getinstance().filterHashMap.clear();
        }
    }

}
