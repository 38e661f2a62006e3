/*
 * Registers a new account using a form the server defines. getRegisterParams fetches the field
 * list for the selected user type. The first answer also supplies the user types that fill the
 * segment control. createForm rebuilds the views from formFieldList, keeps them by short code in
 * two maps, and notes which field holds the mobile number. The create button runs collectValues,
 * then sendVerificationCode. The server's mobile_key is stored, and the dialog from
 * showVerifyMobile compares the user's entry against it. Only a match calls register, which posts
 * the values with the company code, user type and device. The activity finishes when the server
 * returns ack "1".
 */
package com.evravan.jewelflowpro;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityRegistrationBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * New account sign-up. The form is built from the fields the server sends for the user type
 * chosen in the segment control; the mobile number is verified with a code sent by the server
 * before the account is created.
 */
public class RegistrationActivity extends AppCompatActivity {

    private ActivityRegistrationBinding binding;
    /**
     * Supplies the Server and Folder prefix used to build every request URL here.
     */
    private NetworkCommunication net;
    /**
     * The fields from the latest answer, in server order. Both createForm and collectValues walk
     * this list, so it must match the views in the two maps.
     */
    private final ArrayList<FormFields> formFieldList = new ArrayList<>();
    /**
     * Text inputs by short code, rebuilt by createForm. If two fields share a short code, the
     * later view replaces the earlier one, and both fields then read that one view.
     */
    private final HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    /**
     * Dropdowns by short code. collectValues checks this map first to tell a dropdown field from a
     * text field.
     */
    private final HashMap<String, Spinner> dropDownList = new HashMap<>();
    /**
     * Ids of the user types offered by the server, in tab order; empty until the first answer.
     */
    private final ArrayList<String> userTypeIds = new ArrayList<>();
    /**
     * mobileShortCode is the short code of the field validated as "mobile_number", or "" when the
     * form has none. mobileKey is the code from verify_code_gen that the user must type back.
     */
    private String mobileShortCode = "", mobileKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new JfToolbar().setUp(this, null, "Register");

        net = new NetworkCommunication(this);
        binding.mainScrollview.setBackgroundColor(JfColors.get("login_register_bg_color"));
        // The logo is shown only when Constants.has_login_logo is set.
        binding.ivLoginLogo.setVisibility(Constants.has_login_logo ? View.VISIBLE : View.GONE);
        binding.tvUserTypeLabel.setTextColor(JfColors.get("login_register_fg_color"));
        binding.tvUserTypeLabel.setText("Register as");
        // The label and both selectors start hidden. Only the label and sgRegType are made
        // visible, and only when the server lists more than one user type.
        binding.tvUserTypeLabel.setVisibility(View.GONE);
        binding.sgRegType.setVisibility(View.GONE);
        binding.sgRegTypeZorba.setVisibility(View.GONE);
        binding.sgRegType.setOnTabChangeListener(new RegistrationActivity$1(this));
        binding.sgRegTypeZorba.setOnTabChangeListener(new RegistrationActivity$2(this));

        binding.btnCreate.setBackgroundResource(R.drawable.button_background);
        ((GradientDrawable) binding.btnCreate.getBackground()).setColor(JfColors.get("btn_primary_color"));
        binding.btnCreate.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means a field failed validation and was already marked, so nothing is sent.
                HashMap<String, String> values = collectValues();
                if (values != null) {
                    sendVerificationCode(values);
                }
            }
        });

        // On this first call no types are known yet, so user_type goes out as "".
        getRegisterParams();
    }

    /**
     * Asks the server for the registration form of the selected user type (the first answer also
     * lists the user types) and rebuilds the form from it.
     */
    public void getRegisterParams() {
        ConnectionDetector cd = new ConnectionDetector(this);
        // With no connection only an alert is shown; no request is made and the form stays empty.
        if (!cd.isConnectingToInternet()) {
            Common.init().showAlertDialog(this, "Internet Connection", "You dont have internet connection");
            return;
        }
        String url = net.Server + net.Folder + "UserRegistration/get_register_params";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // This is "" until the first answer fills userTypeIds; after that it is the id under the
        // selected tab.
        params.put("user_type", selectedUserType());

        JfServer.request(this, url, params, false, "RegistrationActivity", "get_register_params", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(RegistrationActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                try {
                    JSONObject object = new JSONObject(response);
                    // A server error is only toasted; the current form and field list are left as
                    // they were.
                    if (object.has("error")) {
                        JfToast.makeText(RegistrationActivity.this, object.getString("error"), Toast.LENGTH_LONG);
                        return;
                    }
                    // Types are read only while the list is empty, so reloading the form for
                    // another type keeps the tabs and their ids fixed. For example, two types with
                    // ids "1" and "2" give userTypeIds ["1","2"] and two tabs, and the label and
                    // selector appear.
                    if (userTypeIds.isEmpty() && object.has("user_types")) {
                        JSONArray types = object.getJSONArray("user_types");
                        String[] names = new String[types.length()];
                        for (int i = 0; i < types.length(); i++) {
                            userTypeIds.add(types.getJSONObject(i).getString("id"));
                            names[i] = types.getJSONObject(i).getString("name");
                        }
                        binding.sgRegType.setTabs(names);
                        // A choice is offered only when there is more than one type.
                        if (userTypeIds.size() > 1) {
                            binding.tvUserTypeLabel.setVisibility(View.VISIBLE);
                            binding.sgRegType.setVisibility(View.VISIBLE);
                        }
                    }
                    // Cleared so the form holds only the fields of the latest answer.
                    formFieldList.clear();
                    JSONArray fields = object.getJSONArray("fields");
                    for (int i = 0; i < fields.length(); i++) {
                        JSONObject jsonObject = fields.getJSONObject(i);
                        FormFields formField = new FormFields();
                        // field_name, short_code, control_type and validation_options are read
                        // with getString, which throws if a key is missing. The catch below then
                        // logs the error, createForm is skipped, and formFieldList holds only the
                        // fields read so far.
                        formField.fieldName = jsonObject.getString("field_name");
                        formField.shortName = jsonObject.getString("short_code");
                        if (jsonObject.has("required")) {
                            // Left unset here when the answer has no "required" key; collectValues
                            // treats anything other than "yes" or "1" as optional.
                            formField.require = jsonObject.getString("required");
                        }
                        formField.contorType = jsonObject.getString("control_type");
                        formField.validationOptions = jsonObject.getString("validation_options");
                        // optString gives "" when no value is sent.
                        formField.value = jsonObject.optString("value");
                        ArrayList<String> controlList = new ArrayList<>();
                        // A missing or non-array control_value leaves the dropdown with an empty
                        // list.
                        JSONArray array = jsonObject.optJSONArray("control_value");
                        if (array != null) {
                            for (int j = 0; j < array.length(); j++) {
                                controlList.add(array.getString(j));
                            }
                        }
                        formField.controlValue = controlList;
                        formFieldList.add(formField);
                    }
                    createForm();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                JfToast.makeText(RegistrationActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }

    private String selectedUserType() {
        // Before the first answer there are no ids, so "" is returned.
        if (userTypeIds.isEmpty()) {
            return "";
        }
        int position = binding.sgRegType.getSelectedIndex();
        // An index outside the list, such as -1 when nothing is selected, falls back to the first
        // id. For example, ids ["1","2"] give "2" at index 1 and "1" at index -1.
        return position >= 0 && position < userTypeIds.size() ? userTypeIds.get(position) : userTypeIds.get(0);
    }

    private void createForm() {
        // Views, both maps and the mobile short code are reset so nothing from a previous user
        // type's form remains.
        binding.llRegister.removeAllViews();
        textFieldList.clear();
        dropDownList.clear();
        mobileShortCode = "";
        for (FormFields field : formFieldList) {
            // Only "Dropdown" (any case) becomes a spinner; every other control type becomes a
            // text input.
            if (field.contorType.equalsIgnoreCase("Dropdown")) {
                TextView label = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, while the spinner height below is converted from
                // 40dp.
                layoutParams.setMargins(0, 20, 0, 0);
                label.setLayoutParams(layoutParams);
                label.setText(field.fieldName);
                label.setTextColor(JfColors.get("login_register_fg_color"));
                binding.llRegister.addView(label);
                Spinner spin = new Spinner(this);
                spin.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, field.controlValue));
                LinearLayout.LayoutParams spinParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                spinParams.setMargins(0, 10, 0, 0);
                spin.setLayoutParams(spinParams);
                spin.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                        JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                // Preselects only when the value is found after index 0, since index 0 is already
                // the default. For example, in [A,B,C] the value "B" selects index 1, "A" changes
                // nothing, and "Z" gives -1 and is ignored.
                if (field.value != null && field.controlValue.indexOf(field.value) > 0) {
                    spin.setSelection(field.controlValue.indexOf(field.value));
                }
                dropDownList.put(field.shortName, spin);
                binding.llRegister.addView(spin);
            } else {
                MaterialEditText editText = new MaterialEditText(this);
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                editText.setTextSize(16.0F);
                editText.setHint(field.fieldName);
                editText.setFloatingLabelText(field.fieldName);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editText.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                editText.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                editText.setMetTextColor(JfColors.get("login_register_fg_color"));
                editText.setPrimaryColor(JfColors.get("btn_primary_color"));
                // A null validation option counts as "". The validation option is checked before
                // the control type, so a TextArea with "email" validation gets an email keyboard.
                String validation = field.validationOptions == null ? "" : field.validationOptions;
                if (validation.equalsIgnoreCase("mobile_number")) {
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    // If several fields are mobile numbers, the last one in the list is the one
                    // whose value is sent for verification.
                    mobileShortCode = field.shortName;
                } else if (validation.equalsIgnoreCase("number")) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (validation.equalsIgnoreCase("email")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (validation.equalsIgnoreCase("password")) {
                    // An M-Pin is four digits, a password any text.
                    if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                        // The number keyboard plus a 4-character length filter match the exactly-4
                        // check in collectValues.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    } else {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                } else if (field.contorType.equalsIgnoreCase("TextArea")) {
                    // Multi-line input is used only for TextArea fields that have none of the
                    // validation options above.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Prefills only a non-empty server value; empty or missing values leave the hint
                // showing.
                if (field.value != null && !field.value.isEmpty()) {
                    editText.setText(field.value);
                }
                textFieldList.put(field.shortName, editText);
                binding.llRegister.addView(editText);
            }
        }
    }

    /**
     * Checks the form; returns the values by short code, or null with the first problem marked on
     * its field.
     */
    private HashMap<String, String> collectValues() {
        HashMap<String, String> values = new HashMap<>();
        // The password style is read once per check and decides the rule applied to password
        // fields below.
        boolean mpin = SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin");
        for (FormFields field : formFieldList) {
            if (dropDownList.containsKey(field.shortName)) {
                // Dropdown values are never validated. An empty list gives a null selection, which
                // is sent as "".
                Object selected = dropDownList.get(field.shortName).getSelectedItem();
                values.put(field.shortName, selected == null ? "" : selected.toString());
                continue;
            }
            // Every non-dropdown field is expected to have a view here from the same createForm
            // run.
            MaterialEditText editText = textFieldList.get(field.shortName);
            String value = editText.getText().toString().trim();
            String validation = field.validationOptions == null ? "" : field.validationOptions;
            // An empty field fails only if "required" is "yes" (any case) or "1". An optional
            // empty field skips the format checks and is sent as "".
            if (value.isEmpty()) {
                if (field.require != null && (field.require.equalsIgnoreCase("yes") || field.require.equals("1"))) {
                    editText.setError("Enter " + field.fieldName);
                    // Stops at the first failing field; later fields are not checked in this pass.
                    editText.requestFocus();
                    return null;
                }
            } else if (validation.equalsIgnoreCase("mobile_number") && !Common.init().isValidTelephoneNumber(value, "IN")) {
                // The number is checked as a telephone number for region "IN" using Common.
                editText.setError("Please enter valid number");
                editText.requestFocus();
                return null;
            } else if (validation.equalsIgnoreCase("email") && !android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                // Checked with Android's built-in email address pattern.
                editText.setError("Please enter valid email");
                editText.requestFocus();
                return null;
            } else if (validation.equalsIgnoreCase("password") && (mpin ? value.length() != 4 : value.length() <= 5)) {
                // An M-Pin must be exactly 4 characters long; a password needs at least 6. For
                // example, a 5-character password fails and a 6-character one passes.
                editText.setError(mpin ? "Please enter 4 digit M-Pin" : "Password must have at least 6 characters");
                editText.requestFocus();
                return null;
            }
            if (validation.equalsIgnoreCase("mobile_number") && !value.isEmpty()) {
                // The entered text is replaced by Common's national form of the number for region
                // "IN" before it is stored.
                value = Common.init().getValidNationalNumber(value, "IN");
            }
            values.put(field.shortName, value);
        }
        // Each field's short code appears once, holding the trimmed text or the dropdown
        // selection.
        return values;
    }

    /**
     * The server sends a code to the mobile number; the account is created once the user enters
     * it.
     */
    private void sendVerificationCode(final HashMap<String, String> values) {
        String url = net.Server + net.Folder + "UserRegistration/verify_code_gen";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // When the form has no mobile field, the code request goes out with an empty mobile_no.
        params.put("mobile_no", values.containsKey(mobileShortCode) ? values.get(mobileShortCode) : "");

        JfServer.request(this, url, params, false, "RegistrationActivity", "verify_code_gen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(RegistrationActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("error")) {
                        JfToast.makeText(RegistrationActivity.this, object.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        // Kept both here and in SingletonClass; the dialog compares the user's
                        // entry against this field.
                        mobileKey = object.getString("mobile_key");
                        SingletonClass.getinstance().mobile_key = mobileKey;
                        // "msg" is read with getString. If it is missing, the catch logs the error
                        // and no dialog opens, although mobileKey has already been replaced.
                        JfToast.makeText(RegistrationActivity.this, object.getString("msg"), Toast.LENGTH_LONG);
                        // The dialog opens only on success; on an error the user stays on the form
                        // and can press create again.
                        showVerifyMobile(values);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                JfToast.makeText(RegistrationActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }

    private void showVerifyMobile(final HashMap<String, String> values) {
        // Inflated without a parent; the dialog supplies one through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.alert_verify_mobile_email, null);
        final EditText code = view.findViewById(R.id.et_code);
        TextView tvResend = view.findViewById(R.id.tvResend);
        TextView tvMsg = view.findViewById(R.id.message);
        tvResend.setTextColor(JfColors.get("btn_primary_color"));
        tvMsg.setText("Enter the code sent to your mobile");

        // Null button listeners still create the buttons. Not cancelable, so back presses and
        // outside taps cannot close it; only the buttons and resend can.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Verify Mobile")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("VERIFY", (DialogInterface.OnClickListener) null)
                .setNegativeButton("Cancel", (DialogInterface.OnClickListener) null)
                .create();
        // Shown before getButton is called, since AlertDialog buttons exist only after show.
        dialog.show();
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend closes this dialog and requests a new code. Success opens a fresh dialog
                // and replaces mobileKey, so only the newest code matches.
                dialog.dismiss();
                sendVerificationCode(values);
            }
        });
        // The dialog stays open on a wrong code, so the buttons get their own listeners.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new RegistrationActivity$26(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed entry is compared exactly with the stored mobile_key on the device;
                // the server is not asked.
                String entered = code.getText().toString().trim();
                if (entered.isEmpty()) {
                    code.setError("Please Enter Code");
                } else if (!entered.equals(mobileKey)) {
                    code.setError("Code is invalid");
                } else {
                    dialog.dismiss();
                    register(values);
                }
            }
        });
    }

    private void register(HashMap<String, String> values) {
        String url = net.Server + net.Folder + "UserRegistration";
        // Copied so the extra keys do not change the map that a resend would reuse. A form field
        // whose short code is company_code, user_type or device is overwritten here.
        HashMap<String, String> params = new HashMap<>(values);
        params.put("company_code", Constants.getCompanyCode());
        // The user type is read from the tab selected at the moment of registering.
        params.put("user_type", selectedUserType());
        params.put("device", "Android");

        JfServer.request(this, url, params, false, "RegistrationActivity", "UserRegistration", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(RegistrationActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                try {
                    JSONObject object = new JSONObject(response);
                    // Success requires an "ack" whose string is exactly "1"; any other answer
                    // shows the server's error or message and leaves the form open.
                    if (object.has("ack") && object.getString("ack").equals("1")) {
                        JfToast.makeText(RegistrationActivity.this, object.getString("msg"), Toast.LENGTH_LONG);
                        // Back to the login screen, where the new account signs in.
                        finish();
                    } else if (object.has("error")) {
                        JfToast.makeText(RegistrationActivity.this, object.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        // Falls back to the generic server error text when no "msg" is sent.
                        JfToast.makeText(RegistrationActivity.this, object.optString("msg", "Server error, Please try after some time"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    // A malformed answer is only logged and the form stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                JfToast.makeText(RegistrationActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }
}
