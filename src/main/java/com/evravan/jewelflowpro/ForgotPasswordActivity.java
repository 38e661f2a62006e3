/*
 * Drives a two-step reset of the user's password or M-PIN, keyed by mobile number. The reset
 * button runs validationNew, which stores the national form of the number in strMobile.
 * forgotPassword then asks the server for a code and keeps the returned mobile_key before opening
 * the dialog built in showVerifyMobile. That dialog compares the typed code with the stored key
 * and, when both new entries match, calls forgotPasswordConfirm, which sends the reset. The
 * "register_password_style" setting switches titles, hints and input rules between password mode
 * and four-digit M-PIN mode.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfEditText;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {
    private NetworkCommunication net;
    private Button btnReset;
    private JfEditText mobile;
    /**
     * National number set only by validationNew; both requests read it, so it must be set before
     * forgotPassword runs and keep its value until forgotPasswordConfirm sends.
     */
    private String strMobile = "";
    /**
     * Filled from the code-generation response; the dialog's submit compares the typed code
     * against it with an exact, case-sensitive equals.
     */
    private String mobileVerificationCode = "";
    /**
     * Intent extra; when it equals "appLock" (any case), a successful reset also stores the new
     * password locally.
     */
    private String from ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_forgot_password);
        ScrollView parentLayout= (ScrollView) findViewById(R.id.sv_parent);
        parentLayout.setBackgroundColor(JfColors.get("login_register_bg_color"));
        final TextView tvInfo = findViewById(R.id.tvInfo);
        from = getIntent().getStringExtra("from");
        String title = "Forgot Password";
        // Any setting value other than "mpin" (case ignored) keeps the password wording; the same
        // check repeats below and in showVerifyMobile.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin"))
            title = "Forgot M-PIN";
        new JfToolbar().setUp(this, null, title);
        mobile = findViewById(R.id.et_mobile);

        btnReset = findViewById(R.id.btn_reset);

        // JfColors
        mobile.edittext.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
        mobile.edittext.setPrimaryColor(JfColors.get("btn_primary_color"));
        btnReset.setBackgroundResource(R.drawable.button_background);
        // The cast requires button_background to inflate as a shape drawable; setColor then fills
        // that background with the primary color.
        GradientDrawable drawable = (GradientDrawable) btnReset.getBackground();
        drawable.setColor(JfColors.get("btn_primary_color"));
        btnReset.setTextColor(JfColors.get("btn_primary_foreground_color"));

        net = new NetworkCommunication(ForgotPasswordActivity.this);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validationNew sets an error on the field and returns false on bad input; only a
                // true result refreshes strMobile, so the request gets the normalised number
                // rather than the raw text.
                if (validationNew(mobile)) {
                    forgotPassword(strMobile);
                }

            }
        });
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            tvInfo.setText("To reset your M-Pin, enter the mobile number here");
            btnReset.setText("RESET M-Pin");
        }

        // Set jfColors
        tvInfo.setTextColor(JfColors.get("login_register_fg_color"));
        mobile.edittext.setTextColor(JfColors.get("login_register_fg_color"));
        mobile.edittext.setHintTextColor(JfColors.get("login_register_fg_color"));
        mobile.edittext.setPrimaryColor(JfColors.get("login_register_fg_color"));
        mobile.edittext.setBaseColor(JfColors.get("login_register_fg_color"));
        mobile.edittext.setUnderlineColor(JfColors.get("login_register_fg_color"));
        mobile.edittext.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        mobile.edittext.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        mobile.edittext.setMetTextColor(JfColors.get("login_register_fg_color"));
    }

    private void forgotPassword(final String mobile) {
        // Endpoint is the server and folder from NetworkCommunication plus a fixed path.
        String url = net.Server + net.Folder + "UserRegistration/forgot_password_code_gen";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", mobile);
        // this.mobile is the input field, because the parameter named mobile shadows it.
        params.put("country_code", this.mobile.getSelectedCountryCode());
        params.put("company_code", Constants.getCompanyCode());

        // Only onSuccess reacts; onRequestStart and onError are empty, so a failed request leaves
        // the screen as it was with no message from this class.
        JfServer.request(ForgotPasswordActivity.this, url, params, "ForgotPassword", "", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    // An "ack" key means success and must come with "msg" and "mobile_key"; if
                    // either is absent, getString throws, the catch below runs, and no dialog
                    // opens.
                    if (object.has("ack")) {
                        final String message = object.getString("msg");
                        mobileVerificationCode = object.getString("mobile_key");
                        JfToast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        // Opened only after mobileVerificationCode is stored, so the submit check
                        // always has a key to compare with.
                        showVerifyMobile();

                    } else if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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

    /**
     * Builds the code-and-new-password dialog, colors every view in it, wires the show/hide
     * toggles, and applies M-PIN input rules before showing it.
     */
    private void showVerifyMobile() {

        LayoutInflater factory = LayoutInflater.from(ForgotPasswordActivity.this);
        final View myView = factory.inflate(R.layout.alert_forgot_password, null);
        LinearLayout layoutMain = (LinearLayout) myView.findViewById(R.id.ll_change_pass);
        layoutMain.setBackgroundColor(JfColors.get("login_register_bg_color"));

        TextView tvTitle=(TextView) myView.findViewById(R.id.tv_title);
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView closeBtn = (ImageView) myView.findViewById(R.id.close_btn);
        closeBtn.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        final TextView tv_message = (TextView) myView.findViewById(R.id.tv_message);
        tv_message.setTextColor(JfColors.get("login_register_fg_color"));
        final MaterialEditText etOtp = (MaterialEditText) myView.findViewById(R.id.et_code);

        etOtp.setPrimaryColor(JfColors.get("login_register_fg_color"));
        etOtp.setBaseColor(JfColors.get("login_register_fg_color"));
        etOtp.setUnderlineColor(JfColors.get("login_register_fg_color"));
        etOtp.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etOtp.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etOtp.setMetTextColor(JfColors.get("login_register_fg_color"));

        final MaterialEditText etPass = (MaterialEditText) myView.findViewById(R.id.et_password);
        etPass.setPrimaryColor(JfColors.get("login_register_fg_color"));
        etPass.setBaseColor(JfColors.get("login_register_fg_color"));
        etPass.setUnderlineColor(JfColors.get("login_register_fg_color"));
        etPass.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etPass.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etPass.setMetTextColor(JfColors.get("login_register_fg_color"));

        final MaterialEditText etCnfPass = (MaterialEditText) myView.findViewById(R.id.et_confpassword);
        etCnfPass.setPrimaryColor(JfColors.get("login_register_fg_color"));
        etCnfPass.setBaseColor(JfColors.get("login_register_fg_color"));
        etCnfPass.setUnderlineColor(JfColors.get("login_register_fg_color"));
        etCnfPass.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etCnfPass.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etCnfPass.setMetTextColor(JfColors.get("login_register_fg_color"));

        final TextView tv_show_new_pass=(TextView) myView.findViewById(R.id.tv_show_new_pass);
        final TextView tv_show_cnf_pass=(TextView) myView.findViewById(R.id.tv_show_cnf_pass);
        tv_show_new_pass.setTextColor(JfColors.get("login_register_fg_color"));
        tv_show_cnf_pass.setTextColor(JfColors.get("login_register_fg_color"));


        tv_show_new_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The toggle keys off the label's current text: "show" in any case reveals plain
                // text and flips the label to HIDE; anything else masks again. The typeface is
                // reapplied after each change so both states use the message text's font.
                if(tv_show_new_pass.getText().toString().equalsIgnoreCase("show"))
                {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    tv_show_new_pass.setText("HIDE");
                }else
                {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_show_new_pass.setText("SHOW");
                }
                etPass.setTypeface(tv_message.getTypeface());
            }
        });

        // Mirrors the toggle above for the confirm field, with its own label state.
        tv_show_cnf_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(tv_show_cnf_pass.getText().toString().equalsIgnoreCase("show"))
                {
                    etCnfPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    tv_show_cnf_pass.setText("HIDE");
                }else
                {
                    etCnfPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_show_cnf_pass.setText("SHOW");
                }
                etCnfPass.setTypeface(tv_message.getTypeface());
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);

        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin"))
            tvTitle.setText("Reset M-PIN");
        else
            tvTitle.setText("Change Password");
        builder.setView(myView);
        // The dialog created here is discarded; the one on screen comes from builder.show() below,
        // which builds a new dialog from the same settings.
        builder.create();
        builder.setCancelable(false);

        // In M-PIN mode both fields take four characters at most through a LengthFilter and use a
        // masked numeric keyboard. The show/hide labels are hidden, so the fields stay masked.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            etPass.setHint("M-PIN");
            etCnfPass.setHint("M-PIN");
            etPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            etCnfPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            etPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etCnfPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPass.setTypeface(mobile.edittext.getTypeface());
            etCnfPass.setTypeface(mobile.edittext.getTypeface());
            tv_show_new_pass.setVisibility(View.GONE);
            tv_show_cnf_pass.setVisibility(View.GONE);

        }
        // Kept so that the close button and a successful submit can dismiss it; with cancelable
        // false, back presses and outside taps do not close it.
        final AlertDialog myDialog = builder.show();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        Button btnSubmit = myView.findViewById(R.id.btn_submit);
        // Submit button
        btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN replaces the background's colors with the primary color while keeping its shape.
        btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String code = etOtp.getText().toString();
                String password = etPass.getText().toString();
                String confirmPassword = etCnfPass.getText().toString();


                // Checks run in order: empty code, then code against the stored key, then equal
                // entries. For example, code "1234" with key "1234" and entries "abcd"/"abcd"
                // sends the reset.
                if (!code.isEmpty()) {
                    if (code.equals(mobileVerificationCode)) {

                        if (password.equals(confirmPassword)) {
                            // The request is started before the dismiss, and the dialog does not
                            // wait for the result; if the reset fails, a new code must be
                            // requested with the reset button.
                            forgotPasswordConfirm(password);
                            myDialog.dismiss();
                        } else {
                            etCnfPass.setError("Password not match");
                            etCnfPass.requestFocus();
                        }
                    } else {
                        etOtp.setError("Code is invalid");
                        etOtp.requestFocus();
                    }
                } else {
                    etOtp.setError("Please Enter Code");
                    etOtp.requestFocus();
                }
            }
        });

    }

    /**
     * Sends the new password for strMobile and, on an "ack" reply, shows the message and closes
     * the activity.
     */
    private void forgotPasswordConfirm(final String password) {
        String url = net.Server + net.Folder + "UserRegistration/reset_password";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", strMobile);
        // The country code is read from the picker at send time, not captured during validation.
        params.put("country_code", this.mobile.getSelectedCountryCode());
        params.put("password", password);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(ForgotPasswordActivity.this, url, params, "ForgotPassword", "", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("ack")) {
                        String message = object.getString("msg");
                        JfToast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);

                        // When opened from app lock, the new password is also put in the singleton
                        // and in shared preferences under "pass"; apply writes in the background.
                        if (from.equalsIgnoreCase("appLock")) {
                            SingletonClass.getinstance().userPassword = password;
                            SharedPreferences.Editor editor = PrefManager.getSp(ForgotPasswordActivity.this).edit();

                            editor.putString("pass", password);
                            editor.apply();
                        }

                        // Reached only on an "ack" reply; error replies leave the activity open so
                        // the user can try again.
                        finish();
                    } else if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Returns false, with an error on the field, for empty text or for a number invalid for the
     * selected country's name code. Otherwise it stores the national number in strMobile and
     * returns true; result is never changed from true.
     */
    private boolean validationNew(JfEditText mobileInput) {
        String number = mobileInput.edittext.getText().toString();
        boolean result = true;
        if (number == null || number.equals("")) {

            mobileInput.edittext.setError("Enter Mobile no.");
            mobileInput.requestFocus();
            return false;
        }

        if (!Common.init().isValidTelephoneNumber(number, mobileInput.getSelectedCountryNameCode())) {
            mobileInput.edittext.setError("Invalid Mobile no.");
            mobileInput.requestFocus();
            return false;
        }
        // Side effect that callers rely on: strMobile is only updated here, after the number
        // passes validation.
        strMobile = Common.init().getValidNationalNumber(number, mobileInput.getSelectedCountryNameCode());

        return result;


    }

}
