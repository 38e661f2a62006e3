/*
 * Loads the notifications for the current company code and shows them in a vertical list. The
 * adapter is attached to NHList once in onCreate, before any data arrives. The request clears the
 * list when it starts, fills it on success and then refreshes the whole adapter with
 * notifyDataSetChanged. Errors are not reported to the user.
 */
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationList extends AppCompatActivity {

    private RecyclerView rv_notification;
    private NetworkCommunication net;
    /**
     * Given to the adapter in onCreate and then filled in place, so a refresh of the adapter is
     * all that is needed to show new items.
     */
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
        // Spacing of 12 around the items in horizontal mode.
        rv_notification.addItemDecoration(new EqualSpacingItemDecoration(12, EqualSpacingItemDecoration.HORIZONTAL));

        // The list is empty at this point, so nothing is shown until the response arrives.
        NotificationListAdapter mAdapter = new NotificationListAdapter(NHList);
        rv_notification.setAdapter(mAdapter);
        fetchNotificationList();

    }

    private void fetchNotificationList() {
        String url = net.Server + net.Folder + "nList";

        HashMap<String, String> params = new HashMap<>();

        // The company code is the only parameter sent.
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "NotificationListActivity", "nList", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The list is cleared when the request starts; the adapter is notified once the
                // answer is in.
                NHList.clear();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        NotificationHelper helper = new NotificationHelper();
                        // optString returns an empty string for a missing key, so one absent field
                        // does not stop the loop.
                        helper.id = object.optString("id");
                        helper.title = object.optString("title");
                        helper.message = object.optString("message");
                        helper.date = object.optString("date");
                        helper.image = object.optString("image");
                        NHList.add(helper);
                    }
                } catch (JSONException e) {
                    // Items parsed before malformed JSON stay in the list and are still shown by
                    // the refresh below.
                    e.printStackTrace();
                }
                // Runs after both a successful parse and a parse error.
                rv_notification.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }
}
