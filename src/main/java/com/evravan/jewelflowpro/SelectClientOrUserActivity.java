/*
 * Lets the user tick users or clients for a catalogue and then sends the catalogue to the server
 * to be created or updated. onCreate reads the catalogue fields from the launching intent and
 * loads candidates with fetchList, passing "3" for "Selective Users" or "4" for "Selective
 * Clients". fetchList fills list, which holds the rows shown, and mFilteredList, the full copy
 * that typing in the search box filters from. Ticked ids live in the shared
 * SingletonClass.myCatalogueSelectedUserIds collection, which is cleared on entry and read by
 * addCatalogue. The submit button calls addCatalogue only when a catalogue name exists and at
 * least one id is ticked.
 */
package com.evravan.jewelflowpro;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.ClientUserAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.UsersCatlog;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class SelectClientOrUserActivity extends AppCompatActivity {
    /**
     * Filled by the RecyclerView through each new ClientUserAdapter; only this reference is
     * replaced while searching.
     */
    private RecyclerView recycle;
    /**
     * Rows handed to the current adapter; a search replaces this reference with a filtered list,
     * and a fetch refills it.
     */
    private ArrayList<UsersCatlog> list = new ArrayList<>();
    /**
     * Full result of the last successful fetch; only onSuccess changes it, so clearing the search
     * can never reach rows the server did not return.
     */
    private ArrayList<UsersCatlog> mFilteredList = new ArrayList<>();
    private NetworkCommunication net;
    private ClientUserAdapter adapter;
    private Button btn_submit;
    private EditText etSearch;
    private ImageView ivSearchClose;
    private LinearLayout ll_btn;
    /**
     * Copied from intent extras; selection chooses users or clients throughout, and mode chooses
     * add or update in addCatalogue.
     */
    private String selection, mode, catalogue_id, send_whom, catalogue_name, expiry_date,
            show_catalogue_in_app, show_in_offline, catalogue_type, mobile_no, mobile_country_code;
    /**
     * When true, a fetch keeps the ids already ticked and ignores the server's "selected" flags;
     * it starts false and nothing here sets it back to false.
     */
    private boolean checkstateSavedID = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_select_client_and_user);
        initToolbarAndOrientation();

        // Clearing before the first fetch means the initial ticks come only from the server's
        // "selected" flags, since checkstateSavedID is still false.
        SingletonClass.getinstance().myCatalogueSelectedUserIds.clear();
        net = new NetworkCommunication(this);
        if (getIntent() != null) {
            selection = getIntent().getStringExtra("selection");
            mode = getIntent().getStringExtra("mode");
            catalogue_id = getIntent().getStringExtra("catalogue_id");
            send_whom = getIntent().getStringExtra("send_whom");
            catalogue_name = getIntent().getStringExtra("catalogue_name");
            show_catalogue_in_app = getIntent().getStringExtra("show_catalogue_in_app");
            show_in_offline = getIntent().getStringExtra("show_in_offline");
            catalogue_type = getIntent().getStringExtra("catalogue_type");
            expiry_date = getIntent().getStringExtra("expiry_date");
            mobile_no = getIntent().getStringExtra("mobile_no");
            mobile_country_code = getIntent().getStringExtra("mobile_country_code");

            // Any selection other than these two strings starts no fetch, so the list stays empty.
            if (selection.equals("Selective Users")) {
                fetchList("3");
            } else if (selection.equals("Selective Clients")) {
                fetchList("4");
            }
        }

        recycle = findViewById(R.id.recycle_list);
        recycle.setBackgroundColor(JfColors.get("mycatalogue_bg_color"));

        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        btn_submit = findViewById(R.id.btn_submit);

        etSearch = findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);

        // The hint names the same field the search matches on: full_name for users, company_name
        // for clients.
        if (selection.equals("Selective Users")) {
            etSearch.setHint("Search Users");
        } else if (selection.equals("Selective Clients")) {
            etSearch.setHint("Search Clients");
        }

        etSearch.setTextColor(JfColors.get("nav_bar_foreground_color"));
        etSearch.setHintTextColor(getResources().getColor(R.color.grey_20));
        etSearch.requestFocus();

        ivSearchClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        // The flag is set before the text is cleared, so the refetch that the empty text triggers
        // keeps the user's ticks.
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkstateSavedID = true;
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
                // this method is call before text is edited
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // this method is call to check while text is edited

                if (recycle == null) return;

                // An empty query refetches from the server instead of restoring mFilteredList. The
                // flag keeps the current ticks, and the refetch does not apply server "selected"
                // ids again.
                if (cs.length() == 0) {
                    ivSearchClose.setVisibility(View.INVISIBLE);

                    if (selection.equals("Selective Users")) {
                        fetchList("3");
                        checkstateSavedID = true;
                    } else if (selection.equals("Selective Clients")) {
                        fetchList("4");
                        checkstateSavedID = true;
                    }

                    if (recycle.getAdapter() != null)
                        recycle.getAdapter().notifyDataSetChanged();

                } else {
                    // A non-empty query filters locally from mFilteredList without any server
                    // call.
                    ivSearchClose.setVisibility(View.VISIBLE);
                    // Clears the list the current adapter still holds before the reference is
                    // swapped below.
                    list.clear();
                    ArrayList<UsersCatlog> filteredList = new ArrayList<>();
                    UsersCatlog filterableString ;
                    // Case-insensitive substring match; for example the query "an" matches "Anita"
                    // because both sides are lowercased first.
                    for (Iterator<UsersCatlog> iterator = mFilteredList.iterator(); iterator.hasNext(); ) {
                        filterableString = iterator.next();
                        if (selection.equals("Selective Users")) {
                            if (filterableString.getFull_name().toLowerCase().contains(cs.toString().toLowerCase())) {
                                filteredList.add(filterableString);
                            }
                        } else if (selection.equals("Selective Clients")) {
                            if (filterableString.getCompany_name().toLowerCase().contains(cs.toString().toLowerCase())) {
                                filteredList.add(filterableString);
                            }
                        }
                    }

                   list = filteredList;

                    // A new adapter is built on every keystroke so the RecyclerView shows the
                    // fresh filtered list.
                    adapter = new ClientUserAdapter(SelectClientOrUserActivity.this, list, selection);
                    recycle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // this method is call after text is edited
            }
        });

        recycle.setHasFixedSize(true);
        recycle.setLayoutManager(new LinearLayoutManager(SelectClientOrUserActivity.this));

        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // Tints the button's existing background shape with the themed primary color instead of
        // replacing it.
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // catalogue_name comes from the intent and cannot be edited here, so an empty name
                // can only be fixed on the previous screen.
                if (catalogue_name.equals("")) {
                    JfToast.makeText(SelectClientOrUserActivity.this, "Please enter name", Toast.LENGTH_SHORT);
                } else if (SingletonClass.getinstance().myCatalogueSelectedUserIds.isEmpty()) {
                    JfToast.makeText(SelectClientOrUserActivity.this, "Please select one", Toast.LENGTH_SHORT);
                } else {
                    addCatalogue();
                }
            }
        });
    }

    /**
     * Sets the window flags, toolbar colors and a back arrow that finishes the activity; it runs
     * before the views are styled in onCreate.
     */
    @SuppressLint("NewApi")
    private void initToolbarAndOrientation() {
        // FLAG_SECURE keeps screenshots and screen recordings from capturing this window while the
        // common setting blocks them.
        if (Common.init().isScreenShortBlocked())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Common.init().setActivityOrientation(SelectClientOrUserActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The light-status-bar flag needs API 23 or higher; it switches the status bar icons to
        // dark for light themes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light"))
            toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Below API 23 the themed color is not used, and a fixed black bar is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().setStatusBarColor(JfColors.get("android_status_bar_color"));
        else
            getWindow().setStatusBarColor(Color.BLACK);

        window.setNavigationBarColor(Color.BLACK);

        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        // The back icon is tinted to match the toolbar's foreground color.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back);
        upArrow.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts send_whom, company_code and catalogue_id to get_users_clients; the parameter shadows
     * the send_whom field, which addCatalogue sends instead. Each row copies id and company_name,
     * plus full_name for users or user_count for clients.
     */
    private void fetchList(final String send_whom) {
        String url = net.Server + net.Folder + "My_Catalogue/get_users_clients";

        HashMap<String, String> map = new HashMap<>();
        map.put("send_whom", send_whom);
        map.put("company_code", Constants.getCompanyCode());
        map.put("catalogue_id", catalogue_id);

        JfServer.request(this, url, map, "SelectClientOrUserActivity", "get_users_clients", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clears the visible rows when the request begins; if ack is not "1", setAdapter
                // still runs and shows this emptied list.
                list.clear();
            }

            @Override
            public void onSuccess(String successObj) {
                try {
                    JSONObject object = new JSONObject(successObj);
                    if (object.getString("ack").equals("1")) {
                        if (object.has("data")) {
                            list.clear();
                            mFilteredList.clear();

                            // Without saved ticks, the server's "selected" flags below rebuild the
                            // selection from scratch.
                            if (!checkstateSavedID) {
                                SingletonClass.getinstance().myCatalogueSelectedUserIds.clear();
                            }

                            for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                                JSONObject jsonobject = object.getJSONArray("data").getJSONObject(i);
                                UsersCatlog catlog = new UsersCatlog();
                                catlog.setId(jsonobject.getString("id"));

                                if (selection.equals("Selective Users")) {
                                    catlog.setFull_name(jsonobject.getString("full_name"));
                                } else if (selection.equals("Selective Clients")) {
                                    catlog.setUser_count(jsonobject.getString("user_count"));
                                }

                                // Because of short-circuit evaluation, the "selected" key is only
                                // read when saved ticks are not being kept.
                                if (!checkstateSavedID && jsonobject.getString("selected").equals("1")) {
                                    SingletonClass.getinstance().myCatalogueSelectedUserIds.add(jsonobject.getString("id"));
                                }

                                catlog.setCompany_name(jsonobject.getString("company_name"));
                                // The same object goes into both lists, so filtered rows share
                                // instances with mFilteredList.
                                list.add(catlog);
                                mFilteredList.add(catlog);
                            }
                        }
                    } else {
                        JfToast.makeText(SelectClientOrUserActivity.this, object.getString("msg"), Toast.LENGTH_SHORT);
                    }

                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Logs the ticked ids, then builds a new adapter over list, replacing whatever the search set.
     */
    private void setAdapter() {
        Log.e("myCatalogueSedUserIds", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedUserIds));

        adapter = new ClientUserAdapter(SelectClientOrUserActivity.this, list, selection);
        recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the catalogue details with the ticked ids to make_catalogue. Both update modes send
     * mode "update" with catalogue_id, and every other mode sends "add".
     */
    private void addCatalogue() {
        String url = net.Server + net.Folder + "My_Catalogue/make_catalogue";

        HashMap<String, String> map = new HashMap<>();
        map.put("send_whom", send_whom);
        map.put("catalogue_name", catalogue_name);
        map.put("show_catalogue_in_app", show_catalogue_in_app);
        map.put("show_in_offline", show_in_offline);
        map.put("catalogue_type", catalogue_type);
        map.put("expiry_date", expiry_date);
        map.put("mobile_no", mobile_no);
        map.put("mobile_country_code", mobile_country_code);
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);

        if (mode.equalsIgnoreCase("update_catalogue") || mode.equalsIgnoreCase("update_catalogue_matrix")) {
            map.put("mode", "update");
            map.put("catalogue_id", catalogue_id);
        } else {
            map.put("mode", "add");
        }

        if (selection.equals("Selective Users"))
            map.put("userlist", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedUserIds).trim().replace("[", "").replace("]", ""));
        else if (selection.equals("Selective Clients"))
            map.put("clientlist", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedUserIds).trim().replace("[", "").replace("]", ""));

        JfServer.request(this, url, map, "SelectClientOrUserActivity", "make_catalogue", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String successObj) {
                try {
                    JfLoader.getInstance().hideLoader(SelectClientOrUserActivity.this);
                    JSONObject object = new JSONObject(successObj);

                    // On success the ids are cleared, so a later screen starts with no ticks, and
                    // the activity closes only when the non-cancelable alert is dismissed.
                    if (object.getString("ack").equals("1")) {
                        SingletonClass.getinstance().myCatalogueSelectedUserIds.clear();

                        JfAlerts.with(SelectClientOrUserActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, object.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(() -> {
                                    // Only the matrix update mode raises CATALOGUE_UPDATED_MATRIX;
                                    // every successful save raises RELOAD_MY_CATALOGUE_LISTING.
                                    if (mode.equalsIgnoreCase("update_catalogue_matrix")) {
                                        SingletonClass.getinstance().CATALOGUE_UPDATED_MATRIX = true;
                                    }
                                    SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                                    finish();
                                })
                                .show();
                    } else {
                        // Any ack other than "1" sets MY_CATALOGUE_ALREADY_EXIST and closes the
                        // screen, and the toast shows the server's "error" text.
                        SingletonClass.getinstance().MY_CATALOGUE_ALREADY_EXIST = true;
                        finish();
                        JfToast.makeText(SelectClientOrUserActivity.this, object.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }
}
