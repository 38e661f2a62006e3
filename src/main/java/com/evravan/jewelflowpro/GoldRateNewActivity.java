/*
 * Shows a full-screen list of live rates, first filled from a parcelable list in the launching
 * Intent and then refreshed by a JfLiveRates feed that starts in onResume and stops in onPause.
 * Colours, page title, buy and sell headers, refresh controls and tap-to-dial contact links all
 * come from the shared settings map and JfColors. Each non-empty update replaces the contents of
 * the one liveRateList on the UI thread. The timestamp bar and the RecyclerView adapter are then
 * redrawn from that list. The adapter is created once and later only notified, so the list must
 * always be changed in place.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravan.jewelflowpro.adapter.GoldRateAdapter2;
import com.evravan.jewelflowpro.databinding.ActivityGoldRateNewBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

public class GoldRateNewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    ActivityGoldRateNewBinding binding;
    private JfLiveRates liveRates;
    private ArrayList<GoldRateHelper2> liveRateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before inflation, so any font-scale change it makes comes
        // ahead of building the views.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        super.onCreate(savedInstanceState);
        binding = ActivityGoldRateNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        //change live rate full screen page design
        binding.llGoldRatesMain.setBackgroundColor(JfColors.get("live_rate_full_bg_color"));

        //change toolbar page
        JfToolbar toolbar = new JfToolbar();
        toolbar.setUp(GoldRateNewActivity.this, null, SingletonClass.getinstance().settings.get("gold_rate_page_title"));

        //customize live rates full pages design
        binding.llInfo.setBackgroundColor(JfColors.get("live_rate_full_timebar_bg_color"));
        binding.tvDate.setTextColor(JfColors.get("live_rate_full_timebar_fg_color"));
        binding.ibReloadRates.setColorFilter(JfColors.get("live_rate_full_timebar_fg_color"));


        // In socket mode both manual refresh paths are turned off. Otherwise swipe-to-refresh
        // calls onRefresh, which is empty here, so only the reload button fetches anything.
        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
            binding.ibReloadRates.setVisibility(View.GONE);
            binding.spLayout.setEnabled(false);
            binding.spLayout.setOnRefreshListener(null);
        } else {
            binding.ibReloadRates.setVisibility(View.VISIBLE);
            binding.spLayout.setEnabled(true);
            binding.spLayout.setOnRefreshListener(this);
        }

        // The button hides itself until the next update in onDataChanged shows it again. liveRates
        // is only assigned in onResume, so this click relies on onResume having run.
        binding.ibReloadRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ibReloadRates.setVisibility(View.GONE);
                liveRates.reloadOnceWs();
            }
        });


        binding.rvGoldRateList.setHasFixedSize(true);

        // One column: each rate row takes the full width.
        int spanCounts = 1;

        //initialize gridlayout manager with span count and set recycleview layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCounts);
        binding.rvGoldRateList.setLayoutManager(gridLayoutManager);


        // set line between recycle list

        binding.line1.setBackgroundColor(JfColors.get("live_rate_hairline_color"));


        // Labels and numbers are "@@"-separated lists paired by index. For example, a label
        // setting "A@@B" with a number setting "1@@2" gives two links, and tapping "B" dials 2. If
        // the counts differ, or any exception occurs while building the links, the contact area is
        // hidden.
        if (SingletonClass.getinstance().settings.get("live_rate_call_label") != null && !SingletonClass.getinstance().settings.get("live_rate_call_label").isEmpty()) {
            binding.llContact.setVisibility(View.VISIBLE);

            binding.tvContactLabel.setTextColor(JfColors.get("live_rate_contact_fg_color"));
            try {
                final String[] labels = SingletonClass.getinstance().settings.get("live_rate_call_label").split("@@");
                final String[] contactNumber = SingletonClass.getinstance().settings.get("live_rate_call_mobilenumber").split("@@");

                //also check labels and contact number length are equal and not null

                if (labels != null && contactNumber != null && labels.length == contactNumber.length) {

                    for (int i = 0; i < labels.length; i++) {
                        // A final copy of the loop index is needed so the anonymous click listener
                        // can capture it.
                        final int finalI = i;
                        View v = getLayoutInflater().inflate(R.layout.layout_under_line_text_view, null, false);
                        TextView tvContact = v.findViewById(R.id.tv_contact);
                        tvContact.setTextColor(JfColors.get("live_rate_contact_fg_link_color"));
                        // A bottom border in the link colour over the page background makes each
                        // label look underlined.
                        tvContact.setBackground(Common.init().createBottomBorderDrawable(GoldRateNewActivity.this, JfColors.get("live_rate_full_bg_color"), JfColors.get("live_rate_contact_fg_link_color"), 1.5f));

                        tvContact.setText(labels[i]);
                        tvContact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still has to place the call.
                                intent.setData(Uri.parse("tel:" + contactNumber[finalI]));
                                startActivity(intent);
                            }
                        });
                        binding.llContact.addView(v);
                    }
                    binding.llContact.setVisibility(View.VISIBLE);
                } else {
                    binding.llContact.setVisibility(View.GONE);
                }
            } catch (Exception e) {

                e.printStackTrace();
                binding.llContact.setVisibility(View.GONE);
            }

        } else {
            binding.llContact.setVisibility(View.GONE);
        }


        if (getIntent() != null && getIntent().hasExtra("LiveRateList")) {
            liveRateList.addAll(getIntent().getParcelableArrayListExtra("LiveRateList"));
        }
        // Nothing is drawn from the extra unless its first entry has a timestamp, because
        // updateDateTime reads that field.
        if (liveRateList != null && liveRateList.size() > 0 && liveRateList.get(0).getTime_stamp() != null) {
            updateDateTime();
            updateList();
        }


        if (SingletonClass.getinstance().settings.get("live_rate_show_buy_rate").equalsIgnoreCase("yes")) {
            binding.tvBuyTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvBuyTitle.setVisibility(View.GONE);
        }


        if (SingletonClass.getinstance().settings.get("live_rate_show_sell_rate").equalsIgnoreCase("yes")) {
            binding.tvSellTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvSellTitle.setVisibility(View.GONE);
        }

        binding.llHeading.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.GONE);


    }


    private void updateDateTime() {
        // Reformats the first entry's timestamp from month/day order to day/month order.
        // Uppercasing turns the am/pm marker into AM/PM.
        binding.tvDate.setText("Last Update: " + Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", liveRateList.get(0).getTime_stamp()).toUpperCase());
    }

    private void updateList() {
        // The adapter keeps a reference to liveRateList, so after the first call, notifying it is
        // enough to show the new contents.
        if (binding.rvGoldRateList.getAdapter() == null) {
            binding.rvGoldRateList.setAdapter(new GoldRateAdapter2(liveRateList));
        } else {
            binding.rvGoldRateList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new feed is built on every resume, which pairs with the stop call in onPause.
        liveRates = new JfLiveRates(this);
        liveRates.setOnChangeListener(new JfLiveRates.OnChangeListener() {
            @Override
            public void onDataChanged(ArrayList<GoldRateHelper2> newLiveRate, int status, String msg) {

                // Null or empty results are ignored, so the previous rates stay on screen and the
                // refresh controls keep their current state. The UI changes are posted with
                // runOnUiThread rather than run directly in the callback.
                if (newLiveRate != null && newLiveRate.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //update list
                            liveRateList.clear();
                            liveRateList.addAll(newLiveRate);
                            updateDateTime();
                            updateList();

                            // The refresh controls are restored only in non-socket mode, the only
                            // mode where they were enabled.
                            if (!SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                                binding.spLayout.setRefreshing(false);
                                binding.ibReloadRates.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }

            }
        });
        liveRates.startLiveRateUpdate();


    }

    @Override
    public void onPause() {
        // The null check covers the case where onResume has not run yet.
        if (liveRates != null) {
            liveRates.stopLiveRateUpDate();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {

    }
}
