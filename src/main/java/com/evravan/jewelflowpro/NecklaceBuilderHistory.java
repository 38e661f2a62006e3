/*
 * Lists the user's past necklace builder orders fetched from the server. onCreate styles the
 * window and toolbar, picks a two-column grid in landscape or a single column otherwise, then
 * calls fetchNbHistory. That request sends the user id and company code, parses the JSON array
 * reply into NbHistoryHelper items, and either attaches an NbHistoryAdapter or shows the
 * empty-state panel. A network error or a malformed reply also shows that panel.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.NbHistoryAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.NbHistoryHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NecklaceBuilderHistory extends AppCompatActivity {

    private RecyclerView rv_nbHistory;
    private LinearLayout ll_noData;
    private NetworkCommunication net;
    /**
     * Filled on each successful response; cleared first, so a later response replaces the items
     * rather than appending to them.
     */
    private ArrayList<NbHistoryHelper> NbHistoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_necklace_builder_history);
        initToolbarAndOrientation();
        net = new NetworkCommunication(this);
        ll_noData = (LinearLayout) findViewById(R.id.ll_noData);
        rv_nbHistory = (RecyclerView) findViewById(R.id.rv_nbHistory);
        rv_nbHistory.setHasFixedSize(true);
        if(Common.init().isLandScapeMode(this)){
            rv_nbHistory.setLayoutManager(new GridLayoutManager(this,2));
        }else {
            rv_nbHistory.setLayoutManager(new LinearLayoutManager(this));
        }
        rv_nbHistory.addItemDecoration(new EqualSpacingItemDecoration(12, EqualSpacingItemDecoration.HORIZONTAL));



        fetchNbHistory();

    }

    /**
     * Sets the secure-window flag when screenshots are blocked, applies the orientation and system
     * bar colours, and makes the toolbar the action bar with a tinted back arrow that calls
     * onBackPressed.
     */
    private void initToolbarAndOrientation() {
        if(Common.init().isScreenShortBlocked()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Dark status bar icons are requested on API 23 and up, and only when the configured style
        // is "light".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Constants.status_bar_style.equalsIgnoreCase("light"))
                toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        final Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        }
        else{
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        toolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // The drawable is tinted with SRC_ATOP so only its visible pixels take the foreground
        // colour.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back);
        upArrow.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbarTitle.setText("Past orders");

    }

    /**
     * Builds the endpoint from the network helper's server and folder parts. JfServer.request
     * calls back onSuccess with the raw body or onError with the Volley error; onRequestStart is
     * empty, so nothing is shown while waiting.
     */
    private void fetchNbHistory(){
        String url = net.Server + net.Folder + "samplestore/Necklace_Builder/list_orders";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, "Necklace_Builder_order", "list_orders", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try{
                    NbHistoryList.clear();
                    // The body must be a JSON array of objects, each with filename, code,
                    // total_grosswt, total_netwt, total_dia_cts and total_stone_cts; getString
                    // throws on a missing key, which lands in the catch below.
                    JSONArray item = new JSONArray(response);
                    for (int i = 0; i < item.length(); i++) {
                        JSONObject jv = item.getJSONObject(i);
                        NbHistoryList.add(new NbHistoryHelper(jv.getString("filename"),
                                jv.getString("code"),
                                jv.getString("total_grosswt"),
                                jv.getString("total_netwt"),
                                jv.getString("total_dia_cts"),
                                jv.getString("total_stone_cts")));
                    }

                    // An empty array shows the no-data panel instead of a blank list; otherwise a
                    // new adapter is attached each time over the same list object.
                    if(NbHistoryList.size() == 0){
                        ll_noData.setVisibility(View.VISIBLE);
                        rv_nbHistory.setVisibility(View.GONE);
                    }
                    else{
                        ll_noData.setVisibility(View.GONE);
                        rv_nbHistory.setVisibility(View.VISIBLE);
                        rv_nbHistory.setAdapter(new NbHistoryAdapter(NbHistoryList));
                    }


                }catch (JSONException e) {
                    // A parse failure hides the list and shows the no-data panel.
                    e.printStackTrace();
                    ll_noData.setVisibility(View.VISIBLE);
                    rv_nbHistory.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(VolleyError error) {

                // A failed request is shown the same way as an empty history.
                ll_noData.setVisibility(View.VISIBLE);
                rv_nbHistory.setVisibility(View.GONE);

            }


        });

    }

    }
