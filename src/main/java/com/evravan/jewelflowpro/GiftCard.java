/*
 * Collects a gift card order and posts it to the server. The amount changes only through the plus
 * and minus buttons, in steps of 500, with remarks and recipient details typed in. On submit, the
 * field texts are copied into instance strings and validate checks them in order, stopping at the
 * first failure. sendGiftCard then posts them with the user id and company code. A success reply
 * resets the form to 500 and blank fields.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCard extends AppCompatActivity {
    private EditText basicEt;
    private EditText etremark;
    private EditText etName, etEmail, etPhone, etAddress;
    private Button btnSubmit;
    private NetworkCommunication net;
    private ImageView btnDec, btnInc;
    /**
     * Snapshot taken on every submit; validate reads these strings rather than the views, so they
     * must be filled before validate runs.
     */
    private String amount = "", remarks = "", name = "", email = "", phone = "", address = "";
    /**
     * Current amount, re-read from the amount box on each button tap rather than trusted between
     * taps.
     */
    private int quantity = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_gift_card);
        new JfToolbar().setUp(this, null, "Gift Card");


        basicEt = (EditText) findViewById(R.id.etQuantity);
        // Disabled and not focusable, so only the buttons and the success reset write to it, and
        // parseInt always sees digits written by code.
        basicEt.setFocusable(false);
        basicEt.setEnabled(false);
        basicEt.setText("500");
        etremark = (EditText) findViewById(R.id.etremark);
        etName = (EditText) findViewById(R.id.etName);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etAddress = (EditText) findViewById(R.id.etAddress);
        btnDec = (ImageView) findViewById(R.id.img_dec);
        btnInc = (ImageView) findViewById(R.id.img_inc);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        Drawable minusDrawable = ContextCompat.getDrawable(GiftCard.this, R.drawable.minus);
        minusDrawable.setColorFilter(JfColors.get("btn_secondary_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        btnDec.setImageDrawable(minusDrawable);

        Drawable addDrawable = ContextCompat.getDrawable(GiftCard.this, R.drawable.add);
        addDrawable.setColorFilter(JfColors.get("btn_secondary_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        btnInc.setImageDrawable(addDrawable);

        btnSubmit.setBackgroundColor(JfColors.get("btn_primary_color"));
        btnInc.setBackgroundColor(JfColors.get("btn_secondary_color"));
        btnDec.setBackgroundColor(JfColors.get("btn_secondary_color"));

        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text falls back to 500.
                if (!basicEt.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(basicEt.getText().toString());
                } else {
                    quantity = 500;
                }
                // Lowers by 500 only from 1000 up, so the amount never drops below 500: 1000
                // becomes 500, and 500 stays 500.
                if (quantity >= 1000) {
                    quantity = quantity - 500;
                }
                basicEt.setText("" + quantity);
            }
        });
        btnInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicEt.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(basicEt.getText().toString());
                } else {
                    quantity = 500;
                }
                // No upper limit: 500 becomes 1000, then 1500, and so on.
                quantity = quantity + 500;
                basicEt.setText("" + quantity);
            }
        });

        net = new NetworkCommunication(this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is sent as the box's text, such as "1500", not as the quantity field.
                amount = basicEt.getText().toString();
                remarks = etremark.getText().toString();
                name = etName.getText().toString();
                email = etEmail.getText().toString();
                phone = etPhone.getText().toString();
                address = etAddress.getText().toString();
                if (validate()) {
                    sendGiftCard(amount, remarks, name, email, phone, address);
                }
            }
        });
    }

    private void sendGiftCard(String amount, String remarks, String name, String email, String phone, String address) {
        String url = net.Server + net.Folder + "GiftCards";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("amount", amount);
        params.put("remarks", remarks);
        params.put("name", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("address", address);
        params.put("company_code", Constants.getCompanyCode());

        // Here a "msg" key signals success, not "ack" as in the reset flow.
        JfServer.request(this, url, params, "GiftCards", "GiftCards", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("msg")) {
                        String message = object.getString("msg");
                        // The success reset puts the box back to 500; quantity itself is not reset
                        // but is re-read from this text on the next tap.
                        basicEt.setText("500");
                        // Resetting edit text fields
                        etName.setText("");
                        etEmail.setText("");
                        etPhone.setText("");
                        etAddress.setText("");
                        etremark.setText("");

                        JfToast.makeText(GiftCard.this, message, Toast.LENGTH_LONG);
                    } else if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(GiftCard.this, message, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(GiftCard.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    // Unparseable responses are only printed, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    // Checking if some fields are empty
    private boolean validate() {
        // Order of checks: name, email present, email format, phone present, phone format,
        // address; remarks may be empty. Text is not trimmed, so a single space passes as a name
        // or address.
        if (name.isEmpty()) {
            etName.setError("Please enter name");
            etName.requestFocus();
            return false;
        } else if (email==null || email.equals("")) {
            etEmail.setError("This field should not be empty");
            etEmail.requestFocus();
            return false;
        } else if (!isValidEmail(email)) {
            etEmail.setError("Please enter valid email");
            etEmail.requestFocus();
            return false;
        } else if (phone==null || phone.equals("")) {
            etPhone.setError("This field should not be empty");
            etPhone.requestFocus();
            return false;
        } else if (!isValidTelephoneNumber(phone)) {
            etPhone.setError("Please enter valid number");
            etPhone.requestFocus();
            return false;
        } else if (address.isEmpty()) {
            etAddress.setError("Please enter address");
            etAddress.requestFocus();
            return false;

        }
        return true;
    }

    /**
     * Accepts exactly ten ASCII digits: "9876543210" passes, while "98765 43210" or a leading "+"
     * fails.
     */
    private boolean isValidTelephoneNumber(String contact) {
        boolean result = false;
        if (contact.matches("[0-9]+")) {
            if (contact.length() == 10) {
                result = true;
            }
        }
        return result;
    }

    private boolean isValidEmail(String email) {
        String pattern = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return Pattern.compile(pattern).matcher(email).matches();
    }
}
