/*
 * Builds an order-completion form at runtime from a field list fetched from the server, lets the
 * user attach up to five photos, and posts the entered values back. onCreate reads the order
 * extra, sets up the photo grid and calls fetchFormData, whose success callback turns each JSON
 * field into a FormFields entry and then calls createForm. createForm adds one widget group per
 * field and files each control in a map for its control type, keyed by the field's short code.
 * Dependent-field listeners later change the isActive and require flags on those entries. On
 * submit, validate runs first, then an optional weight-band notice, then
 * submitKamOrderCompletionDetail uploads any picked images before uploadKamDesign reads every
 * active field back out of the maps into one request.
 */
package com.evravan.jewelflowpro;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FinalizedTextFieldWithDropDownHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.KamOrderDetail;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that holds the form state; every map below is filled by createForm and later read by
 * validate and uploadKamDesign, so a field's short code is what ties its widget, its FormFields
 * entry and its request key together.
 */
public class KamCompleteOrder extends AppCompatActivity {
    /**
     * Floating label size handed to every MaterialEditText; 37 by default and 29 in landscape, set
     * in onCreate before the form is built.
     */
    private int floatingLabelSize;
    private NetworkCommunication net;
    private TextView tv_font_holder;
    private Button btn_submit;
    private KamOrderDetail order;
    /**
     * Field definitions in the order the server sent them; createForm, validate and
     * uploadKamDesign all walk this list in that same order, and its index i becomes part of each
     * view tag.
     */
    private ArrayList<FormFields> formFieldlist;
    /**
     * Each map below holds the controls of one control type, keyed by short code; a repeated short
     * code overwrites the earlier entry, and uploadKamDesign checks the maps in a fixed order, so
     * the first map that has a code is the one that gets read.
     */
    private HashMap<String, MaterialEditText> textFieldList;
    private HashMap<String, FinalizedTextFieldWithDropDownHolder> textFieldWithDropDownList;
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList;
    private HashMap<String, FinalizedMinMaxDropDownHolder> dropDownRangList;
    private HashMap<String, TextView> dateViewList;
    private HashMap<String, Spinner> dropDownList;
    /**
     * Holds both single-choice button groups (Dropdown fields in button mode) and multi-select
     * groups; uploadKamDesign tells them apart with isMultiSelect.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList;
    /**
     * Title views, kept so that dependent-field logic can hide or show a field's label together
     * with its control.
     */
    private HashMap<String, TextView> labelList;
    /**
     * Static Label controls, whose text is submitted as the field's value.
     */
    private HashMap<String, TextView> labelViewList;
    private HashMap<String, MaterialEditText> textAreaList;

    /**
     * Recreated on every createForm call; keys are the control type plus list index, for example
     * "Textfield3", and values are the control, its holder or its view tag.
     */
    private HashMap<String, Object> tags;
    private LinearLayout llFormHolder;
    private JfImagePicker imagePicker;
    /**
     * selectedImageCount is how many more images the picker may return; it starts at the cap and
     * drops as images are added, e.g. with 2 picked it becomes 5 - 2 = 3.
     */
    private int selectedImageCount = 5, maxImageLimit = 5;
    private RecyclerView rvImages;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * HTML fragment appended to the title of any field whose require flag is "1"; Html.fromHtml
     * renders it as a red star.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";
    /**
     * Picked images; the same list object is handed to ImageAdapter, so adding to or removing from
     * it changes what the grid shows.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private JfToolbar jfToolbar;

    /**
     * Sizes passed to TextView.setTextSize, which reads them as sp: textSize for inputs and
     * values, labelSize for field titles.
     */
    private final int textSize = 16, labelSize = 14;

    /**
     * Rebuilt on every uploadKamDesign call with the short codes of the fields that are active at
     * submit time.
     */
    private ArrayList<String> keys;

    /**
     * The maps are created here so they exist before any callback touches them; the landscape
     * label size is applied later in onCreate.
     */
    public KamCompleteOrder() {
        formFieldlist = new ArrayList<FormFields>();
        textFieldList = new HashMap<>();
        textFieldWithDropDownList = new HashMap<>();
        textFieldRangList = new HashMap<>();
        dropDownRangList = new HashMap<>();
        dateViewList = new HashMap<>();
        dropDownList = new HashMap<>();
        tbgList = new HashMap<>();
        labelList = new HashMap<>();
        labelViewList = new HashMap<>();
        textAreaList = new HashMap<>();
        floatingLabelSize = 37;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kam_complete_order);
        // The order supplies the toolbar title, the id sent on completion and the weight band used
        // by the submit check.
        if (getIntent().hasExtra("order")) {
            order = getIntent().getParcelableExtra("order");
        }
        String order_title = "ORDER NO: " + order.getOrder_no();
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, order_title);
        net = new NetworkCommunication(this);

        rvImages = findViewById(R.id.rvImages);
        rvImages.setHasFixedSize(true);
        rvImages.addItemDecoration(new EqualSpacingItemDecoration(5));
        // The photo grid uses 5 columns in landscape and 3 in portrait.
        if (Common.init().isLandScapeMode(this)) {
            layoutManager = new GridLayoutManager(this, 5);
        } else {
            layoutManager = new GridLayoutManager(this, 3);
        }
        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);
        // The adapter shares the images list, so the picker and remove callbacks only need to
        // refresh or replace the adapter.
        ImageAdapter adapter = new ImageAdapter(images);
        rvImages.setAdapter(adapter);

        tv_font_holder = findViewById(R.id.tv_font_holder);
        llFormHolder = findViewById(R.id.llFormHolder);
        // Set before fetchFormData so that createForm, which runs later in the network callback,
        // already sees the landscape size.
        if (Common.init().isLandScapeMode(this)) {
            floatingLabelSize = 29;
        }
        // The request is asynchronous: form views appear only after the response arrives. The
        // submit listener below is attached at once, and with an empty field list validate returns
        // false, so nothing is sent before the form exists.
        fetchFormData();
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is submitted until every active required field passes validate.
                boolean v_flag = validate();
                if (v_flag) {
                    // The weight band check runs only when the form has a Textfield with short
                    // code "weight" and the user entered something in it.
                    if (textFieldList.containsKey("weight")) {
                        String p_wt = textFieldList.get("weight").getText().toString();
                        if (p_wt != null && !p_wt.equals("")) {
                            // Both the entered weight and the order's bounds go through Common's
                            // numeric-string helper before Double.parseDouble.
                            double entered_weight = Double.parseDouble(Common.init().getNumericString(p_wt));
                            // Lower bound is from_wt reduced by the lower variation percent, e.g.
                            // from_wt 10 with 5 percent gives 10 - 0.5 = 9.5.
                            double min_wt = Double.parseDouble(Common.init().getNumericString(order.getFrom_wt())) -
                                    ((Double.parseDouble(Common.init().getNumericString(order.getFrom_wt())) *
                                            Double.parseDouble(Common.init().getNumericString(order.getWt_variation_percent_lower()))) / 100);
                            // A lower percent above 100 would give a negative bound, e.g. 10 with
                            // 150 percent gives -5, which is clamped to 0.
                            if (min_wt < 0) {
                                min_wt = 0;
                            }
                            // Upper bound is to_wt raised by the upper variation percent, e.g.
                            // to_wt 12 with 10 percent gives 12 + 1.2 = 13.2.
                            double max_wt = Double.parseDouble(Common.init().getNumericString(order.getTo_wt())) +
                                    ((Double.parseDouble(Common.init().getNumericString(order.getTo_wt())) *
                                            Double.parseDouble(Common.init().getNumericString(order.getWt_variation_percent_upper()))) / 100);
                            // A weight outside the band only shows a notice; the completion is
                            // still submitted once the user dismisses it, since the alert cannot
                            // be cancelled.
                            if (min_wt > entered_weight) {
                                JfAlerts
                                        .with(KamCompleteOrder.this)
                                        .setTitle(false, "")
                                        .setMessage(true, "Final product wt is lower that expected. Contact QC Department immediately.")
                                        .setPrimaryButton(true, "OK")
                                        .setCancelable(false)
                                        .setAlertType(JfAlerts.NOTICE)
                                        .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                submitKamOrderCompletionDetail();
                                            }
                                        })
                                        .show();
                                // Returning here keeps the call at the end of the click handler
                                // from also running, so the dismiss listener makes the only submit
                                // call.
                                return;
                            } else if (entered_weight > max_wt) {
                                JfAlerts
                                        .with(KamCompleteOrder.this)
                                        .setTitle(false, "")
                                        .setMessage(true, "Final product wt is higher that expected. Contact QC Department immediately.")
                                        .setPrimaryButton(true, "OK")
                                        .setCancelable(false)
                                        .setAlertType(JfAlerts.NOTICE)
                                        .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                submitKamOrderCompletionDetail();
                                            }
                                        })
                                        .show();
                                return;
                            }

                        }
                    }
                    // Reached when there is no weight field, the weight is blank, or it lies
                    // within the band.
                    submitKamOrderCompletionDetail();
                }
            }
        });
    }

    /**
     * Posts an empty parameter map to the completion-fields endpoint; the error callback does
     * nothing, so on failure the form simply stays empty.
     */
    private void fetchFormData() {
        String url = net.Server + net.Folder + "Kam/fetch_completion_fields_list";
        HashMap<String, String> map = new HashMap<String, String>();
        JfServer.request(this, url, map, "customOrder", "Kam/fetch_completion_fields_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing or empty field array still calls createForm, which then adds
                    // nothing to the form.
                    if (json.has("kam_order_completion_fields") && json.getJSONArray("kam_order_completion_fields").length() > 0) {
                        for (int i = 0; i < json.getJSONArray("kam_order_completion_fields").length(); i++) {
                            JSONObject field = json.getJSONArray("kam_order_completion_fields").getJSONObject(i);
                            FormFields formFields = new FormFields();
                            formFields.fieldName = field.getString("field_name");
                            formFields.shortName = field.getString("short_code");
                            formFields.contorType = field.getString("control_type");
                            formFields.validationOptions = field.getString("validation_options");
                            // Fields without a required flag are treated as optional ("0").
                            if (field.has("required_field")) {
                                formFields.require = field.getString("required_field");
                            } else {
                                formFields.require = "0";
                            }
                            // Optional keys are copied only when present, so value,
                            // has_child_param, condition_shortcode, condition_option and
                            // default_select stay unset otherwise.
                            if (field.has("value")) {
                                formFields.value = field.getString("value");
                            }
                            if (field.has("has_child_param")) {
                                formFields.has_child_param = field.getString("has_child_param");
                            }

                            if (field.has("condition_shortcode")) {
                                formFields.condition_shortcode = field.getString("condition_shortcode");
                            }
                            if (field.has("condition_option")) {
                                formFields.condition_option = field.getString("condition_option");
                            }
                            if (field.has("default_select")) {
                                formFields.default_select = field.getString("default_select");
                            }

                            // control_value is either an array of options or a single plain value
                            ArrayList<String> cVal = new ArrayList<>();
                            // getJSONArray throws when control_value is a plain string, so the
                            // outer catch wraps the string as a one-element list, e.g. "Yes"
                            // becomes ["Yes"]; the inner catch adds the raw string after any
                            // elements already read if one element fails.
                            try {
                                JSONArray jArray = field.getJSONArray("control_value");
                                try {
                                    for (int o = 0; o < jArray.length(); o++) {
                                        cVal.add(jArray.getString(o));
                                    }
                                    formFields.controlValue = cVal;
                                } catch (Exception e) {
                                    cVal.add(field.getString("control_value"));
                                    formFields.controlValue = cVal;
                                }
                            } catch (Exception e) {
                                cVal.add(field.getString("control_value"));
                                formFields.controlValue = cVal;
                            }
                            // Always initialised, even when empty, so the selection listeners can
                            // loop over it without a null check.
                            formFields.dependant_shortcodes = new ArrayList<>();
                            if (field.has("dependant_shortcodes")) {
                                JSONArray op_ar_dep_shortcod = field.getJSONArray("dependant_shortcodes");
                                for (int k = 0; k < op_ar_dep_shortcod.length(); k++) {
                                    String dep_shortcode = op_ar_dep_shortcod.getString(k);
                                    formFields.dependant_shortcodes.add(dep_shortcode);
                                }
                            }
                            // List order matters: createForm resolves each field's visibility
                            // condition against controls built earlier in the list.
                            formFieldlist.add(formFields);
                        }
                        createForm();
                    } else {
                        createForm();
                    }

                } catch (Exception e) {
                    // Reached when a key read with getString, such as field_name, is missing;
                    // createForm is then never called, so no fields are shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Walks formFieldlist once and, for each recognised control type, adds a title and the control
     * to llFormHolder and files the control in that type's map. Conditional fields look up their
     * controlling field in the maps, so that field must appear earlier in the list to be found.
     * Unrecognised control types produce no views.
     */
    private void createForm() {
        tags = new HashMap<>();
        int primaryColor = JfColors.get("btn_primary_color");
        int primaryForegroundColor = JfColors.get("btn_primary_foreground_color");
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields fields = formFieldlist.get(i);
            // Plain single-line text input with a title above it.
            if (fields.contorType.equalsIgnoreCase("Textfield")) {
                TextView title = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                title.setLayoutParams(lParams);
                // Only the exact flag "1" (case-insensitively) gets the red star; any other value
                // shows the plain name.
                if (fields.require.equalsIgnoreCase("1")) {
                    title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    title.setText(fields.fieldName);
                }
                title.setTextSize(labelSize);
                title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                title.setAlpha(0.8f);
                llFormHolder.addView(title);
                labelList.put(fields.shortName, title);
                MaterialEditText tf = new MaterialEditText(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tf.setLayoutParams(params);
                tf.setTextSize(textSize);
                tf.setFloatingLabelText(fields.fieldName);
                tf.setFloatingLabelTextColor(Color.BLACK);
                tf.setPaddings(10, 0, 0, 0);
                tf.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                tf.setPrimaryColor(primaryColor);
                tf.setFloatingLabelTextSize(floatingLabelSize);
                tf.setAccentTypeface(tv_font_holder.getTypeface());
                tf.setTypeface(tv_font_holder.getTypeface());
                tf.setSingleLine();
                // controlValue is never null after parsing and is applied after value, so when it
                // has an entry its first element replaces the saved value; a plain string
                // control_value such as "N/A" becomes the prefilled text.
                if (fields.value != null && !fields.value.isEmpty()) {
                    tf.setText(fields.value);
                }
                // "number" and "mobile_number" validation options switch to the numeric keyboard;
                // every other option uses plain text input.
                if (fields.validationOptions != null &&
                        (fields.validationOptions.equalsIgnoreCase("number") ||
                                fields.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    tf.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    tf.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The view tag is the short code plus list index, e.g. "weight2".
                tf.setTag(fields.shortName + i);

                if (fields.controlValue != null && fields.controlValue.size() > 0) {
                    tf.setText(fields.controlValue.get(0));
                }

                // A condition hides this input when the controlling button group's current choice
                // differs from condition_option (ignoring case). The field is also marked inactive
                // and optional, so validate and uploadKamDesign skip it. Only button groups are
                // searched, so a condition naming a spinner or an unbuilt field has no effect.
                if (fields.condition_shortcode != null
                        && !fields.condition_shortcode.isEmpty()
                        && fields.condition_option != null
                        && !fields.condition_option.isEmpty()) {

                    if (tbgList.containsKey(fields.condition_shortcode)) {
                        if (!tbgList.get(fields.condition_shortcode).getSelectedItem().equalsIgnoreCase(fields.condition_option)) {
                            tf.setVisibility(View.GONE);
                            fields.isActive = false;
                            fields.require = "0";
                        }
                    }

                }
                tags.put("Textfield" + i, tf);
                textFieldList.put(fields.shortName, tf);
                llFormHolder.addView(tf);
            } else if (fields.contorType.equalsIgnoreCase("quantity_with_unit")) {
                TextView title = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                title.setLayoutParams(lParams);
                if (fields.require.equalsIgnoreCase("1")) {
                    title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    title.setText(fields.fieldName);
                }
                title.setTextSize(labelSize);
                title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                title.setAlpha(0.8f);
                llFormHolder.addView(title);
                labelList.put(fields.shortName, title);

                RelativeLayout mainContainer = new RelativeLayout(this);
                LinearLayout.LayoutParams mcParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mainContainer.setLayoutParams(mcParams);

                MaterialEditText tf = new MaterialEditText(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tf.setLayoutParams(params);
                tf.setTextSize(textSize);
                tf.setFloatingLabelText(fields.fieldName);
                tf.setFloatingLabelTextColor(Color.BLACK);
                tf.setPaddings(10, 0, 0, 0);
                tf.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                tf.setPrimaryColor(primaryColor);
                tf.setFloatingLabelTextSize(floatingLabelSize);
                tf.setAccentTypeface(tv_font_holder.getTypeface());
                tf.setTypeface(tv_font_holder.getTypeface());
                tf.setSingleLine();
                tf.setInputType(InputType.TYPE_CLASS_NUMBER);
                tf.setTag(fields.shortName + i);
                if (fields.value != null && !fields.value.isEmpty()) {
                    tf.setText(fields.value);
                }
                mainContainer.addView(tf);

                // The spinner is sized, filled and added only when options exist, but the holder
                // below receives it in every case.
                Spinner menuSpinner = new Spinner(this);
                if (fields.controlValue != null && fields.controlValue.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);
                    RelativeLayout.LayoutParams sLayoutParams = new RelativeLayout.LayoutParams(
                            Common.init().getPixelsInDP(this, 80),
                            Common.init().getPixelsInDP(this, 40));
                    sLayoutParams.setMargins(0, Common.init().getPixelsInDP(this, 3), 0, 0);
                    // ALIGN_PARENT_END pins the 80x40 dp spinner to the end edge of the full-width
                    // text field, so the two share one row.
                    sLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    menuSpinner.setLayoutParams(sLayoutParams);
                    menuSpinner.setAdapter(adapter);
                    menuSpinner.setBackground(ContextCompat.getDrawable(this, R.drawable.simple_spinner_bg));
                    menuSpinner.setSelection(0);
                    menuSpinner.setTag(fields.shortName + i);
                    mainContainer.addView(menuSpinner);
                }
                // The holder pairs quantity and unit; at submit its getValueArray result is read
                // as [quantity, unit].
                FinalizedTextFieldWithDropDownHolder obj = new FinalizedTextFieldWithDropDownHolder(tf, menuSpinner, fields.controlValue);
                textFieldWithDropDownList.put(fields.shortName, obj);
                tags.put("quantity_with_unit" + i, obj);
                llFormHolder.addView(mainContainer);

            } else if (fields.contorType.equalsIgnoreCase("Dropdown")) {
                // The app setting catalogue_selection_based_on decides the widget: "button" or
                // "buttonflow" gives a row of toggle buttons, anything else a spinner. validate
                // branches on the same setting.
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button")
                        || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    TextView title = new TextView(this);
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lParams.setMargins(0, 20, 0, 0);
                    title.setLayoutParams(lParams);
                    if (fields.require.equalsIgnoreCase("1")) {
                        title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                    } else {
                        title.setText(fields.fieldName);
                    }
                    title.setTextSize(labelSize);
                    title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    title.setAlpha(0.8f);
                    llFormHolder.addView(title);
                    labelList.put(fields.shortName, title);

                    // Initial choice precedence: the first option, then default_select if given,
                    // then a saved value if given; e.g. options [S, M, L] with default_select M
                    // and no value select M.
                    String default_select_value = "";
                    if (fields.controlValue != null && fields.controlValue.size() > 0) {
                        default_select_value = fields.controlValue.get(0);
                    }
                    if (fields.default_select != null && !fields.default_select.isEmpty()) {
                        default_select_value = fields.default_select;
                    }
                    if (fields.value != null && !fields.value.isEmpty()) {
                        default_select_value = fields.value;
                    }

                    ToggleButtonGroup2 toggleButtonGroup = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(fields.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(default_select_value)
                            .setColors(
                                    JfColors.get("button_unselected_bg_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"),
                                    JfColors.get("btn_primary_color")
                            )
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String selected_item, int positionItem) {
                                    // When the field has children, every field whose short code
                                    // contains a dependant key is shown if its code equals key +
                                    // "_" + the chosen item (ignoring case) and hidden otherwise.
                                    // Shown fields become active and required, hidden ones
                                    // inactive and optional. Example: key "size" and choice "Ring"
                                    // show size_Ring and hide size_Bangle.
                                    if (fields.has_child_param.equals("1")) {

                                        for (FormFields otherField : formFieldlist) {
                                            for (String key : fields.dependant_shortcodes) {
                                                // contains is a substring test that picks candidate
                                                // children; the equality test below decides which
                                                // one matches the choice.
                                                boolean contains = otherField.shortName.contains(key);
                                                if (contains) {
                                                    String match = key + "_" + selected_item;
                                                    if (match.equalsIgnoreCase(otherField.shortName)) {
                                                        // Only button groups and text inputs are switched
                                                        // here; children of any other control type keep
                                                        // their current state.
                                                        if (tbgList.containsKey(otherField.shortName)) {
                                                            if (labelList.containsKey(otherField.shortName))
                                                                labelList.get(otherField.shortName).setVisibility(View.VISIBLE);
                                                            tbgList.get(otherField.shortName).getRvInstance().setVisibility(View.VISIBLE);
                                                            otherField.isActive = true;
                                                            otherField.require = "1";
                                                        } else if (textFieldList.containsKey(otherField.shortName)) {
                                                            textFieldList.get(otherField.shortName).setVisibility(View.VISIBLE);
                                                            otherField.isActive = true;
                                                            otherField.require = "1";
                                                        }
                                                    } else {
                                                        if (tbgList.containsKey(otherField.shortName)) {
                                                            if (labelList.containsKey(otherField.shortName))
                                                                labelList.get(otherField.shortName).setVisibility(View.GONE);
                                                            tbgList.get(otherField.shortName).getRvInstance().setVisibility(View.GONE);
                                                            otherField.isActive = false;
                                                            otherField.require = "0";
                                                        } else if (textFieldList.containsKey(otherField.shortName)) {
                                                            textFieldList.get(otherField.shortName).setVisibility(View.GONE);
                                                            otherField.isActive = false;
                                                            otherField.require = "0";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                    // Registered before the condition check below, so later fields can name this
                    // group as their condition.
                    tbgList.put(fields.shortName, toggleButtonGroup);
                    // createView builds the view from the configuration chained above, so it has
                    // to come after all the setters.
                    llFormHolder.addView(toggleButtonGroup.createView());

                    if (fields.condition_shortcode != null
                            && !fields.condition_shortcode.isEmpty()
                            && fields.condition_option != null
                            && !fields.condition_option.isEmpty()) {

                        // Same visibility rule as for text inputs, but here the title is hidden
                        // together with the buttons.
                        if (tbgList.containsKey(fields.condition_shortcode)) {
                            if (!tbgList.get(fields.condition_shortcode).getSelectedItem().equalsIgnoreCase(fields.condition_option)) {
                                title.setVisibility(View.GONE);
                                toggleButtonGroup.getRvInstance().setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }

                    }

                    tags.put("Buttons" + i, toggleButtonGroup);
                } else {
                    TextView title = new TextView(this);
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lParams.setMargins(0, 20, 0, 0);
                    title.setLayoutParams(lParams);
                    if (fields.require.equalsIgnoreCase("1")) {
                        title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                    } else {
                        title.setText(fields.fieldName);
                    }
                    title.setTextSize(labelSize);
                    title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    title.setAlpha(0.8f);
                    llFormHolder.addView(title);
                    labelList.put(fields.shortName, title);

                    // Spinner position follows default_select and then value; indexOf gives -1 for
                    // a string not in the list, which is clamped to 0 when the selection is set.
                    int selectedPosition = 0;
                    if (fields.default_select != null && !fields.default_select.isEmpty()) {
                        selectedPosition = fields.controlValue.indexOf(fields.default_select);
                    }
                    if (fields.value != null && !fields.value.isEmpty()) {
                        selectedPosition = fields.controlValue.indexOf(fields.value);
                    }
                    Spinner menuSpinner = new Spinner(this);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);
                    LinearLayout.LayoutParams sLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            Common.init().getPixelsInDP(this, 40));
                    sLayoutParams.setMargins(0, 10, 0, 0);
                    menuSpinner.setLayoutParams(sLayoutParams);
                    menuSpinner.setAdapter(adapter);
                    menuSpinner.setSelection(selectedPosition < 0 ? 0 : selectedPosition);
                    menuSpinner.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    menuSpinner.setTag(fields.shortName + i);
                    // Spinners usually report their initial selection once laid out, so this
                    // listener also applies child visibility for the preselected option.
                    menuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                            String selectedValue = fields.controlValue.get(pos);
                            // Same parent/child rule as the button version, but only children that
                            // are spinners in dropDownList are shown or hidden.
                            if (fields.has_child_param.equals("1")) {

                                for (FormFields otherField : formFieldlist) {
                                    for (String key : fields.dependant_shortcodes) {
                                        boolean contains = otherField.shortName.contains(key);
                                        if (contains) {
                                            String match = key + "_" + selectedValue;
                                            if (match.equalsIgnoreCase(otherField.shortName)) {
                                                if (dropDownList.containsKey(otherField.shortName)) {
                                                    if (labelList.containsKey(otherField.shortName))
                                                        labelList.get(otherField.shortName).setVisibility(View.VISIBLE);
                                                    dropDownList.get(otherField.shortName).setVisibility(View.VISIBLE);
                                                    otherField.isActive = true;
                                                    otherField.require = "1";
                                                }
                                            } else {
                                                if (dropDownList.containsKey(otherField.shortName)) {
                                                    if (labelList.containsKey(otherField.shortName))
                                                        labelList.get(otherField.shortName).setVisibility(View.GONE);
                                                    dropDownList.get(otherField.shortName).setVisibility(View.GONE);
                                                    otherField.isActive = false;
                                                    otherField.require = "0";
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    tags.put("Dropdown" + i, menuSpinner);

                    if (fields.condition_shortcode != null
                            && !fields.condition_shortcode.isEmpty()
                            && fields.condition_option != null
                            && !fields.condition_option.isEmpty()) {
                        // Unlike the button path, this condition compares the selected item with
                        // condition_option using case-sensitive equals.
                        if (dropDownList.containsKey(fields.condition_shortcode)) {
                            if (!dropDownList.get(fields.condition_shortcode)
                                    .getSelectedItem().equals(fields.condition_option)) {
                                title.setVisibility(View.GONE);
                                menuSpinner.setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }

                    }

                    // Registered only after its own condition check, so it becomes visible to
                    // conditions of fields that come later in the list.
                    dropDownList.put(fields.shortName, menuSpinner);
                    llFormHolder.addView(menuSpinner);
                }

            } else if (fields.contorType.equalsIgnoreCase("TextArea")) {
                // Multi-line notes field: at least 90 dp tall, bordered box instead of an
                // underline, text anchored to the start edge.
                TextView title = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                title.setLayoutParams(lParams);
                if (fields.require.equalsIgnoreCase("1")) {
                    title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    title.setText(fields.fieldName);
                }
                title.setTextSize(labelSize);
                title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                title.setAlpha(0.8f);
                llFormHolder.addView(title);
                labelList.put(fields.shortName, title);

                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                MaterialEditText txt_product_name = new MaterialEditText(this);
                txt_product_name.setLayoutParams(mParams);
                txt_product_name.setMinHeight(Common.init().getPixelsInDP(this, 90));
                txt_product_name.setTextSize(textSize);
                txt_product_name.setFloatingLabelText(fields.fieldName);
                txt_product_name.setTag(fields.shortName + i);
                txt_product_name.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                txt_product_name.setFloatingLabelTextColor(Color.BLACK);
                txt_product_name.setFloatingLabelTextSize(floatingLabelSize);
                txt_product_name.setPaddings(10, 0, 0, 0);
                txt_product_name.setPrimaryColor(primaryColor);
                txt_product_name.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                txt_product_name.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                txt_product_name.setHideUnderline(true);
                txt_product_name.setBackground(Common.init().makeFullBorder(
                        this,
                        JfColors.get("matrix_fsv_textfield_border_color"),
                        JfColors.get("matrix_fsv_textfield_bg_color"),
                        Common.init().getPixelsInDP(this, 2),
                        Common.init().getPixelsInDP(this, 1)));
                txt_product_name.setAccentTypeface(tv_font_holder.getTypeface());
                txt_product_name.setTypeface(tv_font_holder.getTypeface());
                txt_product_name.setGravity(Gravity.START);

                // For text areas the stored entry is the view tag string (short code plus index),
                // not the view itself.
                tags.put("TextArea" + i, txt_product_name.getTag());
                textAreaList.put(fields.shortName, txt_product_name);
                llFormHolder.addView(txt_product_name);
            } else if (fields.contorType.equalsIgnoreCase("Label")) {
                // Read-only text taken from the first option; it has no title, and its text is
                // sent as the field's value on submit.
                TextView cv = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                cv.setLayoutParams(lParams);
                if (fields.controlValue != null && fields.controlValue.size() > 0) {
                    cv.setText(fields.controlValue.get(0));
                }
                cv.setTextSize(textSize);
                cv.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                llFormHolder.addView(cv);
                labelViewList.put(fields.shortName, cv);
                tags.put("Label" + i, cv);
            } else if (fields.contorType.equalsIgnoreCase("date_picker")) {
                // Date field shown as tappable text with a calendar icon; the first option
                // supplies the initial text.
                TextView title = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                title.setLayoutParams(lParams);
                if (fields.require.equalsIgnoreCase("1")) {
                    title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    title.setText(fields.fieldName);
                }
                title.setTextSize(labelSize);
                title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                title.setAlpha(0.8f);
                llFormHolder.addView(title);
                labelList.put(fields.shortName, title);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView dateView = new TextView(this);
                dateView.setLayoutParams(params);
                if (fields.controlValue != null && fields.controlValue.size() > 0) {
                    dateView.setText(fields.controlValue.get(0));
                }
                dateView.setTextSize(textSize);
                int dp8 = Common.init().getPixelsInDP(this, 8);
                dateView.setPadding(10, dp8,
                        0, dp8);
                dateView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                dateView.setBackgroundResource(R.drawable.bottom_line_grey);
                dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_date_range_24,
                        0);
                dateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar defaultDate = Calendar.getInstance();
                        String currentDate = dateView.getText().toString();
                        // The shown text is parsed as dd-MM-yyyy so that the dialog opens on the
                        // date already displayed.
                        defaultDate.setTime(Common.init().strToDate("dd-MM-yyyy", currentDate));
                        openDatePickerDialog(dateView, defaultDate);
                    }
                });
                dateViewList.put(fields.shortName, dateView);
                llFormHolder.addView(dateView);
                tags.put("date_picker" + i, dateView);
            } else if (fields.contorType.equalsIgnoreCase("MultiselectDropdown")) {
                // Multi-select button row 48 high, starting with nothing selected; its title is
                // not stored in labelList, so dependent logic cannot hide it.
                TextView title = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                title.setLayoutParams(lParams);
                if (fields.require.equalsIgnoreCase("1")) {
                    title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    title.setText(fields.fieldName);
                }
                title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                title.setAlpha(0.8f);
                title.setTextSize(labelSize);
                llFormHolder.addView(title);
                ArrayList<String> selectedItems = new ArrayList<>();
                ToggleButtonGroup2 multiMenuSelect = ToggleButtonGroup2.with(this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(fields.controlValue)
                        .setSelectedItemList(selectedItems)
                        .setColors(
                                JfColors.get("button_unselected_bg_color"),
                                JfColors.get("btn_primary_color"),
                                JfColors.get("button_unselected_fg_color"),
                                JfColors.get("btn_primary_foreground_color"),
                                JfColors.get("button_unselected_border_color"),
                                JfColors.get("btn_primary_color")
                        )
                        .setMultiSelect(true);

                tbgList.put(fields.shortName, multiMenuSelect);
                llFormHolder.addView(multiMenuSelect.createView());
                // Filed under a "Label" key in tags even though the control is a multi-select
                // group.
                tags.put("Label" + i, multiMenuSelect);
            } else if (fields.contorType.equalsIgnoreCase("RangeTextfield")) {
                // Numeric range input: "From" and "To" decimal fields side by side, separated by a
                // dash, tagged with "_from" and "_to" suffixes.
                TextView label = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                label.setLayoutParams(lParams);
                if (fields.require.equalsIgnoreCase("1")) {
                    label.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    label.setText(fields.fieldName);
                }
                label.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                label.setAlpha(0.8f);
                label.setTextSize(labelSize);
                llFormHolder.addView(label);

                LinearLayout llOuter = new LinearLayout(this);
                llOuter.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lParamsOuter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParamsOuter.setMargins(0, 0, 0, 15);
                lParamsOuter.gravity = Gravity.CENTER_VERTICAL;
                llOuter.setGravity(Gravity.CENTER_VERTICAL);
                llOuter.setLayoutParams(lParamsOuter);

                MaterialEditText materialEditText = new MaterialEditText(this);
                // Zero width with weight 1.0 on both inputs splits the row's free space evenly
                // between From and To.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                materialEditText.setLayoutParams(params);
                materialEditText.setTextSize(textSize);
                materialEditText.setHint("From");
                materialEditText.setFloatingLabelText("From");
                materialEditText.setFloatingLabelTextColor(Color.BLACK);
                materialEditText.setPaddings(10, 0, 0, 0);
                materialEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                materialEditText.setPrimaryColor(primaryColor);
                materialEditText.setFloatingLabelTextSize(floatingLabelSize);
                materialEditText.setAccentTypeface(tv_font_holder.getTypeface());
                materialEditText.setSingleLine();
                materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                materialEditText.setTag(fields.shortName + i + "_from");
                llOuter.addView(materialEditText);

                TextView sepratatorText = new TextView(this);
                LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams1.setMargins(Common.init().getPixelsInDP(this, 8),
                        0, Common.init().getPixelsInDP(this, 8), 0);
                sepratatorText.setText("-");
                sepratatorText.setLayoutParams(lParams1);
                sepratatorText.setTextColor(getResources().getColor(R.color.grey_60));
                llOuter.addView(sepratatorText);

                MaterialEditText materialEditText2 = new MaterialEditText(this);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                materialEditText2.setLayoutParams(params2);
                materialEditText2.setTextSize(textSize);
                materialEditText2.setHint("To");
                materialEditText2.setFloatingLabelText("To");
                materialEditText2.setFloatingLabelTextColor(Color.BLACK);
                materialEditText2.setPaddings(10, 0, 0, 0);
                materialEditText2.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                materialEditText2.setPrimaryColor(primaryColor);
                materialEditText2.setFloatingLabelTextSize(floatingLabelSize);
                materialEditText2.setAccentTypeface(tv_font_holder.getTypeface());
                materialEditText2.setSingleLine();
                materialEditText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                materialEditText2.setTag(fields.shortName + i + "_to");
                llOuter.addView(materialEditText2);

                llFormHolder.addView(llOuter);

                // The holder checks the pair with hasValidRange in validate and supplies [from,
                // to] through getValueArray on submit.
                FinalizedMinMaxHolder obj = new FinalizedMinMaxHolder(materialEditText, materialEditText2);
                tags.put("RangeTextfield" + i, materialEditText.getTag());
                textFieldRangList.put(fields.shortName, obj);
            } else if (fields.contorType.equalsIgnoreCase("RangeDropdown")) {
                // Range picker built from two spinners over the same options, each with a
                // placeholder first item ("From" or "To") that validate treats as nothing chosen.
                TextView title = new TextView(this);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 20, 0, 0);
                title.setLayoutParams(lParams);
                if (fields.require.equalsIgnoreCase("1")) {
                    title.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    title.setText(fields.fieldName);
                }
                title.setTextSize(labelSize);
                title.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                title.setAlpha(0.8f);
                llFormHolder.addView(title);

                LinearLayout llOuter = new LinearLayout(this);
                llOuter.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lParamsOuter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParamsOuter.setMargins(0, 10, 0, 15);
                lParamsOuter.gravity = Gravity.CENTER_VERTICAL;
                llOuter.setGravity(Gravity.CENTER_VERTICAL);
                llOuter.setLayoutParams(lParamsOuter);

                Spinner dropdownFrom = new Spinner(this);
                ArrayList<String> spinnerArrayMin = new ArrayList<String>();
                spinnerArrayMin.add("From");
                // The placeholder sits at index 0 ahead of the copied options, e.g. options [1, 2]
                // give ["From", 1, 2].
                spinnerArrayMin.addAll(fields.controlValue);
                ArrayAdapter<String> adapterMin = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArrayMin);
                LinearLayout.LayoutParams lParamsMin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40), 1.0f);
                lParamsMin.setMargins(0, 10, 0, 4);
                dropdownFrom.setLayoutParams(lParamsMin);
                dropdownFrom.setAdapter(adapterMin);
                dropdownFrom.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                        JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                dropdownFrom.setTag(fields.shortName + i + "_min");
                llOuter.addView(dropdownFrom);

                TextView sepratatorText = new TextView(this);
                LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams1.setMargins(Common.init().getPixelsInDP(this, 4),
                        0, Common.init().getPixelsInDP(this, 4), 0);
                sepratatorText.setText(" ");
                sepratatorText.setLayoutParams(lParams1);
                sepratatorText.setTextColor(getResources().getColor(R.color.grey_60));
                llOuter.addView(sepratatorText);

                Spinner dropdownTo = new Spinner(this);
                ArrayList<String> spinnerArrayTo = new ArrayList<String>();
                spinnerArrayTo.add("To");
                spinnerArrayTo.addAll(fields.controlValue);
                ArrayAdapter<String> adapterTo = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArrayTo);
                LinearLayout.LayoutParams lParamsTo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40), 1.0f);
                lParamsTo.setMargins(0, 10, 0, 4);
                dropdownTo.setLayoutParams(lParamsTo);
                dropdownTo.setAdapter(adapterTo);
                dropdownTo.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"),
                        JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                dropdownTo.setTag(fields.shortName + i + "_max");
                llOuter.addView(dropdownTo);

                llFormHolder.addView(llOuter);

                FinalizedMinMaxDropDownHolder obj = new FinalizedMinMaxDropDownHolder(dropdownFrom, dropdownTo);
                dropDownRangList.put(fields.shortName, obj);
                tags.put("RangeDropdown" + i, obj);
            }
        }
    }

    /**
     * Shows a date picker seeded with the given date and writes the chosen date back into dateView
     * as dd-MM-yyyy.
     */
    private void openDatePickerDialog(TextView dateView, Calendar defaultDate) {

        // A null seed falls back to the current date.
        if (defaultDate == null) {
            defaultDate = Calendar.getInstance();
        }

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = null;
                try {
                    // DatePicker months are 0-based, so 1 is added; parsing and formatting again
                    // pads the parts, e.g. day 5 and month index 2 give "5-3-<year>", written as
                    // "05-03-<year>".
                    date = input.parse(day + "-" + (month + 1) + "-" + year);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                dateView.setText(dateFormat.format(date));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, listener, defaultDate.get(Calendar.YEAR),
                defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));

        // The seed date is also the earliest date that can be picked, so a date shown in the field
        // can only be moved later.
        Date minDate = defaultDate.getTime();

        dialog.getDatePicker().setMinDate(minDate.getTime());
        dialog.show();
    }

    /**
     * Checks active fields in list order and returns false at the first required one that is empty
     * or invalid, after marking it with an inline error or a toast. The result is true only when
     * no check fails and at least one active field reaches the end of the loop body, so an empty
     * form returns false.
     */
    private boolean validate() {
        boolean flag = false;
        for (int i = 0; i < formFieldlist.size(); i++) {
            if (formFieldlist.get(i).isActive) {
                if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // The email_send_mail option needs both a non-empty value and a match with
                    // Android's Patterns.EMAIL_ADDRESS.
                    if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail")) {
                        String emailAddr = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (emailAddr == null || emailAddr.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddr).matches()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }

                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("quantity_with_unit") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // A missing holder fails validation without showing any message.
                    if (textFieldWithDropDownList.get(formFieldlist.get(i).shortName) == null) {
                        return false;
                    }
                    if (textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.getText().toString().isEmpty()) {
                        textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.requestFocus();
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") ||
                            SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                        // In button mode a required choice fails only when the group's selected
                        // item is the empty string.
                        if (tbgList.get(formFieldlist.get(i).shortName) != null && tbgList.containsKey(formFieldlist.get(i).shortName)) {
                            String selItem = tbgList.get(formFieldlist.get(i).shortName).getSelectedItem();
                            if (selItem.equalsIgnoreCase("")) {
                                JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                                return false;
                            }
                        }
                    } else {
                        // In spinner mode required Dropdowns are not checked, and continue skips
                        // the flag update below.
                        continue;
                    }

                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeTextfield") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxHolder objTemp = textFieldRangList.get(formFieldlist.get(i).shortName);
                    // Whatever hasValidRange rejects fails the field; each empty end gets its own
                    // error, and when both are empty focus ends on To.
                    if (!objTemp.hasValidRange()) {
                        if (objTemp.etFrom == null || objTemp.etFrom.getText().toString().trim().equalsIgnoreCase("")) {
                            objTemp.etFrom.setError("Please enter From " + formFieldlist.get(i).fieldName);
                            objTemp.etFrom.requestFocus();
                        }
                        if (objTemp.etTo == null || objTemp.etTo.getText().toString().trim().equalsIgnoreCase("")) {
                            objTemp.etTo.setError("Please enter To " + formFieldlist.get(i).fieldName);
                            objTemp.etTo.requestFocus();
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeDropdown") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxDropDownHolder objTemp = dropDownRangList.get(formFieldlist.get(i).shortName);
                    if (!objTemp.hasValidRange()) {
                        // Only the first end still on its placeholder gets a toast; a range that
                        // is rejected for another reason fails with no message.
                        if (objTemp.spMin == null || objTemp.spMin.getSelectedItem().equals("From")) {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName + " From value", Toast.LENGTH_LONG);
                        } else if (objTemp.spMax == null || objTemp.spMax.getSelectedItem().equals("To")) {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName + " To value", Toast.LENGTH_LONG);
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("date_picker") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    TextView textView = dateViewList.get(formFieldlist.get(i).shortName);
                    // A missing or blank date fails validation without showing a message.
                    if (textView == null || textView.getText().toString().isEmpty()) {
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("TextArea") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    MaterialEditText textArea = textAreaList.get(formFieldlist.get(i).shortName);
                    if (textArea.getText().toString().trim().isEmpty()) {
                        textArea.setError("Please enter " + formFieldlist.get(i).fieldName);
                        textArea.requestFocus();
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("MultiselectDropdown") &&
                        formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // A required multi-select needs at least one chosen item.
                    ArrayList<String> selList = tbgList.get(formFieldlist.get(i).shortName).getSelectedItemList();
                    if (selList == null || selList.size() == 0) {
                        JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                        return false;
                    }
                } else if (!formFieldlist.get(i).require.equalsIgnoreCase("0")) {
                    continue;
                }
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Shows a blocking loader and then posts the completion, uploading picked images first when
     * there are any; the loader is hidden only in uploadKamDesign's callbacks.
     */
    private void submitKamOrderCompletionDetail() {
        JfLoader.getInstance().showLoader(this, "Please wait while we are submitting your order");
        if (images == null || images.size() == 0) {
            // With no images the images parameter is sent as the separator "@@" on its own.
            uploadKamDesign("@@");
        } else {
            ArrayList<String> keys = new ArrayList<>();
            ArrayList<File> files = new ArrayList<>();
            // File names are joined with "@@"; the trailing separator is cut off after upload
            String imagesPath = "";
            // Each image gets a generated name; names are joined as name@@name@@, and keys and
            // files stay index-aligned for the uploader.
            for (int i = 0; i < images.size(); i++) {
                String trimmedName = getFileName();
                imagesPath = imagesPath + trimmedName + "@@";
                keys.add(trimmedName);
                files.add(new File(images.get(i).getPath()));
            }
            // Copied to a local variable so the anonymous listener can capture it.
            String finalFileNameList = imagesPath;
            setMultiFileUpload(keys, files, new OnMultiFileUploadListener() {
                @Override
                public void onFileUpload(int uploaded, int total) {
                    Logger.d("syod_file_upload", uploaded + " / " + total + " Images Uploaded");
                }

                @Override
                public void onAllFileUpload() {
                    if (finalFileNameList != null && finalFileNameList.length() > 0) {
                        // Drops the trailing two-character separator, e.g. "a.jpeg@@b.jpeg@@"
                        // becomes "a.jpeg@@b.jpeg".
                        String imgs = finalFileNameList.substring(0, finalFileNameList.length() - 2);
                        uploadKamDesign(imgs);
                    } else {
                        uploadKamDesign("");
                    }
                }
            });
        }
    }

    /**
     * Names an upload as "android_" + the user id + "-" + a number from Common.genRandom +
     * ".jpeg".
     */
    private String getFileName() {
        int genRandom = Common.init().genRandom();
        return "android_" + SingletonClass.getinstance().userId + "-" + genRandom + ".jpeg";
    }

    /**
     * Pairs keys[i] with files[i], targets the same bucket folder,
     * uploads/kam_order_images/completed, for every file, and hands the batch to the uploader,
     * which compresses and reports progress and completion through the listener.
     */
    private void setMultiFileUpload(ArrayList<String> keys, ArrayList<File> files, OnMultiFileUploadListener onMultiFileUploadListener) {
        ArrayList<MultiFileUploadHelper> multiFileUploadHelperArrayList = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            MultiFileUploadHelper multiFileUploadHelper = new MultiFileUploadHelper();
            multiFileUploadHelper.fileName = keys.get(i);
            multiFileUploadHelper.file = files.get(i);
            String folder = SingletonClass.getinstance().BUCKET_NAME + "/";
            multiFileUploadHelper.awsPath = folder + "uploads/kam_order_images/completed";
            multiFileUploadHelperArrayList.add(multiFileUploadHelper);
        }
        AwsMultiFileUploader.setMultiFileToUploadWithCompress(this, multiFileUploadHelperArrayList, onMultiFileUploadListener);
    }

    /**
     * Builds the completion request from company code, order id, image names and one entry per
     * active field, then posts it. On success it shows the server message and returns RESULT_OK to
     * the caller; on failure it only hides the loader.
     */
    public void uploadKamDesign(String imgs) {
        String url = net.Server + net.Folder + "Kam/complete_kam_order";
        HashMap map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("kam_order_id", order.getId());
        map.put("images", imgs);
        // Hidden fields are inactive and so leave out their keys entirely rather than sending
        // empty values.
        keys = new ArrayList<>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields fi = formFieldlist.get(i);
            if (fi.isActive) keys.add(fi.shortName);
        }
        for (int i = 0; i < keys.size(); i++) {
            // The maps are checked in a fixed order and the first one holding the short code
            // supplies the value.
            if (textFieldList.containsKey(keys.get(i))) {
                map.put(keys.get(i), textFieldList.get(keys.get(i)).getText().toString());
            } else if (textFieldWithDropDownList.containsKey(keys.get(i))) {
                String[] qty_value = textFieldWithDropDownList.get(keys.get(i)).getValueArray();
                map.put(keys.get(i), qty_value[0]);
                // The unit goes under the fixed key unit_of_measurement, so with several quantity
                // fields only the last one's unit remains in the map.
                map.put("unit_of_measurement", qty_value[1]);
            } else if (dropDownList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dropDownList.get(keys.get(i)).getSelectedItem().toString());
            } else if (tbgList.containsKey(keys.get(i))) {
                ToggleButtonGroup2 temp = tbgList.get(keys.get(i));
                if (temp.isMultiSelect()) {
                    ArrayList<String> selectedItems = temp.getSelectedItemList();
                    // A multi-select with nothing chosen adds no entry; choices are sent
                    // comma-joined, e.g. "Gold,Silver".
                    if (selectedItems != null && selectedItems.size() > 0) {
                        String sList = TextUtils.join(",", selectedItems);
                        map.put(keys.get(i), sList);
                    }
                } else {
                    String sItem = tbgList.get(keys.get(i)).getSelectedItem();
                    map.put(keys.get(i), sItem);
                }
            } else if (textAreaList.containsKey(keys.get(i))) {
                map.put(keys.get(i), textAreaList.get(keys.get(i)).getText().toString());
            } else if (labelViewList.containsKey(keys.get(i))) {
                map.put(keys.get(i), labelViewList.get(keys.get(i)).getText().toString());
            } else if (textFieldRangList.containsKey(keys.get(i))) {
                String[] rangeValues = textFieldRangList.get(keys.get(i)).getValueArray();
                // Range inputs are sent as two keys, from_<code> and to_<code>.
                map.put("from_" + keys.get(i), rangeValues[0]);
                map.put("to_" + keys.get(i), rangeValues[1]);
            } else if (dropDownRangList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dropDownRangList.get(keys.get(i)).getValue());
            } else if (dateViewList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dateViewList.get(keys.get(i)).getText().toString());
            }
        }
        JfServer.request(this, url, map, false, "Custom Order", "complete_kam_order", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                // The loader is hidden before parsing so that it never stays up on either branch.
                JfLoader.getInstance().hideLoader(KamCompleteOrder.this);
                try {
                    JSONObject j = new JSONObject(response);
                    String ack = j.getString("ack");
                    String msg = j.getString("msg");
                    // Only ack "1" counts as success; dismissing the message sets the list-reload
                    // flag, returns RESULT_OK with action=true and closes the screen.
                    if (ack.equals("1")) {
                        JfAlerts
                                .with(KamCompleteOrder.this)
                                .setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        SingletonClass.getinstance().reload_kam_order_list = true;
                                        Intent intent = new Intent();
                                        intent.putExtra("action", true);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        // A failure response without an error key throws into the catch below, so
                        // no message is shown.
                        String error = j.getString("error");
                        JfToast.makeText(KamCompleteOrder.this, error, Toast.LENGTH_LONG);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error only hides the loader; the form stays filled, so the user can
                // submit again.
                JfLoader.getInstance().hideLoader(KamCompleteOrder.this);
            }
        });
    }

    /**
     * Grid adapter showing each picked image followed by one extra add-image cell; it shares the
     * activity's images list.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        private ArrayList<Image> images;

        ImageAdapter(ArrayList<Image> images) {
            this.images = images;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_own_desgins, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The position just past the last image is the add cell, hidden once the five-image
            // limit is reached.
            if (images.size() == position) {
                if (images.size() == maxImageLimit) {
                    holder.ivImage.setVisibility(View.GONE);
                } else {
                    holder.ivImage.setVisibility(View.VISIBLE);
                }
                holder.ivImage.setImageResource(R.drawable.add_img_btn);
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.ivImageDelete.setVisibility(View.GONE);
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker may return at most selectedImageCount images, the slots still
                        // free.
                        imagePicker = JfImagePicker.with(KamCompleteOrder.this)
                                .setCameraEnabled(true)
                                .setGalleryEnabled(true)
                                .setTotalImages(selectedImageCount)
                                .setOnImagePickedListener(new OnImagePikedListener() {
                                    @Override
                                    public void onImagePicked(ArrayList<Image> list) {
                                        if (images == null) {
                                            images = new ArrayList<>();
                                        }
                                        // New picks are appended and a fresh adapter is set;
                                        // remaining slots are recomputed, e.g. 3 images leave 5 -
                                        // 3 = 2.
                                        images.addAll(list);
                                        ImageAdapter adapter = new ImageAdapter(images);
                                        rvImages.setAdapter(adapter);
                                        if (images.size() > 0) {
                                            selectedImageCount = maxImageLimit - images.size();
                                        } else {
                                            selectedImageCount = maxImageLimit;
                                        }

                                    }
                                });
                        imagePicker.show();
                    }
                });
            } else {
                holder.ivImage.setImageURI(Uri.parse(images.get(position).getPath()));
                // The position is kept as a string tag so that the remove action can find the
                // image to drop.
                holder.ivImage.setTag("" + position);
                holder.ivImageDelete.setTag("" + position);
                // The delete icon stays hidden; removal goes through the bottom sheet opened by
                // tapping the image.
                holder.ivImageDelete.setVisibility(View.GONE);
                holder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View btn) {
                    }
                });
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showImageActionBottomSheet(view);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the number of images, to make room for the add cell.
            return images.size() + 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivImage;
            private ImageView ivImageDelete;

            public ViewHolder(View itemView) {
                super(itemView);

                ivImage = itemView.findViewById(R.id.ivImage);
                ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
            }
        }
    }

    /**
     * Reuses the camera/gallery chooser layout, relabelling its rows as View Image and Remove
     * Image for the tapped thumbnail.
     */
    private void showImageActionBottomSheet(final View btn) {
        View view = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
        TextView headline = view.findViewById(R.id.tv_title);
        headline.setText("Select Action");
        TextView viewImage = view.findViewById(R.id.tvCamera);
        viewImage.setText("View Image");
        TextView removeImage = view.findViewById(R.id.tvGallery);
        removeImage.setText("Remove Image");
        TextView cancelBtn = view.findViewById(R.id.tvCancel);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(KamCompleteOrder.this);

        removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(KamCompleteOrder.this);
                builder.setMessage("Are you sure, you want to remove this image?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The tapped view's tag holds its position; after removal the grid is
                        // refreshed and the free slot count is recomputed.
                        int positionToRemove = Integer.parseInt(btn.getTag().toString());
                        images.remove(positionToRemove);
                        rvImages.getAdapter().notifyDataSetChanged();
                        if (images != null && images.size() > 0) {
                            selectedImageCount = maxImageLimit - images.size();
                        } else {
                            selectedImageCount = maxImageLimit;
                        }
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        viewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();

                // The viewer gets every image path in uri mode and always opens at position 0.
                if (images != null && images.size() > 0) {
                    ArrayList<String> imgs = new ArrayList<>();
                    for (Image img : images) {
                        imgs.add(img.getPath());
                    }
                    Intent intent = new Intent(KamCompleteOrder.this, ZoomImage.class);
                    intent.putExtra("img_names", imgs);
                    intent.putExtra("mode", "uri");
                    intent.putExtra("position_vp", 0);
                    startActivity(intent);
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.setContentView(view);
        // The sheet's parent view exists only after setContentView, so the behaviour is looked up
        // here.
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // In landscape the collapsed sheet peeks 600 px so that its actions stay reachable.
        if (Common.init().isLandScapeMode(KamCompleteOrder.this)) {
            mBottomSheetBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Translucent status lets the sheet window draw under the status bar.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the picker, which exists only after the add cell has been
        // tapped.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("CUSTOM_ORDER", "Activity result in fragment");
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed to the picker so that a camera request it started can
        // continue.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onCameraPermissionResult(requestCode, grantResults);
        }

    }
}
