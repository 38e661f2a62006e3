/*
 * Builds the form for a new or existing catalogue, fills it from get_catalogue_details when
 * editing, and turns it into the make_catalogue fields on submit. The send-to choice is held in
 * sendTo, and it drives both the mobile field's visibility and the send_whom code. catalogueType
 * and expiryDate hold server values rather than the shown text. submit either posts the fields
 * through saveCatalogue or hands them to SelectClientOrUserActivity. After that screen, onResume
 * reads the SingletonClass flags it left to decide whether to close or let the name be changed.
 */
package com.evravan.jewelflowpro;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityAddCatalogueBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes a "my catalogue", or edits one (mode "update_catalogue" from the catalogue list,
 * "update_catalogue_matrix" from the catalogue's products; "catalogue_id" names it): its name,
 * whom it is sent to, whether it shows in the app and offline, its products' master and its
 * expiry date. Sending to chosen users or clients goes on to SelectClientOrUserActivity, which
 * saves the catalogue with them; anything else is saved here. Products are added to the catalogue
 * afterwards from the catalogue list.
 */
public class AddCatalogueActivity extends AppCompatActivity {

    /**
     * Whom a catalogue is sent to, with the code the server takes as send_whom.
     */
    private static final String[] SEND_TO = {"Only Me", "All Users", "All Clients", "Selective Users", "Selective Clients", "Mobile Number"};
    /**
     * Kept in step with SEND_TO by index: the option at SEND_TO[i] is sent as SEND_WHOM[i], so
     * "Selective Users" at index 3 goes as "3". Reordering one array without the other changes
     * what is sent and how a fetched catalogue is shown.
     */
    private static final String[] SEND_WHOM = {"0", "1", "2", "3", "4", "5"};

    private ActivityAddCatalogueBinding binding;
    private NetworkCommunication net;
    /**
     * Stays "add" unless the intent carries a "mode" extra; isUpdate reads it for the title, the
     * fetch on start and the mode sent to the server.
     */
    private String mode = "add";
    private String catalogueId = "";
    /**
     * Holds the shown SEND_TO text, not its code; sendWhom maps it to a code when submitting.
     */
    private String sendTo = SEND_TO[0];
    /**
     * Server name of the products' master, either "design_master" or "inventory_master";
     * showCatalogueTypes sets it from the user's rights, and a fetched catalogue may overwrite it.
     */
    private String catalogueType = "design_master";
    private String expiryDate = "";
    /**
     * Set just before the selection screen starts, so onResume acts on the shared flags only when
     * coming back from it, not on every resume.
     */
    private boolean waitingForSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityAddCatalogueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
            catalogueId = getIntent().getStringExtra("catalogue_id");
        }
        new JfToolbar().setUp(this, null, isUpdate() ? "Edit Catalogue" : "Add Catalogue");

        binding.mainLayout.setBackgroundColor(JfColors.get("mycatalogue_bg_color"));
        binding.etFullName.setJfEditTextLabelColor(JfColors.get("mycatalogue_cell_title_fg_color"));
        binding.etMobile.setJfEditTextLabelColor(JfColors.get("mycatalogue_cell_title_fg_color"));
        binding.tvSendto.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
        binding.tvSendto.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("mycatalogue_cell_bg_color"), JfColors.get("mycatalogue_cell_hairline_color"), JfColors.get("mycatalogue_cell_title_fg_color")));
        binding.tvCatalogtype.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
        binding.tvDate.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
        binding.tvDateTime.setTextColor(JfColors.get("mycatalogue_cell_subtitle_fg_color"));
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        // New catalogues default to shown in the app; fetchCatalogue overwrites this for an
        // existing one.
        binding.switchCompatinApp.setChecked(true);

        // Applies the default "Only Me", which also hides the mobile field until "Mobile Number"
        // is picked.
        showSendTo(sendTo);
        binding.tvSendto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddCatalogueActivity.this)
                        .setTitle("Send To")
                        .setItems(SEND_TO, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showSendTo(SEND_TO[which]);
                            }
                        })
                        .show();
            }
        });
        binding.tvDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickExpiryDate();
            }
        });
        showCatalogueTypes();
        // Starts with no expiry, so the label reads "Select Date".
        showExpiryDate("");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The fetch runs after all views are set up, because its reply writes into them and may
        // hide the type toggle that showCatalogueTypes just built.
        if (isUpdate()) {
            fetchCatalogue();
        }
    }

    /**
     * True for both edit entry points; any other mode, including the default "add", creates a new
     * catalogue.
     */
    private boolean isUpdate() {
        return mode.equalsIgnoreCase("update_catalogue") || mode.equalsIgnoreCase("update_catalogue_matrix");
    }

    private void showSendTo(String option) {
        sendTo = option;
        binding.tvSendto.setText(option);
        // A mobile number is asked for only when the catalogue goes to one.
        binding.etMobile.setVisibility(option.equals("Mobile Number") ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear lookup of sendTo in SEND_TO; a text not in the list falls back to "0", the code for
     * "Only Me".
     */
    private String sendWhom() {
        for (int i = 0; i < SEND_TO.length; i++) {
            if (SEND_TO[i].equals(sendTo)) {
                return SEND_WHOM[i];
            }
        }
        return SEND_WHOM[0];
    }

    /**
     * A catalogue holds designs or inventory; the choice is offered only when the user sees both.
     */
    private void showCatalogueTypes() {
        // show_design counts as on unless it is exactly "No" in any case, so an unset value still
        // shows designs, while show_inventory must be "Yes". With both on, the toggle appears with
        // DESIGN selected; with design off, the type is inventory_master and no choice is shown.
        boolean design = !"No".equalsIgnoreCase(SingletonClass.getinstance().show_design);
        boolean inventory = "Yes".equalsIgnoreCase(SingletonClass.getinstance().show_inventory);
        catalogueType = design ? "design_master" : "inventory_master";
        if (!(design && inventory)) {
            binding.tvCatalogtype.setVisibility(View.GONE);
            binding.llGroupBy.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> types = new ArrayList<>();
        types.add("DESIGN");
        types.add("INVENTORY");
        // Cleared first so that calling this again does not stack a second toggle row.
        binding.llGroupBy.removeAllViews();
        binding.llGroupBy.addView(ToggleButtonGroup2.with(this)
                .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(types)
                .setSelectedIndex(catalogueType.equals("design_master") ? 0 : 1)
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // Index 1 is INVENTORY in the list above; any other index falls back to
                        // design.
                        catalogueType = position == 1 ? "inventory_master" : "design_master";
                    }
                }).createView());
    }

    private void pickExpiryDate() {
        // The dialog's starting date and its lower bound both come from this one reading of the
        // current time.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1; month index 2 and day 7 are written
                // as "-03-07" after the zero-padded year.
                showExpiryDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // An expiry date lies in the future.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * expiryDate is kept as "yyyy-MM-dd" for the server and shown as "dd-MMM-yyyy"; empty means the
     * catalogue does not expire.
     */
    private void showExpiryDate(String date) {
        // A null value, or one starting with "0000", is stored as empty, so such a date is neither
        // shown nor sent back.
        expiryDate = date == null || date.startsWith("0000") ? "" : date;
        // The stored form stays yyyy-MM-dd; only the label is converted for display.
        binding.tvDateTime.setText(expiryDate.isEmpty() ? "Select Date" : Common.init().getFormattedDate("yyyy-MM-dd", "dd-MMM-yyyy", expiryDate));
    }

    /**
     * Fills the form with the catalogue being edited.
     */
    private void fetchCatalogue() {
        // Uses catalogueId from the intent; an error key in the reply wins over any fields.
        String url = net.Server + net.Folder + "My_Catalogue/get_catalogue_details";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", catalogueId);
        JfServer.request(this, url, map, "AddCatalogueActivity", "My_Catalogue/get_catalogue_details", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // An "error" key stops here and leaves the form as onCreate built it.
                    if (object.has("error")) {
                        JfToast.makeText(AddCatalogueActivity.this, object.getString("error"), Toast.LENGTH_SHORT);
                        return;
                    }
                    binding.etFullName.setText(object.optString("catalogue_name"));
                    // Picks the option whose code matches send_whom; an unknown code leaves the
                    // default "Only Me". showSendTo runs before the mobile number is filled, so
                    // the number is set even when the field is hidden.
                    for (int i = 0; i < SEND_WHOM.length; i++) {
                        if (SEND_WHOM[i].equals(object.optString("send_whom"))) {
                            showSendTo(SEND_TO[i]);
                        }
                    }
                    binding.etMobile.setText(object.optString("mobile_no"));
                    // Only the string "1" turns a switch on; a missing key reads as "" and turns
                    // it off, overriding the in-app default set in onCreate.
                    binding.switchCompatinApp.setChecked(object.optString("show_catalogue_in_app").equals("1"));
                    binding.switchCompatoffline.setChecked(object.optString("show_in_offline").equals("1"));
                    // Without this key, the type from showCatalogueTypes is kept and the toggle
                    // stays usable.
                    if (object.has("catalogue_type")) {
                        catalogueType = object.getString("catalogue_type");
                        // The master of a catalogue's products stays as it is.
                        binding.llGroupBy.setVisibility(View.GONE);
                        binding.tvCatalogtype.setVisibility(View.GONE);
                    }
                    // A missing expiry reads as "" through optString and clears the date.
                    showExpiryDate(object.optString("expiry_date"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    private void submit() {
        // Checks run in order and stop at the first failure: first the name, then the mobile
        // number, which is checked only when sending to one.
        String name = binding.etFullName.edittext.getText().toString().trim();
        String mobile = binding.etMobile.edittext.getText().toString().trim();
        String countryNameCode = binding.etMobile.getSelectedCountryNameCodeCustom();
        if (name.isEmpty()) {
            binding.etFullName.edittext.setError("Please enter name");
            binding.etFullName.edittext.requestFocus();
            return;
        }
        if (sendTo.equals("Mobile Number") && !Common.init().isValidTelephoneNumber(mobile, countryNameCode)) {
            binding.etMobile.edittext.setError("Invalid mobile number");
            binding.etMobile.edittext.requestFocus();
            return;
        }
        // Holds only the form's own fields; company_code, user_id and the server mode are added in
        // saveCatalogue.
        HashMap<String, String> map = new HashMap<>();
        map.put("send_whom", sendWhom());
        map.put("catalogue_name", name);
        map.put("show_catalogue_in_app", binding.switchCompatinApp.isChecked() ? "1" : "0");
        map.put("show_in_offline", binding.switchCompatoffline.isChecked() ? "1" : "0");
        map.put("catalogue_type", catalogueType);
        map.put("expiry_date", expiryDate);
        // Both mobile fields go empty for every other recipient, so a number typed before
        // switching away is not sent. The number goes in national form, with its country code sent
        // separately.
        map.put("mobile_no", sendTo.equals("Mobile Number") ? Common.init().getValidNationalNumber(mobile, countryNameCode) : "");
        map.put("mobile_country_code", sendTo.equals("Mobile Number") ? binding.etMobile.getSelectedCountryCodeCustom() : "");

        if (sendTo.startsWith("Selective")) {
            // The users or clients are picked on the next screen, which saves the catalogue.
            Intent intent = new Intent(this, SelectClientOrUserActivity.class);
            intent.putExtra("selection", sendTo);
            intent.putExtra("mode", mode);
            intent.putExtra("catalogue_id", catalogueId);
            // Every field is copied as a string extra under the same key, so the next screen
            // receives what saveCatalogue would have sent, along with this screen's own mode and
            // catalogue_id.
            for (String key : map.keySet()) {
                intent.putExtra(key, map.get(key));
            }
            waitingForSelection = true;
            startActivity(intent);
        } else {
            saveCatalogue(map);
        }
    }

    private void saveCatalogue(HashMap<String, String> map) {
        String url = net.Server + net.Folder + "My_Catalogue/make_catalogue";
        // Adds to the caller's map; the server mode is "update" with catalogue_id when editing,
        // otherwise "add".
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        if (isUpdate()) {
            map.put("mode", "update");
            map.put("catalogue_id", catalogueId);
        } else {
            map.put("mode", "add");
        }
        JfServer.request(this, url, map, "AddCatalogueActivity", "make_catalogue", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "ack" throws and lands in the catch below, which shows the generic
                    // message.
                    if (object.getString("ack").equals("1")) {
                        // The alert cannot be cancelled, so the flags below are set and the screen
                        // closes only when the alert is dismissed.
                        JfAlerts.with(AddCatalogueActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, object.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Only the entry from the catalogue's products sets
                                        // CATALOGUE_UPDATED_MATRIX; every save flags the catalogue
                                        // list to reload.
                                        if (mode.equalsIgnoreCase("update_catalogue_matrix")) {
                                            SingletonClass.getinstance().CATALOGUE_UPDATED_MATRIX = true;
                                        }
                                        SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        // A name already taken is reported here; the form stays for another name.
                        JfToast.makeText(AddCatalogueActivity.this, object.optString("error", "something went wrong"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that later resumes, such as after a dialog or a return from the
        // background, do nothing.
        if (waitingForSelection) {
            waitingForSelection = false;
            // When neither flag is set, the selection screen closed without saving, and the form
            // stays as it was.
            if (SingletonClass.getinstance().MY_CATALOGUE_ALREADY_EXIST) {
                // The selection screen closed because the name is taken; it is changed here.
                SingletonClass.getinstance().MY_CATALOGUE_ALREADY_EXIST = false;
                binding.etFullName.edittext.requestFocus();
            } else if (SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING) {
                // Saved with the chosen users or clients: the catalogue list reloads itself.
                finish();
            }
        }
    }
}
