/*
 * Lets the user pick one category for a custom order and passes it to the hosting CustomOrder
 * activity. onCreateView colours each view from JfColors, wires the Next and Clear buttons, and
 * starts one request to Kam/fetch_cat_list. The response fills catList and, depending on the
 * kam_category_style setting, builds either a RecyclerView list ("tableview") or a
 * ToggleButtonGroup2 of names inside llCatHolder. A list row sets selectedTableviewID, while the
 * toggle group keeps its own selected index; both are indexes into catList, so the displayed order
 * must match catList. Selection callbacks call enableDisableBtn with true for Next, and Clear
 * resets the selection and calls it with false.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.CustomOrder;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.SelectionCatAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.CatItemClickedListener;
import com.evravan.jewelflowpro.models.kamCategory;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomOrderCatSelectFragment extends Fragment {

    private View rootView;
    private NetworkCommunication net;
    private RecyclerView rv_cat_list;
    public SelectionCatAdapter selectionCatAdapter;
    /**
     * Holds the categories in the order the server returned them. Both selection modes index into
     * this list, and it is cleared when each fetch starts.
     */
    private ArrayList<kamCategory> catList = new ArrayList<>();
    private ArrayList<String > selectedID = new ArrayList<>();
    /**
     * Row position picked in tableview style, or -1 when nothing is picked. A row click sets it
     * and Clear resets it.
     */
    private int selectedTableviewID = -1;
    private LinearLayout llCatHolder,btn_layout, main_layout;
    private Button btn_next,btn_clear;
    /**
     * Stays null until a successful fetch in toggle style builds the group, so every use must
     * check for null.
     */
    private ToggleButtonGroup2 tbgCatList;
    private TextView tvTitle,tvStep;
    private LinearLayout llBanner;
    private int navigationBg,navigationFg,buttonPrimary,buttonForePrimary;

    public CustomOrderCatSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Passes no arguments, because the fragment loads everything it needs from the server in
     * onCreateView.
     */
    public static CustomOrderCatSelectFragment newInstance() {
        CustomOrderCatSelectFragment fragment = new CustomOrderCatSelectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_custom_order_cat_secect,container,false);
        net = new NetworkCommunication(getActivity());
        llBanner = rootView.findViewById(R.id.llBanner);
        llBanner.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvStep = rootView.findViewById(R.id.tvStep);
        tvStep.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // SRC_IN keeps the badge drawable's shape and alpha but replaces its colour with the
        // foreground colour.
        tvStep.getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        main_layout = rootView.findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("kam_form_bg_color"));

        llCatHolder = rootView.findViewById(R.id.llCatHolder);
        btn_layout = rootView.findViewById(R.id.btn_layout);
        llCatHolder.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        btn_layout.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        rv_cat_list = (RecyclerView) rootView.findViewById(R.id.rv_cat_list);
        rv_cat_list.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        btn_next = rootView.findViewById(R.id.btn_next);
        btn_clear = rootView.findViewById(R.id.btn_clear);

        btn_next.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_next.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The style setting is read again on each click, so it must still match the style
                // that was used to build the list. Otherwise the wrong selection source is
                // checked.
                if(SingletonClass.getinstance().settings.get("kam_category_style").equalsIgnoreCase("tableview")){
                    // For example, tapping the third row sets selectedTableviewID to 2, so
                    // catList.get(2) is opened.
                    if(selectedTableviewID >= 0){
                        // getActivity returns null once the fragment is detached, and the cast
                        // assumes the host activity is a CustomOrder.
                        if(getActivity() != null)
                            ((CustomOrder) getActivity()).openCustomOrderDetailFragment(catList.get(selectedTableviewID));
                    }else {
                        JfToast.makeText(getActivity(), "Please select a Category", Toast.LENGTH_SHORT);
                    }
                }else {
                    // tbgCatList exists only after a successful fetch in toggle style; until then
                    // no category counts as selected.
                    int cat_index = tbgCatList != null ? tbgCatList.getSelectedIndex() : -1;
                    // A result of -1, either from the group or from the null case above, shows the
                    // prompt instead of opening a category.
                    if(cat_index >= 0){
                        if(getActivity() != null)
                            ((CustomOrder) getActivity()).openCustomOrderDetailFragment(catList.get(cat_index));
                    }else {
                        JfToast.makeText(getActivity(), "Please select a Category", Toast.LENGTH_SHORT);
                    }
                }

            }
        });

        btn_clear.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        btn_clear.getBackground().setColorFilter(JfColors.get("btn_secondary_border_color"), PorterDuff.Mode.SRC_IN);
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In tableview style, Clear builds a new adapter over the same catList instead of
                // asking the old adapter to reset itself, and then disables Next.
                if(SingletonClass.getinstance().settings.get("kam_category_style").equalsIgnoreCase("tableview")){
                    selectedTableviewID = -1;
                    setAdapter(catList);
                    Common.init().enableDisableBtn(btn_next, false );
                }else {
                    // Before the toggle group exists, Clear does nothing in this style.
                    if (tbgCatList != null){
                        tbgCatList.clearSelection();
                        Common.init().enableDisableBtn(btn_next, false );
                    }
                }

            }
        });
        // The fetch runs on every onCreateView, so recreating the view loads the categories again.
        getKamCategory();
        return rootView;
    }

    /**
     * Sends an empty parameter map to Server plus Folder plus Kam/fetch_cat_list through JfServer,
     * tagged "customOrder". The success callback fills catList and builds the view for the current
     * style.
     */
    private void getKamCategory(){

        // Holds the category names in step with catList, so index i in the toggle group names
        // catList.get(i).
        ArrayList<String > catName = new ArrayList<>();
        String URL = net.Server + net.Folder + "Kam/fetch_cat_list";
        HashMap<String, String> params = new HashMap<>();
        JfServer.request(getActivity(), URL, params, "customOrder", "Kam/fetch_cat_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

                // Clearing both lists before each request keeps a repeated fetch from appending
                // duplicates.
                catList.clear();
                catName.clear();

            }

            @Override
            public void onSuccess(String response) {

                try{

                    // Expects a JSON array of objects with six string fields. A missing field
                    // throws before that object is added, so earlier objects stay in catList but
                    // no view is built.
                    JSONArray jsonArray = new JSONArray(response);
                    for(int i=0; i<jsonArray.length(); i++){

                        JSONObject jsonObjArr = jsonArray.getJSONObject(i);
                        kamCategory objCat = new kamCategory();
                        objCat.setId(jsonObjArr.getString("id"));
                        objCat.setName(jsonObjArr.getString("name"));
                        objCat.setShort_code(jsonObjArr.getString("short_code"));
                        objCat.setAdditional_days(jsonObjArr.getString("additional_days"));
                        objCat.setMinimum_days(jsonObjArr.getString("minimum_days"));
                        objCat.setUnit_of_measurement(jsonObjArr.getString("unit_of_measurement"));

                        catName.add(jsonObjArr.getString("name"));
                        catList.add(objCat);
                    }

                    // Tableview style hides the toggle holder and shows the list. Any other value
                    // of the setting falls through to the toggle group.
                    if(SingletonClass.getinstance().settings.get("kam_category_style").equalsIgnoreCase("tableview")){
                        llCatHolder.setVisibility(View.GONE);
                        rv_cat_list.setVisibility(View.VISIBLE);
                        setAdapter(catList);
                    }else {
                        // The group is built with selected index -1, so nothing starts selected
                        // and Next keeps whatever state it already had.
                        tbgCatList = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
                                .setLayout_manager(ToggleButtonGroup2.FLEXBOX_LAYOUT_MANAGER)
                                .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                                .setDataList(catName)
                                .setIsItemBase(false)
                                .setGapInItem(12)
                                .setItemTextSize(16)
                                .setSelectedIndex(-1)
                                .setColors(0, JfColors.get("btn_primary_color"), JfColors.get("highlight_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("highlight_color"), JfColors.get("btn_primary_color"))
                                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                    @Override
                                    public void onItemClick(String text, int index) {
                                        // Only a non-negative index enables Next; a negative index
                                        // leaves the button unchanged.
                                        if(index >= 0)
                                            Common.init().enableDisableBtn(btn_next, true );
                                    }
                                });
                        llCatHolder.addView(tbgCatList.createView());
                    }

                }catch (Exception e){
                    // The error is only printed, so the user sees an empty screen and Next keeps
                    // showing the select prompt.
                    e.printStackTrace();
                }

            }

            // On a network error nothing is shown, and the selection stays empty, so Next keeps
            // prompting for a category.
            @Override
            public void onError(VolleyError volleyError) {

            }
        });

    }

    /**
     * Each call sets a fresh linear layout manager and a new SelectionCatAdapter, so any earlier
     * row selection in the view is dropped.
     */
    private void setAdapter( ArrayList<kamCategory> alCat){
        rv_cat_list.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv_cat_list.setLayoutManager(mLayoutManager);
        rv_cat_list.setAdapter(new SelectionCatAdapter(alCat, new CatItemClickedListener() {
            @Override
            public void ItemClicked(kamCategory objCat, int position) {
                // The position indexes alCat, which is catList at both call sites, so Next can
                // pass catList.get(position) directly.
                selectedTableviewID = position;
                Common.init().enableDisableBtn(btn_next, true );
            }
        }));

    }

}
