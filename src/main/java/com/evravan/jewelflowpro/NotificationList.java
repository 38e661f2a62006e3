package com.evravan.jewelflowpro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.NotificationListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.models.NotificationHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Notification screen. The adapter is bound to NHList, so the list must be changed in place, not
 * replaced.
 */
public class NotificationList extends AppCompatActivity {

    private RecyclerView rv_notification;
    private NetworkCommunication net;
    private ArrayList<NotificationHelper> NHList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_notification_list);

        new JfToolbar().setUp(this, null, "Notifications");

        net = new NetworkCommunication(this);

        rv_notification = findViewById(R.id.rv_notification);

        rv_notification.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_notification.setLayoutManager(mLayoutManager);
        rv_notification.addItemDecoration(new EqualSpacingItemDecoration(12, 0));

        NotificationListAdapter mAdapter = new NotificationListAdapter(NHList);
        rv_notification.setAdapter(mAdapter);
        fetchNotificationList();

    }

    private void fetchNotificationList() {
        String url = net.Server + net.Folder + "nList";

        HashMap<String, String> params = new HashMap<>();

        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "NotificationListActivity", "nList", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The list is cleared when the request starts, but the adapter is not notified
                // here.
                NHList.clear();
            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }
}
