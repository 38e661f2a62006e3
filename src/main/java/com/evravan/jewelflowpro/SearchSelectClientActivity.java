/*
 * Searches clients on the server and returns the chosen client to the activity that started this
 * one. A query runs only when the IME search action fires with at least four characters.
 * fetchClientList clears clientlist, sends the query, refills clientlist from the response and
 * calls setAdapter. Tapping a row in that adapter sets RESULT_OK with the client's names and user
 * id, then finishes. clientlist is shared by the request callbacks and the click handler, so row
 * indexes must stay in step with it.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.ClientListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.models.Data;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SearchSelectClientActivity extends AppCompatActivity {

    /**
     * Current results; the click handler indexes into it by row position, so it must match what
     * the adapter displays.
     */
    private ArrayList<Data> clientlist = new ArrayList<>();
    private NetworkCommunication net;
    /**
     * Null until the first response is handled, which is why the callbacks check it before
     * notifying.
     */
    private ClientListAdapter adapter;

    private RecyclerView recycle;
    private EditText etSearch;
    private ImageView ivSearchClose;
    private RelativeLayout main_layout;
    private TextView tv_datanot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_client);

        // Called after setContentView so the toolbar lookup finds the inflated view.
        initToolbarAndOrientation();

        net = new NetworkCommunication(this);
        recycle = (RecyclerView) findViewById(R.id.recycle_client_list);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);
        main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        tv_datanot = (TextView) findViewById(R.id.tv_datanot);
        recycle.setHasFixedSize(true);
        recycle.setLayoutManager(new LinearLayoutManager(SearchSelectClientActivity.this));

        etSearch.setTextColor(JfColors.get("nav_bar_foreground_color"));
        etSearch.setHintTextColor(getResources().getColor(R.color.grey_20));
        etSearch.requestFocus();

        ivSearchClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        // Runs once at creation, so it searches only if the field already holds four or more
        // characters at that point.
        if (etSearch.getText().toString().length() >= 4) {
            fetchClientList(etSearch.getText().toString());
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a query: "abc" sends nothing, while "abcd" sends
                // search_key "abcd". Returning true marks the action handled even when the text is
                // too short; other actions return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().length() >= 4) {
                        fetchClientList(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initToolbarAndOrientation() {

        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(SearchSelectClientActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Constants.status_bar_style.equalsIgnoreCase("light")){
                int flag = toolbar.getSystemUiVisibility();
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                toolbar.setSystemUiVisibility(flag);
            }
        }

        // Window bar colors are set only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
            window.setNavigationBarColor(Color.BLACK);
        }

        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        Drawable icon = ContextCompat.getDrawable(SearchSelectClientActivity.this, R.drawable.ic_back);
        icon.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(icon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with the default canceled result.
                finish();
            }
        });

    }

    /**
     * Sends the search text together with the user id and company code to
     * Finalize/get_client_master.
     */
    private void fetchClientList(String searchText) {
        String url = net.Server + net.Folder + "Finalize/get_client_master";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("search_key", searchText);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(SearchSelectClientActivity.this, url, params, "SearchSelectClientActivity", "Finalize/get_client_master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Empties the shown list as the request starts, so old results disappear while the
                // new query is pending.
                clientlist.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Results are read only when ack is the string "1" and a data array exists.
                    // Each element must carry all seven fields, or getString throws and the catch
                    // below handles it.
                    if (jsonObject.getString("ack").equals("1")) {
                        if (jsonObject.has("data")) {
                            clientlist.clear();
                            for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                                JSONObject object = jsonObject.getJSONArray("data").getJSONObject(i);
                                Data data = new Data();

                                data.setClient_master_id(object.getString("client_master_id"));
                                data.setUser_id(object.getString("user_id"));
                                data.setCompany_name(object.getString("company_name"));
                                data.setUser_name(object.getString("user_name"));
                                data.setMobile_no(object.getString("mobile_no"));
                                data.setCity(object.getString("city"));
                                data.setEmail_id(object.getString("email_id"));

                                clientlist.add(data);

                                // The keyboard is hidden once per parsed client, and only on API
                                // 23 and up; on older versions inputManager stays null and nothing
                                // happens.
                                InputMethodManager inputManager = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                }
                                if (inputManager != null) {
                                    inputManager.hideSoftInputFromWindow(main_layout.getWindowToken(), 0);
                                }
                            }
                            // With rows, the list is shown and the message hidden; with an empty
                            // data array, the message reads No Result Found.
                            if (!clientlist.isEmpty()) {
                                recycle.setVisibility(View.VISIBLE);
                                tv_datanot.setVisibility(View.GONE);
                            } else if (clientlist.isEmpty()) {
                                tv_datanot.setVisibility(View.VISIBLE);
                                tv_datanot.setText("No Result Found");
                            }
                        }
                    } else {
                        // clientlist was emptied in onRequestStart, so a non-"1" ack normally
                        // shows the message.
                        if (clientlist.isEmpty()) {
                            tv_datanot.setVisibility(View.VISIBLE);
                            tv_datanot.setText("No Result Found");
                        }
                    }
                    // Reached for every response that parses, including a non-"1" ack, so a fresh
                    // adapter is built each time.
                    setAdapter();
                } catch (Exception e) {
                    // On a parse failure, clientlist keeps whatever it held when the exception was
                    // thrown, the previous adapter is refreshed if there is one, and a toast is
                    // shown.
                    e.printStackTrace();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    JfToast.makeText(SearchSelectClientActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors only show a toast; neither the list nor the adapter is touched
                // here.
                JfToast.makeText(SearchSelectClientActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Builds a new ClientListAdapter over clientlist on each call and attaches it, replacing the
     * previous adapter.
     */
    private void setAdapter() {
        adapter = new ClientListAdapter(SearchSelectClientActivity.this, clientlist, new ItemClickedListener() {
            @Override
            public void ItemClicked(int i) {
                // The result Intent carries company_name, usernane and client_user_id, read from
                // the clicked position in clientlist, back to the activity that started this one
                // for a result.
                Intent intent = new Intent();
                intent.putExtra("company_name", clientlist.get(i).getCompany_name());
                intent.putExtra("usernane", clientlist.get(i).getUser_name());
                intent.putExtra("client_user_id", clientlist.get(i).getUser_id());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
