/*
 * Drives the sign-in screen. It shows fields according to settings held in SingletonClass (a
 * password or a four-digit M-Pin, and password or OTP login), enables the login button only while
 * the input validates, and passes the credentials and device details to Common.init().login.
 * Pressing login runs startLoginProcess, whose validation fills strMobile and strPass; in OTP mode
 * getOTP fetches a code first, and showVerifyMobile checks it locally before calling login. The
 * login status picks the next screen, and salespersons first pick or create a client session
 * through fetchSessionMaster, ClientListDialog, CreateClient and fetchCreateMaster. The
 * package-private fields login_called, strLat, strLon and mCurrentLocation are shared with
 * LocationUpdateCallback, and alertDialog1 is shared by the two dialog classes.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.models.GuideTarget;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements the permission-result callback so that onRequestPermissionsResult receives the answer
 * to the request made in onResume.
 */
public class LoginActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Both location permissions are requested together; this order puts fine location at index 0
     * of the grant results.
     */
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Passed with PERMISSIONS_LOCATION in onResume and matched in onRequestPermissionsResult to
     * recognise that answer.
     */
    private static final int REQUEST_CODE_LOCATION = 10;
    Button login;
    TextView forgot, btn_signup, resendOTP;
    MaterialEditText mobile, password;
    LocationRequest mLocationRequest;
    ScrollView main_scrollview;
    /*
     * Location update intervals in milliseconds
     */
    private static final long INTERVAL = 5000;
    private static final long FASTEST_INTERVAL = 2000;
    /**
     * Holds whichever session dialog was opened last, ClientListDialog's or CreateClient's. Each
     * one overwrites it, and item clicks, create-new and submit cancel the dialog through this
     * field.
     */
    private AlertDialog alertDialog1;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * strMobile and strPass are written by the validation methods only when the input passes.
     * strLat and strLon stay empty unless LocationUpdateCallback fills them.
     * pushNotificationPlayerId stays empty when OneSignal has no usable user id.
     */
    String strMobile, strPass = "", strLat = "", strLon = "", pushNotificationPlayerId = "";
    String name = "", model = "", ipaddress = "", androidId = "";
    /**
     * Copied from a notification intent in onCreate. After a successful login, catName,
     * matrix_count, sortPosition, catalogueid and whichMaster are forwarded, while cat_id and mode
     * are sent as fixed values.
     */
    String catId = "", mode = "", orderId = "", sortPosition = "", catName = "";
    String matrix_count = "";
    /**
     * Two-letter country name code from the picker; it is used to validate the entered mobile
     * number and to reduce it to a national number.
     */
    String localeCountry = "";
    /**
     * Same value as Context.MODE_PRIVATE; it is used when the "jewelflow" preferences are opened
     * for the chosen session.
     */
    int PRIVATE_MODE = 0;
    /**
     * Dial prefix built from the picker, for example "+91" for the default country IN.
     */
    String countryCode = "";
    /**
     * Per-attempt guard against repeated login calls. startLoginProcess clears it, and it is set
     * just before login is called, both here and in LocationUpdateCallback.
     */
    boolean login_called = false;
    private String userId;
    private String usertype = "";
    private String mobileNo = "", catalogueid = "", whichMaster = "";
    FusedLocationProviderClient fusedLocationClient;
    LocationCallback locationCallback;
    Location mCurrentLocation;
    private JfPinView pv_mpin;
    private LinearLayout ll_otpView, ll_pinView, ll_password;
    private NetworkCommunication net;
    private CountryCodePicker ccp;
    private ImageView iv_login_branding;
    private boolean login_viaOtp = false;
    TextView show, hide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(LoginActivity.this, getResources().getConfiguration());
        setContentView(R.layout.activity_login);

        new JfToolbar().setUp(this, null, "Login");
        ImageView iv_login_logo = findViewById(R.id.iv_login_logo);
        iv_login_logo.setVisibility(View.VISIBLE);

        main_scrollview = findViewById(R.id.main_scrollview);
        main_scrollview.setBackgroundColor(JfColors.get("login_register_bg_color"));
        mobile = findViewById(R.id.et_mobile);
        password = findViewById(R.id.et_password);
        resendOTP = findViewById(R.id.tv_resendOtp);
        ll_otpView = findViewById(R.id.ll_otpView);
        login = findViewById(R.id.btn_login);
        login.setBackgroundResource(R.drawable.button_background);
        forgot = findViewById(R.id.tv_forgot);
        mobile.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        mobile.setTextColor(JfColors.get("login_register_fg_color"));
        password.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        password.setTextColor(JfColors.get("login_register_fg_color"));
        show = findViewById(R.id.tv_show);
        hide = findViewById(R.id.tv_hide);
        hide.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        show.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        // In OTP login the password field and its show toggle are hidden, because the one-time
        // code takes the place of the password.
        if (SingletonClass.getinstance().settings.get("login_based_on").toLowerCase().equals("otp")) {
            password.setVisibility(View.GONE);
            show.setVisibility(View.GONE);
        }
        iv_login_branding = findViewById(R.id.iv_login_branding);

        // The M-Pin style only changes the wording here; the pin view itself is switched on
        // further down.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            forgot.setText("Forgot M-Pin?");
        }
        forgot.setTextColor(JfColors.get("btn_primary_color"));

        btn_signup = findViewById(R.id.btn_signup);
        btn_signup.setTextColor(JfColors.get("btn_primary_color"));
        // The sign-up button appears only when the setting equals "Yes", ignoring case.
        if (SingletonClass.getinstance().settings.get("show_register_button").equalsIgnoreCase("Yes")) {
            btn_signup.setVisibility(View.VISIBLE);
        }
        ((GradientDrawable) login.getBackground()).setColor(JfColors.get("btn_primary_color"));
        login.setTextColor(JfColors.get("btn_primary_foreground_color"));
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
        // A new country changes how the number is parsed, so the prefix and locale code are
        // refreshed and the button state is recomputed without showing field errors.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = "+" + ccp.getSelectedCountryCode();
                localeCountry = ccp.getSelectedCountryNameCode();
                Common.init().enableDisableBtn(login, validationMobileAndPassword(mobile, password, false));
            }
        });
        ccp.setFlagSize(40);
        // Starts at IN and lets the picker switch to an auto-detected country. The prefix and
        // locale are read once right after, so validation works before the user touches the
        // picker.
        ccp.setDefaultCountryUsingNameCode("IN");
        ccp.setAutoDetectedCountry(true);
        ccp.setArrowColor(JfColors.get("login_register_fg_color"));
        ccp.setContentColor(JfColors.get("login_register_fg_color"));
        countryCode = "+" + ccp.getSelectedCountryCode();
        localeCountry = ccp.getSelectedCountryNameCode();

        model = Build.MODEL;
        SingletonClass.getinstance().model = model;
        // Device id sent with every login, together with the model name and IP address.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Accepts the OneSignal user id only when it exists and is not the literal text "false";
        // otherwise the empty default is sent.
        if (OneSignal.getDeviceState().getUserId() != null && !OneSignal.getDeviceState().getUserId().equalsIgnoreCase("false"))
            pushNotificationPlayerId = OneSignal.getDeviceState().getUserId();
        ipaddress = Common.init().getIPAddress();

        // Only a launch with the "notification" extra set to true keeps these values; they steer
        // navigation after a successful login.
        if (getIntent() != null && getIntent().getBooleanExtra("notification", false)) {
            catId = getIntent().getStringExtra("cat_id");
            catName = getIntent().getStringExtra("cat_name");
            matrix_count = getIntent().getStringExtra("matrix_count");
            mode = getIntent().getStringExtra("mode");
            catalogueid = getIntent().getStringExtra("catalogueId");
            orderId = getIntent().getStringExtra("order_id");
            sortPosition = getIntent().getStringExtra("sort");
            whichMaster = getIntent().getStringExtra("which_master");
        }
        net = new NetworkCommunication(LoginActivity.this);
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                // Tells ForgotPasswordActivity that it was opened from the login screen.
                intent.putExtra("from", "login");
                startActivity(intent);
            }
        });
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
                startActivity(intent);
            }
        });
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain text makes the password readable. The typeface is set again so the field
                // keeps the mobile field's font after the input type changes.
                password.setInputType(InputType.TYPE_CLASS_TEXT);
                password.setTypeface(mobile.getTypeface());
                show.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);
            }
        });
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the masked password input type and reapplies the mobile field's
                // typeface for the same reason.
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                password.setTypeface(mobile.getTypeface());
                hide.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
            }
        });

        ll_password = findViewById(R.id.ll_password);
        ll_pinView = findViewById(R.id.ll_pinView);

        // In M-Pin style the password row is swapped for the pin view, and the button starts
        // disabled until four digits are entered.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            ll_password.setVisibility(View.GONE);
            ll_pinView.setVisibility(View.VISIBLE);
            Common.init().enableDisableBtn(login, false);
            pv_mpin = findViewById(R.id.pv_mpin);
            pv_mpin.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
                @Override
                public void onDataEntered(JfPinView pLockView, boolean pFromUser) {
                    // Tracks only the pin length: four digits enable the button at full opacity,
                    // and anything else dims it to 0.6 and disables it.
                    if (pLockView.getValue().length() == 4) {
                        login.setAlpha(1f);
                        login.setEnabled(true);
                    } else {
                        login.setAlpha(0.6f);
                        login.setEnabled(false);
                    }
                }
            });
        } else {
            ll_password.setVisibility(View.VISIBLE);
            ll_pinView.setVisibility(View.GONE);
        }
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoginProcess();
            }
        });

        // Attaches the full mobile-and-password check unless login is both OTP-based and M-Pin
        // style. With false as the third argument no errors are shown while typing. In M-Pin style
        // this check and the pin listener above both set the same button, so the most recent event
        // decides its state.
        if (!SingletonClass.getinstance().settings.get("login_based_on").equalsIgnoreCase("otp") || !SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            Common.init().enableDisableBtn(login, false);
            mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Common.init().enableDisableBtn(login, validationMobileAndPassword(mobile, password, false));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Common.init().enableDisableBtn(login, validationMobileAndPassword(mobile, password, false));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // In OTP login the button depends on the mobile number alone. validationNew2 always sets
        // field errors, so an invalid number is flagged while it is typed.
        if (SingletonClass.getinstance().settings.get("login_based_on").equalsIgnoreCase("otp")) {
            Common.init().enableDisableBtn(login, false);
            mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Common.init().enableDisableBtn(login, validationNew2(mobile));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // The banner is shown only when the settings name one; its address is the trimmed cdn
        // value plus a fixed upload path plus that file name.
        if (SingletonClass.getinstance().settings.containsKey("login_banner_android")) {
            String uri = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/other_banner_image/android/" + SingletonClass.getinstance().settings.get("login_banner_android");

            int totalWidth = getResources().getDisplayMetrics().widthPixels;
            int padding = 200;
            // The height keeps a 3:2 width-to-height ratio. A 1080 px wide portrait screen gives
            // 1080 / 1.5 = 720 px. In landscape, the pixel size that getPixelsInDP returns for 200
            // is subtracted from the width first.
            int widthLeftForImage = totalWidth;
            if (Common.init().isLandScapeMode(LoginActivity.this))
                widthLeftForImage = totalWidth - Common.init().getPixelsInDP(LoginActivity.this, padding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, (int) (widthLeftForImage / (1.5)));
            layoutParams.setMargins(0, Common.init().getPixelsInDP(LoginActivity.this, 16), 0, 0);
            iv_login_branding.setLayoutParams(layoutParams);

            // FIT_XY stretches the image to exactly the computed box, so banners not drawn at 3:2
            // will appear distorted.
            iv_login_branding.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideApp.with(LoginActivity.this).load(uri).into(iv_login_branding);
        }
        // Runs after all views are found and coloured, because the guide targets the login, forgot
        // and sign-up views.
        onActivityLoaded();
    }

    private void startLoginProcess() {
        // Cleared on every press so each attempt may log in once; the location callback relies on
        // this flag too.
        login_called = false;
        if (SingletonClass.getinstance().settings.get("login_based_on").equalsIgnoreCase("otp")) {
            // OTP login needs only a valid mobile number. It requests a code and does not log in
            // directly.
            if (validationNew2(mobile)) {
                ConnectionDetector cd = new ConnectionDetector(LoginActivity.this);
                cd.isConnectingToInternet();
                if (!cd.isConnectingToInternet()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Common.init().showAlertDialog(LoginActivity.this, "Internet Connection", "You dont have internet connection");
                        }
                    });
                } else {
                    // strMobile holds the national number that validationNew2 has just stored.
                    getOTP(strMobile);
                }
            }
        } else {
            // Passing true makes a failed check show errors and move focus to the offending field,
            // unlike the silent checks made while typing.
            if (validationMobileAndPassword(mobile, password, true)) {
                ConnectionDetector cd = new ConnectionDetector(LoginActivity.this);
                cd.isConnectingToInternet();
                if (!cd.isConnectingToInternet()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Common.init().showAlertDialog(LoginActivity.this, "Internet Connection", "You dont have internet connection");
                        }
                    });
                } else {
                    if (!login_called) {
                        // Set before the request so that a location update arriving in the
                        // meantime does not trigger a second login.
                        login_called = true;
                        JfLoader.getInstance().showLoader(LoginActivity.this);
                        // Password login sends empty latitude and longitude; only the OTP and
                        // location-callback paths pass strLat and strLon.
                        login(strMobile, strPass, "", "", pushNotificationPlayerId, model, ipaddress, androidId);
                    }
                }
            }
        }
    }

    /**
     * Builds the first-run guide over the login, forgot and sign-up views, wording the hint for
     * password or M-Pin style.
     */
    private void onActivityLoaded() {
        // Drops targets left from a previous screen, since AppGuide2.init() is used as a shared
        // instance.
        AppGuide2.init().clean();
        AppGuide2.init().addTarget(new GuideTarget(login, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Login to your account", 10, -5, -5));
        String passwordText;
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            passwordText = "M-Pin";
        } else {
            passwordText = "password";
        }
        AppGuide2.init().addTarget(new GuideTarget(forgot, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Use the forgot " + passwordText + " option if you have forgotten your " + passwordText + " or chat with us for support", 10, -10, -5));
        AppGuide2.init().addTarget(new GuideTarget(btn_signup, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Register to create a new account with " + "Acme Gems" + ". Access our vast design bank", 10, -10, -5));

        // "login" identifies this screen's guide to AppGuide2.
        AppGuide2.init().showGuide(LoginActivity.this, "login", null);
    }

    /**
     * Checks the number and then the password or pin in that order, and stops at the first
     * failure. On success it stores the national number in strMobile and the credential in
     * strPass. The last argument only controls whether errors are shown; the return value does not
     * depend on it.
     */
    private boolean validationMobileAndPassword(MaterialEditText mobile, MaterialEditText pass, boolean yes) {
        boolean test = false;
        String tele = mobile.getText().toString();
        if (tele == null || tele.equals("")) {
            if (yes) {
                mobile.setError("Enter Mobile no.");
                mobile.requestFocus();
            }
            return false;
        } else if (!Common.init().isValidTelephoneNumber(tele, localeCountry)) {
            if (yes) {
                mobile.setError("Please enter valid number");
                mobile.requestFocus();
            }
            return false;
        } else {
            // Stored before the password check, so strMobile can change even when the method then
            // returns false.
            strMobile = Common.init().getValidNationalNumber(tele, localeCountry);
            if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                // Reads the four-digit pin view that onCreate sets up in M-Pin style; a pin such
                // as "123" fails the length check.
                String pin = pv_mpin.getValue();
                if (pin == null || pin.equals("")) {
                    if (yes) {
                        JfToast.makeText(LoginActivity.this, "Please Enter valid pin", Toast.LENGTH_LONG);
                    }
                    return false;

                } else if (pin.length()!=4){
                    if (yes) {
                        JfToast.makeText(LoginActivity.this, "Please Enter valid pin", Toast.LENGTH_LONG);
                    }
                    return false;
                } else {
                    test = true;
                    strPass = pin;
                }
            } else {
                // Reuses tele for the password text; from here on it no longer holds the number.
                tele = pass.getText().toString();
                if (tele == null || tele.equals("")) {
                    if (yes) {
                        pass.setError("Enter password");
                        pass.requestFocus();
                    }
                    return false;

                } else if (!isValidPassword(tele)) {
                    if (yes) {
                        pass.setError("Please enter valid password");
                        pass.requestFocus();
                    }
                    return false;
                } else {
                    test = true;
                    strPass = pass.getText().toString();
                }
            }
        }
        return test;
    }

    /**
     * Like the mobile half of validationMobileAndPassword, but it always sets errors and focus and
     * leaves strPass unchanged.
     */
    private boolean validationNew2(MaterialEditText mobile) {
        boolean test = false;
        String tele = mobile.getText().toString();
        if (tele == null || tele.equals("")) {
            mobile.setError("Enter Mobile no.");
            mobile.requestFocus();
            return false;
        } else if (!Common.init().isValidTelephoneNumber(tele, localeCountry)) {
            mobile.setError("Please enter valid number");
            mobile.requestFocus();
            return false;
        } else {
            test = true;
            strMobile = Common.init().getValidNationalNumber(tele, localeCountry);
        }
        return test;
    }

    /**
     * Asks for the code that getOTP received. DONE compares it with SingletonClass.login_otp
     * locally, and login is called only on an exact match.
     */
    private void showVerifyMobile() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(LoginActivity.this);
        View view = layoutInflaterAndroid.inflate(R.layout.alert_verify_mobile_email, null);
        final EditText code = view.findViewById(R.id.et_code);
        TextView tv_resend = view.findViewById(R.id.tvResend);
        TextView tv_msg = view.findViewById(R.id.message);
        tv_resend.setTextColor(JfColors.get("btn_primary_color"));
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilderUserInput = new androidx.appcompat.app.AlertDialog.Builder(LoginActivity.this);
        alertDialogBuilderUserInput.setTitle("Enter OTP");
        alertDialogBuilderUserInput.setView(view);
        // Not cancelable, so the dialog closes only through DONE or Cancel.
        alertDialogBuilderUserInput.setCancelable(false);
        final androidx.appcompat.app.AlertDialog otpAlertDialog = alertDialogBuilderUserInput.create();
        tv_msg.setText("Enter Otp Received on your mobile");
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a fresh code; when it succeeds, getOTP opens another verify dialog and
                // replaces the stored code.
                getOTP(strMobile);
            }
        });
        alertDialogBuilderUserInput.setPositiveButton("DONE", (dialogBox, id) -> {
            String str_details = code.getText().toString();
            if (!str_details.isEmpty()) {
                if (str_details.equals(SingletonClass.getinstance().login_otp)) {
                    JfLoader.getInstance().showLoader(LoginActivity.this);
                    // Here strPass still holds its last value (empty unless an earlier password
                    // validation set it), and the location strings may be empty as well.
                    login(strMobile, strPass, strLat, strLon, pushNotificationPlayerId, model, ipaddress, androidId);
                } else {
                    code.setError("Code is invalid");
                }
            } else {
                code.setError("Please Enter Code");
            }
        });
        alertDialogBuilderUserInput.setNegativeButton("Cancel", (dialogBox, id) -> otpAlertDialog.dismiss());
        alertDialogBuilderUserInput.show();
    }

    /**
     * Only the length is checked: "abcde" (5 characters) is rejected and "abcdef" (6) is accepted.
     */
    private boolean isValidPassword(String pass) {
        return pass.length() > 5;
    }

    /**
     * Asks the server to generate a login code. A response with an "error" key shows that message
     * as a toast; otherwise login_otp is kept in SingletonClass and the verify dialog opens. A
     * malformed response is only logged, and failed requests do nothing.
     */
    private void getOTP(final String mobile_no) {
        String url = net.Server + net.Folder + "Login/genetare_login_otp";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", mobile_no);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(LoginActivity.this, url, params, "LoginActivity", "genetare_login_otp", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("error")) {
                        JfToast.makeText(LoginActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        SingletonClass.getinstance().login_otp = jsonObject.getString("login_otp");
                        showVerifyMobile();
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
     * Package-private so that LocationUpdateCallback can call it. It passes everything to
     * Common.init().login and handles the status string: SUCCESS navigates, ACTION_EXPIRED offers
     * call or WhatsApp contact, and the API_ERROR, API_CRASH and VOLLEY_ERROR statuses show the
     * message. The loader is hidden for every status.
     */
    final void login(String mobile, String pass, final String strlat, final String strlon, String pushNotificationPlayerId, String model, String ipaddress, String androidId) {
        Common.init().login(LoginActivity.this, mobile, pass, strlat, strlon, pushNotificationPlayerId, model, ipaddress, androidId, new OnLoginCompleteListener() {
            @Override
            public void onComplete(String status, String message) {
                JfLoader.getInstance().hideLoader(LoginActivity.this);
                if (status.equalsIgnoreCase("SUCCESS")) {
                    // Clears stored personal data before moving on after a successful login.
                    PrefManager.deletePersonalCData(LoginActivity.this);
                    // Salesperson accounts must choose a client session first; that flow reaches
                    // MainActivity only after a session is picked.
                    if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                        fetchSessionMaster(SingletonClass.getinstance().userId);
                    } else {
                        // A login launched from a notification opens ProductViewActivity with the
                        // saved extras. REORDER_TO_FRONT reuses an existing instance, and this
                        // activity is not finished on this path.
                        if (getIntent() != null && getIntent().getBooleanExtra("notification", false)) {
                            Intent intent1 = new Intent(LoginActivity.this, ProductViewActivity.class);
                            intent1.putExtra("cat_id", "0");
                            intent1.putExtra("cat_name", catName);
                            intent1.putExtra("matrix_count", matrix_count);
                            intent1.putExtra("mode", "my_catalogue");
                            intent1.putExtra("catalogueId", catalogueid);
                            intent1.putExtra("sort", sortPosition);
                            intent1.putExtra("image_type", "0");
                            intent1.putExtra("notification", true);
                            intent1.putExtra("which_master", whichMaster);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent1);

                        } else {
                            // Goes to DashboardActivity only when only_kam is "1" and
                            // login_on_startup_online is "yes"; the flags clear the task, so back
                            // does not return to login.
                            if (SingletonClass.getinstance().settings.containsKey("only_kam") && SingletonClass.getinstance().settings.get("only_kam").equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                                Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                // Empties the shared category list so MainActivity starts from
                                // fresh data for the new user.
                                if (MainActivity.catMainList != null) MainActivity.catMainList.clear();
                                startMainActivity();
                            }
                        }
                    }

                }
                // An expired account gets a notice with Call Us and WhatsApp Us buttons, which
                // load their contact lists on demand.
                if (status.equalsIgnoreCase("ACTION_EXPIRED")) {
                    JfAlerts.with(LoginActivity.this).setTitle(false, "")
                            .setMessage(true, message)
                            .setPrimaryButton(true, "Call Us")
                            .setSecondaryButton(true, "WhatsApp Us")
                            .setShowCancelBtn(true)
                            .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                            .setAlertType(JfAlerts.NOTICE)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    fetchCallUs();
                                }

                                @Override
                                public void onSecondaryButtonClick() {
                                    String msg;
                                    // Here mobile is the login method's String parameter, which
                                    // hides the MaterialEditText field. The number is added only
                                    // when loginFlag is "1".
                                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                                        msg = "Hi,\n" +
                                                "My Account access has been expired. Kindly UPGRADE my account.\n" +
                                                "\n" +
                                                "Mobile No: " + mobile;
                                    } else {
                                        msg = "Hi,\n" +
                                                "My Account access has been expired. Kindly UPGRADE my account.\n";
                                    }
                                    fetchWhatsAppNumber(msg);
                                }
                            })
                            .show();
                }
                // Errors from the API or from Volley are shown as a toast with the message
                // supplied by Common.
                if (status.equalsIgnoreCase("API_ERROR") || status.equalsIgnoreCase("API_CRASH") || status.equalsIgnoreCase("VOLLEY_ERROR")) {
                    JfToast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG);
                }

            }
        });
    }

    /**
     * Loads call-us entries for the current user and shows them in CallUsDialog. Each entry maps
     * "location" and "contact" from location and contact_no. Parse errors are only logged, and
     * failed requests do nothing.
     */
    private void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(LoginActivity.this, url, params, "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject object = jsonArray.getJSONObject(i);
                        map.put("location", object.getString("location"));
                        map.put("contact", object.getString("contact_no"));
                        list.add(map);
                    }

                    new CallUsDialog(LoginActivity.this, list, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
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
     * Loads WhatsApp contacts and offers them with the prepared message. The local
     * NetworkCommunication hides the field of the same name.
     */
    private void fetchWhatsAppNumber(String msg) {
        NetworkCommunication net = new NetworkCommunication(this);
        String url = net.Server + net.Folder + "Whatsapp";
        final HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(LoginActivity.this, url, params, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject object = jsonArray.getJSONObject(i);
                        map.put("location", object.getString("person_name"));
                        // Country code and number are joined with no separator, so "91" and
                        // "12345" become "9112345".
                        map.put("contact", object.getString("whatsapp_mobile_number_country_code") + object.getString("whatsapp_mobile_number"));
                        list.add(map);
                    }
                    // An empty array shows "No data found" instead of an empty picker.
                    if (list.size() > 0)
                        new WhatAppNumberListDialog(LoginActivity.this, list, msg);
                    else
                        JfToast.makeText(LoginActivity.this, "No data found", Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Loads the user's client sessions. A JSON object with "error" shows that error and opens the
     * dialog in its empty state. A JSON array becomes one list row per session, storing
     * session_id, time_stamp and session_name.
     */
    private void fetchSessionMaster(String userId) {
        String url = net.Server + net.Folder + "Session_Master";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(LoginActivity.this, url, map, "LoginActivity", "Session_Master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // JSONTokener reads only the first value to learn whether the reply is an
                    // object or an array before it is parsed fully.
                    Object json = new JSONTokener(response).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("error")) {
                            JfToast.makeText(LoginActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                            // A null list tells ClientListDialog to show its empty text and offer
                            // only the create-new action.
                            new LoginActivity.ClientListDialog(LoginActivity.this, null);
                        }
                    } else if (json instanceof JSONArray) {
                        JSONArray jsonArray = new JSONArray(response);
                        List<Map<String, String>> sessionList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map<String, String> item = new HashMap<>();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            item.put("session_id", jsonObject.getString("id"));
                            item.put("time_stamp", jsonObject.getString("time_stamp"));
                            item.put("session_name", jsonObject.getString("session_name"));
                            sessionList.add(item);
                        }
                        new LoginActivity.ClientListDialog(LoginActivity.this, sessionList);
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
     * Lets a salesperson pick a session. The window actually shown is an AlertDialog built from
     * clientlistlayout and kept in alertDialog1. Choosing a row stores the session in
     * SingletonClass and in preferences, then opens MainActivity; "create new" switches to
     * CreateClient.
     */
    public class ClientListDialog extends Dialog {
        SimpleAdapter adapter = null;
        private EditText filterText = null;
        TextView title, createnew, notext;
        private ListView list;

        public ClientListDialog(final Context context, List<Map<String, String>> sessionList) {
            super(context);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            final View dialoglayout = inflater.inflate(R.layout.clientlistlayout, null);
            alert.setView(dialoglayout);
            setTitle("Select Client");
            filterText = dialoglayout.findViewById(R.id.editBox);
            title = dialoglayout.findViewById(R.id.listtitle);
            createnew = dialoglayout.findViewById(R.id.createnew);
            notext = dialoglayout.findViewById(R.id.notext);
            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Select Client");
            filterText.addTextChangedListener(filterTextWatcher);
            list = dialoglayout.findViewById(R.id.List);
            if (sessionList == null) {
                list.setVisibility(View.GONE);
                notext.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.VISIBLE);
                notext.setVisibility(View.GONE);
                // Each row shows session_name as the title and time_stamp below it, using the
                // built-in two-line item layout.
                adapter = new SimpleAdapter(context, sessionList,
                        android.R.layout.simple_list_item_2,
                        new String[]{"session_name", "time_stamp"},
                        new int[]{android.R.id.text1, android.R.id.text2});
                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter holds the same maps built in fetchSessionMaster, so the cast
                        // and the key lookups line up.
                        Map<String, String> map = (Map<String, String>) list.getItemAtPosition(position);
                        String session_id = map.get("session_id");
                        String session_name = map.get("session_name");
                        // Clears cached categories before switching to another client's session.
                        if (MainActivity.catMainList != null) MainActivity.catMainList.clear();
                        SingletonClass.getinstance().session_id = session_id;
                        SingletonClass.getinstance().session_name = session_name;

                        // The "session" and "sessionname" keys keep the chosen session in the
                        // "jewelflow" preferences as well as in memory.
                        pref = getSharedPreferences("jewelflow", PRIVATE_MODE);
                        editor = pref.edit();
                        if (editor != null) {
                            editor.putString("session", session_id);
                            editor.putString("sessionname", session_name);
                            editor.apply();
                        }
                        alertDialog1.cancel();
                        startMainActivity();

                    }
                });

            }

            createnew.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Closes the list before opening the create form, which replaces alertDialog1
                    // with its own dialog.
                    alertDialog1.cancel();
                    new LoginActivity.CreateClient(LoginActivity.this);

                }
            });
            alertDialog1 = alert.create();
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();

        }

        /**
         * Detaches the filter watcher when the dialog stops, so no further typing reaches the
         * adapter.
         */
        @Override
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);
        }

        private TextWatcher filterTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filter only when the session list (and its adapter) is shown
                if (notext.getVisibility() == View.GONE)
                    adapter.getFilter().filter(s);
            }
        };
    }

    /**
     * Form for naming a new client session; it shows an AlertDialog from createmasterlayout and
     * stores it in alertDialog1.
     */
    public class CreateClient extends Dialog {

        TextView title, createNew;
        private EditText filterText = null;

        public CreateClient(final Context context) {
            super(context);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            final View dialoglayout = inflater.inflate(R.layout.createmasterlayout, null);
            alert.setView(dialoglayout);
            setTitle("Create Client");
            filterText = dialoglayout.findViewById(R.id.editBox);
            title = dialoglayout.findViewById(R.id.listtitle);
            createNew = dialoglayout.findViewById(R.id.submitclient);
            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createNew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Create Client");
            createNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name only shows a toast; no request is made in that case.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Client Name", Toast.LENGTH_SHORT);
                    } else {

                        fetchCreateMaster(SingletonClass.getinstance().userId, filterText.getText().toString());
                    }
                    // Runs on both branches, so the form closes even after the empty-name toast.
                    alertDialog1.cancel();
                }
            });
            alertDialog1 = alert.create();
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();
        }
    }

    /**
     * Adds a session with the given name for the user. When the reply has ack "1", a success toast
     * is shown and fetchSessionMaster reopens the list with the new session. Other replies and
     * failures change nothing on screen.
     */
    private void fetchCreateMaster(String userId, String sessionName) {
        String url = net.Server + net.Folder + "Session_Master/addToSession";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("session_name", sessionName);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(LoginActivity.this, url, map, "LoginActivity", "addToSession", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("ack").equals("1")) {
                        JfToast.makeText(LoginActivity.this, "New session added successfully.", Toast.LENGTH_LONG);
                        fetchSessionMaster(userId);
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
     * Returns true when either the GPS or the network provider is on. When both are off it asks
     * the user to enable location, with a button that opens the system settings, and returns
     * false.
     */
    private boolean checkLocationOnAndTackAction() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            // An exception from the provider check leaves the flag false, so that provider counts
            // as disabled.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //if GPS Provider and Network Provider doesn't work
        if (!gps_enabled && !network_enabled) {
            // The dialog text takes its app name from the settings map.
            new AlertDialog.Builder(LoginActivity.this)
                    .setTitle("Enable location")
                    .setMessage(SingletonClass.getinstance().settings.get("app_name") + " request your location, please enable location to proceed")
                    .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(myIntent);
                        }
                    })
                    .show();
            return false;

        }

        return true;
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the back stack, so back from MainActivity does not
     * return here; finish also ends this activity.
     */
    private void startMainActivity() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; if either location permission is missing, both are requested
        // again.
        int permission = ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED || coarse != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, REQUEST_CODE_LOCATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates only if both the client and the callback were set, because
        // nothing else releases the callback.
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onBackPressed() {
        // While the guide is running, back skips the guide instead of leaving the screen.
        if (AppGuide2.init().isGuidRunning) {
            AppGuide2.init().skipGuide(LoginActivity.this);
        } else
            super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read; in PERMISSIONS_LOCATION order that is fine
        // location.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0) {
            boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
