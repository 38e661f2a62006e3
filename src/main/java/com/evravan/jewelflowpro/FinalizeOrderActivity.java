/*
 * Drives the last step of an order. onCreate either shows a stored order read-only or asks the
 * server for the finalize fields. fetchFinalizeFields parses them into finalizeFieldList, and
 * createForm turns each into a control recorded by short code in one of four maps: text boxes,
 * spinners, toggle groups, or picker values with their display views. Picker values arrive later,
 * through onActivityResult for client and signature and through onResume for the retailer, which
 * is read from saved preferences. The place button runs validate and then placeOrder, which reads
 * every map back into a single request.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityFinalizeorederBinding;
import com.evravan.jewelflowpro.databinding.AppBarMainBinding;
import com.evravan.jewelflowpro.databinding.KamOrderDetailItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finalizes the cart into an order: builds the finalize form the server sends (text fields,
 * dropdowns, multi-selects, labels, and the client, retailer and signature pickers), checks the
 * required fields and posts "Finalize". The response goes to FinalizeOrderResponseListener, which
 * opens the feedback screen. Opened with "from" = "orders" it shows the finalize details of the
 * selected order instead, read-only.
 */
public class FinalizeOrderActivity extends AppCompatActivity {

    /**
     * Filled by FinalizeOrderResponseListener with the feedback form of the placed order.
     */
    public ArrayList<FormFields> formFieldlist = new ArrayList<>();
    public ArrayList<String> controlValue;
    public String order_id = "";

    /**
     * Request codes that tell onActivityResult which picker returned; the retailer picker uses 0
     * instead and starts without waiting for a result.
     */
    private static final int REQUEST_CLIENT = 4101, REQUEST_SIGNATURE = 4102;

    private ActivityFinalizeorederBinding binding;
    private NetworkCommunication net;

    /**
     * Fields of the current form, in server order; validate and placeOrder walk only this list, so
     * a field absent from it is neither checked nor sent.
     */
    private final ArrayList<FormFields> finalizeFieldList = new ArrayList<>();
    private final HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    private final HashMap<String, Spinner> dropDownList = new HashMap<>();
    private final HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Values picked on other screens (client, retailer, signature), by short code, and the text
     * views that show them.
     */
    private final HashMap<String, String> pickedValues = new HashMap<>();
    private final HashMap<String, TextView> pickedViews = new HashMap<>();
    /**
     * Short codes of the picker fields, null until createForm meets a field of that type; the
     * result and resume handlers do nothing while they are null.
     */
    private String clientShortCode, retailerShortCode, signatureShortCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityFinalizeorederBinding.inflate(getLayoutInflater());
        // The app bar is inflated on its own, given the id R.id.appbar and inserted as the root's
        // first child before the content is set, so it sits above the form.
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
        appBar.getRoot().setId(R.id.appbar);
        binding.getRoot().addView(appBar.getRoot(), 0);
        setContentView(binding.getRoot());

        net = new NetworkCommunication(this);
        // A missing "from" extra gives null, which equalsIgnoreCase treats as no match, so the
        // screen defaults to finalizing.
        boolean fromOrders = "orders".equalsIgnoreCase(getIntent().getStringExtra("from"));
        new JfToolbar().setUp(this, null, fromOrders ? "ORDER DETAILS" : "FINALIZE ORDER");

        binding.getRoot().setBackgroundColor(JfColors.get("body_background"));
        binding.tvFontHolder.setVisibility(View.GONE);
        binding.llBottomBtns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnPlaceOrder.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnPlaceOrder.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // Server settings can rename the button through "confirm_order_button_text"; without that
        // key it reads PLACE ORDER.
        binding.btnPlaceOrder.setText(SingletonClass.getinstance().settings.containsKey("confirm_order_button_text")
                ? SingletonClass.getinstance().settings.get("confirm_order_button_text") : "PLACE ORDER");
        binding.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    placeOrder();
                }
            }
        });

        // Read-only mode hides the bottom bar, so validate and placeOrder can never run; the order
        // shown comes from the shared singleton.
        if (fromOrders) {
            binding.llBottomBtns.setVisibility(View.GONE);
            showOrderDetails(SingletonClass.getinstance().selectedOrder);
        } else {
            fetchFinalizeFields();
        }
    }

    /**
     * Shows the finalize values saved with the order picked in My Orders.
     */
    private void showOrderDetails(OrderHelper order) {
        binding.llFormHolder.removeAllViews();
        // A missing order, or one with no saved values, shows a single "No details found" label
        // instead of rows.
        if (order == null || order.finalizeDataList == null || order.finalizeDataList.isEmpty()) {
            addLabel("No details found");
            return;
        }
        for (OrderHelper.FinalizeData data : order.finalizeDataList) {
            KamOrderDetailItemBinding row = KamOrderDetailItemBinding.inflate(getLayoutInflater(), binding.llFormHolder, false);
            row.tvLabel.setText(data.key);
            row.tvLabel.setTextColor(JfColors.get("review_order_cell_title_fg_color"));
            row.tvValue.setText(data.value);
            row.tvValue.setTextColor(JfColors.get("review_order_cell_subtitle_fg_color"));
            binding.llFormHolder.addView(row.getRoot());
        }
    }

    /**
     * Base parameters for both requests. Only a salesperson sends its session id and everyone else
     * sends an empty one; e.g. userType "SalesPerson" lowercases to "salesperson" and matches.
     */
    private HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("client_type", PrefManager.getLoginData(this, "client_type"));
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        params.put("company_code", Constants.getCompanyCode());
        return params;
    }

    private void fetchFinalizeFields() {
        String url = net.Server + net.Folder + "Finalize/get_finalize_fields";
        JfServer.request(this, url, userParams(), false, "FinalizeOrder", "Finalize/get_finalize_fields", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(FinalizeOrderActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(FinalizeOrderActivity.this);
                try {
                    // Cleared first so that a second fetch does not append. field_name, short_code
                    // and control_type are read with getString, so a field lacking one throws and
                    // no form is drawn at all. required_field, validation_options, value and
                    // control_value fall back to "0", "", "" and an empty list.
                    finalizeFieldList.clear();
                    JSONArray fields = new JSONObject(response).getJSONArray("fields");
                    for (int i = 0; i < fields.length(); i++) {
                        JSONObject field = fields.getJSONObject(i);
                        FormFields formField = new FormFields();
                        formField.fieldName = field.getString("field_name");
                        formField.shortName = field.getString("short_code");
                        formField.require = field.has("required_field") ? field.getString("required_field") : "0";
                        formField.contorType = field.getString("control_type");
                        formField.validationOptions = field.optString("validation_options", "");
                        formField.value = field.optString("value", "");
                        formField.controlValue = new ArrayList<>();
                        JSONArray values = field.optJSONArray("control_value");
                        if (values != null) {
                            for (int j = 0; j < values.length(); j++) {
                                formField.controlValue.add(values.getString(j));
                            }
                        }
                        finalizeFieldList.add(formField);
                    }
                    // Runs only after every field parsed, so the form is built from the full list.
                    createForm();
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(FinalizeOrderActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(FinalizeOrderActivity.this);
                JfToast.makeText(FinalizeOrderActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Adds a full-width text view with a 12 dp top margin to the form holder and returns it; it
     * serves as a field label, a read-only value and the empty-details message.
     */
    private TextView addLabel(String text) {
        TextView label = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Common.init().getPixelsInDP(this, 12), 0, 0);
        label.setLayoutParams(params);
        label.setText(text);
        label.setTextColor(JfColors.get("cart_cell_fg_color"));
        binding.llFormHolder.addView(label);
        return label;
    }

    /**
     * Marks required fields with a trailing " *" in hints and labels; require is never null here,
     * since parsing defaults it to "0".
     */
    private String labelOf(FormFields field) {
        return field.require.equalsIgnoreCase("1") ? field.fieldName + " *" : field.fieldName;
    }

    /**
     * One control per field, recorded by short code for validation and submit. Unknown control
     * types are skipped.
     */
    private void createForm() {
        // Views are cleared but the short-code maps are not; a rebuilt form overwrites entries
        // that share a short code.
        binding.llFormHolder.removeAllViews();
        for (FormFields field : finalizeFieldList) {
            String type = field.contorType;
            if (type.equalsIgnoreCase("Textfield") || type.equalsIgnoreCase("TextArea")) {
                MaterialEditText editText = new MaterialEditText(this);
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                editText.setHint(labelOf(field));
                editText.setFloatingLabelText(labelOf(field));
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editText.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                editText.setPrimaryColor(JfColors.get("btn_primary_color"));
                if (type.equalsIgnoreCase("TextArea")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    editText.setMinLines(3);
                } else if (field.validationOptions.equalsIgnoreCase("number") || field.validationOptions.equalsIgnoreCase("mobile_number")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // A server-supplied value prefills the box, so an edit of a saved order starts
                // from the stored text.
                if (!field.value.isEmpty()) {
                    editText.setText(field.value);
                }
                textFieldList.put(field.shortName, editText);
                binding.llFormHolder.addView(editText);
            } else if (type.equalsIgnoreCase("Dropdown")) {
                addLabel(labelOf(field));
                Spinner spinner = new Spinner(this);
                spinner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40)));
                spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, field.controlValue));
                // indexOf gives -1 when the saved value is not an option, and Math.max turns that
                // into 0, so the first option shows. E.g. value "Cash" with options
                // ["Card","Cash"] selects index 1, and value "" selects index 0.
                int selected = field.controlValue.indexOf(field.value);
                spinner.setSelection(Math.max(selected, 0));
                dropDownList.put(field.shortName, spinner);
                binding.llFormHolder.addView(spinner);
            } else if (type.equalsIgnoreCase("MultiselectDropdown")) {
                addLabel(labelOf(field));
                // Preselection checks whether the saved value contains each option as text, so
                // "Gold,Silver" against options Gold, Silver and Platinum selects the first two;
                // an empty value selects none.
                ArrayList<String> selected = new ArrayList<>();
                for (String option : field.controlValue) {
                    if (!field.value.isEmpty() && field.value.contains(option)) {
                        selected.add(option);
                    }
                }
                ToggleButtonGroup2 group = ToggleButtonGroup2.with(this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(field.controlValue)
                        .setSelectedItemList(selected)
                        .setColors(Color.WHITE, JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"),
                                JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color"))
                        .setMultiSelect(true);
                tbgList.put(field.shortName, group);
                binding.llFormHolder.addView(group.createView());
            } else if (type.equalsIgnoreCase("Label")) {
                // Labels show their value after a colon when one is given, and they never reach
                // validate or placeOrder.
                addLabel(field.fieldName + (field.value.isEmpty() ? "" : " : " + field.value));
            } else if (type.equalsIgnoreCase("SelectClient")) {
                clientShortCode = field.shortName;
                addPicker(field, "SELECT CLIENT", new Intent(this, SearchSelectClientActivity.class), REQUEST_CLIENT);
            } else if (type.equalsIgnoreCase("SelectRetailer")) {
                retailerShortCode = field.shortName;
                // The retailer chosen on the retailer screen is the saved default retailer.
                pickedValues.put(field.shortName, PrefManager.getLoginData(this, "retailer_id"));
                // Request code 0 makes the button a plain start; the retailer choice comes back
                // through preferences in onResume.
                addPicker(field, "SELECT RETAILER", new Intent(this, RetailerListActivity.class), 0);
                // The entry exists because addPicker has just run; the saved retailer name shows
                // at once.
                pickedViews.get(field.shortName).setText(PrefManager.getLoginData(this, "retailer_name"));
            } else if (type.equalsIgnoreCase("Signature")) {
                signatureShortCode = field.shortName;
                addPicker(field, "ADD SIGNATURE", new Intent(this, SigntureSalesPersonActivity.class), REQUEST_SIGNATURE);
            }
        }
    }

    /**
     * Builds a label, then a row holding a value text that takes the free width and a button. The
     * text view goes into pickedViews under the short code, and validate uses that to recognise a
     * picker field even before anything is picked.
     */
    private void addPicker(FormFields field, String buttonText, final Intent intent, final int requestCode) {
        addLabel(labelOf(field));
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView value = new TextView(this);
        value.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        value.setTextColor(JfColors.get("cart_cell_fg_color"));
        Button button = new Button(this);
        button.setText(buttonText);
        button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        button.setTextColor(JfColors.get("btn_primary_foreground_color"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 means no result is expected, so the screen is started plainly; any other
                // code routes its result back to onActivityResult.
                if (requestCode == 0) {
                    startActivity(intent);
                } else {
                    startActivityForResult(intent, requestCode);
                }
            }
        });
        row.addView(value);
        row.addView(button);
        pickedViews.put(field.shortName, value);
        binding.llFormHolder.addView(row);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data keeps the earlier choice untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CLIENT && clientShortCode != null) {
            // The client's id is what gets sent, while the view shows the company name followed by
            // the user name in brackets; the extra key "usernane" is read as it stands.
            pickedValues.put(clientShortCode, data.getStringExtra("client_user_id"));
            pickedViews.get(clientShortCode).setText(data.getStringExtra("company_name") + " (" + data.getStringExtra("usernane") + ")");
        } else if (requestCode == REQUEST_SIGNATURE && signatureShortCode != null) {
            // For a signature only the returned image name is stored and sent; the view shows
            // fixed confirmation text.
            pickedValues.put(signatureShortCode, data.getStringExtra("image_name"));
            pickedViews.get(signatureShortCode).setText("Signature added");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The retailer screen saves its choice as the default retailer, so it is read again here.
        if (retailerShortCode != null) {
            // Runs on every return to this screen, including from the retailer list. Before the
            // form exists the short code is null, so the first resume after onCreate does nothing.
            pickedValues.put(retailerShortCode, PrefManager.getLoginData(this, "retailer_id"));
            pickedViews.get(retailerShortCode).setText(PrefManager.getLoginData(this, "retailer_name"));
        }
    }

    /**
     * The first required field left empty gets the message and stops the order.
     */
    private boolean validate() {
        // Checks go in the order text box, toggle group, picker; a required spinner or label is in
        // none of these maps and always passes. Text is trimmed, so spaces alone count as empty.
        for (FormFields field : finalizeFieldList) {
            if (!field.require.equalsIgnoreCase("1")) {
                continue;
            }
            if (textFieldList.containsKey(field.shortName)) {
                MaterialEditText editText = textFieldList.get(field.shortName);
                if (editText.getText().toString().trim().isEmpty()) {
                    editText.setError("Please enter " + field.fieldName);
                    editText.requestFocus();
                    return false;
                }
            } else if (tbgList.containsKey(field.shortName)) {
                // A required multi-select needs at least one chosen option.
                if (tbgList.get(field.shortName).getSelectedItemList().isEmpty()) {
                    JfToast.makeText(this, "Please select " + field.fieldName, Toast.LENGTH_LONG);
                    return false;
                }
            } else if (pickedViews.containsKey(field.shortName)) {
                // A picker with no value yet (null), or an empty saved retailer id, fails.
                String value = pickedValues.get(field.shortName);
                if (value == null || value.isEmpty()) {
                    JfToast.makeText(this, "Please select " + field.fieldName, Toast.LENGTH_LONG);
                    return false;
                }
            }
        }
        return true;
    }

    private void placeOrder() {
        String url = net.Server + net.Folder + "Finalize";
        HashMap<String, String> params = userParams();
        params.put("device", "android_mobile");
        // Each field is sent under its short code from whichever map holds it. A spinner with no
        // selected item, a picker without a value and a label send nothing, and an empty
        // multi-select sends "".
        for (FormFields field : finalizeFieldList) {
            String code = field.shortName;
            if (textFieldList.containsKey(code)) {
                params.put(code, textFieldList.get(code).getText().toString().trim());
            } else if (dropDownList.containsKey(code) && dropDownList.get(code).getSelectedItem() != null) {
                params.put(code, dropDownList.get(code).getSelectedItem().toString());
            } else if (tbgList.containsKey(code)) {
                params.put(code, TextUtils.join(",", tbgList.get(code).getSelectedItemList()));
            } else if (pickedValues.containsKey(code) && pickedValues.get(code) != null) {
                params.put(code, pickedValues.get(code));
            }
        }
        // The listener receives this activity, which is how it reaches the public formFieldlist
        // above.
        JfServer.request(this, url, params, "FinalizeOrder", "Finalize", new FinalizeOrderResponseListener(this));
    }
}
