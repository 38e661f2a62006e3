/*
 * Collects a retailer's company, contact person, mobile, email and city in fields built at
 * runtime, checks them, and posts them to Finalize/add_retailer under distributorId. The fields
 * are created in onCreate and kept in members, so validate and addClient read the same views.
 * validate must pass before addClient runs, and the screen closes only on a successful reply.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityAddClientBinding;
import com.evravan.jewelflowpro.databinding.AppBarMainBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Adds a retailer under a distributor: the one passed as "client_id", or the logged-in client.
 * On success it flags retailer_added, so the retailer lists reload, and closes.
 */
public class AddClient extends AppCompatActivity {

    private ActivityAddClientBinding binding;
    private NetworkCommunication net;
    private String distributorId;
    private MaterialEditText etCompanyName, etName, etMobile, etEmail, etCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityAddClientBinding.inflate(getLayoutInflater());
        // The app bar is inflated against llParent without attaching, then inserted as its first
        // child with the R.id.appbar id before the content view is set.
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater(), binding.llParent, false);
        appBar.getRoot().setId(R.id.appbar);
        binding.llParent.addView(appBar.getRoot(), 0);
        setContentView(binding.getRoot());
        new JfToolbar().setUp(this, null, "ADD RETAILER");

        net = new NetworkCommunication(this);
        // A "client_id" extra, when present, names the distributor; otherwise the logged-in
        // client's own id from PrefManager is used.
        distributorId = getIntent().hasExtra("client_id") ? getIntent().getStringExtra("client_id") : PrefManager.getLoginData(this, "client_id");

        binding.llParent.setBackgroundColor(JfColors.get("body_background"));
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        // Fields are appended in call order, so this order is the on-screen order; the labels
        // ending in * mark the fields validate requires.
        etCompanyName = addField("Company Name *", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        etName = addField("Contact Person *", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        etMobile = addField("Mobile No *", InputType.TYPE_CLASS_PHONE);
        etEmail = addField("Email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etCity = addField("City", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        binding.btnSubmit.setText("SUBMIT");
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    addClient();
                }
            }
        });
    }

    /**
     * Each field spans the parent's width and uses the primary button colour for its floating
     * label and highlight. It is added to viewHolder as it is created, and the caller keeps the
     * returned view to read it later.
     */
    private MaterialEditText addField(String label, int inputType) {
        MaterialEditText editText = new MaterialEditText(this);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setHint(label);
        editText.setFloatingLabelText(label);
        editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
        editText.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
        editText.setPrimaryColor(JfColors.get("btn_primary_color"));
        editText.setSingleLine();
        editText.setInputType(inputType);
        binding.viewHolder.addView(editText);
        return editText;
    }

    /**
     * Returns true when the trimmed text is empty, putting the message on the field and moving
     * focus there; text of only spaces counts as empty.
     */
    private boolean isEmpty(MaterialEditText editText, String message) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(message);
            editText.requestFocus();
            return true;
        }
        return false;
    }

    private boolean validate() {
        // The || stops at the first empty field, so only that one gets an error and focus: company
        // name is checked first, then contact person, then mobile.
        if (isEmpty(etCompanyName, "Please enter Company Name") || isEmpty(etName, "Please enter Contact Person") || isEmpty(etMobile, "Enter Mobile no.")) {
            return false;
        }
        String email = etEmail.getText().toString().trim();
        // Email is optional: an empty one passes, and only a non-empty value must match Android's
        // EMAIL_ADDRESS pattern.
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError("Invalid email address");
            etEmail.requestFocus();
            return false;
        }
        return true;
    }

    private void addClient() {
        String url = net.Server + net.Folder + "Finalize/add_retailer";
        // Optional fields are sent as empty strings when left blank; client_type comes from the
        // stored login data, not from the form.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("client_type", PrefManager.getLoginData(this, "client_type"));
        params.put("distributor_client_master_id", distributorId);
        params.put("company_name", etCompanyName.getText().toString().trim());
        params.put("name", etName.getText().toString().trim());
        params.put("mobile_no", etMobile.getText().toString().trim());
        params.put("email_id", etEmail.getText().toString().trim());
        params.put("city", etCity.getText().toString().trim());
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, "AddClient", "Finalize/add_retailer", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Success needs "ack" equal to "1"; the server's "msg" is shown if present,
                    // otherwise a fixed text.
                    if (object.has("ack") && object.getString("ack").equals("1")) {
                        JfToast.makeText(AddClient.this, object.optString("msg", "Retailer added successfully"), Toast.LENGTH_LONG);
                        SingletonClass.getinstance().retailer_added = true;
                        finish();
                    } else if (object.has("error")) {
                        JfToast.makeText(AddClient.this, object.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(AddClient.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, with no message shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddClient.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }
}
