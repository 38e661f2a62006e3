/*
 * Fetches news items, optionally limited by the "news_id" extra, and lists them, opening
 * VideoPlayerActivity with the tapped item. onCreate sets up the toolbar and list and then starts
 * the request, and the request callbacks drive the loader. A successful response is parsed into
 * updateList and handed to setAdapter, which shows either the list or the no-data text. A network
 * error or a parse failure shows the no-data text instead.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CompanyUpdatesAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.interfaces.OnCompanyUpdateClickListener;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsUpdatesActivity extends AppCompatActivity {
    private NetworkCommunication net;
    private RecyclerView rv_updates_list;
    private CompanyUpdatesAdapter updateAdapter;
    private ArrayList<CompanyUpdateHelper> updateList = new ArrayList<>();
    private TextView tv_noData;
    /**
     * Stays an empty string when no extra is given and is still sent as the "news_id" parameter.
     */
    private String newsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_updates_actvity);
        net = new NetworkCommunication(this);
        if (getIntent() != null && getIntent().hasExtra("news_id")) {
            newsId = getIntent().getStringExtra("news_id");
        }
        new JfToolbar().setUp(this, null, "News & Updates");
        tv_noData = findViewById(R.id.tv_noData);
        rv_updates_list = findViewById(R.id.rv_updates_list);
        rv_updates_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_updates_list.setLayoutManager(linearLayoutManager);
        fetchCompanyUpdateList();
    }

    private void fetchCompanyUpdateList() {
        String url = net.Server + net.Folder + "News_updates";
        HashMap<String, String> map = new HashMap<>();
        map.put("news_id", newsId);
        JfServer.request(NewsUpdatesActivity.this, url, map, false, "CompanyUpdates", "News_updates", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The loader shown at the start is hidden on error and after both the success and
                // the parse-failure paths.
                JfLoader.getInstance().showLoader(NewsUpdatesActivity.this);
            }

            @Override
            public void onError(VolleyError volleyError) {
                JfLoader.getInstance().hideLoader(NewsUpdatesActivity.this);
                tv_noData.setVisibility(View.VISIBLE);
                rv_updates_list.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Clearing first keeps a repeated call from duplicating items.
                    updateList.clear();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CompanyUpdateHelper helper = new CompanyUpdateHelper();
                        // getString throws when any of these keys is missing, which drops the
                        // whole response into the catch block.
                        helper.setId(object.getString("id"));
                        helper.setMedia_type(object.getString("media_type"));
                        helper.setImage_name(object.getString("image_name"));
                        helper.setVideo_name(object.getString("video_name"));
                        helper.setTitle(object.getString("title"));
                        // Converts a "yyyy-MM-dd" date into the "EEE, dd MMM yyyy" display form.
                        helper.setNews_date(Common.init().getFormattedDate(
                                "yyyy-MM-dd",
                                "EEE, dd MMM yyyy",
                                object.getString("news_date")));
                        helper.setDescription(object.getString("description"));
                        updateList.add(helper);
                    }
                    // Called only after every item has parsed, so a failure partway through never
                    // shows a partial list.
                    setAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_noData.setVisibility(View.VISIBLE);
                    rv_updates_list.setVisibility(View.GONE);
                }
                JfLoader.getInstance().hideLoader(NewsUpdatesActivity.this);
            }
        });
    }

    /**
     * Builds a new adapter on each call; an empty list shows the no-data text and hides the list.
     */
    private void setAdapter() {
        if (updateList == null || updateList.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            rv_updates_list.setVisibility(View.GONE);
            return;
        }
        tv_noData.setVisibility(View.GONE);
        rv_updates_list.setVisibility(View.VISIBLE);
        updateAdapter = new CompanyUpdatesAdapter(
                updateList,
                new OnCompanyUpdateClickListener() {
                    @Override
                    public void onCompanyUpdateClicked(CompanyUpdateHelper updateItem) {
                        Intent intent = new Intent(NewsUpdatesActivity.this,VideoPlayerActivity.class);
                        // Passing the item as an extra requires CompanyUpdateHelper to be
                        // Serializable or Parcelable.
                        intent.putExtra("updateItem",updateItem);
                        startActivity(intent);
                    }
                });
        rv_updates_list.setAdapter(updateAdapter);
    }
}
