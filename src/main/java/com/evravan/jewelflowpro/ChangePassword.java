/*
 * Lets a signed-in user replace their password or four-digit M-PIN, and the
 * "register_password_style" setting in SingletonClass decides which mode every step uses. onCreate
 * themes the fields and button, wires the show/hide toggles and, in M-PIN mode, switches hints,
 * length limits and keyboards to numeric. A button tap runs validationNew, which on success stores
 * the entered values in strOldPass and strPass. changePassword then posts them to the server. On
 * an "ack" reply the new value is written to the singleton and to the "jewelflow" preferences, and
 * the screen closes.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {
    private MaterialEditText oldPassword, password;
    private ScrollView scrollview;
    private CoordinatorLayout main_layout;
    private TextView show, hide, showO, hideO;
    private Button btnChangePassword;
    private NetworkCommunication net;
    /**
     * Set only by validationNew as each field passes, and changePassword is called with them
     * straight after, so they hold the values that were just validated.
     */
    private String strOldPass, strPass;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE, used when the "jewelflow" preferences are opened
     * after a successful change.
     */
    private int PRIVATE_MODE = 0;
    /**
     * Its typeface is reapplied after every input-type change in the toggles, because setInputType
     * can replace the field's typeface, for example with a monospace one for password variations.
     */
    private TextView tv_font_holder;

    private int navigationBg, navigationFg;
    private int buttonForePrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_change_password);

        SingletonClass single=SingletonClass.getinstance();

        // Only the toolbar title depends on the mode here; hints, filters and keyboards are
        // switched at the end of onCreate.
        String title="";
        if(single.settings.get("register_password_style").equalsIgnoreCase("mpin")){
            title="CHANGE M-PIN";
        }else{
            title="CHANGE PASSWORD";
        }
       JfToolbar toolbar=new JfToolbar();
       toolbar.setUp(this,null,title);

        main_layout = findViewById(R.id.main_layout);
        scrollview = findViewById(R.id.scrollview);

        scrollview.setBackgroundColor(JfColors.get("body_background"));

        EditText tv_phone_number = findViewById(R.id.et_mobile);

        oldPassword = findViewById(R.id.et_old_password);
        password = findViewById(R.id.et_password);

        // Both password fields take the phone field's typeface so the form's fields look the same.
        oldPassword.setTypeface(tv_phone_number.getTypeface());
        password.setTypeface(tv_phone_number.getTypeface());

        oldPassword.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
        oldPassword.setPrimaryColor(JfColors.get("btn_primary_color"));

        password.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
        password.setPrimaryColor(JfColors.get("btn_primary_color"));

        showO = findViewById(R.id.tv_showO);
        hideO = findViewById(R.id.tv_hideO);

        showO.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        hideO.setTextColor(JfColors.get("login_register_secondary_fg_color"));

        show = findViewById(R.id.tv_show);
        hide = findViewById(R.id.tv_hide);

        show.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        hide.setTextColor(JfColors.get("login_register_secondary_fg_color"));

        tv_font_holder = findViewById(R.id.tv_font_holder);

        btnChangePassword = findViewById(R.id.btn_change_password);

        btnChangePassword.setBackgroundResource(R.drawable.button_background);
        // The cast needs button_background to inflate as a shape drawable, otherwise it throws
        // ClassCastException; setColor then tints that shape with the primary button color.
        GradientDrawable btnBgPrimary = (GradientDrawable) btnChangePassword.getBackground();
        btnBgPrimary.setColor(JfColors.get("btn_primary_color"));

        btnChangePassword.setTextColor(JfColors.get("btn_primary_foreground_color"));

        net=new NetworkCommunication(this);

        btnChangePassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // validationNew fills strOldPass and strPass as a side effect, which is why they
                // can be passed here only after it returns true.
                if(validationNew(oldPassword,password)){
                    changePassword(strOldPass,strPass);
                }
            }
        });



        // showO/hideO toggle the old field and show/hide toggle the new one, with exactly one of
        // each pair visible. Show removes the password variation so the text is readable, keeping
        // the numeric class in M-PIN mode.
        showO.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    oldPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    oldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                oldPassword.setTypeface(tv_font_holder.getTypeface());
                showO.setVisibility(View.GONE);
                hideO.setVisibility(View.VISIBLE);
            }
        });

        // Restores the password variation so the old field is masked again, then swaps which
        // toggle is visible.
        hideO.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    oldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                } else {
                    oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                oldPassword.setTypeface(tv_font_holder.getTypeface());
                hideO.setVisibility(View.GONE);
                showO.setVisibility(View.VISIBLE);
            }
        });

        show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    password.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                password.setTypeface(tv_font_holder.getTypeface());
                show.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);
            }
        });

        hide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                password.setTypeface(tv_font_holder.getTypeface());
                hide.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
            }
        });

        // Runs after the listeners are set, so in M-PIN mode both fields start masked on a numeric
        // keyboard. In password mode the fields keep the input types from the layout.
        if(SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")){
            oldPassword.setHint("Old M-PIN");
            password.setHint("M-PIN");

            // setFilters replaces any filters from the layout. A LengthFilter of 4 stops typing at
            // four characters, so validation only has to reject shorter input.
            oldPassword.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4)});
            password.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4)});

            oldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // The typeface is set again because the setInputType calls just above may have changed
            // it.
            oldPassword.setTypeface(tv_phone_number.getTypeface());
            password.setTypeface(tv_phone_number.getTypeface());
        }
    }

    // validating old and new password (or M-PIN)

    public boolean validationNew(MaterialEditText oldPassword, MaterialEditText password) {
        // The old field is checked before the new one, and the first failure sets an error,
        // focuses that field and returns false, so strPass is untouched when the old value fails.
        // Example: in M-PIN mode "123" has length 3, not 4, giving "Please Enter valid Old M-PIN".
        final String strOldPassword = oldPassword.getText().toString();
        final String strNewPassword = password.getText().toString();

        // M-PIN mode needs exactly four characters in each field, and content is not otherwise
        // checked here.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            int mpinLength = strOldPassword.length();
            if (strOldPassword == null || strOldPassword.equals("") || (mpinLength != 4)) {
                oldPassword.setError("Please Enter valid Old M-PIN");
                oldPassword.requestFocus();
                return false;
            } else {
                strOldPass = strOldPassword;
            }

            if (strNewPassword == null || strNewPassword.equals("") || (strNewPassword.length() != 4)) {
                password.setError("Please Enter valid New M-PIN");
                password.requestFocus();
                return false;
            } else {
                strPass = strNewPassword;
            }
        } else {

            // Password mode separates an empty field ("Enter password") from a wrong length, which
            // isValidPassword judges.
            if (strOldPassword == null || strOldPassword.equals("")) {
                oldPassword.setError("Enter password");
                oldPassword.requestFocus();
                return false;
            } else if (!isValidPassword(strOldPassword)) {
                oldPassword.setError("Please enter valid password");
                oldPassword.requestFocus();
                return false;

            } else {
                strOldPass = strOldPassword;
            }
            if (strNewPassword == null || strNewPassword.equals("")) {
                password.setError("Enter password");
                password.requestFocus();
                return false;
            } else if (!isValidPassword(strNewPassword)) {
                password.setError("Please enter valid password");
                password.requestFocus();
                return false;

            } else {
                strPass = strNewPassword;
            }

        }
        return true;
    }


    // validating password length (6 to 20 characters)
    private boolean isValidPassword(String pass) {
        // Example: length 5 fails the greater-than-5 test, 6 and 20 pass, and 21 fails the
        // at-most-20 test. A null argument returns false.
        boolean variable = false;
        if (pass != null && (pass.length() > 5 && pass.length() <= 20)) {
            variable = true;
        }
        return variable;

    }


    /**
     * Sends the change password request to the server
     */

    public void changePassword(final String oldPassword, final String password) {
        // The endpoint is built from the NetworkCommunication server and folder values.
        String url=net.Server+net.Folder+"UserRegistration/change_password";

        HashMap<String,String> param=new HashMap<>();
        param.put("user_id",SingletonClass.getinstance().userId);
        param.put("old_password",oldPassword);
        param.put("new_password",password);
        // The company code goes out Base64 encoded through Constants.getCompanyCode, not as the
        // raw constant.
        param.put("company_code",Constants.getCompanyCode());

        JfServer.request(this, url, param, "ChangePassword", "change_password", new JfServer.onJfSResponse() {

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject Jsonobject = new JSONObject(response);

                    // Any reply containing "ack" counts as success whatever its value. A reply
                    // with "error" shows that text, and anything else shows a generic message.
                    if (Jsonobject.has("ack")) {

                        // getString throws JSONException when "msg" is missing. This happens
                        // before any state changes, so nothing is saved and the screen stays open.
                        String msg = Jsonobject.getString("msg");
                        // The singleton is updated so the rest of the session sees the signed-in
                        // flag and the new password.
                        SingletonClass.getinstance().loginFlag="1";
                        SingletonClass.getinstance().userPassword=password;

                        // The stored credentials are rewritten so later reads of "name" and "pass"
                        // match the new value. apply writes to disk in the background.
                        pref = getSharedPreferences("jewelflow", PRIVATE_MODE);
                        editor = pref.edit();

                        if (editor != null) {
                            editor.putString("name", SingletonClass.getinstance().userMobile);
                            editor.putString("pass", password);

                            editor.putString("0", "1");
                            editor.apply();
                        }
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        // The activity closes only on success, so after an error reply the user
                        // can correct the fields and retry.
                        finish();
                    } else if (Jsonobject.has("error")) {
                        String error_msg = Jsonobject.getString("error");
                        JfToast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed to the log, and the user sees
                    // no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

        });
    }
}
