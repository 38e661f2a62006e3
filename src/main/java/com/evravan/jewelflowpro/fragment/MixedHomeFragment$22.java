/*
 * Runs once the home screen response object is ready, and turns it and the shared SingletonClass
 * state into the fragment's finished home layout. onHomeScreenLoaded first hides the shimmer
 * placeholder and has the fragment build its own sections, then calls the private setup methods in
 * a fixed order. Each of those either fills its section from the response or settings, or hides it
 * with View.GONE. The rate table, follow-us links and popup read the JSON object, while the tabs
 * and distributor banner read only SingletonClass. The last step tells MainActivity the activity
 * is loaded.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.FollowUsHelper;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finishes the mixed home screen once the Homescreen response is parsed: ends the shimmer, builds
 * the featured lists, USPs, testimonials, the category/collection switch, the rate table and the
 * follow-us links and the home-screen popup, and wires their listeners (the MixedHomeFragment$22$N
 * pieces).
 */
class MixedHomeFragment$22 {
    /**
     * The fragment whose views and fields every step here reads and writes; the listeners built
     * here are given this object rather than the fragment itself.
     */
    final MixedHomeFragment fragment;

    MixedHomeFragment$22(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    /**
     * A JSONException stops all later steps, including onActivityLoaded. A "gold_rate" that is not
     * an array stops everything after the tabs; a first popup missing a required key stops only
     * onActivityLoaded.
     */
    void onHomeScreenLoaded(JSONObject homeObj) throws JSONException {
        // The shimmer animation is stopped before the container is hidden, so it does not keep
        // running out of sight.
        fragment.shimmer_view_container.stopShimmer();
        fragment.shimmer_view_container.setVisibility(View.GONE);
        fragment.tv_simmerView.setVisibility(View.GONE);

        fragment.create_featured_list();
        fragment.createUsp();
        fragment.createTestimonialView();

        setupCategoryCollectionTabs();
        // Without a "gold_rate" key setupGoldRates is never called, so llCurrentRate keeps its
        // layout visibility and rateListListener is not replaced.
        if (homeObj.has("gold_rate")) {
            setupGoldRates(MainActivity.parseGoldRates(homeObj.getJSONArray("gold_rate")));
        }
        setupFollowUsOn(homeObj);
        setupDistributorBanner();

        // The limited-access panel asks for an upgrade over WhatsApp.
        fragment.btn_requestacess.setOnClickListener(new MixedHomeFragment$22$4(this));
        // The popup is set up after every other section, so hasHomeScreenDialog has already been
        // called when onActivityLoaded runs.
        setupPopup(homeObj);

        ((MainActivity) fragment.getActivity()).onActivityLoaded();
    }

    /**
     * The first popup the server sends is handed to the activity, which shows it once the home
     * screen guide is out of the way; its video follows this fragment's pause and resume.
     */
    private void setupPopup(JSONObject homeObj) throws JSONException {
        // optJSONArray gives null for a missing or non-array value, so that case and an empty
        // array both leave hspData unchanged and show no popup.
        JSONArray popups = homeObj.optJSONArray("homescreen_popup");
        if (popups == null || popups.length() == 0) {
            return;
        }
        // Only index 0 is read; any further popups in the array are ignored.
        JSONObject popupObj = popups.getJSONObject(0);
        HspHelper hsp = new HspHelper();
        // These seven keys use getString, so a missing one throws out of onHomeScreenLoaded. The
        // keys after them use optString, which falls back to "0" for the two flags and to an empty
        // string for the rest.
        hsp.setId(popupObj.getString("id"));
        hsp.setPopup_type(popupObj.getString("popup_type"));
        hsp.setPopup_code(popupObj.getString("popup_code"));
        hsp.setPopup_image(popupObj.getString("popup_image"));
        hsp.setImage_ratio(popupObj.getString("image_ratio"));
        hsp.setPopup_text(popupObj.getString("popup_text"));
        hsp.setDefault_status(popupObj.getString("default_status"));
        hsp.setShow_again_checkbox(popupObj.optString("show_again_checkbox", "0"));
        hsp.setLink_my_catalogue(popupObj.optString("link_my_catalogue", "0"));
        hsp.setMy_catalogue_id(popupObj.optString("my_catalogue_id"));
        hsp.setCatalogue_name(popupObj.optString("catalogue_name"));
        hsp.setProduct_count(popupObj.optString("product_count"));
        hsp.setWhich_master(popupObj.optString("which_master"));
        // Stored on the singleton as well as handed to HomeScreenPopups, so the same HspHelper is
        // reachable outside this fragment.
        SingletonClass.getinstance().hspData = hsp;
        HomeScreenPopups homeScreenPopups = new HomeScreenPopups(fragment.getActivity(), hsp);
        fragment.hspLifeCycleEvent = homeScreenPopups.getEvents();
        ((MainActivity) fragment.getActivity()).hasHomeScreenDialog(homeScreenPopups);
    }

    /**
     * The category/collection switch shows when the company has collections; categories are
     * active first.
     */
    private void setupCategoryCollectionTabs() {
        LinearLayout llCatCol = fragment.main_view.findViewById(R.id.ll_cat_col);
        Button tabCategory = fragment.main_view.findViewById(R.id.tab_cat);
        Button tabCollection = fragment.main_view.findViewById(R.id.tab_col);
        // A raw list; only whether it is null or empty is used here.
        ArrayList collections = SingletonClass.getinstance().designMasterCollectionList;
        if (collections == null || collections.isEmpty()) {
            llCatCol.setVisibility(View.GONE);
            return;
        }
        // The tabs start with categories active: the category tab gets a shaped background from
        // make_tab_background, and the collection tab gets a flat colour.
        llCatCol.setVisibility(View.VISIBLE);
        tabCategory.setTextColor(JfColors.get("menu_segment_active_fg"));
        tabCategory.setBackground(fragment.make_tab_background(JfColors.get("menu_segment_active_bg")));
        tabCollection.setTextColor(JfColors.get("menu_segment_inactive_fg"));
        tabCollection.setBackgroundColor(JfColors.get("menu_segment_inactive_bg"));
        // The two listeners take the same tabs in mirrored order, with the tab being tapped first
        // and the other tab second.
        tabCategory.setOnClickListener(new MixedHomeFragment$22$5(this, tabCategory, tabCollection));
        tabCollection.setOnClickListener(new MixedHomeFragment$22$6(this, tabCollection, tabCategory));
    }

    /**
     * The rate table has two rows; more rates than that are shown as a list. Later updates from
     * MainActivity reach the same view through rateListListener.
     */
    private void setupGoldRates(ArrayList<GoldRateHelper> rates) {
        // The setting must be "yes", in any case. A missing setting, any other value, or an empty
        // rate list hides the whole rate block. The null test comes first so equalsIgnoreCase is
        // never called on null.
        if (SingletonClass.getinstance().settings.get("show_gold_rate_in_homescreen") == null
                || !SingletonClass.getinstance().settings.get("show_gold_rate_in_homescreen").equalsIgnoreCase("yes")
                || rates.isEmpty()) {
            fragment.llCurrentRate.setVisibility(View.GONE);
            return;
        }
        fragment.llCurrentRate.setVisibility(View.VISIBLE);
        View view = fragment.main_view;
        // The reload icon and refresh date are stored on the fragment in both branches, so either
        // listener can use them.
        fragment.iv_gold_rate_reload = view.findViewById(R.id.iv_gold_rate_reload);
        fragment.tvRefreshDate = view.findViewById(R.id.tvRefreshDate);
        RecyclerView rvGoldRate = view.findViewById(R.id.rv_gold_Rate);
        OnLiveRateListUpdateListener listener;
        // Example: three rates take the RecyclerView branch, while one or two use the fixed
        // two-row views. An empty list has already returned above.
        if (rates.size() > 2) {
            rvGoldRate.setVisibility(View.VISIBLE);
            rvGoldRate.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.iv_gold_rate_reload.setOnClickListener(new MixedHomeFragment$22$7(this, fragment.iv_gold_rate_reload));
            listener = new MixedHomeFragment$22$8(this, rvGoldRate, fragment.tvRefreshDate, fragment.iv_gold_rate_reload);
        } else {
            rvGoldRate.setVisibility(View.GONE);
            // The eight fixed row views are looked up only in this branch; the list branch leaves
            // these fragment fields as they were.
            fragment.tvMetalName1 = view.findViewById(R.id.tvMetalName1);
            fragment.tvMetalMcxRate1 = view.findViewById(R.id.tvMetalMcxRate1);
            fragment.tvMetalRtgsRate1 = view.findViewById(R.id.tvMetalRtgsRate1);
            fragment.tvMetalCashRate1 = view.findViewById(R.id.tvMetalCashRate1);
            fragment.tvMetalName2 = view.findViewById(R.id.tvMetalName2);
            fragment.tvMetalMcxRate2 = view.findViewById(R.id.tvMetalMcxRate2);
            fragment.tvMetalRtgsRate2 = view.findViewById(R.id.tvMetalRtgsRate2);
            fragment.tvMetalCashRate2 = view.findViewById(R.id.tvMetalCashRate2);
            // The reload tap in this branch is MixedHomeFragment$2, which is built on the fragment
            // rather than on this object.
            fragment.iv_gold_rate_reload.setOnClickListener(new MixedHomeFragment$2(fragment));
            listener = new MixedHomeFragment$22$1(this);
        }
        // The static field outlives this object. The first fill goes through the same listener
        // later updates use, so both paths draw the same views.
        MixedHomeFragment.rateListListener = listener;
        listener.onLiveRateListUpdate(rates);
    }

    /**
     * The user's distributor, when the server turns the banner on; a tap opens the account screen.
     */
    private void setupDistributorBanner() {
        TextView tvDistributor = fragment.main_view.findViewById(R.id.tv_distributor);
        // Any value other than "Yes", compared ignoring case, hides the banner.
        if (!SingletonClass.getinstance().show_distributor_banner.equalsIgnoreCase("Yes")) {
            tvDistributor.setVisibility(View.GONE);
            return;
        }
        tvDistributor.setText(SingletonClass.getinstance().distributor_name);
        tvDistributor.setTextColor(JfColors.get("highlight_color"));
        tvDistributor.setVisibility(View.VISIBLE);
        tvDistributor.setOnClickListener(new MixedHomeFragment$22$3(this));
    }

    /**
     * One entry per social link the company set, plus WhatsApp when the company has a WhatsApp
     * number.
     */
    private void setupFollowUsOn(JSONObject homeObj) throws JSONException {
        ArrayList<FollowUsHelper> links = new ArrayList<>();
        JSONObject followUsOn = homeObj.optJSONObject("follow_us_on");
        if (followUsOn != null) {
            // Pairs of JSON key and shown label, in display order. An absent key reaches
            // isValidLink as an empty string from optString, and a rejected link adds no entry.
            String[][] networks = {{"facebook", "Facebook"}, {"instagram", "Instagram"}, {"youtube", "YouTube"},
                    {"twitter", "Twitter"}, {"pinterest", "Pinterest"}, {"linked_in", "LinkedIn"}, {"website", "Website"}};
            for (String[] network : networks) {
                String link = followUsOn.optString(network[0]);
                if (fragment.isValidLink(link)) {
                    // Image 0 means no icon, so every entry built here later hides its ImageView.
                    links.add(new FollowUsHelper(network[1], link, 0));
                }
            }
        }
        JSONArray whatsapp = homeObj.optJSONArray("whatsapp_mobile_number");
        if (whatsapp != null && whatsapp.length() > 0) {
            // Only the presence of at least one number matters; the WhatsApp entry itself carries
            // an empty link.
            links.add(new FollowUsHelper("WhatsApp", "", 0));
        }

        // Cleared first so a second call does not stack a second header and row.
        fragment.llFollowUsOn.removeAllViews();
        if (links.isEmpty()) {
            fragment.llFollowUsOn.setVisibility(View.GONE);
            return;
        }
        // Inflated with a null parent, so the header gets no layout params from llFollowUsOn at
        // inflate time.
        View headBox = fragment.getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        headBox.setBackgroundColor(JfColors.get("body_background"));
        TextView title = headBox.findViewById(R.id.mycat_name);
        title.setText("FOLLOW US ON");
        title.setTextColor(JfColors.get("highlight_color"));
        title.setBackground(fragment.make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
        ((LinearLayout) headBox.findViewById(R.id.llheading)).setGravity(Gravity.START);
        fragment.llFollowUsOn.addView(headBox);

        // All links share one horizontal row. Each item has width 0 and weight 1, so with four
        // links each takes a quarter of the row.
        LinearLayout row = new LinearLayout(fragment.getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (FollowUsHelper followUsHelper : links) {
            // Inflated against row without attaching, so the item's params are built for a
            // LinearLayout; addView then replaces them with the weighted ones.
            View item = fragment.getLayoutInflater().inflate(R.layout.follow_us_item, row, false);
            TextView name = item.findViewById(R.id.tv_name);
            name.setText(followUsHelper.getName());
            name.setTextColor(JfColors.get("highlight_color"));
            ImageView icon = item.findViewById(R.id.iv_icon);
            if (followUsHelper.getImage() != 0) {
                icon.setImageResource(followUsHelper.getImage());
            } else {
                icon.setVisibility(View.GONE);
            }
            item.findViewById(R.id.ll_item).setOnClickListener(new MixedHomeFragment$22$9(this, followUsHelper));
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fragment.llFollowUsOn.addView(row);
        fragment.llFollowUsOn.setVisibility(View.VISIBLE);
    }
}
