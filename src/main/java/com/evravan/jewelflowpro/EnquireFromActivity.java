/*
 * Collects an enquiry made of a name, email, mobile number and message, and confirms the mobile
 * number with a one-time code before sending it. When every field is filled in, getOtp asks the
 * "Thirdparty_otp" endpoint for a code. The code comes back in the response, is kept in the otp
 * field and is checked in a dialog against what the user types. If they match, submitData posts
 * the form to "check_client_master", and a reply with ack "1" closes the screen. The countryCode
 * field is shared by the picker listener and both requests.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnquireFromActivity extends AppCompatActivity {

    /**
     * Provides the Server and Folder strings that form the base of both request URLs.
     */
    private NetworkCommunication net;

    private EditText et_full_name;
    private EditText et_email;
    private EditText et_mobile_no;
    private EditText et_message;

    private Button btn_submit;

    /**
     * Dial code without a leading plus, sent as "dial_code" in both requests.
     */
    private String countryCode;
    /**
     * Set from the last successful OTP response; a resend replaces it, so only the newest code is
     * accepted.
     */
    private String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_enquire_from);

        new JfToolbar().setUp(this, null, "Enquire Now");

        net = new NetworkCommunication(this);

        et_full_name = findViewById(R.id.et_full_name);
        et_email = findViewById(R.id.et_email);
        et_mobile_no = findViewById(R.id.et_mobile_no);
        et_message = findViewById(R.id.et_message);

        // prefill data if user is loggedin
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            et_full_name.setText(SingletonClass.getinstance().userFullname);
            et_email.setText(SingletonClass.getinstance().userEmail);
            et_mobile_no.setText(SingletonClass.getinstance().userMobile);
            // substring(1) drops the first character of the stored code, e.g. "+91" becomes "91",
            // matching the picker's format without a plus.
            countryCode = SingletonClass.getinstance().userCountryCode.substring(1);
        }

        CountryCodePicker ccp = findViewById(R.id.ccp);
        // Keeps countryCode in step with each country the user selects.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = ccp.getSelectedCountryCode();
            }
        });
        ccp.setFlagSize(40);
        // India is the default, and auto-detection may replace it with the detected country.
        ccp.setDefaultCountryUsingNameCode("IN");
        ccp.setAutoDetectedCountry(true);
        // Reads the picker's selection once it is set up, so countryCode holds a value even if the
        // user never touches the picker.
        countryCode = ccp.getSelectedCountryCode();

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setVisibility(View.VISIBLE);
        // Button colours come from the configured theme keys rather than from the layout.
        btn_submit.setBackgroundColor(JfColors.get("btn_primary_color"));
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOtp();
            }
        });

    }

    /**
     * Checks the fields in order and stops at the first empty one, marking it with an error and
     * focusing it; only emptiness is checked, not the email or phone format.
     */
    private void getOtp() {
        if (et_full_name.getText().toString().isEmpty()) {
            et_full_name.setError("Please enter Your Full Name");
            et_full_name.requestFocus();
        } else if (et_email.getText().toString().isEmpty()) {
            et_email.setError("Please enter Email Address");
            et_email.requestFocus();
        } else if (et_mobile_no.getText().toString().isEmpty()) {
            et_mobile_no.setError("Please enter Mobile Number");
            et_mobile_no.requestFocus();
        } else if (et_message.getText().toString().isEmpty()) {
            et_message.setError("Please Enter Message");
            et_message.requestFocus();
        } else {
            // get otp
            String url = net.Server + net.Folder + "Thirdparty_otp";
            HashMap<String, String> params = new HashMap<>();
            // Only the dial code and mobile number are sent to obtain the code.
            params.put("dial_code", countryCode);
            params.put("mobile_no", et_mobile_no.getText().toString());
            JfServer.request(EnquireFromActivity.this, url, params, "EnquireFromActivity", "enquire_now", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {}

                @Override
                public void onSuccess(String response) {
                    // response parsing
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // With ack "1" the returned code is stored and the dialog opens; otherwise
                        // the server's "error" text is shown, and a missing key throws
                        // JSONException, which falls to the generic toast.
                        if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                            otp = jsonObject.getString("otp");
                            openOtpDialog();
                        } else {
                            JfToast.makeText(EnquireFromActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        JfToast.makeText(EnquireFromActivity.this, "Something went wrong", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    JfToast.makeText(EnquireFromActivity.this, "Something went wrong", Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * Builds the code-entry dialog; verification compares locally against the otp field, and
     * resend reruns getOtp.
     */
    private void openOtpDialog() {
        View dialogView = LayoutInflater.from(EnquireFromActivity.this).inflate(R.layout.alert_verify_mobile_email, null);
        JfPinView pinView = dialogView.findViewById(R.id.pin_view);
        Button btn_verify = dialogView.findViewById(R.id.btn_verify);
        TextView tvResend = dialogView.findViewById(R.id.tvResend);
        TextView tvNoCode = dialogView.findViewById(R.id.tvNoCode);
        tvNoCode.setVisibility(View.GONE);
        tvResend.setTextColor(JfColors.get("btn_primary_color"));
        tvNoCode.setTextColor(JfColors.get("btn_primary_color"));
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EnquireFromActivity.this);
        dialogBuilder.setView(dialogView);
        // Verify starts dimmed and disabled until a full code is entered.
        btn_verify.setAlpha(0.6f);
        btn_verify.setEnabled(false);
        // The dialog cannot be cancelled by back or outside taps; it closes only through the close
        // button, a correct code or resend.
        dialogBuilder.setCancelable(false);
        dialogView.findViewById(R.id.ll_title).setVisibility(View.VISIBLE);

        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView jfpineview, boolean fromUser) {
                // Exactly six characters enable Verify; e.g. after five digits it stays at alpha
                // 0.6 and disabled, and deleting a digit disables it again.
                if (jfpineview.getValue().length() == 6) {
                    btn_verify.setAlpha(1f);
                    btn_verify.setEnabled(true);
                } else {
                    btn_verify.setAlpha(0.6f);
                    btn_verify.setEnabled(false);
                }
            }
        });

        // show() returns the dialog instance that the click handlers below need in order to
        // dismiss it.
        final AlertDialog alertDialog = dialogBuilder.show();
        ImageButton closeButton = dialogView.findViewById(R.id.close_btn);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpEntered = pinView.getValue();
                // An empty entry is ignored without any message.
                if (otpEntered.isEmpty()) { return; }
                // Exact string match against the code from the latest OTP response; a mismatch
                // keeps the dialog open for another try.
                if (otpEntered.equals(otp)) {
                    // verified, submit the enquiry
                    alertDialog.dismiss();
                    submitData();
                } else {
                    JfToast.makeText(EnquireFromActivity.this, "Invalid Code", Toast.LENGTH_SHORT);
                }
            }
        });
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resend
                alertDialog.dismiss();
                // Resending revalidates the form and opens a new dialog only if a new code
                // arrives.
                getOtp();
            }
        });
    }

    /**
     * Sends every field plus type "enquire_now"; it is called only after the entered code matches
     * otp.
     */
    private void submitData() {
        String url = net.Server + net.Folder + "Thirdparty_otp/check_client_master";
        HashMap<String, String> params = new HashMap<>();
        params.put("name", et_full_name.getText().toString());
        params.put("email", et_email.getText().toString());
        params.put("dial_code", countryCode);
        params.put("mobile_no", et_mobile_no.getText().toString());
        params.put("message", et_message.getText().toString());
        params.put("type", "enquire_now");
        JfServer.request(EnquireFromActivity.this, url, params, "EnquireFromActivity", "Thirdparty_otp/check_client_master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}

            @Override
            public void onSuccess(String response) {
                // response parsing
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only ack "1" counts as success: a toast appears and the activity finishes;
                    // any other reply shows a generic error and keeps the form.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(EnquireFromActivity.this, "Enquire submit successfully", Toast.LENGTH_LONG);
                        finish();
                    } else {
                        JfToast.makeText(EnquireFromActivity.this, "Something went wrong", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(EnquireFromActivity.this, "Something went wrong", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }
}
