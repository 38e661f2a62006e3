/*
 * Lists the retailers fetched from the server, lets the user filter them by name, and opens a
 * per-retailer dialog of actions. Two lists share the same RetailerHelper objects: main_list holds
 * every fetched retailer and list holds what the search box currently matches, and each change
 * swaps a fresh RetailerAdapter into the RecyclerView. Tapping a row records it as the selected
 * retailer, and the dialog can then save it as the default and close the screen, toggle its
 * inventory or design visibility on the server, or start category allocation. Category allocation
 * runs in order: fetchAlloCatId loads the current IDs and opens the tree picker for a result, then
 * onActivityResult sends the picked IDs to setCatId for the selected retailer.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailerListActivity extends AppCompatActivity {
    private NetworkCommunication net;
    private TextView tv_noData;
    private Button btn_Add_retailer;
    private RecyclerView rv_retailer_list;

    private EditText etSearch;
    private ImageView ivSearchClose;
    /**
     * Every retailer from the last fetch; the search filter always reads from here, so clearing
     * the search restores the full set.
     */
    private ArrayList<RetailerHelper> main_list = new ArrayList<>();
    /**
     * Rows matching the current search text, refilled from main_list on each keystroke; it holds
     * the same objects, so status changes made through either list show in both.
     */
    private ArrayList<RetailerHelper> list = new ArrayList<>();
    /**
     * The retailer whose row was tapped last, seeded from saved login data so the stored retailer
     * shows its check mark on first load; it is also the target of the category result and the
     * value saved as the default.
     */
    private String selected_retailer_id = "", selected_retailer_name = "";
    private int buttonPrimary, buttonForePrimary, navigationBg, navigationFg;
    /**
     * Request code that ties the category picker's result back to this screen in onActivityResult.
     */
    private final int MULTI_CATEGORY_SELECT_REQUEST_CODE = 3647;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_list);
        selected_retailer_id = PrefManager.getLoginData(this, "retailer_id");
        selected_retailer_name = PrefManager.getLoginData(this, "retailer_name");
        initToolbarAndOrientation();

        net = new NetworkCommunication(this);


        tv_noData = findViewById(R.id.tv_noData);

        etSearch = findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);

        rv_retailer_list = findViewById(R.id.rv_retailer_list);

        etSearch.setTextColor(getResources().getColor(R.color.grey_90));
        etSearch.requestFocus();
        ivSearchClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Empty text shows the whole main_list and hides the clear icon; list is emptied
                // because nothing is being filtered.
                if (s.length() == 0) {
                    ivSearchClose.setVisibility(View.INVISIBLE);
                    list.clear();
                    tv_noData.setVisibility(View.GONE);
                    rv_retailer_list.setAdapter(new RetailerAdapter(main_list));
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
                    list.clear();
                    // Case-insensitive substring match on the name: typing "ab" keeps "Abc Jewels"
                    // and "Gabby" but drops "Zed Gold".
                    for (RetailerHelper str : main_list) {
                        if (str.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            list.add(str);
                        }
                    }
                    // The no-data label appears only when a non-empty query matches nothing.
                    if (list.size() == 0) {
                        tv_noData.setVisibility(View.VISIBLE);
                    } else {
                        tv_noData.setVisibility(View.GONE);
                    }
                    // A new adapter is built on each keystroke instead of notifying the old one;
                    // it keeps a reference to list, so it shows the rows just refilled.
                    rv_retailer_list.setAdapter(new RetailerAdapter(list));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // setHasFixedSize tells RecyclerView that item changes do not change its own size, so it
        // can skip a full relayout.
        rv_retailer_list.setHasFixedSize(true);
        rv_retailer_list.setLayoutManager(new LinearLayoutManager(this));

        // Results are handled inside fetchRetailer's callbacks, which fill the lists and set the
        // adapter.
        fetchRetailer();

        btn_Add_retailer = findViewById(R.id.btn_Add_retailer);
        btn_Add_retailer.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN tints the button's background shape with the theme colour while keeping its
        // outline.
        btn_Add_retailer.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        btn_Add_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddClient opens on top of this screen; onResume refetches afterwards only when
                // the shared retailer_added flag is set.
                Intent intent = new Intent(RetailerListActivity.this, AddClient.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Applies window and toolbar styling from JfColors and hooks the toolbar's back arrow to the
     * normal back behaviour.
     */
    private void initToolbarAndOrientation() {
        // FLAG_SECURE keeps the screen out of screenshots and recordings when the app setting
        // blocks them.
        if (Common.init().isScreenShortBlocked())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The light-status-bar flag needs API 23; it switches to dark status icons when the
        // configured style is "light".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            // Draw a light status bar for Android M+.
            toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Apply dark color to the system status bar for pre-M devices.
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag has to be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        // The toolbar becomes the action bar before its colour and navigation icon are applied.
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        // The back icon is tinted with the nav-bar foreground colour so it matches the title.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back);
        upArrow.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    /**
     * Adapter over whichever list it is given; the check mark and click handling read the
     * activity's selected_retailer_id, so every adapter instance agrees on one selection.
     */
    class RetailerAdapter extends RecyclerView.Adapter<RetailerAdapter.ViewMaker> {
        private ArrayList<RetailerHelper> list = new ArrayList<>();
        RetailerAdapter(ArrayList<RetailerHelper> list) {
            this.list = list;
        }
        @NonNull
        @Override
        public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_search_item, parent,
                    false);
            return new ViewMaker(view);
        }
        @Override
        public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
            holder.tvLabel.setText(list.get(position).getName());

            // The check mark shows only on the row whose id equals the selected id; rows are
            // recycled, so both branches set visibility explicitly.
            if(selected_retailer_id.equals(list.get(position).getId())){
                holder.iv_checked.setVisibility(View.VISIBLE);
            }else {
                holder.iv_checked.setVisibility(View.GONE);
            }
            holder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the dialog opens because the dialog's save
                    // and category actions read these fields later.
                    selected_retailer_id = list.get(position).getId();
                    selected_retailer_name = list.get(position).getName();
                    openManageOptionDialog(list.get(position));
                    // Rebinding every row moves the check mark from the old row to the tapped one.
                    notifyDataSetChanged();
                }
            });
        }
        @Override
        public int getItemCount() {
            return list.size();
        }
        class ViewMaker extends RecyclerView.ViewHolder {
            private TextView tvLabel;
            private LinearLayout main_layout;
            private ImageView iv_checked;
            ViewMaker(View view) {
                super(view);
                main_layout = view.findViewById(R.id.main_layout);
                tvLabel = view.findViewById(R.id.tvLabel);
                iv_checked = view.findViewById(R.id.iv_checked);
            }
        }
    }
    /**
     * Reloads every retailer for the logged-in client; params come from saved login data and the
     * shared user id, and the results fill both main_list and list.
     */
    private void fetchRetailer() {
        String url = net.Server + net.Folder + "Finalize/get_retailer";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_type", PrefManager.getLoginData(this, "client_type"));
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("distributor_client_master_id", PrefManager.getLoginData(this, "client_id"));
        JfServer.request(this, url, params, "Finalized", "Finalize/get-retailer-distributor", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clearing first and notifying the existing adapter removes the old rows while the
                // request runs, so a refresh never shows duplicates.
                main_list.clear();
                list.clear();
                if (rv_retailer_list.getAdapter() != null) {
                    rv_retailer_list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a "final_result" array; each entry must have "id" and "name",
                    // because getString throws otherwise, while show_inventory and show_design are
                    // optional.
                    JSONArray resultArray = jsonObject.getJSONArray("final_result");
                    if (resultArray.length() > 0) {
                        for (int j = 0; j < resultArray.length(); j++) {
                            JSONObject obj = resultArray.getJSONObject(j);
                            RetailerHelper m = new RetailerHelper();
                            m.setId(obj.getString("id"));
                            m.setName(obj.getString("name"));
                            if (obj.has("show_inventory")) {
                                m.setInventory_status(obj.getString("show_inventory"));
                            }
                            if (obj.has("show_design")) {
                                m.setShow_design(obj.getString("show_design"));
                            }
                            main_list.add(m);
                            // Each retailer object is added to both lists, so both refer to the
                            // same instance.
                            list.add(m);
                        }
                    }
                    // When nothing came back, only the no-data label is shown; no new adapter is
                    // set and the cleared one stays in place.
                    if (main_list.size() == 0) {
                        tv_noData.setVisibility(View.VISIBLE);
                    } else {
                        tv_noData.setVisibility(View.GONE);
                        rv_retailer_list.setAdapter(new RetailerAdapter(list));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is treated like an empty result and shows the no-data
                    // label, the same as a network error below.
                    tv_noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                tv_noData.setVisibility(View.VISIBLE);
            }
        });
    }

    // fetch alloted category ids
    private void fetchAlloCatId(String client_id) {
        // Loads the retailer's allocated category IDs and, when they are present, opens the tree
        // picker preselected with them; the picker's answer comes back through onActivityResult.
        String url = net.Server + net.Folder + "ProductAllocation/get_allocated_cat_id";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", client_id);
        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/get_allocated_cat_id", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("error")) {
                        String error = object.getString("error");
                        // The error toast does not stop the cat_id check, so one response can both
                        // show an error and open the picker.
                        JfToast.makeText(RetailerListActivity.this.getApplicationContext(), error, Toast.LENGTH_LONG);
                    }
                    if (object.has("cat_id")) {
                        String cat_id = object.getString("cat_id");
                        Intent intent = new Intent(RetailerListActivity.this, MultiCatSelectTreeActivity.class);
                        // onActivityResult reads the picker's answer from the "selectedCatTreeIds"
                        // extra and matches it by MULTI_CATEGORY_SELECT_REQUEST_CODE.
                        intent.putExtra("mode", "ACT_FOR_RESULT");
                        intent.putExtra("selectedIds", cat_id);
                        intent.putExtra("showCount", false);
                        startActivityForResult(intent, MULTI_CATEGORY_SELECT_REQUEST_CODE);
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

    // set selected category ids
    private void setCatId(String client_id, String category_ids) {
        // Sends the chosen IDs as one string, in the form the picker returned them, and reports
        // the server's error or message as a toast; nothing local changes.
        String url = net.Server + net.Folder + "ProductAllocation/set_allocated_cat_id";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", client_id);
        params.put("cat_id", category_ids);
        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/set_allocated_cat_id", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(RetailerListActivity.this, error, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String msg = object.getString("msg");
                        JfToast.makeText(RetailerListActivity.this, msg, Toast.LENGTH_LONG);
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

    /**
     * Sends the new show value; the local model changes only after the server acknowledges with
     * ack "1", so the next dialog's label follows the server's state.
     */
    private void setInventoryStatus(RetailerHelper retailer, String show) {
        String url = net.Server + net.Folder + "ProductAllocation/set_inventory_status";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", retailer.getId());
        params.put("show", show);
        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/set_inventory_status", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // An error message takes priority over msg for the toast, and ack is checked
                    // independently of both.
                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(RetailerListActivity.this, error, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String msg = object.getString("msg");
                        JfToast.makeText(RetailerListActivity.this, msg, Toast.LENGTH_LONG);
                    }
                    if (object.has("ack")) {
                        if (object.getString("ack").equalsIgnoreCase("1")) {
                            retailer.setInventory_status(show);
                        }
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

    /**
     * Same flow for design visibility: an ack of "1" stores the new value on the shared retailer
     * object.
     */
    private void setDesignStatus(RetailerHelper retailer, String show) {
        String url = net.Server + net.Folder + "ProductAllocation/set_design_status";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", retailer.getId());
        params.put("show", show);
        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/set_design_status", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(RetailerListActivity.this, error, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String msg = object.getString("msg");
                        JfToast.makeText(RetailerListActivity.this, msg, Toast.LENGTH_LONG);
                    }
                    if (object.has("ack")) {
                        if (object.getString("ack").equalsIgnoreCase("1")) {
                            retailer.setShow_design(show);
                        }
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

    /**
     * Builds the action dialog fresh on each tap, so its labels and the values it sends come from
     * the retailer's current state.
     */
    private void openManageOptionDialog(RetailerHelper retailer){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.manage_option_dialog, null);
        alertDialog.setView(layout);
        RelativeLayout llHeader=(RelativeLayout) layout.findViewById(R.id.llHeader);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        ImageView ivClose = (ImageView) layout.findViewById(R.id.ivClose);
        Button btn_retailer = (Button) layout.findViewById(R.id.btn_retailer);
        Button btn_cat_allocation = (Button) layout.findViewById(R.id.btn_cat_allocation);
        Button btn_inventory = (Button) layout.findViewById(R.id.btn_inventory);
        Button btn_design = layout.findViewById(R.id.btn_design);
        String status_inventory = "";
        String status_design = "";
        // Each toggle sends the opposite of the current state: "Yes" in any letter case shows
        // "Hide Inventory" and sends "No", and any other value, "No" included, shows "Show
        // Inventory" and sends "Yes".
        if(retailer.getInventory_status().equalsIgnoreCase("Yes")) {
            btn_inventory.setText("Hide Inventory");
            status_inventory = "No";
        }else {
            btn_inventory.setText("Show Inventory");
            status_inventory = "Yes";
        }

        if(retailer.getShow_design().equalsIgnoreCase("Yes")) {
            btn_design.setText("Hide Design");
            status_design = "No";
        }else {
            btn_design.setText("Show Design");
            status_design = "Yes";
        }

        // The logged-in client's own entry keeps only the retailer-selection button; the
        // allocation and visibility buttons are hidden for it.
        if(retailer.getId().equals(PrefManager.getLoginData(this, "client_id"))){
            btn_cat_allocation.setVisibility(View.GONE);
            btn_inventory.setVisibility(View.GONE);
            btn_design.setVisibility(View.GONE);
        }else {
            btn_cat_allocation.setVisibility(View.VISIBLE);
            btn_inventory.setVisibility(View.VISIBLE);
            btn_design.setVisibility(View.VISIBLE);
        }

        llHeader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvTitle.setText("Select");
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        // The dialog is created and shown before the listeners are attached; each listener
        // captures alertDialog1 so it can dismiss it.
        final AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        // These copies are needed because the status variables are reassigned above and so cannot
        // be captured by the anonymous listeners.
        String finalStatus_design = status_design;
        String finalStatus_inventory = status_inventory;

        btn_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
                // Saving needs a non-empty selected id; with an empty id, the dialog closes and
                // the screen stays open.
                if (selected_retailer_id != null && !selected_retailer_id.isEmpty()) {
                    PrefManager.saveDefaultRetailer(RetailerListActivity.this, selected_retailer_id, selected_retailer_name);
                    JfToast.makeText(RetailerListActivity.this, "Retailer Saved Successfully", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        });
        btn_cat_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                // The fetch uses this retailer's id, while setCatId later uses
                // selected_retailer_id, which the row tap set to the same retailer.
                fetchAlloCatId(retailer.getId());
            }
        });
        btn_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                setInventoryStatus(retailer, finalStatus_inventory);
            }
        });
        btn_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                setDesignStatus(retailer, finalStatus_design);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag triggers one reload after a retailer is added; clearing it stops later
        // resumes from fetching again.
        if (SingletonClass.getinstance().retailer_added) {
            fetchRetailer();
            SingletonClass.getinstance().retailer_added = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry selectedCatTreeIds, come from this request code and report
        // RESULT_OK reach setCatId; cancelled or other results are ignored.
        if(data!=null && data.hasExtra("selectedCatTreeIds")) {
            if (requestCode == MULTI_CATEGORY_SELECT_REQUEST_CODE && resultCode== Activity.RESULT_OK) {
                String Ids = data.getStringExtra("selectedCatTreeIds");
                setCatId(selected_retailer_id, Ids);
            }
        }
    }
}
