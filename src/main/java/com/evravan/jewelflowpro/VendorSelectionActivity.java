/*
 * Shows the vendors from Vendor/get_vendor_list as a checkbox list with live search. Ticks edit
 * selectedIds, a working copy of SingletonClass.selected_vendors_list, so nothing shared changes
 * until Submit copies it back; Clear empties only the copy. Typing and the loaded reply both go
 * through filter, which rebuilds shown from vendors, and the adapter always binds from shown.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityVenderSelectionBinding;
import com.evravan.jewelflowpro.databinding.AppBarMainBinding;
import com.evravan.jewelflowpro.databinding.VendorItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks the vendors whose designs the listings show. The ticked vendor ids become
 * selected_vendors_list on submit, and the caller reloads with RESULT_OK.
 */
public class VendorSelectionActivity extends AppCompatActivity {

    private ActivityVenderSelectionBinding binding;
    private NetworkCommunication net;
    /**
     * All vendors as [id, name]; shown holds the ones matching the search text.
     */
    private final ArrayList<String[]> vendors = new ArrayList<>();
    private final ArrayList<String[]> shown = new ArrayList<>();
    /**
     * The copy is taken when the activity is constructed, before onCreate. Leaving without Submit
     * drops every change made here.
     */
    private final ArrayList<String> selectedIds = new ArrayList<>(SingletonClass.getinstance().selected_vendors_list);
    private final VendorAdapter adapter = new VendorAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityVenderSelectionBinding.inflate(getLayoutInflater());
        // The app bar is inflated without being attached, given the R.id.appbar id and inserted as
        // child 0, so it sits above the list before the content view is set.
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
        appBar.getRoot().setId(R.id.appbar);
        binding.getRoot().addView(appBar.getRoot(), 0);
        setContentView(binding.getRoot());
        new JfToolbar().setUp(this, null, "SELECT VENDOR");
        net = new NetworkCommunication(this);

        binding.getRoot().setBackgroundColor(JfColors.get("body_background"));
        binding.rvVendor.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVendor.setAdapter(adapter);
        binding.tvError.setVisibility(View.GONE);

        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnClear.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnClear.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list is cleared and refilled in place, so the same list object keeps
                // the new selection.
                SingletonClass.getinstance().selected_vendors_list.clear();
                SingletonClass.getinstance().selected_vendors_list.addAll(selectedIds);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIds.clear();
                // A full rebind makes every visible checkbox show the now-empty selection.
                adapter.notifyDataSetChanged();
            }
        });

        binding.ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, so filter("") shows every vendor and
                // hides this icon.
                binding.etSearch.setText("");
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        fetchVendors();
    }

    private void filter(String text) {
        shown.clear();
        for (String[] vendor : vendors) {
            // Matching is a case-insensitive substring test on the name with the query trimmed. An
            // empty query matches every vendor; " gold " matches "Rose Gold".
            if (vendor[1].toLowerCase().contains(text.trim().toLowerCase())) {
                shown.add(vendor);
            }
        }
        // The close icon follows the untrimmed text, so a query of only spaces keeps it visible
        // while every vendor is listed.
        binding.ivSearchClose.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvError.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void fetchVendors() {
        String url = net.Server + net.Folder + "Vendor/get_vendor_list";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "VendorSelection", "Vendor/get_vendor_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(VendorSelectionActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(VendorSelectionActivity.this);
                // The list is cleared before parsing; if parsing fails partway, the vendors read
                // before the failure stay listed.
                vendors.clear();
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("vendors");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject vendor = array.getJSONObject(i);
                        vendors.add(new String[]{vendor.getString("id"), vendor.getString("name")});
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding.tvError.setText("No vendor found");
                // Filtering with the current search text applies anything typed while the request
                // was running.
                filter(binding.etSearch.getText().toString());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(VendorSelectionActivity.this);
                binding.tvError.setText("No vendor found");
                binding.tvError.setVisibility(View.VISIBLE);
            }
        });
    }

    private class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.VendorHolder> {

        @NonNull
        @Override
        public VendorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VendorHolder(VendorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VendorHolder holder, int position) {
            // Positions index shown, the filtered list, never vendors.
            String[] vendor = shown.get(position);
            // The old listener is removed before setChecked; otherwise a recycled holder's
            // listener would fire for its previous vendor and change selectedIds.
            holder.item.cbVendor.setOnCheckedChangeListener(null);
            holder.item.cbVendor.setText(vendor[1]);
            holder.item.cbVendor.setTextColor(JfColors.get("cart_cell_fg_color"));
            holder.item.cbVendor.setChecked(selectedIds.contains(vendor[0]));
            holder.item.cbVendor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The contains check keeps ids unique, so remove(Object), which drops the
                        // first match, removes the only copy.
                        if (!selectedIds.contains(vendor[0])) {
                            selectedIds.add(vendor[0]);
                        }
                    } else {
                        selectedIds.remove(vendor[0]);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class VendorHolder extends RecyclerView.ViewHolder {
            final VendorItemBinding item;

            VendorHolder(VendorItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
