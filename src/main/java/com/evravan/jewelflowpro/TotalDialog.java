/*
 * Builds a title-less dialog coloured from JfColors, shows it, then posts CartTotal for the
 * current user's temp_cart. showTotal turns the reply into views: label and value arrays are
 * paired into rows by row(), city and retailer rows go through setOptionalRow, and
 * material_details rows fill the foldable material section. A failed request or an unparsable
 * reply shows the dnf view instead of totals.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.TotalDialogBinding;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Totals of the cart as the server sums them: one row per label/value pair, the order's city and
 * retailer when set, and the material totals behind the info icon. Creating it shows it.
 */
public class TotalDialog extends Dialog {

    private final Activity act;
    private final TotalDialogBinding binding;

    public TotalDialog(@NonNull Activity act) {
        super(act);
        this.act = act;
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = TotalDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // The transparent window background lets the layout's own background show. The layout
            // call makes the dialog full width and as tall as its content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.getRoot().setBackgroundColor(JfColors.get("cart_total_bg_color"));
        binding.llhrader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        binding.listtitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        binding.listtitle.setText("CART TOTAL");
        binding.ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvTitle.setTextColor(JfColors.get("cart_total_label_color"));
        binding.tvCity.setTextColor(JfColors.get("cart_total_value_color"));
        binding.tvRetailer.setTextColor(JfColors.get("cart_total_value_color"));
        binding.headerMaterialdetails.setTextColor(JfColors.get("cart_total_label_color"));
        binding.materialInfo.setColorFilter(JfColors.get("cart_total_label_color"));
        binding.dnf.setTextColor(JfColors.get("cart_cell_fg_color"));

        // The material rows stay folded until the info icon is tapped.
        binding.matdetails.setVisibility(View.GONE);
        binding.materialInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.matdetails.setVisibility(binding.matdetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // The dialog is shown before the request, so the loading view is visible while it runs;
        // callers only need to construct it.
        show();
        fetchTotal();
    }

    private void fetchTotal() {
        NetworkCommunication net = new NetworkCommunication(act);
        String url = net.Server + net.Folder + "Cart/CartTotal";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("table", "temp_cart");
        params.put("company_code", Constants.getCompanyCode());
        // Only a salesperson sends the stored session id, and the check ignores case; every other
        // user type sends an empty session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(act, url, params, false, "TotalDialog", "CartTotal", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.dnf.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                binding.loadingView.setVisibility(View.GONE);
                try {
                    // Any missing field inside showTotal, such as material_type, throws here and
                    // turns on the dnf view, while rows added before the throw stay on screen.
                    showTotal(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.dnf.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                binding.loadingView.setVisibility(View.GONE);
                binding.dnf.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTotal(JSONObject object) throws JSONException {
        // Both containers are cleared first, so a second reply does not stack rows on top of the
        // old ones.
        binding.llLabelValues.removeAllViews();
        binding.matdetails.removeAllViews();

        if (object.has("title") && !object.getString("title").isEmpty()) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(object.getString("title"));
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        JSONArray labels = object.has("label") ? object.getJSONArray("label") : new JSONArray();
        JSONArray values = object.has("values") ? object.getJSONArray("values") : new JSONArray();
        // Labels and values are paired by index up to the shorter array. For example, 3 labels and
        // 2 values give 2 rows.
        for (int i = 0; i < labels.length() && i < values.length(); i++) {
            binding.llLabelValues.addView(row(labels.getString(i), values.getString(i)));
        }
        // The not-found view follows the label count, not the number of rows drawn.
        binding.dnf.setVisibility(labels.length() == 0 ? View.VISIBLE : View.GONE);

        // optString gives "" for a missing key, and setOptionalRow hides the row for empty text.
        setOptionalRow(binding.llCity, binding.tvCity, object.optString("city"));
        setOptionalRow(binding.llRetailer, binding.tvRetailer, object.optString("retailer"));

        JSONArray materials = object.has("material_details") ? object.getJSONArray("material_details") : new JSONArray();
        for (int i = 0; i < materials.length(); i++) {
            JSONObject material = materials.getJSONObject(i);
            binding.matdetails.addView(row(material.getString("material_type"), material.getString("total")));
        }
        // The whole material section is hidden when there are no materials; when shown, its rows
        // stay folded until the info icon is tapped.
        binding.llMaterial.setVisibility(materials.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setOptionalRow(LinearLayout holder, TextView value, String text) {
        if (text == null || text.isEmpty()) {
            holder.setVisibility(View.GONE);
        } else {
            holder.setVisibility(View.VISIBLE);
            value.setText(text);
        }
    }

    /**
     * The label gets zero width with weight 1, so it takes all the spare space and pushes the
     * value to the right edge. The padding of 8 is in raw pixels.
     */
    private View row(String label, String value) {
        LinearLayout row = new LinearLayout(act);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, 8, 0, 8);
        TextView tvLabel = new TextView(act);
        tvLabel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tvLabel.setText(label);
        tvLabel.setTextColor(JfColors.get("cart_total_label_color"));
        TextView tvValue = new TextView(act);
        tvValue.setText(value);
        tvValue.setTextColor(JfColors.get("cart_total_value_color"));
        row.addView(tvLabel);
        row.addView(tvValue);
        return row;
    }
}
