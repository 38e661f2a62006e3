/*
 * Builds the form for booking a video call: location, date, time slot, language, desired products
 * with sub-categories, a call-me flag and a remark, sent through a submit button owned by the
 * hosting ScheduleVideoCall activity. onCreateView wires the views and toggle groups and then
 * calls fetchData for the master lists; every change of location or date runs fetchTimeSlot, which
 * refills slots and languages and enables submit only when both lists are non-empty. Each choice
 * lives in a string id field that starts at "0" and is overwritten by the latest list load or
 * click. If any product sub-category is picked, submit hands all choices to
 * ScheduleVideoCallPrizeSelectionFragment; otherwise uploadSchedule posts them at once. For a
 * presenter login, a mobile-number section first looks the customer up with verifyUser and falls
 * back to a one-time code dialog for unknown numbers.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ScheduleVideoCall;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.models.DesiredProductHelper;
import com.evravan.jewelflowpro.models.FinalSelectedPriceRangHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.MultiSelectDialog.MultiSelectDialog;
import com.evravan.jewelflowpro.widget.MultiSelectDialog.MultiSelectModel;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.searchableSpinner.ItemSelectedListener;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinner;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinnerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by ScheduleVideoCall with a frag_holder container: onCreateView casts the
 * activity to borrow its submit button, and both submit paths replace frag_holder.
 */
public class ScheduleVideoCallFromFragment extends Fragment {
    private View rootView;
    private NetworkCommunication net;

    private LinearLayout ll_main_view;
    private TextView tv_selectdate, tv_selectpref, tv_selecttime, tv_se_desired_product;
    private ToggleButtonGroup2 tbg_location, tbg_product, tbg_language, tbg_preferred_time, tbg_time_slot, tbg_purity;
    /**
     * Dates from fetch_masters, in server order; they serve as both label and key in the date
     * spinner, and the first one becomes selectedDate.
     */
    private ArrayList<String> date_allowed;
    private SearchableSpinner sp_date;
    private TextView select_location, tv_time_slot_error;
    private LinearLayout ll_location, ll_time_slot;
    /**
     * Each id list runs parallel to the value list of the same name: index i of location_id
     * belongs to label i of location_value. Click positions from the toggle groups index the id
     * lists, so both lists must always be cleared and filled together.
     */
    private ArrayList<String> location_id, language_id, preferred_time_id, time_slot_id;
    private ArrayList<String> location_value, language_value, preferred_time_value, time_slot_value;
    private LinearLayout ll_language;
    private LinearLayout ll_preferred_time;
    private LinearLayout ll_products;
    private LinearLayout ll_purity;
    private AppCompatCheckBox cb_call_me;
    private EditText et_remark;
    private TextView tv_label_rmk;
    private Button btn_submit;
    private EditText et_name;
    private EditText et_number;

    private int buttonPrimary;
    private ArrayList<String> purity_value;
    /**
     * "0" means nothing loaded yet. fetchData uses selectedDate still being "0" to skip the first
     * slot fetch, and any id whose list came back empty is sent to the server as "0".
     */
    private String selectedDate = "0", location_selected_id = "0", language_selected_id = "0", preferred_time_selected_id = "0", time_slot_selected_id = "0";
    /**
     * Package-private so PurityMultiSelectListener can write it; holds the picked labels joined by
     * commas.
     */
    String purity_selected = "";

    /**
     * Null until fetch_masters returns desired_product. Index i matches button i of tbg_product.
     * Each entry has a subCat list one level deep, and the isSelected flags set by the product
     * group and the sub-category dialog are what hasSelectedSubCat, uploadSchedule and the
     * price-range step read.
     */
    private ArrayList<DesiredProductHelper> DesiredProductList;

    private LinearLayout ll_number;
    private CountryCodePicker ccp;
    private TextView tv_label_mobile;
    private EditText etMobileNo;
    private Button btn_verify;
    private LinearLayout ll_user_name;
    private TextView tv_user_name;
    private EditText etUser_name;
    private LinearLayout ll_user_email;
    private TextView tv_user_email;
    private EditText etUser_email;

    /**
     * countryNameCode is the two-letter region used to validate and normalise the number;
     * countryCode is the dialing code that is submitted. Both are read from ccp at setup and again
     * on every country change.
     */
    private String countryNameCode, countryCode;

    /**
     * isVerified means verifyUser found an existing customer; isOtpVerified means the code dialog
     * was passed for a new number. Being instance fields, they survive a back-stack return, when
     * onCreateView runs again on the same fragment and its branches below restore the locked or
     * unlocked state.
     */
    private boolean enableForSalesPerson = false, isOtpVerified = false, isVerified = false;
    /**
     * Id of the customer found by verifyUser, or "0" for a new one; for a presenter it replaces
     * user_id in both submit paths.
     */
    private String selectedUserId = "0";

    public ScheduleVideoCallFromFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_schedule_video_call_from, container, false);
        rootView = view;
        // Without an activity nothing is bound and the bare inflated view is returned, with no
        // listeners and no data fetch.
        if (getActivity() != null) {
            net = new NetworkCommunication(getActivity());

            ll_main_view = (LinearLayout) rootView.findViewById(R.id.ll_main_view);
            tv_selectdate = (TextView) rootView.findViewById(R.id.tv_selectdate);
            tv_selectpref = (TextView) rootView.findViewById(R.id.tv_selectpref);
            tv_selecttime = (TextView) rootView.findViewById(R.id.tv_selecttime);
            tv_se_desired_product = (TextView) rootView.findViewById(R.id.tv_se_desired_product);
            ll_number = (LinearLayout) rootView.findViewById(R.id.ll_number);
            ccp = (CountryCodePicker) rootView.findViewById(R.id.ccp);
            tv_label_mobile = (TextView) rootView.findViewById(R.id.tv_label_mobile);
            etMobileNo = (EditText) rootView.findViewById(R.id.et_mobile);
            btn_verify = (Button) rootView.findViewById(R.id.btn_verify);
            ll_user_name = (LinearLayout) rootView.findViewById(R.id.ll_user_name);
            tv_user_name = (TextView) rootView.findViewById(R.id.tv_user_name);
            etUser_name = (EditText) rootView.findViewById(R.id.et_user_name);
            ll_user_email = (LinearLayout) rootView.findViewById(R.id.ll_user_email);
            tv_user_email = (TextView) rootView.findViewById(R.id.tv_user_email);
            etUser_email = (EditText) rootView.findViewById(R.id.et_user_email_id);
            // A presenter schedules for a customer, whom the mobile number identifies.
            enableForSalesPerson = PrefManager.getLoginData(getContext(), "is_vc_presentor").equals("1");
            // The submit button belongs to the activity, not this layout, so its click listener
            // and enabled state are set from here; the cast throws ClassCastException under any
            // other host.
            btn_submit=((ScheduleVideoCall)getActivity()).schedule_submit_btn;
            if (enableForSalesPerson) {
                ll_number.setVisibility(View.VISIBLE);
                btn_verify.setTextColor(JfColors.get("btn_primary_color"));
                btn_verify.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
                ll_user_name.setVisibility(View.VISIBLE);
                ll_user_email.setVisibility(View.VISIBLE);
                // Three states: a known customer locks the number and the server-filled name and
                // email; a passed code locks the number but leaves name and email editable for a
                // new customer; otherwise the number is editable and name and email stay locked
                // until verification.
                if (isVerified) {
                    Common.init().enableDisableTv(tv_label_mobile, false);
                    Common.init().enableDisableView(ccp, false);
                    ccp.setCcpClickable(false);
                    Common.init().enableDisableEt(etMobileNo, false);
                    Common.init().enableDisableBtn(btn_verify, false);
                    btn_verify.setText("Verified");

                    Common.init().enableDisableTv(tv_user_name, false);
                    Common.init().enableDisableEt(etUser_name, false);
                    Common.init().enableDisableTv(tv_user_email, false);
                    Common.init().enableDisableEt(etUser_email, false);
                } else if (isOtpVerified) {
                    Common.init().enableDisableTv(tv_label_mobile, false);
                    Common.init().enableDisableView(ccp, false);
                    ccp.setCcpClickable(false);
                    Common.init().enableDisableEt(etMobileNo, false);
                    Common.init().enableDisableBtn(btn_verify, false);
                    btn_verify.setText("Verified");

                    Common.init().enableDisableTv(tv_user_name, true);
                    Common.init().enableDisableEt(etUser_name, true);
                    Common.init().enableDisableTv(tv_user_email, true);
                    Common.init().enableDisableEt(etUser_email, true);
                } else {
                    Common.init().enableDisableTv(tv_label_mobile, true);
                    Common.init().enableDisableView(ccp, true);
                    ccp.setCcpClickable(true);
                    Common.init().enableDisableEt(etMobileNo, true);
                    Common.init().enableDisableBtn(btn_verify, true);
                    btn_verify.setText("Verify");

                    Common.init().enableDisableTv(tv_user_name, false);
                    Common.init().enableDisableEt(etUser_name, false);
                    Common.init().enableDisableTv(tv_user_email, false);
                    Common.init().enableDisableEt(etUser_email, false);
                }

                // Keeps both codes current so the Verify check and the submitted countryCode
                // follow the country the user picked.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {

                        countryCode = ccp.getSelectedCountryCode();
                        countryNameCode = ccp.getSelectedCountryNameCode();//e.g. IN,US
                    }
                });
                ccp.setFlagSize(40);
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);
                // Read once right after the default country is set, so both fields hold a value
                // even if the user never changes country.
                countryNameCode = ccp.getSelectedCountryNameCode();
                countryCode = ccp.getSelectedCountryCode();

                btn_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order: empty, then valid for the selected region; only a
                        // number passing both reaches verifyUser, and then in its national form
                        // rather than as typed.
                        if (etMobileNo.getText().toString().isEmpty()) {
                            etMobileNo.setError("Please enter mobile number");
                            etMobileNo.requestFocus();
                        } else if (!Common.init().isValidTelephoneNumber(etMobileNo.getText().toString(), countryNameCode)) {
                            etMobileNo.setError("Invalid mobile number");
                            etMobileNo.requestFocus();
                        } else {
                            //verify
                            verifyUser(Common.init().getValidNationalNumber(etMobileNo.getText().toString(), countryNameCode));
                        }
                    }
                });
            }

            date_allowed = new ArrayList<>();
            sp_date = (SearchableSpinner) rootView.findViewById(R.id.sp_date);
            select_location = (TextView) rootView.findViewById(R.id.select_location);
            ll_location = (LinearLayout) rootView.findViewById(R.id.ll_location);

            //Location
            location_id = new ArrayList<>();
            location_value = new ArrayList<>();
            // Starts with an empty label list that fetchData fills via updateItemList; a click
            // maps the position to its id and reloads the slots for the new location.
            tbg_location = ToggleButtonGroup2.with(getActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(location_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            location_selected_id = location_id.get(position);
                            onChangeLocationAndDate();
                        }
                    });
            // createView turns the configured builder into a view; the group only shows once that
            // view is added to its container.
            ll_location.addView(tbg_location.createView());
            //Language
            ll_language = (LinearLayout) rootView.findViewById(R.id.ll_language);
            language_id = new ArrayList<>();
            language_value = new ArrayList<>();
            tbg_language = ToggleButtonGroup2.with(getActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(language_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            // Unlike location, a language change triggers no request; the id is
                            // only stored for submit.
                            language_selected_id = language_id.get(position);
                        }
                    });
            ll_language.addView(tbg_language.createView());

            //Preferred time
            ll_preferred_time = (LinearLayout) rootView.findViewById(R.id.ll_preferred_time);
            preferred_time_id = new ArrayList<>();
            preferred_time_value = new ArrayList<>();
            tbg_preferred_time = ToggleButtonGroup2.with(getActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(preferred_time_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            preferred_time_selected_id = preferred_time_id.get(position);
                        }
                    });
            ll_preferred_time.addView(tbg_preferred_time.createView());
            // Hidden, yet fetchData still preselects the first preferred-time id, and that id is
            // sent on submit.
            ll_preferred_time.setVisibility(View.GONE);

            //Time slot
            ll_time_slot = (LinearLayout) rootView.findViewById(R.id.ll_time_slot);
            tv_time_slot_error = (TextView) rootView.findViewById(R.id.tv_time_slot_error);
            time_slot_id = new ArrayList<>();
            time_slot_value = new ArrayList<>();
            tbg_time_slot = ToggleButtonGroup2.with(getActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(time_slot_value)
                    .setSelectedIndex(0)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            // Slots are replaced on each location or date change, so this id
                            // always refers to the latest list.
                            time_slot_selected_id = time_slot_id.get(position);
                        }
                    });
            ll_time_slot.addView(tbg_time_slot.createView());

            //Products
            ll_products = (LinearLayout) rootView.findViewById(R.id.ll_products);
            // Multi-select in manual mode: the callback receives the clicked index and sets each
            // button's selection count itself. The labels arrive later from fetchData, in the same
            // order as DesiredProductList.
            tbg_product = ToggleButtonGroup2.with(getActivity())
                    .setRecyclerViewHeight(48)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setHasEffectOfButtonFlowStyle(false)
                    .setDataList(new ArrayList<String>())
                    .setSelectedIndex(0)
                    .setMultiSelect(true)
                    .setMultiSelectMode("MANUAL")
                    .setMultiSelectListener(new ToggleButtonGroup2.MultiSelectItemManualListener() {
                        @Override
                        public void onMultiSelectItemClick(ArrayList<Integer> selected_index, final int clicked_btn_index, final boolean isSelected) {
                            Logger.d("product_selected", "selected_index : " + selected_index.toString() + " clicked_btn_index : " + clicked_btn_index + " isSelected : " + isSelected);
                            // Clicks before fetch_masters has filled DesiredProductList are
                            // ignored.
                            if (DesiredProductList != null && DesiredProductList.size() > 0) {
                                // A product with no sub-categories toggles directly, and its count
                                // becomes 1 when selected and 0 when not.
                                if (DesiredProductList.get(clicked_btn_index).subCat.size() == 0) {
                                    DesiredProductList.get(clicked_btn_index).isSelected = isSelected;
                                    if (isSelected) {
                                        tbg_product.updateMultiSelectionCount(clicked_btn_index, 1);
                                    } else {
                                        tbg_product.updateMultiSelectionCount(clicked_btn_index, 0);
                                    }
                                    changeSubmitBtnText();
                                } else {
                                    // A product with sub-categories opens a dialog instead, and
                                    // its selection comes from the dialog rather than from
                                    // isSelected. Sub-category ids must be numeric strings, as
                                    // Integer.parseInt throws otherwise.
                                    final ArrayList<MultiSelectModel> subCatModel = new ArrayList<>();
                                    // Sub-categories already selected are pre-checked, so
                                    // reopening the dialog shows the earlier choice.
                                    final ArrayList<Integer> idsToSelect = new ArrayList<>();
                                    for (DesiredProductHelper item : DesiredProductList.get(clicked_btn_index).subCat) {
                                        subCatModel.add(new MultiSelectModel(Integer.parseInt(item.id), item.value));
                                        if (item.isSelected) {
                                            idsToSelect.add(Integer.parseInt(item.id));
                                        }
                                    }
                                    MultiSelectDialog multiSelectDialog = new MultiSelectDialog().title("Select product subcategory")
                                            .titleSize(25)
                                            .positiveText("Ok")
                                            .positiveTextColor(JfColors.get("btn_primary_color"))
                                            .negativeText("Clear")
                                            .negativeTextColor(getResources().getColor(R.color.grey_60))
                                            .preSelectIDsList(idsToSelect)
                                            .multiSelectList(subCatModel) // the multi select model list with ids and name
                                            .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                                                @Override
                                                public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                                                    // Ok marks the parent selected only if at least one
                                                    // id came back, sets each sub-category flag by
                                                    // membership, and shows the picked total; picking 2
                                                    // of 3 sub-categories gives count 2 and a selected
                                                    // parent.
                                                    DesiredProductList.get(clicked_btn_index).isSelected = selectedIds.size() > 0;
                                                    for (DesiredProductHelper item : DesiredProductList.get(clicked_btn_index).subCat) {
                                                        item.isSelected = selectedIds.contains(Integer.parseInt(item.id));
                                                    }
                                                    tbg_product.updateMultiSelectionCount(clicked_btn_index, selectedIds.size());
                                                    changeSubmitBtnText();
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // Clear drops the parent and every sub-category and
                                                    // resets the count to 0.
                                                    DesiredProductList.get(clicked_btn_index).isSelected = false;
                                                    for (DesiredProductHelper item : DesiredProductList.get(clicked_btn_index).subCat) {
                                                        item.isSelected = false;
                                                    }
                                                    tbg_product.updateMultiSelectionCount(clicked_btn_index, 0);
                                                    changeSubmitBtnText();
                                                }

                                                @Override
                                                public void onClose() {
                                                    // Closing keeps the previous choice and only
                                                    // refreshes the button text.
                                                    changeSubmitBtnText();
                                                }
                                            });
                                    // Back press and outside taps do not dismiss it, so the choice
                                    // is settled through the dialog's own buttons.
                                    multiSelectDialog.setCancelable(false);
                                    multiSelectDialog.show(getActivity().getSupportFragmentManager(), "multiSelectDialog");
                                }
                            }
                        }
                    });
            ll_products.addView(tbg_product.createView());

            //Purity
            ll_purity = (LinearLayout) rootView.findViewById(R.id.ll_purity);
            // The purity section stays hidden, and no purity group is built here.
            ll_purity.setVisibility(View.GONE);

            //callme
            cb_call_me = (AppCompatCheckBox) rootView.findViewById(R.id.cb_call_me);

            et_remark = (EditText) rootView.findViewById(R.id.et_remark);
            tv_label_rmk = (TextView) rootView.findViewById(R.id.tv_label_rmk);

            et_name = (EditText) rootView.findViewById(R.id.et_name);
            et_number = (EditText) rootView.findViewById(R.id.et_number);

            tv_label_rmk.setVisibility(View.GONE);

            // 48 is converted from dp to pixels; the layout params are assigned back because
            // changing their height alone does not update the view.
            et_remark.setMinHeight(Common.init().getPixelsInDP(getActivity(), 48));
            ViewGroup.LayoutParams layoutParams = et_remark.getLayoutParams();

            layoutParams.height = Common.init().getPixelsInDP(getActivity(), 48);
            et_remark.setLayoutParams(layoutParams);

            // The keyboard offers Next rather than a newline or Done on the remark field.
            et_remark.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            et_name.setVisibility(View.VISIBLE);
            et_number.setVisibility(View.VISIBLE);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With sub-categories picked, their price ranges are chosen next and that step submits.
                    if (hasSelectedSubCat()) {
                        // Sends every selection, the DesiredProductList carrying the isSelected
                        // flags, and the presenter's customer fields. addToBackStack lets Back
                        // return to this same fragment, whose fields still hold the choices.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frag_holder, ScheduleVideoCallPrizeSelectionFragment.newInstance(selectedDate, location_selected_id,
                                        language_selected_id, preferred_time_selected_id, time_slot_selected_id, DesiredProductList,
                                        cb_call_me.isChecked(), et_remark.getText().toString(), countryCode, etMobileNo.getText().toString(),
                                        etUser_name.getText().toString(), etUser_email.getText().toString(), selectedUserId))
                                .addToBackStack(null).commit();
                    } else {
                        // No sub-category is selected here, so the schedule is posted directly.
                        uploadSchedule();
                    }
                }
            });

            //fetch masters
            fetchData();

        }
        return rootView;
    }

    /**
     * Looks up the customer by national mobile number. On ack "1" the number, name and email are
     * locked and filled from the response, and the returned id is kept; otherwise the response's
     * otp goes to the code dialog, name, email and id are reset, and the server's error text is
     * shown. A parse error or network failure only leaves isVerified false.
     */
    private void verifyUser(String mobileno) {
        String url = net.Server + net.Folder + "VideoCalling/verifyUser";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", mobileno);
        params.put("company_code", Constants.getCompanyCode());
        params.put("isPresentor", PrefManager.getLoginData(getContext(), "is_vc_presentor"));
        JfServer.request(getActivity(), url, params, "ScheduleVideoCallFrag", "VideoCalling/verifyUser",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing ack makes getString throw, which lands in the catch below
                            // and leaves the customer unverified.
                            if (obj.getString("ack").equalsIgnoreCase("1")) {
                                Common.init().enableDisableTv(tv_label_mobile, false);
                                Common.init().enableDisableView(ccp, false);
                                ccp.setCcpClickable(false);
                                Common.init().enableDisableEt(etMobileNo, false);
                                Common.init().enableDisableBtn(btn_verify, false);
                                btn_verify.setText("Verified");

                                Common.init().enableDisableTv(tv_user_name, false);
                                Common.init().enableDisableEt(etUser_name, false);
                                Common.init().enableDisableTv(tv_user_email, false);
                                Common.init().enableDisableEt(etUser_email, false);
                                etUser_name.setText(obj.getString("name"));
                                etUser_email.setText(obj.getString("email_id"));
                                selectedUserId = obj.getString("id");
                                isVerified = true;
                            } else {
                                isVerified = false;
                                // Verify stays enabled here, so tapping it again repeats the
                                // lookup and issues a new code dialog.
                                btn_verify.setText("Verify");
                                // unknown user: ask for the code sent to the number
                                showVerifyMobile(mobileno, obj.getString("otp"));
                                etUser_name.setText("");
                                etUser_email.setText("");
                                selectedUserId = "0";
                                JfToast.makeText(getActivity(), obj.getString("error"), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isVerified = false;
                        }
                    }


                    @Override
                    public void onError(VolleyError error) {
                        isVerified = false;
                    }

                    @Override
                    public void onRequestStart() {
                    }
                }
        );
    }


    /**
     * Loads the master lists once per view. Every section is optional, and each one present
     * replaces its list and preselects the first entry to match setSelectedIndex(0). A network
     * error is ignored, so the lists stay empty and the submit button keeps its state.
     */
    private void fetchData() {
        String url = net.Server + net.Folder + "VideoCalling/fetch_masters";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("isPresentor", PrefManager.getLoginData(getContext(), "is_vc_presentor"));
        JfServer.request(getActivity(), url, params, "ScheduleVideoCallFrag", "fetch_masters",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            JSONObject responseOuterObj = new JSONObject(response);
                            // The location comes first: the date spinner reports its first date at once,
                            // which asks for that location's time slots.
                            if (responseOuterObj.has("location")) {
                                // Clearing first keeps a repeated load from duplicating entries.
                                location_id.clear();
                                location_value.clear();
                                for (int i = 0; i < responseOuterObj.getJSONArray("location").length(); i++) {
                                    JSONObject location = responseOuterObj.getJSONArray("location").getJSONObject(i);
                                    location_id.add(location.getString("id"));
                                    location_value.add(location.getString("name"));
                                }
                                tbg_location.updateItemList(location_value);
                                if (location_id.size() > 0)
                                    location_selected_id = location_id.get(0);
                            }

                            if (responseOuterObj.has("date_allowed")) {
                                ArrayList<SearchableSpinnerItem> datelist = new ArrayList<>();
                                date_allowed.clear();
                                for (int i = 0; i < responseOuterObj.getJSONArray("date_allowed").length(); i++) {
                                    if (i == 0) {
                                        // Only index 0 sets the default date; an empty array
                                        // leaves selectedDate at "0", which later skips the slot
                                        // fetch.
                                        selectedDate = responseOuterObj.getJSONArray("date_allowed").getString(i);
                                    }
                                    date_allowed.add(responseOuterObj.getJSONArray("date_allowed").getString(i));
                                }
                                for (String s : date_allowed) {
                                    datelist.add(new SearchableSpinnerItem(s, s));
                                }
                                // Each date string is used as both name and key, so OnItemSelected
                                // hands back the date itself.
                                sp_date.InitSpinnerDialog(datelist, "default_list", selectedDate);
                                sp_date.setTitle("Select Date");
                                sp_date.hideSearch(true);
                                sp_date.setOnItemSelectedListener(new ItemSelectedListener() {
                                    @Override
                                    public void OnItemSelected(String name, String key) {
                                        selectedDate = key;
                                        onChangeLocationAndDate();
                                    }
                                });
                            }

                            if (responseOuterObj.has("preferred_time_slot")) {
                                preferred_time_id.clear();
                                preferred_time_value.clear();
                                for (int i = 0; i < responseOuterObj.getJSONArray("preferred_time_slot").length(); i++) {
                                    JSONObject time = responseOuterObj.getJSONArray("preferred_time_slot").getJSONObject(i);
                                    preferred_time_id.add(time.getString("id"));
                                    preferred_time_value.add(time.getString("timeslot_group_name"));
                                }

                                tbg_preferred_time.updateItemList(preferred_time_value);
                                if (preferred_time_id.size() > 0)
                                    preferred_time_selected_id = preferred_time_id.get(0);
                            }

                            if (responseOuterObj.has("desired_product")) {
                                // Created lazily and then cleared, so the adapter keeps the same
                                // list object across reloads.
                                if (DesiredProductList == null)
                                    DesiredProductList = new ArrayList<>();
                                DesiredProductList.clear();
                                ArrayList<String> items = new ArrayList<>();
                                for (int i = 0; i < responseOuterObj.getJSONArray("desired_product").length(); i++) {
                                    JSONObject time = responseOuterObj.getJSONArray("desired_product").getJSONObject(i);
                                    items.add(time.getString("cat_name"));
                                    DesiredProductHelper item = new DesiredProductHelper();
                                    item.id = time.getString("id");
                                    item.value = time.getString("cat_name");
                                    // Without sub_cat the product gets an empty list, which sends
                                    // clicks down the direct-toggle branch and contributes nothing
                                    // to hasSelectedSubCat or the upload loop.
                                    if (time.has("sub_cat"))
                                        item.subCat = getSubCatArrayList(time.getJSONArray("sub_cat"));
                                    else
                                        item.subCat = new ArrayList<>();
                                    DesiredProductList.add(item);
                                }
                                // items is built in the same order as DesiredProductList, so
                                // button index and list index match.
                                tbg_product.updateItemList(items);
                            }
                            // Needs both a location and a real date. location_id.get(0) is the
                            // same as location_selected_id at this point, and false asks for no
                            // loader dialog.
                            if (location_id.size() > 0 && !(selectedDate.equals("0"))) {
                                fetchTimeSlot(location_id.get(0), selectedDate, false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }

                    @Override
                    public void onRequestStart() {
                    }
                }
        );
    }

    /**
     * Builds one level of sub-categories, each with a null subCat. An entry that fails to parse is
     * skipped and the rest are kept.
     */
    private ArrayList<DesiredProductHelper> getSubCatArrayList(JSONArray subCatArray) {
        ArrayList<DesiredProductHelper> list = new ArrayList<>();
        for (int i = 0; i < subCatArray.length(); i++) {
            try {
                JSONObject time = subCatArray.getJSONObject(i);
                DesiredProductHelper item = new DesiredProductHelper();
                item.id = time.getString("id");
                item.value = time.getString("cat_name");
                item.subCat = null;
                list.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Fetches slots and languages for one location and date. When showDialog is false, both
     * callbacks hide JfLoader themselves after the request ends.
     */
    private void fetchTimeSlot(final String location_id, String date, final boolean showDialog) {
        String url = net.Server + net.Folder + "VideoCalling/fetch_time_slots";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("location_id", location_id);
        params.put("date", date);
        params.put("isPresentor", PrefManager.getLoginData(getContext(), "is_vc_presentor"));
        JfServer.request(getActivity(), url, params, showDialog, "ScheduleVideoCallFrag", "fetch_time_slots",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Each key is optional; if one is missing, the previous slots or
                            // languages stay in place and still count toward the check below.
                            if (obj.has("time_slot")) {
                                time_slot_id.clear();
                                time_slot_value.clear();
                                for (int i = 0; i < obj.getJSONArray("time_slot").length(); i++) {
                                    JSONObject slot = obj.getJSONArray("time_slot").getJSONObject(i);
                                    time_slot_id.add(slot.getString("id"));
                                    time_slot_value.add(slot.getString("time"));
                                }
                                tbg_time_slot.updateItemList(time_slot_value);
                                if (time_slot_id.size() > 0)
                                    time_slot_selected_id = time_slot_id.get(0);

                            }

                            if (obj.has("language")) {
                                language_id.clear();
                                language_value.clear();
                                for (int i = 0; i < obj.getJSONArray("language").length(); i++) {
                                    JSONObject lan = obj.getJSONArray("language").getJSONObject(i);
                                    language_id.add(lan.getString("id"));
                                    language_value.add(lan.getString("language_name"));
                                }

                                tbg_language.updateItemList(language_value);
                                if (language_id.size() > 0)
                                    language_selected_id = language_id.get(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Submit is enabled only when both slots and languages are non-empty. Only
                        // an empty slot list shows the error text and hides the slot row; 3 slots
                        // with 0 languages disables submit and leaves the slot row as it was. A
                        // JSON error also falls through to this check with whatever the lists
                        // hold.
                        if (time_slot_id.size() == 0 || language_id.size() == 0) {
                            //No slot available
                            if (time_slot_id.size() == 0) {
                                tv_time_slot_error.setVisibility(View.VISIBLE);
                                if (tbg_time_slot.getRvInstance() != null) {
                                    tbg_time_slot.getRvInstance().setVisibility(View.GONE);
                                }
                            }
                            Common.init().enableDisableBtn(btn_submit, false);
                        } else {
                            Common.init().enableDisableBtn(btn_submit, true);
                            tv_time_slot_error.setVisibility(View.GONE);
                            if (tbg_time_slot.getRvInstance() != null) {
                                tbg_time_slot.getRvInstance().setVisibility(View.VISIBLE);
                            }
                        }
                        if (!showDialog)
                            JfLoader.getInstance().hideLoader(getActivity());
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A failed request is treated like an empty slot list: error shown, slots
                        // hidden, submit disabled.
                        tv_time_slot_error.setVisibility(View.VISIBLE);
                        if (tbg_time_slot.getRvInstance() != null) {
                            tbg_time_slot.getRvInstance().setVisibility(View.GONE);
                        }
                        Common.init().enableDisableBtn(btn_submit, false);
                        error.printStackTrace();
                        if (!showDialog)
                            JfLoader.getInstance().hideLoader(getActivity());
                    }

                    @Override
                    public void onRequestStart() {
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onChangeLocationAndDate() {
        // Uses the current location and date, with a loader dialog.
        fetchTimeSlot(location_selected_id, selectedDate, true);
    }

    /**
     * Packs every choice into one JSON string under "add" and posts it to addSchedule. On success,
     * any error or msg text is shown, and ack "1" moves on to the success screen.
     */
    private void uploadSchedule() {
        String url = net.Server + net.Folder + "VideoCalling/addSchedule";

        HashMap<String, String> params = new HashMap<>();
        JsonObject data = new JsonObject();
        ArrayList<FinalSelectedPriceRangHelper> SelectedPriceRangeList = new ArrayList<>();

        // Only selected sub-categories under selected products produce entries, each with an empty
        // price range id; a selected product with no sub-categories adds none. Submit reaches this
        // method only when hasSelectedSubCat is false, so the list is empty on that path.
        if (DesiredProductList != null && DesiredProductList.size() > 0) {
            for (DesiredProductHelper item : DesiredProductList) {
                if (item.isSelected) {
                    for (DesiredProductHelper subItem : item.subCat) {
                        if (subItem.isSelected) {
                            FinalSelectedPriceRangHelper series = new FinalSelectedPriceRangHelper();
                            series.setCat_parent_id(item.id);
                            series.setCat_id(subItem.id);
                            series.setPrice_rang_id("");
                            SelectedPriceRangeList.add(series);
                        }
                    }
                }
            }
        }

        Gson gson = new Gson();
        // The TypeToken carries the generic list type so Gson serialises it as a JsonArray of
        // FinalSelectedPriceRangHelper objects.
        java.lang.reflect.Type type = new TypeToken<List<FinalSelectedPriceRangHelper>>() {
        }.getType();
        JsonArray myCustomArray = gson.toJsonTree(SelectedPriceRangeList, type).getAsJsonArray();

        try {
            data.addProperty("company_code", Constants.getCompanyCode());
            data.addProperty("date", selectedDate);
            data.addProperty("location_id", location_selected_id);
            data.addProperty("language_id", language_selected_id);
            data.addProperty("preferred_time_id", preferred_time_selected_id);
            data.addProperty("time_slot_id", time_slot_selected_id);
            data.add("selected_price_range", myCustomArray);
            // Sent as the string "true" or "false".
            data.addProperty("call_me", cb_call_me.isChecked() + "");
            data.addProperty("user_id", PrefManager.getUserId(getContext()));
            data.addProperty("remark", et_remark.getText().toString());
            data.addProperty("contact_person_name", et_name.getText().toString());
            data.addProperty("contact_person_number", et_number.getText().toString());
            if (enableForSalesPerson) {
                // For a presenter, user_id is overwritten with the customer's id, because
                // addProperty replaces an existing key, and the presenter's own id goes into
                // presentor_id. mobile is the field's raw text.
                data.addProperty("user_id", selectedUserId);
                data.addProperty("countryCode", countryCode);
                data.addProperty("mobile", etMobileNo.getText().toString());
                data.addProperty("name", etUser_name.getText().toString());
                data.addProperty("email", etUser_email.getText().toString());
                data.addProperty("isPresentor", "1");
                data.addProperty("presentor_id", PrefManager.getUserId(getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole payload travels as one string parameter; company_code and isPresentor are also
        // sent as plain parameters.
        params.put("add", data.toString());
        params.put("company_code", Constants.getCompanyCode());
        params.put("isPresentor", PrefManager.getLoginData(getContext(), "is_vc_presentor"));

        JfServer.request(getActivity(), url, params, 100000, 1, "ScheduleVideoCallFrag", "addSchedule",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only one message is shown, with error taking precedence over msg and
                            // a generic text used when neither is present.
                            if (obj.has("error")) {
                                String error = obj.getString("error");
                                JfToast.makeText(getActivity(), error, Toast.LENGTH_LONG);
                            } else if (obj.has("msg")) {
                                String msg = obj.getString("msg");
                                JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                            } else {
                                JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                            }
                            // If ack is missing, getString throws into the catch and the form
                            // stays open after the toast.
                            if (obj.getString("ack").equalsIgnoreCase("1")) {
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment fragment = new ScheduleVideoCallSuccessFragment();
                                fragmentTransaction.replace(R.id.frag_holder, fragment);
                                // Not added to the back stack, unlike the price-range step.
                                fragmentTransaction.commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }

                    @Override
                    public void onRequestStart() {
                    }
                }
        );
    }

    private void changeSubmitBtnText() {
        // "Next" tells the user the price-range step comes before anything is sent.
        btn_submit.setText(hasSelectedSubCat() ? "Next" : "Submit");
    }

    /**
     * True only if some selected product has at least one selected sub-category; a selected
     * product without sub-categories does not count.
     */
    private boolean hasSelectedSubCat() {
        if (DesiredProductList != null)
            for (DesiredProductHelper item : DesiredProductList)
                if (item.isSelected)
                    for (DesiredProductHelper subItem : item.subCat)
                        if (subItem.isSelected) return true;
        return false;
    }

    /**
     * Compares the code typed into the dialog with the otp from verifyUser on the device. A match
     * sets isOtpVerified, locks the number and unlocks name and email for a new customer; a
     * mismatch shows a toast and keeps the dialog open.
     */
    private void showVerifyMobile(String mobileno, final String otp) {
        View mLayout = LayoutInflater.from(getActivity()).inflate(R.layout.alert_verify_mobile_email, null);
        final JfPinView pinView = (JfPinView) mLayout.findViewById(R.id.pin_view);
        // This btn_verify is the dialog's own button, not the form's Verify button, and it submits
        // the entered code.
        final Button cancelButton = (Button) mLayout.findViewById(R.id.btn_verify);
        TextView message = (TextView) mLayout.findViewById(R.id.message);
        message.setText("Please enter 6 digit code sent on \n " + mobileno);
        final TextView resend = (TextView) mLayout.findViewById(R.id.tvResend);
        TextView nocode = (TextView) mLayout.findViewById(R.id.tvNoCode);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(mLayout);
        final AlertDialog mAlertDialog;

        // Dimmed and disabled until exactly six digits are entered, and it goes back to that state
        // if a digit is removed.
        cancelButton.setAlpha((float) 0.6);
        cancelButton.setEnabled(false);

        mBuilder.setCancelable(false);

        mLayout.findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView pinview, boolean fromUser) {
                if (pinview.getValue().length() == 6) {
                    cancelButton.setAlpha((float) 1.0);
                    cancelButton.setEnabled(true);
                } else {
                    cancelButton.setAlpha((float) 0.6);
                    cancelButton.setEnabled(false);
                }
            }
        });
        // The dialog is shown before the close and submit listeners are set, because both of them
        // dismiss mAlertDialog.
        mAlertDialog = mBuilder.show();

        ImageButton close_btn = (ImageButton) mLayout.findViewById(R.id.close_btn);
        close_btn.setVisibility(View.VISIBLE);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing changes no state, so the number stays editable and Verify can be tapped
                // again.
                mAlertDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp_entered = pinView.getValue();
                // An empty entry does nothing, and the dialog stays open.
                if (!otp_entered.isEmpty()) {
                    if (otp_entered.equals(otp)) {
                        isOtpVerified = true;
                        Common.init().enableDisableView(ccp, false);
                        ccp.setCcpClickable(false);
                        Common.init().enableDisableTv(tv_label_mobile, false);
                        Common.init().enableDisableEt(etMobileNo, false);
                        Common.init().enableDisableBtn(btn_verify, false);
                        btn_verify.setText("Verified");

                        Common.init().enableDisableTv(tv_user_name, true);
                        Common.init().enableDisableEt(etUser_name, true);
                        Common.init().enableDisableTv(tv_user_email, true);
                        Common.init().enableDisableEt(etUser_email, true);
                        mAlertDialog.dismiss();
                    } else {
                        JfToast.makeText(getActivity(), "Invalid Code", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        // Resend and no-code options are hidden; a new code comes only from tapping Verify again.
        nocode.setVisibility(View.GONE);
        resend.setVisibility(View.GONE);
    }
}
