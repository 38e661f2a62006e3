/*
 * Shows per-status order counts from the Kam/kam_dashboard endpoint in a two-column grid, and
 * offers logout and bulk ordering from the menu. onResume fetches with the loader on every return
 * to the screen, and swipe-to-refresh fetches without it. onRequestStart empties dashboardList
 * before each request. onSuccess refills it and always installs a new DashboardAdapter, so a
 * response without status_group leaves an empty grid.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.view.GridSpacingItemDecoration;
import com.evravan.jewelflowpro.adapter.DashboardAdapter;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Dashboard;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity {
    private ArrayList<Dashboard> dashboardList = new ArrayList<>();
    private RecyclerView rv_dashboard_list;
    private NetworkCommunication net;
    private SwipeRefreshLayout sr_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(DashboardActivity.this, null, "DashBoard");
        net = new NetworkCommunication(DashboardActivity.this);
        sr_layout = findViewById(R.id.sr_layout);
        sr_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reload skips the loader because the swipe spinner already shows
                // progress.
                fetchDashboardist(false);
            }
        });
        rv_dashboard_list = findViewById(R.id.rv_dashboard_list);
        rv_dashboard_list.setHasFixedSize(true);
        // Two columns to match the spacing decoration below, which is created with two columns, a
        // spacing of 10 and includeEdge set to true.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DashboardActivity.this, 2);
        rv_dashboard_list.setLayoutManager(gridLayoutManager);
        rv_dashboard_list.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
    }

    private void fetchDashboardist(boolean needLoadingSign) {
        String action_url = net.Server + net.Folder + "Kam/kam_dashboard";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", SingletonClass.getinstance().userId);
        hashMap.put("session_id", SingletonClass.getinstance().session_id);
        if (SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
            hashMap.put("is_karigar", "yes");
        } else {
            hashMap.put("is_karigar", "no");
        }
        hashMap.put("client_master_id", PrefManager.getLoginData(DashboardActivity.this, "client_id"));
        hashMap.put("company_code", Constants.getCompanyCode());
        // This overload takes needLoadingSign directly, so JfServer itself handles the loader
        // rather than these callbacks.
        JfServer.request(DashboardActivity.this, action_url, hashMap, needLoadingSign, "DashboardActivity",
                "Kam/kam_dashboard", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // The grid is emptied as soon as a request starts. If the request then
                        // fails, it stays empty, and only a toast reports the failure.
                        dashboardList.clear();
                        if (rv_dashboard_list.getAdapter() != null) {
                            rv_dashboard_list.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // status_group is optional. When absent, the list stays empty from
                            // onRequestStart, and setAdapter below still installs an adapter over
                            // it.
                            if (object.has("status_group")) {
                                dashboardList.clear();
                                for (int i = 0; i < object.getJSONArray("status_group").length(); i++) {
                                    JSONObject jsonObject = object.getJSONArray("status_group").getJSONObject(i);
                                    Dashboard dashboard = new Dashboard();
                                    dashboard.setId(jsonObject.getString("id"));
                                    dashboard.setAssociated_status_id(jsonObject.getString("associated_status_id"));
                                    dashboard.setOrder_status(jsonObject.getString("order_status"));
                                    dashboard.setCount(jsonObject.getString("count"));
                                    dashboardList.add(dashboard);
                                }
                            }

                            setAdapter();
                        } catch (Exception e) {
                            // A parse failure, such as a missing id, associated_status_id,
                            // order_status or count key, shows a generic toast. Items added before
                            // the failure stay in the list, but no adapter is set for this
                            // response.
                            e.printStackTrace();
                            JfToast.makeText(DashboardActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                        }
                        sr_layout.setRefreshing(false);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        JfToast.makeText(DashboardActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                        sr_layout.setRefreshing(false);
                    }
                });
    }


    private void setAdapter() {
        DashboardAdapter dashboardAdapter = new DashboardAdapter(DashboardActivity.this, dashboardList);
        rv_dashboard_list.setAdapter(dashboardAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not fetch, so this call also provides the first load. The counts are
        // refreshed each time the screen comes back into view.
        fetchDashboardist(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_bulk_order, menu);
        menu.findItem(R.id.action_logout_image).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout_image) {
            Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
            // These flags clear the task, so the login screen becomes its only activity and Back
            // cannot return to the dashboard.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_bulk_order) {
            startActivity(new Intent(DashboardActivity.this, BulkOrderActivity.class));
        }
        // Each case is handled above and then still passed to the superclass, which also handles
        // items not matched here.
        return super.onOptionsItemSelected(item);
    }
}
