/*
 * Shows the outcome of placing an order and, when the server sent a feedback form, builds that
 * form, checks it and posts it. onCreate reads the extras, sets the colours and picks one of two
 * button modes. With no form the button calls leave; with a form it runs isFormValid and then
 * submitFeedback. buildForm draws the controls and records them by short name in textFieldList and
 * tbgList, and valueOf reads answers back from those maps for both validation and submit, so
 * buildForm must run before either. A successful submit opens a thanks dialog whose close icon,
 * like the back key, ends in leave.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityFeedbackBinding;
import com.evravan.jewelflowpro.databinding.AlertFeedbackBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The confirmation shown once an order ("fromcome" "order") or a custom order ("KamOrder") is
 * placed: the "title" and "subtitle" the server chose, and the feedback form it sent
 * ("FeedbackParam") when it wants feedback on the order. Without a form the button only leaves;
 * with one, the answers are sent with the order id saved by the order screen. Leaving goes back to
 * the home screen, or to the custom order list for a custom order.
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * HTML added after a required field's name in buildForm; it goes through Html.fromHtml, so the
     * star shows in red rather than as markup.
     */
    private final String requiredStar = "<font color='#EE0000'>  *</font>";

    private ActivityFeedbackBinding binding;
    private NetworkCommunication net;
    /**
     * Feedback type sent to the server and the switch for where leave goes; it stays "order" when
     * the intent has no "fromcome" extra, and "KamOrder" is compared without regard to case.
     */
    private String fromcome = "order";
    /**
     * Form fields from the "FeedbackParam" extra; the extra can set this to null, which onCreate
     * treats the same as an empty form.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Answer controls keyed by each field's short name; a repeated short name keeps only the last
     * control, because put replaces the earlier entry.
     */
    private final HashMap<String, EditText> textFieldList = new HashMap<>();
    private final HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);

        String title = "";
        String subtitle = "";
        if (getIntent() != null) {
            if (getIntent().getStringExtra("fromcome") != null) {
                fromcome = getIntent().getStringExtra("fromcome");
            }
            // Either extra can be null when absent; each is replaced by empty text when shown.
            title = getIntent().getStringExtra("title");
            subtitle = getIntent().getStringExtra("subtitle");
            if (getIntent().hasExtra("FeedbackParam")) {
                formFieldlist = getIntent().getParcelableArrayListExtra("FeedbackParam");
            }
        }
        // A custom order gets the "Order Placed" title, and every other feedback type gets "Thank
        // You".
        new JfToolbar().setUp(this, null, fromcome.equalsIgnoreCase("KamOrder") ? "Order Placed" : "Thank You");

        binding.llParent.setBackgroundColor(JfColors.get("body_background"));
        binding.tvMsgLabel.setText(title == null ? "" : title);
        binding.tvMsgLabel.setTextColor(JfColors.get("highlight_color"));
        binding.tvMsgSubtest.setText(subtitle == null ? "" : subtitle);
        binding.tvMsgSubtest.setTextColor(JfColors.get("login_register_fg_color"));
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.animationView.playAnimation();

        // With no form the feedback area is hidden and the button only leaves, so nothing is
        // posted. With a form a failed check keeps the screen as it is and shows the message for
        // the first missing field.
        if (formFieldlist == null || formFieldlist.isEmpty()) {
            binding.llfeedback.setVisibility(View.GONE);
            binding.btnSubmit.setText("CONTINUE");
            binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leave();
                }
            });
        } else {
            binding.llfeedback.setVisibility(View.VISIBLE);
            buildForm();
            binding.btnSubmit.setText("SUBMIT");
            binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFormValid()) {
                        submitFeedback();
                    }
                }
            });
        }
    }

    /**
     * Text fields become edit texts (a text area gets several lines); choice fields become a row
     * of buttons, with several choosable for a multiselect; a label only shows its text.
     */
    private void buildForm() {
        // Cleared so a rebuild does not duplicate controls; the maps are not cleared, but entries
        // with the same short name are overwritten.
        binding.llfeedback.removeAllViews();
        for (FormFields fields : formFieldlist) {
            TextView label = new TextView(this);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lParams.setMargins(0, 20, 0, 0);
            label.setLayoutParams(lParams);
            // Only "1" in require marks a field as required, the same test isFormValid uses.
            if ("1".equalsIgnoreCase(fields.require)) {
                label.setText(Html.fromHtml(fields.fieldName + requiredStar));
            } else {
                label.setText(fields.fieldName);
            }
            label.setTextColor(JfColors.get("login_register_fg_color"));
            label.setTypeface(binding.tvFontHolder.getTypeface());
            label.setAlpha(0.8f);
            binding.llfeedback.addView(label);

            // Both choice types become a toggle group; only "MultiselectDropdown" lets more than
            // one option be chosen.
            if ("Dropdown".equalsIgnoreCase(fields.contorType) || "MultiselectDropdown".equalsIgnoreCase(fields.contorType)) {
                ToggleButtonGroup2 group = ToggleButtonGroup2.with(this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(fields.controlValue == null ? new ArrayList<String>() : fields.controlValue)
                        .setSelectedIndex(-1)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"),
                                JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setMultiSelect("MultiselectDropdown".equalsIgnoreCase(fields.contorType));
                tbgList.put(fields.shortName, group);
                binding.llfeedback.addView(group.createView());
            } else if (!"Label".equalsIgnoreCase(fields.contorType)) {
                EditText editText = new EditText(this);
                editText.setTypeface(binding.tvFontHolder.getTypeface());
                editText.setTextColor(Color.BLACK);
                if ("TextArea".equalsIgnoreCase(fields.contorType)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    editText.setMinLines(3);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                }
                textFieldList.put(fields.shortName, editText);
                binding.llfeedback.addView(editText);
            }
        }
    }

    /**
     * Returns the trimmed text, the chosen option, or for a multiselect the chosen options joined
     * by commas, e.g. "Fast" and "Polite" give "Fast,Polite". A field with nothing chosen or with
     * no control gives "" and never null.
     */
    private String valueOf(FormFields fields) {
        if (textFieldList.containsKey(fields.shortName)) {
            return textFieldList.get(fields.shortName).getText().toString().trim();
        }
        if (tbgList.containsKey(fields.shortName)) {
            ToggleButtonGroup2 group = tbgList.get(fields.shortName);
            if (group.isMultiSelect()) {
                ArrayList<String> selected = group.getSelectedItemList();
                return selected == null ? "" : TextUtils.join(",", selected);
            }
            return group.getSelectedItem() == null ? "" : group.getSelectedItem();
        }
        return "";
    }

    private boolean isFormValid() {
        for (FormFields fields : formFieldlist) {
            // Label fields never count as missing, even when marked required. The loop stops at
            // the first missing field, so only one message shows at a time: an inline error with
            // focus for a text box, or a toast for a choice.
            if ("1".equalsIgnoreCase(fields.require) && !"Label".equalsIgnoreCase(fields.contorType) && valueOf(fields).isEmpty()) {
                if (textFieldList.containsKey(fields.shortName)) {
                    textFieldList.get(fields.shortName).setError("Please enter " + fields.fieldName);
                    textFieldList.get(fields.shortName).requestFocus();
                } else {
                    JfToast.makeText(this, "Please select " + fields.fieldName, Toast.LENGTH_SHORT);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Sends each answer under its field's short code, with the order (or custom order) it is about.
     */
    private void submitFeedback() {
        // Posts the answers; on success a thanks dialog opens, and on any failure a toast shows
        // and the form stays for another try.
        String url = net.Server + net.Folder + "Feedback/submit_feedback";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("feedback_type", fromcome);
        // Ids kept in preferences tie the answers to the order, and fromcome tells the server
        // whether this is a normal or a custom order.
        params.put("order_id", PrefManager.getFeedbackorderId(this, PrefManager.KEY_KAM_ORDERID));
        params.put("voucher_no", PrefManager.getFeedbackvoucheId(this, PrefManager.KEY_VOUCHERID));
        // Every non-label field is sent under its short name, empty answers included.
        for (FormFields fields : formFieldlist) {
            if (!"Label".equalsIgnoreCase(fields.contorType)) {
                params.put(fields.shortName, valueOf(fields));
            }
        }
        JfServer.request(this, url, params, "FeedbackActivity", "Feedback/submit_feedback", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only ack "1" counts as success; any other ack shows the server's "error"
                    // text, or a general message when that text is absent.
                    if (object.optString("ack").equals("1")) {
                        showThanks(object.optString("msg", "Thank you for your feedback"));
                    } else {
                        JfToast.makeText(FeedbackActivity.this, object.optString("error", "Something went wrong"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(FeedbackActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(FeedbackActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    private void showThanks(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertFeedbackBinding alert = AlertFeedbackBinding.inflate(getLayoutInflater());
        dialog.setContentView(alert.getRoot());
        // Not cancelable, so the back key and taps outside do nothing; the close icon is the only
        // way out, and it always goes on to leave.
        dialog.setCancelable(false);
        alert.textView6.setText(msg);
        alert.layFeedback.setBackgroundColor(JfColors.get("body_background"));
        alert.cancelImg.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);
        alert.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leave();
            }
        });
        dialog.show();
    }

    /**
     * The order is placed, so the way back does not lead to the checkout: a custom order returns
     * to the custom order list (which reloads), any other order to the home screen.
     */
    private void leave() {
        Intent intent;
        if (fromcome.equalsIgnoreCase("KamOrder")) {
            // Set before the list screen starts so that it reloads and shows the new custom order.
            SingletonClass.getinstance().reload_kam_order_list = true;
            intent = new Intent(this, CustomOrderListing.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // CLEAR_TOP with SINGLE_TOP brings back the existing target screen and removes every
        // screen stacked above it, instead of adding a new copy; finish then drops this screen as
        // well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        leave();
    }
}
