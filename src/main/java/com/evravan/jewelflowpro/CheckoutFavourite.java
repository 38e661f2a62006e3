/*
 * Shows and saves a user's default preferences as a form built at run time from server data. On
 * creation the screen sets up two headed sections and requests the saved preferences. The response
 * lists product and checkout fields, which createForm turns into text boxes, spinners, toggle
 * groups and range pairs inside the two containers. Each input is registered in a map keyed by the
 * field's short code, and on Submit setCheckoutFavouriteCommon reads those maps back into request
 * parameters, posts them, and closes the screen when the server acknowledges. The maps are filled
 * only by createForm, so submitting before the fetch returns sends just the user and company
 * codes.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutFavourite extends AppCompatActivity {
    public LinearLayout llholder;
    public LinearLayout llholderProduct;
    public LinearLayout llHeadingProduct, llHeadingCheckout;
    /**
     * Toggle groups read by setCheckoutFavourite for its fixed keys; createForm does not assign
     * them, so they must be set before that method runs, since each is read without a null check.
     */
    public ToggleButtonGroup2 tbg_purity;
    public ToggleButtonGroup2 tbg_len_pref;
    public ToggleButtonGroup2 tbg_store;
    public ToggleButtonGroup2 tbg_hellmarking;
    public ToggleButtonGroup2 tbg_delivery_list;
    /**
     * Package-visible so HallmarkingToggleListener can empty it and show or hide it;
     * setCheckoutFavourite sends its text as hallmarking_stamp.
     */
    MaterialEditText hallmarkingEditText;
    public int highLightColor;
    public int buttonForePrimary;
    public int buttonSecondary;
    public int buttonForeSecondary;
    public int fsv_title_color;
    public int navigationFg;
    public int navigationBg;
    public int buttonPrimary;
    /**
     * Set from the "id" in getCheckoutFavourite's response; a response without an id leaves the
     * previous value in place.
     */
    private String DefPrefId = "";
    private TextView subTitle;
    private MaterialEditText personName;
    private MaterialEditText personMobile;
    private NetworkCommunication net;
    private JfLoader loader;
    private ArrayList<String> purity_list = new ArrayList<>();
    private ArrayList<String> length_pref_list = new ArrayList<>();
    /**
     * Field labels keyed by short code; createForm records them for dropdown fields only.
     */
    private HashMap<String, TextView> labelList = new HashMap<>();
    /**
     * This map and the five after it each hold one kind of control, keyed by the field's
     * short_code. createForm fills them and setCheckoutFavouriteCommon reads them. Nothing clears
     * them, so when a short code occurs twice only the view registered last is kept.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<>();
    private HashMap<String, Spinner> dropDownList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxDropDownHolder> DropDownRangList = new HashMap<>();
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Field descriptions parsed from product_preferences and finalise_preferences; their order
     * sets the order in which values are collected on submit.
     */
    private ArrayList<FormFields> productFormFieldList = new ArrayList<>();
    private ArrayList<FormFields> finalizeFormFieldList = new ArrayList<>();
    /**
     * Replaced on every createForm call; maps the control kind plus list index, for example
     * "Textfield2", to that view's tag.
     */
    private HashMap<String, Object> tags;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One loader shared by every request callback in this screen; each request shows it on
        // start and hides it on success or error.
        loader = JfLoader.getNewInstance();
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_checkout_favourite);
        JfToolbar toolbar = new JfToolbar();
        toolbar.setUp(this, null, SingletonClass.getinstance().settings.get("user_preferences_title"));
        net = new NetworkCommunication(this);
        // When the settings flag has_user_preferences is "1" in any case, the stored firstlogin
        // flag is set to "0" as soon as this screen opens.
        if (SingletonClass.getinstance().settings.get("has_user_preferences").equalsIgnoreCase("1")) {
            // apply writes the shared preferences asynchronously, so the flag is queued and
            // onCreate does not wait for the disk write.
            SharedPreferences.Editor editor = PrefManager.getSp(this).edit();
            if (editor != null) {
                editor.putString("firstlogin", "0");
                editor.apply();
            }
        }
        subTitle = (TextView) findViewById(R.id.subTitle);
        llHeadingProduct = (LinearLayout) findViewById(R.id.llHeadingProduct);
        llholderProduct = (LinearLayout) findViewById(R.id.llholderProduct);
        llHeadingCheckout = (LinearLayout) findViewById(R.id.llHeadingCheckout);
        llholder = (LinearLayout) findViewById(R.id.llholder);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        // The subtitle and both containers are shown at once, while the two headings are made
        // visible later, in the fetch callback, only when their section has fields.
        subTitle.setVisibility(View.VISIBLE);
        llholderProduct.setVisibility(View.VISIBLE);
        llholder.setVisibility(View.VISIBLE);
        // Both section headings reuse one header layout, tinted with the highlight colour and
        // underlined through make_border.
        View header = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        header.setBackgroundColor(Color.TRANSPARENT);
        TextView header_txt = header.findViewById(R.id.mycat_name);
        header_txt.setText("Product Defaults");
        header_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        header_txt.setTextColor(JfColors.get("highlight_color"));
        // make_border paints grey_5 over the highlight colour and leaves a 1.5dp highlight strip
        // along the bottom edge.
        header_txt.setBackground(make_border(JfColors.get("highlight_color"), getResources().getColor(R.color.grey_5)));
        View view = header.findViewById(R.id.space);
        view.setVisibility(View.VISIBLE);
        llHeadingProduct.addView(header);
        View headerCheckout = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        headerCheckout.setBackgroundColor(Color.TRANSPARENT);
        TextView header_txtCheckout = headerCheckout.findViewById(R.id.mycat_name);
        header_txtCheckout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        header_txtCheckout.setText("Checkout Defaults");
        header_txtCheckout.setTextColor(JfColors.get("highlight_color"));
        header_txtCheckout.setBackground(make_border(JfColors.get("highlight_color"), getResources().getColor(R.color.grey_5)));
        View viewCheckout = headerCheckout.findViewById(R.id.space);
        viewCheckout.setVisibility(View.VISIBLE);
        llHeadingCheckout.addView(headerCheckout);
        // The form is built only in this fetch's success callback, not here, so the containers
        // stay empty until the response arrives.
        getCheckoutFavouriteCommon();
        btnSubmit.setText("Submit");

        btnSubmit.setAllCaps(true);
        btnSubmit.setBackgroundColor(JfColors.get("btn_primary_color"));
        btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // Submit posts whatever the dynamic form holds when it is tapped.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckoutFavouriteCommon();
            }
        });
    }

    /**
     * Requests the saved preferences and keeps only the record id from the response. A parse
     * failure leaves DefPrefId unchanged, but the loader is still hidden because hideLoader runs
     * after the catch.
     */
    private void getCheckoutFavourite() {
        // Same endpoint as getCheckoutFavouriteCommon, which builds the form from this response,
        // while this method records only the id.
        String url = net.Server + net.Folder + "Finalize/myaccount_get_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "CheckOutFav", "myaccount_get_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("id")) {
                        DefPrefId = object.getString("id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loader.hideLoader(CheckoutFavourite.this);
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Posts the fixed preference set read from the five toggle groups plus the hallmarking stamp
     * text, together with the user and company codes.
     */
    final void setCheckoutFavourite() {
        String url = net.Server + net.Folder + "Finalize/myaccount_set_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("karat", tbg_purity.getSelectedItem());
        params.put("length_preference", tbg_len_pref.getSelectedItem());
        params.put("store", tbg_store.getSelectedItem());
        params.put("hallmarking", tbg_hellmarking.getSelectedItem());
        // The stamp text is sent even when the box is hidden; in that case
        // HallmarkingToggleListener has already emptied it, so an empty string goes out.
        params.put("hallmarking_stamp", hallmarkingEditText.getText().toString());
        params.put("delivery_by", tbg_delivery_list.getSelectedItem());
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "CheckOutFav", "myaccount_set_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String response) {
                // The loader is hidden before parsing, so it closes even when the response is
                // malformed. The server's msg is shown whatever the ack value is.
                loader.hideLoader(CheckoutFavourite.this);
                try {
                    JSONObject object = new JSONObject(response);
                    JfToast.makeText(CheckoutFavourite.this, object.get("msg").toString(), Toast.LENGTH_LONG);
                    // Only an ack of "1" in any case caches the chosen karat and length preference
                    // locally and closes the screen; any other ack leaves the user on the form.
                    if (object.getString("ack").equalsIgnoreCase("1")) {
                        SharedPreferences.Editor editor = PrefManager.getSp(CheckoutFavourite.this).edit();
                        editor.putString("defaultkarat", tbg_purity.getSelectedItem());
                        editor.putString("lengthpref", tbg_len_pref.getSelectedItem());
                        editor.apply();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });


    }

    /**
     * Fetches the saved preferences and builds the form. The response may carry a
     * product_preferences array and a finalise_preferences array. Each entry becomes a FormFields,
     * and each list is drawn into its own container. When an array is absent, its section stays
     * empty.
     */
    private void getCheckoutFavouriteCommon() {
        String url = net.Server + net.Folder + "Finalize/myaccount_get_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "CheckOutFav_common", "myaccount_get_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("product_preferences")) {
                        // Clearing first means the list holds only this response's entries.
                        productFormFieldList.clear();
                        JSONArray jsonArray = object.getJSONArray("product_preferences");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FormFields formFieldObject = new FormFields();
                            // field_name, short_code, control_type, validation_options, value and
                            // control_value are required: getString and getJSONArray throw when a
                            // key is missing. A throw skips everything after it, including the
                            // checkout section, but the loader is still hidden after the catch.
                            formFieldObject.fieldName = jsonObject.getString("field_name");
                            formFieldObject.shortName = jsonObject.getString("short_code");
                            // required is copied only when present; otherwise FormFields keeps its
                            // own default.
                            if (jsonObject.has("required")) {
                                formFieldObject.require = jsonObject.getString("required");
                            }
                            formFieldObject.contorType = jsonObject.getString("control_type");
                            formFieldObject.validationOptions = jsonObject.getString("validation_options");
                            // value is the saved choice used to prefill the control; range fields
                            // expect it as "min to max".
                            formFieldObject.value = jsonObject.getString("value");
                            ArrayList<String> controlList = new ArrayList<>();
                            // control_value must be a JSON array; each element becomes one option
                            // string, in server order.
                            JSONArray array = jsonObject.getJSONArray("control_value");
                            for (int j = 0; j < array.length(); j++) {
                                controlList.add(array.getString(j));
                            }
                            formFieldObject.controlValue = controlList;
                            productFormFieldList.add(formFieldObject);
                        }
                        // createForm both adds the views and registers them in the input maps that
                        // submission reads.
                        createForm(productFormFieldList, llholderProduct);
                        // The heading appears only for a non-empty section; an empty array draws
                        // nothing and leaves the heading as laid out.
                        if (productFormFieldList.size() > 0) {
                            llHeadingProduct.setVisibility(View.VISIBLE);
                        }
                    }
                    // Same parsing as the product block, but into finalizeFormFieldList and the
                    // checkout container.
                    if (object.has("finalise_preferences")) {
                        finalizeFormFieldList.clear();
                        JSONArray jsonArray = object.getJSONArray("finalise_preferences");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FormFields formFieldObject = new FormFields();
                            formFieldObject.fieldName = jsonObject.getString("field_name");
                            formFieldObject.shortName = jsonObject.getString("short_code");
                            if (jsonObject.has("required")) {
                                formFieldObject.require = jsonObject.getString("required");
                            }
                            formFieldObject.contorType = jsonObject.getString("control_type");
                            formFieldObject.validationOptions = jsonObject.getString("validation_options");
                            formFieldObject.value = jsonObject.getString("value");
                            ArrayList<String> controlList = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("control_value");
                            for (int j = 0; j < array.length(); j++) {
                                controlList.add(array.getString(j));
                            }
                            formFieldObject.controlValue = controlList;
                            finalizeFormFieldList.add(formFieldObject);
                        }
                        createForm(finalizeFormFieldList, llholder);
                        if (finalizeFormFieldList.size() > 0) {
                            llHeadingCheckout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loader.hideLoader(CheckoutFavourite.this);
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Builds the request from the form: the user and company codes plus one parameter per field,
     * named by its short code. Product fields are visited before checkout fields.
     */
    private void setCheckoutFavouriteCommon() {
        String url = net.Server + net.Folder + "Finalize/myaccount_set_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        List<FormFields> tempList = new ArrayList<>();
        tempList.addAll(productFormFieldList);
        tempList.addAll(finalizeFormFieldList);
        for (int i = 0; i < tempList.size(); i++) {
            // The maps are checked in a fixed order, and the first one holding the short code
            // supplies the value. Label fields are never registered, so they add nothing to the
            // request.
            if (textFieldList.containsKey(tempList.get(i).shortName)) {
                params.put(tempList.get(i).shortName, textFieldList.get(tempList.get(i).shortName).getText().toString());
            } else if (dropDownList.containsKey(tempList.get(i).shortName)) {
                // A spinner sends the text of its selected option, not the option's position.
                params.put(tempList.get(i).shortName, dropDownList.get(tempList.get(i).shortName).getSelectedItem().toString());
            } else if (textAreaList.containsKey(tempList.get(i).shortName)) {
                params.put(tempList.get(i).shortName, textAreaList.get(tempList.get(i).shortName).getText().toString());
            } else if (tbgList.containsKey(tempList.get(i).shortName)) {
                // A multi-select group sends its choices joined by commas, so ["a","b"] becomes
                // "a,b". With nothing selected, the key is left out of the request entirely.
                if (tbgList.get(tempList.get(i).shortName).isMultiSelect()) {
                    ArrayList<String> selectedItemList = tbgList.get(tempList.get(i).shortName).getSelectedItemList();
                    if (selectedItemList != null && selectedItemList.size() > 0) {
                        String strings = TextUtils.join(",", selectedItemList);
                        params.put(tempList.get(i).shortName, strings);
                    }
                } else {
                    // A single-select group sends its current item as the group reports it.
                    params.put(tempList.get(i).shortName, tbgList.get(tempList.get(i).shortName).getSelectedItem());
                }
            } else if (textFieldRangList.containsKey(tempList.get(i).shortName)) {
                // Range holders merge their two controls into one string through getValue.
                params.put(tempList.get(i).shortName, textFieldRangList.get(tempList.get(i).shortName).getValue());
            } else if (DropDownRangList.containsKey(tempList.get(i).shortName)) {
                params.put(tempList.get(i).shortName, DropDownRangList.get(tempList.get(i).shortName).getValue());
            }
        }
        JfServer.request(this, url, params, false, "Checkout Fav", "myaccount_set_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String response) {
                // The loader is hidden first, before any parsing that could throw.
                loader.hideLoader(CheckoutFavourite.this);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On an ack of exactly "1", the singleton's default_pref_updated flag is set
                    // to true and the screen closes; otherwise the message is shown and the form
                    // stays open. Any exception, including a missing msg, is caught and only
                    // printed.
                    if (jsonObject.getString("ack").equals("1")) {
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        SingletonClass.getinstance().default_pref_updated = true;
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Draws one control per field into llmain in list order and registers each input in the map
     * for its kind. control_type is matched ignoring case, and a field of any other type draws
     * nothing. Most kinds add a separate label above the control, and range pairs are wrapped in a
     * horizontal row.
     */
    private void createForm(ArrayList<FormFields> formFieldObjects, LinearLayout llmain) {
        // tags is replaced on every call, so after the second section is drawn it describes that
        // section only.
        tags = new HashMap<>();
        for (int i = 0; i < formFieldObjects.size(); i++) {
            FormFields object = formFieldObjects.get(i);
            if (object.contorType.equalsIgnoreCase("Textfield")) {
                MaterialEditText editText = new MaterialEditText(this);
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                editText.setTextSize(16.0F);
                // The field name serves as both the hint and the floating label.
                editText.setHint(object.fieldName);
                editText.setMetHintTextColor(getResources().getColor(R.color.textColorPrimary));
                editText.setFloatingLabelText(object.fieldName);
                editText.setFloatingLabelTextColor(Color.BLACK);
                editText.setPaddings(10, 0, 0, 0);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                editText.setPrimaryColor(JfColors.get("btn_primary_color"));
                editText.setFloatingLabelTextSize(35);
                editText.setFloatingLabelFraction(0.f);
                editText.setSingleLine();
                // A null or empty saved value leaves the box empty, with the field name as its
                // hint.
                if (object.value != null && !object.value.isEmpty()) {
                    editText.setText(object.value);
                }
                // Only the validation options "number" and "mobile_number", in any case, get a
                // numeric keyboard; every other option, including null, gets plain text.
                if (object.validationOptions != null && (object.validationOptions.equalsIgnoreCase("number") || object.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The tag appends the list index to the short code, so short code "size" at index
                // 2 gives "size2".
                editText.setTag(object.shortName + i);
                tags.put("Textfield" + i, editText.getTag());
                textFieldList.put(object.shortName, editText);
                llmain.addView(editText);
            } else if (object.contorType.equalsIgnoreCase("Dropdown")) {
                // The catalogue_selection_based_on setting picks the widget: "button" or
                // "buttonflow" gives a toggle group, and any other value gives a spinner. Either
                // way, the chosen option text is what gets submitted.
                if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    TextView label = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 20, 0, 0);
                    label.setText(object.fieldName);
                    label.setLayoutParams(layoutParams);
                    label.setTextColor(Color.BLACK);
                    llmain.addView(label);
                    labelList.put(object.shortName, label);
                    int selectedPos = 0;
                    // The saved value is looked up among the options. For options [x, y, z] and
                    // value "y", the spinner starts at 1. A value that is not listed gives -1,
                    // which falls back to the first option.
                    if (object.value != null && !object.value.isEmpty()) {
                        selectedPos = object.controlValue.indexOf(object.value);
                    }
                    if (selectedPos < 0) {
                        selectedPos = 0;
                    }
                    Spinner spin = new Spinner(this);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, object.controlValue);
                    LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Common.init().getPixelsInDP(this, 40)));
                    params11.setMargins(0, 10, 0, 0);
                    spin.setLayoutParams(params11);
                    spin.setAdapter(dataAdapter);
                    spin.setSelection(selectedPos);
                    spin.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    spin.setTag(object.shortName + i);
                    tags.put("Dropdown" + i, spin.getTag());
                    dropDownList.put(object.shortName, spin);
                    llmain.addView(spin);

                } else {
                    TextView label = new TextView(this);
                    label.setText(object.fieldName);
                    label.setTextColor(Color.BLACK);
                    label.setPadding(0, 20, 0, 15);
                    llmain.addView(label);
                    labelList.put(object.shortName, label);
                    // The group starts on the saved value if there is one, otherwise on the first
                    // option, so control_value needs at least one entry here; get(0) on an empty
                    // list throws.
                    String defaultValue = object.controlValue.get(0);
                    if (object.value != null && !object.value.isEmpty()) {
                        defaultValue = object.value;
                    }
                    ToggleButtonGroup2 group = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(object.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(defaultValue)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {

                                // Selection changes need no handling here, because the chosen item
                                // is read from the group on submit.
                                @Override
                                public void onItemClick(String item, int position) {
                                }
                            });

                    tbgList.put(object.shortName, group);
                    llmain.addView(group.createView());

                    // The bottom padding of 6dp is applied only when the group exposes its inner
                    // list after createView.
                    if (group.getRvInstance() != null) {
                        group.getRvInstance().setPadding(0, 0, 0, Common.init().getPixelsInDP(this, 6));
                    }
                }
            } else if (object.contorType.equalsIgnoreCase("TextArea")) {
                {
                    MaterialEditText multiLine = new MaterialEditText(this);
                    // The height is 200 raw pixels rather than dp, so the box is physically
                    // shorter on denser screens.
                    LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                    multiLine.setLayoutParams(params12);
                    multiLine.setHint(object.fieldName);
                    multiLine.setTag(object.shortName + i);
                    multiLine.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                    multiLine.setSingleLine();
                    multiLine.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                    multiLine.setPrimaryColor(JfColors.get("btn_primary_color"));
                    if (object.value != null && !object.value.isEmpty()) {
                        multiLine.setText(object.value);
                    }
                    tags.put("TextArea" + i, multiLine.getTag());
                    textAreaList.put(object.shortName, multiLine);
                    llmain.addView(multiLine);
                }
            } else if (object.contorType.equalsIgnoreCase("Label")) {
                {
                    TextView txt_label = new TextView(this);
                    txt_label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    // A Label shows the field's value rather than its name and is not registered
                    // in any map, so it is display-only and never submitted.
                    txt_label.setText(object.value);
                    txt_label.setTextSize(14.0F);
                    txt_label.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                    llmain.addView(txt_label);
                }
            } else if (object.contorType.equalsIgnoreCase("MultiselectDropdown")) {

                {
                    TextView label = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 20, 0, 0);
                    label.setText(object.fieldName);
                    label.setLayoutParams(layoutParams);
                    label.setTextColor(Color.BLACK);
                    llmain.addView(label);
                    // An option is preselected when the saved value contains it as a substring;
                    // value "a,c" with options [a, b, c] selects a and c.
                    ArrayList<String> list = new ArrayList<>();
                    if (object.value != null && !object.value.isEmpty()) {
                        for (String s : object.controlValue) {
                            if (object.value.contains(s)) {
                                list.add(s);
                            }
                        }
                    }
                    // setMultiSelect(true) sends this group to the comma-joined branch on submit.
                    ToggleButtonGroup2 group = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(48)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(object.controlValue)
                            .setSelectedItemList(list)
                            .setColors(Color.WHITE, JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color"))
                            .setMultiSelect(true);

                    tbgList.put(object.shortName, group);
                    // No listener is attached; the selections are read through getSelectedItemList
                    // when the form is submitted.
                    llmain.addView(group.createView());

                }
            } else if (object.contorType.equalsIgnoreCase("RangeTextfield")) {
                {
                    TextView label = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 20, 0, 0);
                    label.setText(object.fieldName);
                    label.setLayoutParams(layoutParams);
                    label.setTextColor(Color.BLACK);
                    llmain.addView(label);
                    // The From box, a dash and the To box share one horizontal row; zero width
                    // with weight 1 gives each box half of the space the dash leaves.
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lParams.setMargins(0, 10, 0, 15);
                    lParams.gravity = Gravity.CENTER_VERTICAL;
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setLayoutParams(lParams);
                    MaterialEditText editTextMin = new MaterialEditText(this);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                    editTextMin.setLayoutParams(params1);
                    editTextMin.setTextSize(16.0F);
                    editTextMin.setHint("From");
                    editTextMin.setMetHintTextColor(getResources().getColor(R.color.textColorPrimary));
                    editTextMin.setFloatingLabelText("From");
                    editTextMin.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                    editTextMin.setPaddings(10, 0, 0, 0);
                    editTextMin.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                    editTextMin.setPrimaryColor(JfColors.get("btn_primary_color"));
                    editTextMin.setFloatingLabelTextSize(42);
                    editTextMin.setFloatingLabelFraction(0.f);
                    editTextMin.setSingleLine();
                    // Both boxes accept decimal numbers.
                    editTextMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // The min and max tags add suffixes to the indexed short code, giving for
                    // example "size2_min" and "size2_max".
                    editTextMin.setTag(object.shortName + i + "_min");
                    tags.put("Textfield" + i, editTextMin.getTag());
                    linearLayout.addView(editTextMin);
                    TextView seperationTextView = new TextView(this);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(Common.init().getPixelsInDP(this, 8), 0, Common.init().getPixelsInDP(this, 8), 0);
                    seperationTextView.setText("-");
                    seperationTextView.setLayoutParams(params2);
                    seperationTextView.setTextColor(getResources().getColor(R.color.grey_60));
                    linearLayout.addView(seperationTextView);
                    MaterialEditText editTextMax = new MaterialEditText(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                    editTextMax.setLayoutParams(params);
                    editTextMax.setTextSize(16.0F);
                    editTextMax.setHint("To");
                    editTextMax.setMetHintTextColor(getResources().getColor(R.color.textColorPrimary));
                    editTextMax.setFloatingLabelText("To");
                    editTextMax.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                    editTextMax.setPaddings(10, 0, 0, 0);
                    editTextMax.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                    editTextMax.setPrimaryColor(JfColors.get("btn_primary_color"));
                    editTextMax.setFloatingLabelTextSize(42);
                    editTextMax.setFloatingLabelFraction(0.f);
                    editTextMax.setSingleLine();
                    editTextMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextMax.setTag(object.shortName + i + "_max");
                    tags.put("Textfield" + i, editTextMax.getTag());
                    linearLayout.addView(editTextMax);
                    llmain.addView(linearLayout);
                    // The pair is submitted as one value via FinalizedMinMaxHolder.getValue, for
                    // example "2 to 5", so a saved value is split on " to " to prefill both boxes.
                    if (object.value != null && !object.value.isEmpty()) {
                        String[] range = object.value.split(" to ", -1);
                        editTextMin.setText(range[0]);
                        if (range.length > 1) {
                            editTextMax.setText(range[1]);
                        }
                    }
                    // The holder keeps the pair so that submission reads both boxes as one value.
                    textFieldRangList.put(object.shortName, new FinalizedMinMaxHolder(editTextMin, editTextMax));
                }
            } else if (object.contorType.equalsIgnoreCase("RangeDropdown")) {
                {
                    TextView label = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 20, 0, 0);
                    label.setText(object.fieldName);
                    label.setLayoutParams(layoutParams);
                    label.setTextColor(Color.BLACK);
                    llmain.addView(label);
                    LinearLayout dd_main = new LinearLayout(this);
                    dd_main.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lParams.setMargins(0, 10, 0, 15);
                    lParams.gravity = Gravity.CENTER_VERTICAL;
                    dd_main.setGravity(Gravity.CENTER_VERTICAL);
                    dd_main.setLayoutParams(lParams);
                    Spinner spinnerMin = new Spinner(this);
                    // Each spinner list starts with a placeholder, "From" or "To", so option k of
                    // control_value sits at position k+1.
                    ArrayList<String> listFrom = new ArrayList<>();
                    listFrom.add("From");
                    listFrom.addAll(object.controlValue);
                    // Min and max spinners get separate adapters over separate lists, each with
                    // its own placeholder.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listFrom);
                    LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) (Common.init().getPixelsInDP(this, 40)), 1);
                    params11.setMargins(0, 10, 0, 4);
                    spinnerMin.setLayoutParams(params11);
                    spinnerMin.setAdapter(dataAdapter);
                    spinnerMin.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    spinnerMin.setTag(object.shortName + i + "_min");
                    tags.put("Dropdown" + i, spinnerMin.getTag());
                    dd_main.addView(spinnerMin);

                    TextView seperationTextView = new TextView(this);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(Common.init().getPixelsInDP(this, 4), 0, Common.init().getPixelsInDP(this, 4), 0);
                    seperationTextView.setText(" ");
                    seperationTextView.setLayoutParams(params2);
                    seperationTextView.setTextColor(getResources().getColor(R.color.grey_60));
                    dd_main.addView(seperationTextView);
                    Spinner spinnerMax = new Spinner(this);
                    ArrayList<String> listTo = new ArrayList<>();
                    listTo.add("To");
                    listTo.addAll(object.controlValue);
                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listTo);
                    LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) (Common.init().getPixelsInDP(this, 40)), 1);
                    params12.setMargins(0, 10, 0, 4);
                    spinnerMax.setLayoutParams(params12);
                    spinnerMax.setAdapter(dataAdapter1);
                    spinnerMax.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    spinnerMax.setTag(object.shortName + i + "_max");
                    tags.put("Dropdown" + i, spinnerMax.getTag());
                    dd_main.addView(spinnerMax);
                    llmain.addView(dd_main);
                    // As with range text fields, a saved "from to to" value is preselected. A value
                    // not among the options gives indexOf -1, which the placeholder offset turns
                    // into the placeholder.
                    if (object.value != null && !object.value.isEmpty()) {
                        String[] range = object.value.split(" to ", -1);
                        spinnerMin.setSelection(object.controlValue.indexOf(range[0]) + 1);
                        if (range.length > 1) {
                            spinnerMax.setSelection(object.controlValue.indexOf(range[1]) + 1);
                        }
                    }
                    // setCheckoutFavouriteCommon reads this holder to produce the field's single
                    // range value.
                    DropDownRangList.put(object.shortName, new FinalizedMinMaxDropDownHolder(spinnerMin, spinnerMax));
                }
            }
        }
    }

    /**
     * Builds a two-layer background. Layer 0 fills the whole area with solidColour. Layer 1 draws
     * borderColour over it but stops 1.5dp short of the bottom, so solidColour shows only as a
     * bottom strip. At a density of 2.0, for example, the inset is 3 pixels.
     */
    private Drawable make_border(int solidColour, int borderColour) {
        Drawable colorBorder = new ColorDrawable(solidColour);
        Drawable colorDrawable = new ColorDrawable(borderColour);
        Drawable[] layers = new Drawable[2];
        layers[0] = colorBorder;
        layers[1] = colorDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5F, getResources().getDisplayMetrics()));

        return layerDrawable;
    }

}
