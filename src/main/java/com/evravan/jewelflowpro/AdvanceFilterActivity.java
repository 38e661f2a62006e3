/*
 * Runs the advance filter screen: a list of filter parameters on the left, and on the right an
 * editor for whichever parameter is selected; the chosen values are then handed to
 * ProductViewActivity. All filter state is shared through SingletonClass: the raw filter JSON
 * (advanceFilterData), the parameter list the adapter shows (advanceFilterParamList), the selected
 * indexes and the outgoing request map. initialize checks connectivity and calls setupFilter,
 * which reuses the cached JSON or fetches it before createFilter attaches the adapter and opens
 * the first parameter. Choosing a category rebuilds every other parameter from that category's
 * JSON entries, and applyFilter turns each active parameter into request keys.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.AdvanceFilterListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.AdvanceFilterParams;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only view references and the adapter are held here; filter values are written straight into the
 * shared AdvanceFilterParams objects, and the right pane is rebuilt from them each time a
 * parameter is opened.
 */
public class AdvanceFilterActivity extends AppCompatActivity {

    /**
     * Right-hand container; showFilterLayoutAtPosition empties it and then adds a single editor
     * view, either the range layout or one toggle button group.
     */
    private LinearLayout ll_rightView;
    /**
     * Shows the filterName of the parameter whose editor is open in the right pane.
     */
    private TextView tv_header;
    private TextView tv_filterby;

    /**
     * Left-hand list of parameters, backed by advanceFilterParamList through filterAdapter.
     */
    private RecyclerView rv_filter_list;

    /**
     * Used only for its Server and Folder values, which prefix the AdvanceFilter request URL.
     */
    private NetworkCommunication net;

    private LinearLayout filterbylayout;
    private LinearLayout valuelayout;
    private LinearLayout ll_bottom_btns;

    /**
     * Made visible when a list-type parameter has no ids to show, and hidden again when one does
     * or when filters are cleared.
     */
    private TextView tv_filter_no_data;

    /**
     * Stays null until createFilter runs, which needs filter JSON to be present; clearAllFilter
     * and onRangeValueSubmit check for null before refreshing it.
     */
    private AdvanceFilterListAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_filter);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(this,null,"Advance Filter");

        initialize();

    }

    /**
     * Binds the views, colours them from JfColors theme keys and wires both buttons before any
     * filter data is loaded. setupFilter runs last, so the list already has its layout manager
     * when createFilter sets the adapter.
     */
    public void initialize(){
        net = new NetworkCommunication(this);
        rv_filter_list = (RecyclerView)findViewById(R.id.rv_filter_list);
        tv_filterby = (TextView) findViewById(R.id.tv_filterby);
        tv_header = (TextView) findViewById(R.id.tv_header);
        ll_rightView = (LinearLayout) findViewById(R.id.ll_rightView);
        tv_filter_no_data = (TextView) findViewById(R.id.tv_filter_no_data);

        tv_header.setTextColor(JfColors.get("filter_option_title_fg_color"));
        tv_filterby.setTextColor(JfColors.get("filter_option_title_fg_color"));

        filterbylayout = (LinearLayout) findViewById(R.id.filterbylayout);
        filterbylayout.setBackgroundColor(JfColors.get("filter_option_bg_color"));

        valuelayout = (LinearLayout) findViewById(R.id.valuelayout);
        valuelayout.setBackgroundColor(JfColors.get("filter_content_bg_color"));

        ll_bottom_btns = (LinearLayout) findViewById(R.id.ll_bottom_btns);
        ll_bottom_btns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        findViewById(R.id.divider_top).setBackgroundColor(JfColors.get("fsv_hairline_color"));
        findViewById(R.id.divider_bottom).setBackgroundColor(JfColors.get("fsv_hairline_color"));

        TextView btnApplyFilter = (TextView) findViewById(R.id.btnApplyFilter);
        // SRC_IN tints the existing background drawable, keeping its shape but replacing its
        // colour with the primary button colour.
        btnApplyFilter.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btnApplyFilter.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btnApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilter();
            }
        });

        TextView btnClearFilter = (TextView) findViewById(R.id.btnClearFilter);
        // The secondary button gets a bordered background built from the border and fill theme
        // colours instead of a tint.
        btnClearFilter.setBackground(
                Common.init().makeFullBorder(this,
                        JfColors.get("btn_secondary_border_color"),
                        JfColors.get("btn_secondary_color"),
                        4,2)
        );
        btnClearFilter.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllFilter();
            }
        });

        // Parameters are stacked vertically, one row per entry of advanceFilterParamList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_filter_list.setLayoutManager(layoutManager);

        ConnectionDetector connectionDetector = new ConnectionDetector(this);
        connectionDetector.isConnectingToInternet();

        // With no connection only an alert is shown: nothing is loaded and filterAdapter stays
        // null, which clearAllFilter tolerates.
        if (!connectionDetector.isConnectingToInternet()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(AdvanceFilterActivity.this, "Internet Connection", "You dont have internet connection");
                }
            });
        }
        else {
            setupFilter();
        }
    }

    /**
     * Returns the screen to its state right after loading. The first parameter loses all its
     * checks and selections, every later parameter is dropped, and the pane for index 0 is
     * rebuilt. Setting selectedCatIndex to -1 lets the next tap on any category pass the guard in
     * the category listener, which ignores a tap on the index already chosen.
     */
    private void clearAllFilter() {
        SingletonClass.getinstance().selectedParamIndex=0;
        SingletonClass.getinstance().selectedCatIndex = -1;
        tv_filter_no_data.setVisibility(View.GONE);

        if(SingletonClass.getinstance().advanceFilterParamList!=null && SingletonClass.getinstance().advanceFilterParamList.size() > 0) {
            // The first entry is kept because choosing a category appends all other parameters
            // after it; its id and value lists stay loaded, so the rebuilt pane does not parse the
            // JSON again.
            AdvanceFilterParams advanceFilterParams = SingletonClass.getinstance().advanceFilterParamList.get(0);

            for (int i = 0; i < advanceFilterParams.checked.size(); i++) {
                advanceFilterParams.checked.set(i, false);
            }
            advanceFilterParams.isFiltered = false;
            advanceFilterParams.selectedId.clear();
            advanceFilterParams.selectedItem.clear();

            // Clearing and re-adding leaves a one-element list, removing the subcategory,
            // catalogue and weight parameters added by an earlier category choice.
            SingletonClass.getinstance().advanceFilterParamList.clear();
            SingletonClass.getinstance().advanceFilterParamList.add(advanceFilterParams);
        }
        if(filterAdapter!=null) {
            filterAdapter.notifyDataSetChanged();
        }
        if(SingletonClass.getinstance().advanceFilterParamList!=null && SingletonClass.getinstance().advanceFilterParamList.size() > 0) {
            // Opens the first parameter again so the right pane matches the reset
            // selectedParamIndex of 0.
            showFilterLayoutAtPosition(0);
        }
    }

    /**
     * Builds a fresh advanceFilterSendMap from each parameter whose isFiltered is true, adds the
     * master and status keys, and opens the results only when a category key was produced.
     * Example: category ids [4] and net_wt from 2 to 5 give category=4, min_net_wt=2 and
     * max_net_wt=5, plus which_master and one status entry.
     */
    private void applyFilter(){
        // isfilter is set before the category check, so it stays true even when the toast is shown
        // and the screen stays open.
        SingletonClass.getinstance().isfilter = true;

        SingletonClass.getinstance().advanceFilterSendMap = new HashMap<String, String>();

        if(SingletonClass.getinstance().advanceFilterParamList!=null && SingletonClass.getinstance().advanceFilterParamList.size() > 0){
            for (int i=0;i<SingletonClass.getinstance().advanceFilterParamList.size();i++){
                AdvanceFilterParams advanceFilterParams = SingletonClass.getinstance().advanceFilterParamList.get(i);
                if(advanceFilterParams!=null && advanceFilterParams.isFiltered){
                    // A range parameter sends two keys, and only when both ends are non-empty; key
                    // gross_wt with 3 and 8 becomes min_gross_wt=3 and max_gross_wt=8.
                    if(advanceFilterParams.type.equals("range")){
                        if(advanceFilterParams.selectedMin!=null && advanceFilterParams.selectedMax!=null && !advanceFilterParams.selectedMin.isEmpty() && !advanceFilterParams.selectedMax.isEmpty()) {
                            String min = "min_" + advanceFilterParams.key;
                            String max = "max_" + advanceFilterParams.key;
                            SingletonClass.getinstance().advanceFilterSendMap.put(min, advanceFilterParams.selectedMin);
                            SingletonClass.getinstance().advanceFilterSendMap.put(max, advanceFilterParams.selectedMax);
                        }
                    } else {
                        // A list parameter sends one key holding its selectedId values joined by
                        // commas, or an empty string when it is marked filtered but nothing is
                        // selected.
                        String key = advanceFilterParams.key;
                        if(advanceFilterParams.selectedId!=null && !advanceFilterParams.selectedId.isEmpty()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int j = 0; j < advanceFilterParams.selectedId.size(); j++) {
                                stringBuilder.append(advanceFilterParams.selectedId.get(j));
                                stringBuilder.append(",");
                            }
                            // Drops the trailing comma: ids 4 and 9 build "4,9," and become "4,9".
                            // The list is non-empty here, so at least one comma was appended and
                            // the cut stays in range.
                            String selectedIds = stringBuilder.substring(0, stringBuilder.length() - 1);
                            SingletonClass.getinstance().advanceFilterSendMap.put(key, selectedIds);
                        } else {
                            SingletonClass.getinstance().advanceFilterSendMap.put(key, "");
                        }
                    }
                }
            }
        }
        // which_master is always added, and it picks the status key: design_master sends
        // design_status, and any other value sends inventory_status, both read from settings.
        SingletonClass.getinstance().advanceFilterSendMap.put("which_master",SingletonClass.getinstance().whichMaster);
        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
            SingletonClass.getinstance().advanceFilterSendMap.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            SingletonClass.getinstance().advanceFilterSendMap.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }

        // a category must be selected before the filter can be applied
        if(SingletonClass.getinstance().advanceFilterSendMap.containsKey("category")) {

            Intent categoryIntent = new Intent(this, ProductViewActivity.class);
            categoryIntent.putExtra("cat_id","0");
            categoryIntent.putExtra("mode","advance_filter");
            categoryIntent.putExtra("cat_name","Advance filter");
            categoryIntent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
            categoryIntent.putExtra("matrix_count", "0");
            categoryIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
            categoryIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

            if(SingletonClass.getinstance().advanceFilterSendMap!=null && SingletonClass.getinstance().advanceFilterSendMap.size() > 0) {
                // The map is put as a Serializable extra, which HashMap supports.
                categoryIntent.putExtra("advanceFilterSendMap",SingletonClass.getinstance().advanceFilterSendMap);
            }

            // If a ProductViewActivity is already in the task, CLEAR_TOP removes the activities
            // above it; finish then closes this screen as well.
            categoryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(categoryIntent);

            // The outgoing map is logged after the product screen has been launched and before
            // this one finishes.
            Logger.d("filter_data_list : ", "\nprinting sending Data start**********************");
            Iterator it2 = SingletonClass.getinstance().advanceFilterSendMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                Logger.d("AdFilter ->", entry.getKey() + ":" + entry.getValue());
            }
            Logger.d("filter_data_list : ", "printing sending Data ends**********************\n");

            finish();
        }
        else {
            // With no category key the screen stays open and nothing is launched.
            JfToast.makeText(this, "Please select a category", Toast.LENGTH_LONG);
        }
    }


    /**
     * Reuses the cached JSON when it is present. Otherwise it posts user_id, which_master and
     * company_code to the AdvanceFilter endpoint, caches the raw response and then calls
     * createFilter, so the request is made only while advanceFilterData is null or empty.
     */
    private void setupFilter(){
        if(SingletonClass.getinstance().advanceFilterData!=null && !SingletonClass.getinstance().advanceFilterData.isEmpty()){
            createFilter();
        } else {
            String app = "AdvanceFilter";

            // The endpoint URL is Server + Folder + "AdvanceFilter", and the same name is also
            // passed as both tag arguments.
            String url = net.Server + net.Folder + app;
            HashMap<String, String> par = new HashMap<String, String>();
            par.put("user_id", SingletonClass.getinstance().userId);
            par.put("which_master", SingletonClass.getinstance().whichMaster);
            par.put("company_code", Constants.getCompanyCode());

            JfServer.request(AdvanceFilterActivity.this, url, par,100000,0,app,app, new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String response) {
                    // The response is stored before createFilter runs because createFilter and the
                    // pane builder read the JSON from SingletonClass, not from a parameter.
                    SingletonClass.getinstance().advanceFilterData = response;
                    createFilter();
                }

                // A failed request takes no action, so the list gets no adapter and the right pane
                // stays empty.
                @Override
                public void onError(VolleyError error) {

                }

                @Override
                public void onRequestStart() {

                }
            });
        }
    }

    /**
     * Makes sure a category parameter exists, attaches one adapter over the shared list and opens
     * parameter 0. When no key contains "category", a new multi_select Category entry is added;
     * its ids and values are loaded from the JSON's category array when its pane first opens.
     */
    private void createFilter(){
        if(SingletonClass.getinstance().advanceFilterData!=null && !SingletonClass.getinstance().advanceFilterData.isEmpty()){

            // The lookup matches on substrings, so any key containing "category", subcategory keys
            // included, counts as present.
            int paramIndex = getParamIndexByKey("category");

            if(paramIndex>=0){

                filterAdapter = new AdvanceFilterListAdapter(SingletonClass.getinstance().advanceFilterParamList, new OnFilterItemClickListener() {
                    @Override
                    public void onFilterItemClicked(View view, int position) {
                        // A tap on the parameter that is already open returns early, so its pane
                        // is not rebuilt.
                        if(SingletonClass.getinstance().selectedParamIndex==position){
                            return;
                        } else {
                            SingletonClass.getinstance().selectedParamIndex=position;
                        }
                        showFilterLayoutAtPosition(position);
                    }
                });

            } else {
                AdvanceFilterParams categoryParam = new AdvanceFilterParams();
                categoryParam.key = "category";
                categoryParam.filterName = "Category";
                categoryParam.isFiltered = false;
                categoryParam.type = "multi_select";

                // The new entry goes to the end of the list, which is position 0 only when the
                // list was empty; the category listener and clearAllFilter treat position 0 as the
                // category entry.
                SingletonClass.getinstance().advanceFilterParamList.add(categoryParam);


                filterAdapter = new AdvanceFilterListAdapter(SingletonClass.getinstance().advanceFilterParamList, new OnFilterItemClickListener() {
                    @Override
                    public void onFilterItemClicked(View view, int position) {
                        if (SingletonClass.getinstance().selectedParamIndex == position) {
                            return;
                        } else {
                            SingletonClass.getinstance().selectedParamIndex = position;
                        }
                        showFilterLayoutAtPosition(position);
                    }
                });
            }

            // Both branches attach an adapter over the same shared list with the same click
            // handling; they differ only in whether a Category entry was added first.
            rv_filter_list.setAdapter(filterAdapter);

            // The first parameter opens by default, and selectedParamIndex is reset to match so
            // the click guard compares against the pane actually shown.
            SingletonClass.getinstance().selectedParamIndex=0;
            showFilterLayoutAtPosition(0);
        }
    }

    /**
     * Replaces the right pane with the editor for one parameter. Range parameters get a From/To
     * layout bound to selectedMin and selectedMax; others get a ToggleButtonGroup2 built from the
     * parameter's value list, single-select for the category key and multi-select otherwise.
     * Listeners write straight into the AdvanceFilterParams object and refresh the left list
     * through filterAdapter.
     */
    private void showFilterLayoutAtPosition(int position){
        AdvanceFilterParams filterParam = SingletonClass.getinstance().advanceFilterParamList.get(position);
        if(filterParam!=null){
            // Any exception, JSON errors included, is printed and the pane is left as far as it
            // got; removeAllViews runs first, so the pane may end up empty.
            try {

                ll_rightView.removeAllViews();
                tv_header.setText(filterParam.filterName);

                if(filterParam.type.equals("range")){

                    View view = getLayoutInflater().inflate(R.layout.range_filter_layout, null, false);

                    final EditText etFrom = (EditText) view.findViewById(R.id.etFrom);
                    // The views are recreated on each visit, so earlier values are restored from
                    // the parameter object.
                    etFrom.setText(filterParam.selectedMin);

                    final EditText etTo = (EditText) view.findViewById(R.id.etTo);
                    etTo.setText(filterParam.selectedMax);

                    // From saves only when it loses focus: a filled field stores the text and runs
                    // onRangeValueSubmit, while an empty one only resets selectedMin to an empty
                    // string.
                    etFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if(!hasFocus){
                                if(!etFrom.getText().toString().isEmpty()) {
                                    filterParam.selectedMin = etFrom.getText().toString();
                                    onRangeValueSubmit(filterParam, etFrom, etTo);
                                } else {
                                    filterParam.selectedMin = "";
                                }
                            }
                        }
                    });
                    // To saves on every focus change, gaining as well as losing, so moving into To
                    // also stores its current text; on gaining focus the cursor is placed at the
                    // end of the text.
                    etTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if(!etTo.getText().toString().isEmpty()) {
                                filterParam.selectedMax = etTo.getText().toString();
                                onRangeValueSubmit(filterParam, etFrom, etTo);
                            } else {
                                filterParam.selectedMax = "";
                            }

                            if(hasFocus){
                                etTo.setSelection(etTo.getText().toString().length());
                            }
                        }
                    });
                    // Done on From moves focus to To, which fires From's focus-loss save and then
                    // To's focus-gain handler. Returning false lets the keyboard's default Done
                    // handling run too.
                    etFrom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                            if(actionId==EditorInfo.IME_ACTION_DONE) {
                                etFrom.clearFocus();
                                etTo.requestFocus();
                            }
                            return false;
                        }
                    });
                    // Done on To clears its focus, which fires its focus listener with hasFocus
                    // false and saves the value.
                    etTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                            if(actionId==EditorInfo.IME_ACTION_DONE) {
                                etTo.clearFocus();
                            }
                            return false;
                        }
                    });
                    ll_rightView.addView(view);

                    etFrom.setTextColor(JfColors.get("filter_content_fg_color"));
                    etFrom.setHintTextColor(JfColors.get("filter_content_fg_color"));
                    etTo.setTextColor(JfColors.get("filter_content_fg_color"));
                    etTo.setHintTextColor(JfColors.get("filter_content_fg_color"));

                    TextView tv_from = (TextView) view.findViewById(R.id.tv_from);
                    TextView tv_to = (TextView) view.findViewById(R.id.tv_to);
                    tv_from.setTextColor(JfColors.get("filter_content_fg_color"));
                    tv_to.setTextColor(JfColors.get("filter_content_fg_color"));

                } else {
                    // The whole filter JSON is parsed again for each list pane, and
                    // filterParam.key names the array to read from it.
                    JSONObject jsonObject = new JSONObject(SingletonClass.getinstance().advanceFilterData);

                    // Values load only on the first visit, while the value list is empty, and only
                    // if the JSON has the key; later visits keep the checked states. Each element
                    // gives its id from "id" and its label from key + "_value", so key category
                    // reads category_value and key 12_subcategory reads 12_subcategory_value.
                    if(filterParam.value.size()==0 && jsonObject.has(filterParam.key)){
                        JSONArray jsonArray = jsonObject.getJSONArray(filterParam.key);
                        filterParam.id.clear();
                        filterParam.value.clear();
                        filterParam.checked.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            filterParam.id.add(jsonobject.getString("id"));
                            filterParam.value.add(jsonobject.getString(filterParam.key + "_value"));
                            filterParam.checked.add(false);
                        }
                    }

                    // A parameter with no ids shows the no-data message above an empty toggle
                    // group.
                    if (filterParam.id == null || filterParam.id.size() == 0) {
                        tv_filter_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_filter_no_data.setVisibility(View.GONE);
                    }

                    ToggleButtonGroup2 toggleButtonGroup2;

                    // Collects the checked entries so they are shown preselected. An id of "0" is
                    // replaced by its label, so id 0 with value Ring contributes Ring to the id
                    // list.
                    final ArrayList<String> multiSelectSelectedIds = new ArrayList<>();
                    final ArrayList<String> multiSelectSelectedValues = new ArrayList<>();
                    for (int i=0;i< filterParam.id.size();i++){
                        if(filterParam.checked.get(i)) {
                            multiSelectSelectedValues.add(filterParam.value.get(i));

                            if(filterParam.id.get(i).equals("0")){
                                multiSelectSelectedIds.add(filterParam.value.get(i));
                            } else {
                                multiSelectSelectedIds.add(filterParam.id.get(i));
                            }
                        }
                    }


                    // Category is single-select, so only the first checked label is preselected.
                    if(filterParam.key.equals("category")){
                        String singleSelectedValue = "";
                        if(multiSelectSelectedValues.size() > 0) {
                            singleSelectedValue = multiSelectSelectedValues.get(0);
                        }
                        toggleButtonGroup2 = ToggleButtonGroup2.with(this)
                                .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
                                .setLayout_manager(ToggleButtonGroup2.FLEXBOX_LAYOUT_MANAGER)
                                .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                                .setDataList(filterParam.value)
                                .setIsItemBase(true)
                                .setSelectedItem(singleSelectedValue)
                                .setColors(
                                        JfColors.get("button_unselected_bg_color"),
                                        JfColors.get("btn_primary_color"),
                                        JfColors.get("button_unselected_fg_color"),
                                        JfColors.get("btn_primary_foreground_color"),
                                        JfColors.get("button_unselected_border_color"),
                                        JfColors.get("btn_primary_color")
                                )
                                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                    @Override
                                    public void
                                    onItemClick(String data, int position) {
                                        // A tap on the category already chosen is ignored;
                                        // clearAllFilter resets the index to -1 so that any later
                                        // tap passes.
                                        if(SingletonClass.getinstance().selectedCatIndex == position){
                                            return;
                                        } else {
                                            SingletonClass.getinstance().selectedCatIndex = position;
                                        }

                                        // Choosing a category wipes its own selection and cuts the
                                        // shared list down to entry 0, so every parameter added
                                        // for an earlier category, along with its selections, is
                                        // discarded and then rebuilt below.
                                        boolean isFilterOn =false;
                                        for(int i=0;i<filterParam.checked.size();i++){
                                            filterParam.checked.set(i, false);
                                        }
                                        filterParam.selectedId.clear();
                                        filterParam.selectedItem.clear();
                                        if(SingletonClass.getinstance().advanceFilterParamList!=null && SingletonClass.getinstance().advanceFilterParamList.size()>0){
                                            AdvanceFilterParams categoryParam = SingletonClass.getinstance().advanceFilterParamList.get(0);
                                            SingletonClass.getinstance().advanceFilterParamList.clear();
                                            SingletonClass.getinstance().advanceFilterParamList.add(categoryParam);
                                        }

                                        // The tapped position becomes the single checked entry, so
                                        // selectedId and selectedItem each hold exactly one
                                        // element.
                                        filterParam.checked.set(position, true);

                                        filterParam.selectedId.add(filterParam.id.get(position));
                                        filterParam.selectedItem.add(filterParam.value.get(position));

                                        // Counts the chosen category's subcategories from the JSON
                                        // array "<id>_subcategory"; when that array is missing the
                                        // count stays 0 and no Sub Category entry is added.
                                        int count = 0;
                                        for (String catId: filterParam.selectedId){
                                            try {
                                                JSONObject jsonObject1 = new JSONObject(SingletonClass.getinstance().advanceFilterData);
                                                if(jsonObject1.has(catId + "_subcategory")) {
                                                    JSONArray jsonArray = jsonObject1.getJSONArray(catId + "_subcategory");
                                                    count += jsonArray.length();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if(count > 0) {
                                            AdvanceFilterParams subCategoryParam = new AdvanceFilterParams();
                                            subCategoryParam.key = filterParam.id.get(position) + "_subcategory";
                                            subCategoryParam.filterName = "Sub Category";
                                            subCategoryParam.isFiltered = false;
                                            subCategoryParam.type = "multi_select";

                                            // The entry is inserted at index 1 so it follows
                                            // Category, and its key is the array name the pane
                                            // reads when it opens.
                                            SingletonClass.getinstance().advanceFilterParamList.add(1, subCategoryParam);
                                        }
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(SingletonClass.getinstance().advanceFilterData);
                                            // Catalogue filters come from "<id>_filter_params";
                                            // each becomes a multi_select entry keyed catalogue_id
                                            // + "_" + filter_type and named by label, so catalogue
                                            // 7 with type size gives key 7_size. A missing array
                                            // adds none.
                                            if(jsonObject1.has(filterParam.id.get(position) + "_filter_params")) {
                                                JSONArray catalogue_filters = jsonObject1.getJSONArray(filterParam.id.get(position) + "_filter_params");
                                                for (int j = 0; j < catalogue_filters.length(); j++) {
                                                    JSONObject jsonobject = catalogue_filters.getJSONObject(j);

                                                    AdvanceFilterParams catalogue_filter_param = new AdvanceFilterParams();
                                                    catalogue_filter_param.key = jsonobject.getString("catalogue_id") +"_"+ jsonobject.getString("filter_type");
                                                    catalogue_filter_param.filterName = jsonobject.getString("label");
                                                    catalogue_filter_param.isFiltered = false;
                                                    catalogue_filter_param.type = "multi_select";

                                                    SingletonClass.getinstance().advanceFilterParamList.add(catalogue_filter_param);
                                                }
                                            }

                                            // Gross and net weight ranges are appended after the
                                            // catalogue filters, and stone and diamond weight
                                            // follow only when their settings equal yes, ignoring
                                            // case. They sit inside the same try, so a JSON error
                                            // on the catalogue entries skips them as well.
                                            AdvanceFilterParams grosswt_param = new AdvanceFilterParams();
                                            grosswt_param.key = "gross_wt";
                                            grosswt_param.filterName = "Gross Wt";
                                            grosswt_param.isFiltered = false;
                                            grosswt_param.type = "range";

                                            SingletonClass.getinstance().advanceFilterParamList.add(grosswt_param);

                                            AdvanceFilterParams netwt_param = new AdvanceFilterParams();
                                            netwt_param.key = "net_wt";
                                            netwt_param.filterName = "Net Wt";
                                            netwt_param.isFiltered = false;
                                            netwt_param.type = "range";

                                            SingletonClass.getinstance().advanceFilterParamList.add(netwt_param);

                                            if(SingletonClass.getinstance().settings.get("advance_filter_show_stnwt").equalsIgnoreCase("yes")){
                                                AdvanceFilterParams stoneWtParam = new AdvanceFilterParams();
                                                stoneWtParam.key = "stone_wt";
                                                stoneWtParam.filterName = "Stone Wt";
                                                stoneWtParam.isFiltered = false;
                                                stoneWtParam.type = "range";
                                                SingletonClass.getinstance().advanceFilterParamList.add(stoneWtParam);

                                            }

                                            if(SingletonClass.getinstance().settings.get("advance_filter_show_diawt").equalsIgnoreCase("yes")){
                                                AdvanceFilterParams wt_param = new AdvanceFilterParams();
                                                wt_param.key = "diamond_wt";
                                                wt_param.filterName = "Diamond Wt";
                                                wt_param.isFiltered = false;
                                                wt_param.type = "range";

                                                SingletonClass.getinstance().advanceFilterParamList.add(wt_param);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // Exactly one item was added above, so Category is marked
                                        // filtered here.
                                        if(filterParam.selectedItem!=null && filterParam.selectedItem.size()>0){
                                            isFilterOn=true;
                                        }

                                        filterParam.isFiltered=isFilterOn;

                                        // Refreshes the left list so the rebuilt parameter set and
                                        // Category's filtered state appear.
                                        filterAdapter.notifyDataSetChanged();
                                    }
                                });
                    } else {
                        toggleButtonGroup2 = ToggleButtonGroup2.with(this)
                                .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
                                .setLayout_manager(ToggleButtonGroup2.FLEXBOX_LAYOUT_MANAGER)
                                .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                                .setDataList(filterParam.value)
                                .setSelectedItemList(multiSelectSelectedValues)
                                .setMultiSelect(true)
                                .setColors(
                                        JfColors.get("button_unselected_bg_color"),
                                        JfColors.get("btn_primary_color"),
                                        JfColors.get("button_unselected_fg_color"),
                                        JfColors.get("btn_primary_foreground_color"),
                                        JfColors.get("button_unselected_border_color"),
                                        JfColors.get("btn_primary_color")
                                )
                                .setMultiSelectListener(new ToggleButtonGroup2.MultiSelectItemListener() {
                                    @Override
                                    public void onMultiSelectItemClick(ArrayList<String> data, int position, boolean isChecked) {
                                        // Keeps checked, selectedId and selectedItem in step with
                                        // the tapped position; the parameter counts as filtered
                                        // while selectedItem is non-empty.
                                        boolean isFilterOn =false;
                                        if(isChecked){
                                            filterParam.checked.set(position,true);

                                            if(!filterParam.selectedItem.contains(filterParam.id.get(position))) {
                                                filterParam.selectedId.add(filterParam.id.get(position));
                                                filterParam.selectedItem.add(filterParam.value.get(position));
                                            }
                                        } else {
                                            filterParam.checked.set(position,false);

                                            // remove with an object argument drops the first
                                            // matching id and the first matching label.
                                            filterParam.selectedId.remove(filterParam.id.get(position));
                                            filterParam.selectedItem.remove(filterParam.value.get(position));
                                        }
                                        if(filterParam.selectedItem!=null && filterParam.selectedItem.size()>0){
                                            isFilterOn=true;
                                        }

                                        filterParam.isFiltered=isFilterOn;

                                        filterAdapter.notifyDataSetChanged();
                                    }
                                });
                    }
                    ll_rightView.addView(toggleButtonGroup2.createView());
                    // filterHashMap gets an entry under the lowercased key each time a pane opens.
                    // width stores the parameter's own selectedItem list; every other key stores
                    // the ids collected when the pane was built, which later clicks in this pane
                    // do not change.
                    if(filterParam.key.equalsIgnoreCase("width")){
                        SingletonClass.getinstance().filterHashMap.put("width_value", filterParam.selectedItem);
                    } else {
                        SingletonClass.getinstance().filterHashMap.put(filterParam.key.toLowerCase(), multiSelectSelectedIds);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the position of the first parameter whose key contains the given text, ignoring
     * case, or -1 when none does. Because the match is on substrings, "category" also matches a
     * key such as 12_subcategory.
     */
    private int getParamIndexByKey(String key){
        int pos = 0;
        for (AdvanceFilterParams advanceFilterParam: SingletonClass.getinstance().advanceFilterParamList) {
            if(advanceFilterParam.key.toLowerCase().contains(key.toLowerCase())){
                return pos;
            }
            pos++;
        }
        return -1;
    }

    private void onRangeValueSubmit(AdvanceFilterParams advanceFilterParam, EditText etFrom, EditText etTo){
        // Both ends must be filled in before the range is marked active. Values must parse as
        // numbers; text such as "abc" or "." leaves the range off. With From 10 and To 5 the
        // error is shown on To and the range is left off.
        if(!advanceFilterParam.selectedMin.isEmpty() && !advanceFilterParam.selectedMax.isEmpty()){
            try {
                // Both ends are compared as doubles, so 5 and 5.0 count as equal and make a valid
                // range.
                if(Double.parseDouble(advanceFilterParam.selectedMax) < Double.parseDouble(advanceFilterParam.selectedMin)){
                    etTo.setError("To value should be grater then From value");
                    etFrom.clearFocus();
                    etTo.requestFocus();
                    advanceFilterParam.isFiltered = false;
                } else {
                    advanceFilterParam.isFiltered = true;
                }
            } catch (NumberFormatException e) {
                advanceFilterParam.isFiltered = false;
            }
        } else {
            advanceFilterParam.isFiltered = false;
        }
        // The refresh lets the left list show the new isFiltered state of the range.
        if(filterAdapter!=null) {
            filterAdapter.notifyDataSetChanged();
        }
    }
}
