/*
 * Shows the signed-in user's saved checkout favourite as cards in a list. onCreate reads an
 * optional "mode" extra, styles the toolbar and window, and uses a grid of 3 columns in landscape
 * or 1 in portrait, then calls getCheckoutFavourite. The server reply is flattened into at most
 * one map keyed by short code. CheckoutFavAdapter binds that map to person name, mobile and
 * hallmarking text, and llNoData is shown whenever the list is empty.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ItemcardCheckoutFavBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckoutFavouriteList extends AppCompatActivity {

    private RecyclerView rv_checkout_fav;
    private LinearLayout llNoData;
    private NetworkCommunication net;
    /**
     * Stays "click" unless the launching intent supplies a "mode" extra.
     */
    private String mode = "click";
    public int navigationBg, navigationFg;
    public int buttonPrimary, buttonForePrimary, buttonSecondary, buttonForeSecondary;
    public int highLightColor;
    public int fsv_title_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_checkout_favourite_list);

        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }

        initToolbarAndOrientation();

        net = new NetworkCommunication(CheckoutFavouriteList.this);
        llNoData = findViewById(R.id.llNoData);
        rv_checkout_fav = findViewById(R.id.rv_checkout_fav);
        rv_checkout_fav.setHasFixedSize(true);
        // Landscape packs three cards per row and portrait shows one, based on Common's
        // orientation check.
        if (Common.init().isLandScapeMode(this)) {
            rv_checkout_fav.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            rv_checkout_fav.setLayoutManager(new GridLayoutManager(this, 1));
        }

        getCheckoutFavourite();
    }

    void initToolbarAndOrientation() {
        // FLAG_SECURE blocks screenshots and hides the window in the recent-apps view when Common
        // reports blocking is on.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The light status bar flag needs API 23 and makes the status bar icons dark, and it is
        // set only when status_bar_style is "light".
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            toolbar.setSystemUiVisibility(flags);
        }
        Window window = getWindow();
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        // A copy of the back icon is tinted to the navigation foreground color so it stays visible
        // on the themed toolbar.
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_back);
        back.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title.setText("CHECKOUT FAVOURITE LIST");
    }

    /**
     * Lists the user's saved checkout favourite: a response with an empty "id" has none saved, and
     * llNoData is shown. The saved values are read by short code from both field sections.
     */
    void getCheckoutFavourite() {
        String url = net.Server + net.Folder + "Finalize/myaccount_get_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "CheckOutFavList", "myaccount_get_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                // A new list is built on every reply. It stays empty when "id" is missing or empty
                // or parsing fails, which makes llNoData visible.
                ArrayList<HashMap<String, String>> favourites = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("id") && !object.getString("id").isEmpty()) {
                        HashMap<String, String> favourite = new HashMap<>();
                        // Both sections merge into one map, so a short code found in both keeps
                        // the value from "finalise_preferences" because it is put last. Example:
                        // "hallmarking" set to "yes" in product_preferences and "no" in
                        // finalise_preferences shows "no".
                        for (String section : new String[]{"product_preferences", "finalise_preferences"}) {
                            if (object.has(section)) {
                                JSONArray jsonArray = object.getJSONArray(section);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws if a row lacks "short_code" or "value".
                                    // Because the map is added only after both loops, such a row
                                    // leaves the list empty.
                                    favourite.put(jsonObject.getString("short_code"), jsonObject.getString("value"));
                                }
                            }
                        }
                        favourites.add(favourite);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These run after the try block, so the empty state and a fresh adapter are set
                // even when parsing failed.
                llNoData.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
                rv_checkout_fav.setAdapter(new CheckoutFavAdapter(favourites));
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until the first reply arrives, so resuming before then does nothing.
        if (rv_checkout_fav.getAdapter() != null)
            rv_checkout_fav.getAdapter().notifyDataSetChanged();

    }

    class CheckoutFavAdapter extends RecyclerView.Adapter<CheckoutFavAdapter.ViewHolder> {

        private final ArrayList<HashMap<String, String>> favourites;

        CheckoutFavAdapter(ArrayList<HashMap<String, String>> favourites) {
            this.favourites = favourites;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemcardCheckoutFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HashMap<String, String> favourite = favourites.get(position);
            // Keys missing from the map give null, and setText(null) shows an empty field instead
            // of failing.
            holder.binding.tvPersonName.setText(favourite.get("person_name"));
            holder.binding.tvPersonMobile.setText(favourite.get("person_mobile"));
            holder.binding.tvHallmarking.setText(favourite.get("hallmarking"));
            holder.binding.tvHallmarkingStamp.setText(favourite.get("hallmarking_stamp"));
        }

        @Override
        public int getItemCount() {
            return favourites.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemcardCheckoutFavBinding binding;

            ViewHolder(ItemcardCheckoutFavBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
