/*
 * Shows the user's custom design enquiries in a grid, fetched from the server for one of two date
 * tabs, with a text search and a status filter dialog on top. syodList holds the rows of the
 * latest fetch; filterList, reloadAdapter and the fetch callback each build a fresh
 * SyodEnquiriesAdapter over it or over a subset and set it on the RecyclerView. onCreate must run
 * first: it binds the views, registers the static workerStatusChangeListener and, when online,
 * starts the first fetch for tab "0". Search and status filter are not combined: a search scans
 * every row of syodList, and choosing a status clears the search text.
 */
package com.evravan.jewelflowpro;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.SyodEnquiriesAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.WorkerStatusChangeListener;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitYourOwnDesignListing extends AppCompatActivity{

    /**
     * Replaced by a new instance on every list change; WorkerStatusChangeHandler reads this field
     * to refresh a single row.
     */
    SyodEnquiriesAdapter adapter;
    public LinearLayout llNoData;
    private RecyclerView recycle;
    private  NetworkCommunication net;
    /**
     * Every row of the latest fetch for the current tab; the search and status views are built
     * from it and only read it.
     */
    ArrayList<SubmitYourOwnDesignHelper> syodList =  new ArrayList<>();
    private EditText etSearch;
    /**
     * Rows matching the current search text; rebuilt by filterList and cleared when the search
     * field becomes empty.
     */
    private ArrayList<SubmitYourOwnDesignHelper> filteredList = new ArrayList<>();
    private RelativeLayout llSearch;
    private ImageView ivClearSearch, oops_img;
    private Button btnLast30days, btnPastEnquiries;
    /**
     * Sent to the server as date_tab_index: "0" while btnLast30days is selected, "1" while
     * btnPastEnquiries is.
     */
    private String whichTab="0";
    private int unselected_color;
    private JfToolbar jfToolbar;
    /**
     * Status chosen in the filter dialog: -1 for all, otherwise 0 to 3, compared as text with each
     * row's karigar_approval.
     */
    private int filtered_status = -1;
    private TextView filterBtn;

    /**
     * Points at a handler bound to the instance whose onCreate ran last; each new instance
     * replaces it.
     */
    public static WorkerStatusChangeListener workerStatusChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_submit_your_own_design_listing);
        // Text color of the unselected tab; the selected tab uses nav_bar_foreground_color.
        unselected_color = Color.BLACK;

        // The toolbar title is read from the shared settings map under syod_pastorder_title.
        String toolBarTitle = SingletonClass.getinstance().settings.get("syod_pastorder_title");

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this,null,toolBarTitle);
        llNoData  = findViewById(R.id.llNoData);
        oops_img  = findViewById(R.id.oops_img);
        btnLast30days = findViewById(R.id.btnLast30days);
        btnPastEnquiries = findViewById(R.id.btnPastEnquiries);
        btnPastEnquiries.setTextColor(unselected_color);

        llSearch = findViewById(R.id.llSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClearSearch = findViewById(R.id.ivSearchClose);
        // syodList is still empty here because the fetch starts further down, so the search bar
        // starts hidden and is shown once rows arrive.
        if(syodList != null && syodList.size()>0){
            llSearch.setVisibility(View.VISIBLE);
        }else {
            llSearch.setVisibility(View.GONE);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field length decides the branch, so only an empty field shows the full list
                // again.
                if(s.length()>0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    // Example: typing "  Ring" searches for "ring". A field holding only spaces
                    // passes the length test but trims to an empty key, which every row contains.
                    filterList(s.toString().trim().toLowerCase());
                }else {
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    // The full list gets a new adapter instead of reusing the last one, which may
                    // still be bound to filteredList or a status subset.
                    adapter = new SyodEnquiriesAdapter(SubmitYourOwnDesignListing.this, syodList);
                    recycle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires onTextChanged with an empty field, which restores the full list
                // and hides this icon.
                etSearch.setText("");
            }
        });

        // Looked up after the watcher above is registered; the watcher only reads recycle on later
        // edits, by which time it is set.
        recycle = findViewById(R.id.recycle_syod);
        recycle.setHasFixedSize(true);

        GridLayoutManager gm;
        // Two columns in landscape, one in portrait.
        gm = Common.init().isLandScapeMode(this)?new GridLayoutManager(this,2):new GridLayoutManager(this,1);
        recycle.setLayoutManager(gm);

        net = new NetworkCommunication(this);
        workerStatusChangeListener = new WorkerStatusChangeHandler(this);
        ConnectionDetector cd = new ConnectionDetector(this);
        cd.isConnectingToInternet();
        // Without a connection no fetch is made and syodList stays empty until a tab button is
        // tapped, which fetches regardless.
        if (!cd.isConnectingToInternet()) {
            runOnUiThread(new Runnable() {
                public void run()
                {
                    Common.init().showAlertDialog(SubmitYourOwnDesignListing.this,"Internet Connection", "You dont have internet connection");

                }
            });
        } else {

            whichTab = "0";
            fetchSYODList(SingletonClass.getinstance().userId);
        }

        // Initial styling marks the first tab as selected, matching whichTab's starting value "0".
        btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color")));
        btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
        btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnPastEnquiries.setTextColor(unselected_color);

        btnLast30days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab click restyles both buttons, records the tab and refetches, even when
                // that tab was already selected.
                btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color")));
                btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
                btnPastEnquiries.setBackground(null);
                btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnPastEnquiries.setTextColor(unselected_color);
                whichTab = "0";
                fetchSYODList(SingletonClass.getinstance().userId);
            }
        });
        btnPastEnquiries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPastEnquiries.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color")));
                btnPastEnquiries.setTextColor(JfColors.get("nav_bar_foreground_color"));
                btnLast30days.setBackground(null);
                btnLast30days.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnLast30days.setTextColor(unselected_color);
                whichTab = "1";
                fetchSYODList(SingletonClass.getinstance().userId);
            }
        });

    }


    /**
     * Builds a new filter dialog on each call, ticks the option matching filtered_status, and on a
     * choice stores the new status, rebuilds the grid through reloadAdapter and dismisses the
     * dialog.
     */
    final void openFilterDialog(){

        AlertDialog.Builder builder;
        View dialogLayout = getLayoutInflater().inflate(R.layout.syod_list_filter_dialog, null, false);

        builder = new AlertDialog.Builder(SubmitYourOwnDesignListing.this).setView(dialogLayout);
        // Back presses and outside taps do not close the dialog; it closes only through ivClose or
        // one of the five choices.
        builder.setCancelable(false);
        builder.create();

        // The dialog returned by show() is the one the listeners below dismiss.
        final AlertDialog box = builder.show();


        if(Common.init().isLandScapeMode(this)){
            // In landscape the dialog is 500 dp wide, converted to pixels; it is sized after
            // show() so the window already exists.
            box.getWindow().setLayout(Common.init().getPixelsInDP(this,500), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tvTitle = dialogLayout.findViewById(R.id.title);
        TextView tvAll = dialogLayout.findViewById(R.id.tv_all);
        TextView tvPending = dialogLayout.findViewById(R.id.tv_pending);
        TextView tvApproved = dialogLayout.findViewById(R.id.tv_approved);
        TextView tvDeclined = dialogLayout.findViewById(R.id.tv_declined);
        TextView tvCompleted = dialogLayout.findViewById(R.id.tv_completed);

        ImageView ivSelectAll = dialogLayout.findViewById(R.id.ivCheck_all);
        ImageView ivSelectPending = dialogLayout.findViewById(R.id.ivCheck_pending);
        ImageView ivSelectApproved = dialogLayout.findViewById(R.id.ivCheck_approved);
        ImageView ivSelectDeclined = dialogLayout.findViewById(R.id.ivCheck_decline);
        ImageView ivSelectCompleted = dialogLayout.findViewById(R.id.ivCheck_completed);
        ImageView ivClose = dialogLayout.findViewById(R.id.ivClose);

        // uniform colors
        ivSelectAll.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivSelectPending.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivSelectApproved.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivSelectDeclined.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivSelectCompleted.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        // Exactly one tick is shown for a status from -1 to 3; any other value leaves the ticks as
        // the layout defines them.
        if(filtered_status == -1){
            ivSelectAll.setVisibility(View.VISIBLE);
            ivSelectPending.setVisibility(View.GONE);
            ivSelectApproved.setVisibility(View.GONE);
            ivSelectDeclined.setVisibility(View.GONE);
            ivSelectCompleted.setVisibility(View.GONE);
        }else if(filtered_status == 0){
            ivSelectAll.setVisibility(View.GONE);
            ivSelectPending.setVisibility(View.VISIBLE);
            ivSelectApproved.setVisibility(View.GONE);
            ivSelectDeclined.setVisibility(View.GONE);
            ivSelectCompleted.setVisibility(View.GONE);
        }else if(filtered_status == 1){
            ivSelectAll.setVisibility(View.GONE);
            ivSelectPending.setVisibility(View.GONE);
            ivSelectApproved.setVisibility(View.VISIBLE);
            ivSelectDeclined.setVisibility(View.GONE);
            ivSelectCompleted.setVisibility(View.GONE);
        }else if(filtered_status == 2){
            ivSelectAll.setVisibility(View.GONE);
            ivSelectPending.setVisibility(View.GONE);
            ivSelectApproved.setVisibility(View.GONE);
            ivSelectDeclined.setVisibility(View.VISIBLE);
            ivSelectCompleted.setVisibility(View.GONE);
        }else if(filtered_status == 3){
            ivSelectAll.setVisibility(View.GONE);
            ivSelectPending.setVisibility(View.GONE);
            ivSelectApproved.setVisibility(View.GONE);
            ivSelectDeclined.setVisibility(View.GONE);
            ivSelectCompleted.setVisibility(View.VISIBLE);
        }

        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reloadAdapter binds the rows of the stored filtered_status; -1 keeps them all.
                filtered_status = -1;
                reloadAdapter();
                box.dismiss();
            }
        });

        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes 0 to 3 pair with Pending, Approved, Declined and Completed, in the same
                // order as the ticks above.
                filtered_status = 0;
                reloadAdapter();
                box.dismiss();
            }
        });

        tvApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtered_status = 1;
                reloadAdapter();
                box.dismiss();
            }
        });

        tvDeclined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtered_status = 2;
                reloadAdapter();
                box.dismiss();
            }
        });

        tvCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtered_status = 3;
                reloadAdapter();
                box.dismiss();
            }
        });
    }



    /**
     * Rebuilds filteredList from every row of syodList, ignoring filtered_status, and binds it. A
     * row matches when its id contains the key unchanged, or its lowercased enquiry_name contains
     * the lowercased key. Example: key "ring" matches enquiry_name "Gold Ring Set"; key "12"
     * matches id "1203".
     */
    private void filterList(String searchKey){

        filteredList.clear();
        ivClearSearch.setVisibility(View.VISIBLE);
        filteredList = new ArrayList<>();
        for( int i=0; i<syodList.size(); i++) {

            if (syodList.get(i).id.contains(searchKey) || syodList.get(i).enquiry_name.toLowerCase().contains(searchKey.toLowerCase())) {
                filteredList.add(syodList.get(i));
            }

        }
        if(filteredList != null){
            // No notifyDataSetChanged call follows; setAdapter already makes the RecyclerView bind
            // the new list.
            adapter = new SyodEnquiriesAdapter(this, filteredList);
            recycle.setAdapter(adapter);
        }


    }

    /**
     * Clears the search, which also triggers a rebuild through the text watcher, then shows the
     * enquiries whose karigar_approval code ("0" pending to "3" completed) equals filtered_status,
     * or all of them for -1. The search bar is shown even when the list is empty.
     */
    private void reloadAdapter()
    {
        // Must come before the adapter below is set: the watcher's empty-text branch binds the
        // full syodList, which would replace the status subset if it ran afterwards.
        etSearch.setText("");
        llSearch.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        ArrayList<SubmitYourOwnDesignHelper> statusList = new ArrayList<>();
        for (SubmitYourOwnDesignHelper order : syodList) {
            // Example: with filtered_status 2, only rows whose karigar_approval is exactly "2" are
            // kept; a row holding any other string shows up only under -1.
            if (filtered_status == -1 || String.valueOf(filtered_status).equals(order.karigar_approval)) {
                statusList.add(order);
            }
        }
        adapter = new SyodEnquiriesAdapter(this, statusList);
        recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears syodList and asks the server for the user's enquiries on tab whichTab. The callback
     * refills syodList from a JSON array and shows it, or shows the no-data view on a parse or
     * network error. Rows from the previous tab are dropped before the request goes out.
     */
    public void fetchSYODList(String user_id) {
        syodList.clear();
        // The endpoint is built from this NetworkCommunication instance's Server and Folder values
        // plus a fixed path.
        String  url = net.Server + net.Folder + "CustomDesign/list_custom_designs";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("user_id", user_id);
        postData.put("date_tab_index", whichTab);
        postData.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesignListing.this, url, postData, "syodList", "CustomDesign/list_custom_designs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response must be a top-level JSON array; anything else throws
                    // JSONException into the catch below.
                    JSONArray resultsArray = new JSONArray(response);
                    for (int r = 0; r < resultsArray.length(); r++) {
                        JSONObject resultObject = resultsArray.getJSONObject(r);
                        SubmitYourOwnDesignHelper newOrder = new SubmitYourOwnDesignHelper();

                        // id is required, because org.json's getString throws JSONException when
                        // the key is missing, which ends the parse. The other fields are copied
                        // only when present, so absent ones keep the model's defaults.
                        newOrder.id = resultObject.getString("id");
                        if (resultObject.has("enquiry_name"))
                            newOrder.enquiry_name = resultObject.getString("enquiry_name");
                        if (resultObject.has("piece"))
                            newOrder.piece = resultObject.getString("piece");
                        if (resultObject.has("size"))
                            newOrder.size = resultObject.getString("size");
                        if (resultObject.has("length"))
                            newOrder.length = resultObject.getString("length");
                        if (resultObject.has("weight"))
                            newOrder.weight = resultObject.getString("weight");
                        if (resultObject.has("remarks"))
                            newOrder.remarks= resultObject.getString("remarks");
                        if (resultObject.has("created_stamp"))
                            newOrder.created_stamp = resultObject.getString("created_stamp");
                        if (resultObject.has("user_id"))
                            newOrder.user_id = resultObject.getString("user_id");
                        if (resultObject.has("design_no"))
                            newOrder.design_no = resultObject.getString("design_no");
                        if (resultObject.has("karat"))
                            newOrder.karat = resultObject.getString("karat");
                        if (resultObject.has("diamond"))
                            newOrder.diamond = resultObject.getString("diamond");
                        if (resultObject.has("ref_code"))
                            newOrder.ref_code = resultObject.getString("ref_code");
                        // Several server keys are stored under other names: ref_no, total,
                        // karigar_client_name and worker_name fill order_ref_no, total_weight,
                        // karigar_company and karigar_name.
                        if (resultObject.has("ref_no"))
                            newOrder.order_ref_no = resultObject.getString("ref_no");
                        if (resultObject.has("stamp"))
                            newOrder.stamp = resultObject.getString("stamp");
                        if (resultObject.has("karigar_approval"))
                            newOrder.karigar_approval = resultObject.getString("karigar_approval");
                        if (resultObject.has("order_status"))
                            newOrder.order_status = resultObject.getString("order_status");
                        if (resultObject.has("qty_type"))
                            newOrder.qty_type = resultObject.getString("qty_type");
                        if (resultObject.has("item_name"))
                            newOrder.item_name = resultObject.getString("item_name");
                        if (resultObject.has("total"))
                            newOrder.total_weight = resultObject.getString("total");
                        if (resultObject.has("due_date"))
                            newOrder.due_date = resultObject.getString("due_date");
                        if (resultObject.has("order_type"))
                            newOrder.order_type= resultObject.getString("order_type");
                        if (resultObject.has("party_name"))
                            newOrder.party_name= resultObject.getString("party_name");
                        if (resultObject.has("karigar_client_name"))
                            newOrder.karigar_company= resultObject.getString("karigar_client_name");
                        if (resultObject.has("worker_name"))
                            newOrder.karigar_name= resultObject.getString("worker_name");
                        if (resultObject.has("omsa_order_no"))
                            newOrder.omsa_order_no= resultObject.getString("omsa_order_no");
                        if (resultObject.has("distributor"))
                            newOrder.distributor= resultObject.getString("distributor");
                        if (resultObject.has("retailer"))
                            newOrder.retailer= resultObject.getString("retailer");
                        if (resultObject.has("category"))
                            newOrder.category= resultObject.getString("category");

                        // file_name is also required and must be an array; each element is read as
                        // a string, so an empty array gives an empty image list.
                        JSONArray image = resultObject.getJSONArray("file_name");

                        ArrayList<String> imageAL = new ArrayList<>();
                        for(int i=0; i<image.length(); i++)
                            imageAL.add(image.getString(i));
                        newOrder.images = imageAL;

                        syodList.add(newOrder);
                    }

                    // An empty array hides the search bar and grid and shows the no-data view.
                    if(syodList != null && syodList.size()>0){
                        llSearch.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);

                        // The fetched list is shown in full; filtered_status keeps its value but
                        // is not applied again here.
                        adapter = new SyodEnquiriesAdapter(SubmitYourOwnDesignListing.this, syodList);
                        recycle.setAdapter(adapter);

                    }else {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException je) {
                    // Rows parsed before the failing one stay in syodList; only the grid is
                    // hidden, and the search bar keeps its current visibility.
                    je.printStackTrace();
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError Error) {
                // A failed request leaves syodList empty, because it was cleared before the
                // request, and shows the no-data view.
                recycle.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    // Underline-style border: the background layer is inset at the bottom so the first color shows as a line
    public Drawable make_border(int color1, int colorBg){
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(color1);
        layers[1] = new ColorDrawable(colorBg);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0,0,0,0,0);
        // Worked numbers: on a 40-pixel-tall button in portrait, colorBg covers the top 25 pixels
        // and color1 shows in the bottom 15; in landscape the strip is 8 pixels.
        if(Common.init().isLandScapeMode(this))
            layerDrawable.setLayerInset(1,0,0,0,8);
        else
            layerDrawable.setLayerInset(1,0,0,0,15);

        return layerDrawable;
    }

    /**
     * Rounded box: a 2-pixel stroke of borderColor around a bgColor fill, with 4 dp corners
     * converted to pixels.
     */
    private Drawable make_full_border(int borderColor, int bgColor){
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(bgColor);
        gdDefault.setStroke(2, borderColor);
        gdDefault.setCornerRadius(Common.init().getPixelsInDP(this,4));
        return gdDefault;
    }
}
