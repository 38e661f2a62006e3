/*
 * Collects price-range choices for the sub-categories picked on an earlier scheduling step, then
 * submits the whole video-call schedule. newInstance packs the schedule fields into arguments, and
 * onCreate reads them back. onCreateView gathers the selected sub-category ids, takes over the
 * host activity's shared submit button and starts fetchPriceRange. That reply fills
 * catPriceRangeList, and createView adds a heading and one checkbox per range, each checkbox
 * writing its checked state into its PriceRangeHelper. On submit the checked ranges become a JSON
 * array that uploadSchedule posts with the other fields, switching to the success screen when the
 * reply's ack is "1".
 */
package com.evravan.jewelflowpro.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.evravan.jewelflowpro.models.CatPriceRangeHelper;
import com.evravan.jewelflowpro.models.DesiredProductHelper;
import com.evravan.jewelflowpro.models.FinalSelectedPriceRangHelper;
import com.evravan.jewelflowpro.models.PriceRangeHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleVideoCallPrizeSelectionFragment extends Fragment {
    private static final String ARG_DATE = "date";
    private static final String ARG_LOCATION_ID = "location_id";
    private static final String ARG_LANGUAGE_ID = "language_id";
    private static final String ARG_PREFERRED_ID = "preferred_id";
    private static final String ARG_TIME_SLOT_ID = "time_slot_id";
    private static final String ARG_DESIRED_PRODUCT = "desired_product";
    private static final String ARG_CALL_ME = "call_me";
    private static final String ARG_REMARK = "remark";

    private View rootView;
    private NetworkCommunication net;

    private String date;
    private String location_id;
    private String language_id;
    private String preferred_id;
    private String time_slot_id;
    private String remark;
    private ArrayList<DesiredProductHelper> desiredProductList;
    private boolean call_me;
    /**
     * Ids of sub-categories that are selected under a parent that is also selected. Rebuilt in
     * onCreateView and sent comma-joined by fetchPriceRange.
     */
    private ArrayList<String> selectedSubCatIds = new ArrayList<>();
    /**
     * Category blocks from the latest fetchPriceRange reply. The checkboxes change the selected
     * flag on the PriceRangeHelper objects held here, and the submit handler reads those flags
     * back from this list rather than from the views.
     */
    private ArrayList<CatPriceRangeHelper> catPriceRangeList = new ArrayList<>();
    /**
     * Container that createPriceRangeBlock adds headings and checkboxes to.
     */
    private LinearLayout ll_range_with_cat;

    private static final String ARG_USER_COUNTRY_CODE = "user_country_code";
    private static final String ARG_USER_MOBILE = "user_mobile";
    private static final String ARG_USER_NAME = "userName";
    private static final String ARG_USER_EMAIL = "userEmail";
    private static final String ARG_SELECTED_USER_ID = "selectedUserId";
    private String userCountryCode;
    private String userMobile;
    private String userName;
    private String userEmail;
    private String selectedUserId;
    /**
     * Belongs to the host activity's layout, not this fragment's; here it is only retitled, given
     * a click listener and made visible.
     */
    private Button btn_submit;

    /**
     * True only when the logged-in user's "is_vc_presentor" value equals "1"; uploadSchedule then
     * sends the customer details from the arguments.
     */
    private boolean enableForSalesPerson = false;

    public ScheduleVideoCallPrizeSelectionFragment() {
    }

    /**
     * Every value goes into the arguments Bundle so it is restored when the system recreates the
     * fragment. call_me must be non-null because putBoolean takes a primitive and Java unboxes the
     * Boolean.
     */
    public static ScheduleVideoCallPrizeSelectionFragment newInstance(String date, String location_id, String language_id,
                                                                      String preferred_id, String time_slot_id,
                                                                      ArrayList<DesiredProductHelper> desiredProductList,
                                                                      Boolean call_me, String remark,
                                                                      String userCountryCode, String userMobile, String userName,
                                                                      String userEmail, String selectedUserId) {
        ScheduleVideoCallPrizeSelectionFragment fragment = new ScheduleVideoCallPrizeSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putString(ARG_LOCATION_ID, location_id);
        args.putString(ARG_LANGUAGE_ID, language_id);
        args.putString(ARG_PREFERRED_ID, preferred_id);
        args.putString(ARG_TIME_SLOT_ID, time_slot_id);
        args.putParcelableArrayList(ARG_DESIRED_PRODUCT, desiredProductList);
        args.putBoolean(ARG_CALL_ME, call_me);
        args.putString(ARG_REMARK, remark);
        args.putString(ARG_USER_COUNTRY_CODE, userCountryCode);
        args.putString(ARG_USER_MOBILE, userMobile);
        args.putString(ARG_USER_NAME, userName);
        args.putString(ARG_USER_EMAIL, userEmail);
        args.putString(ARG_SELECTED_USER_ID, selectedUserId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, such as after the public constructor alone, the string fields stay
        // null and call_me stays false.
        if (getArguments() != null) {
            date = getArguments().getString(ARG_DATE);
            location_id = getArguments().getString(ARG_LOCATION_ID);
            language_id = getArguments().getString(ARG_LANGUAGE_ID);
            preferred_id = getArguments().getString(ARG_PREFERRED_ID);
            time_slot_id = getArguments().getString(ARG_TIME_SLOT_ID);
            remark = getArguments().getString(ARG_REMARK);
            desiredProductList = getArguments().getParcelableArrayList(ARG_DESIRED_PRODUCT);
            call_me = getArguments().getBoolean(ARG_CALL_ME);
            userCountryCode = getArguments().getString(ARG_USER_COUNTRY_CODE);
            userMobile = getArguments().getString(ARG_USER_MOBILE);
            userName = getArguments().getString(ARG_USER_NAME);
            userEmail = getArguments().getString(ARG_USER_EMAIL);
            selectedUserId = getArguments().getString(ARG_SELECTED_USER_ID);
        }

        // A presenter's schedule carries the sales-person fields (selected user, contact details,
        // presentor id).
        enableForSalesPerson = PrefManager.getLoginData(getContext(), "is_vc_presentor").equals("1");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedule_video_call_prize_selection, container, false);

        net = new NetworkCommunication(getActivity());

        // Cleared first because onCreateView runs again whenever the view is recreated while this
        // fragment instance and its list survive; otherwise ids would repeat.
        selectedSubCatIds.clear();
        // A sub-category counts only if both it and its parent are flagged. For example, parent A
        // (selected) with subs 5 (selected) and 6, plus parent B (unselected) with sub 7
        // (selected), gives [5].
        if (desiredProductList != null && desiredProductList.size() > 0) {
            for (DesiredProductHelper dph :
                    desiredProductList) {
                if (dph.isSelected) {
                    for (DesiredProductHelper sdph :
                            dph.subCat) {
                        if (sdph.isSelected) {
                            selectedSubCatIds.add(sdph.id);
                        }
                    }
                }
            }
        }

        Logger.d("schedule_vc_price_range", selectedSubCatIds.toString());

        ll_range_with_cat = (LinearLayout) rootView.findViewById(R.id.ll_range_with_cat);

        // Assumes the host is ScheduleVideoCall; any other host fails this cast with a
        // ClassCastException.
        btn_submit = ((ScheduleVideoCall) getActivity()).schedule_submit_btn;

        // Setting the listener replaces whatever listener an earlier step put on the shared
        // button.
        btn_submit.setText("Submit");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds one entry per checked range, carrying its category's parent id, category
                // id and range id. For example, ranges r1 and r2 checked in the first category and
                // none in the second give two entries that share the first category's ids.
                ArrayList<FinalSelectedPriceRangHelper> selectedPriceRangeList = new ArrayList<>();
                for (CatPriceRangeHelper cprh :
                        catPriceRangeList) {
                    for (PriceRangeHelper prh:
                         cprh.getPrice_range()) {
                        if (prh.getSelected()) {
                            FinalSelectedPriceRangHelper helper = new FinalSelectedPriceRangHelper();
                            helper.setCat_parent_id(cprh.getCat_parent_id());
                            helper.setCat_id(cprh.getCat_id());
                            helper.setPrice_rang_id(prh.getId());

                            selectedPriceRangeList.add(helper);

                        }
                    }
                }

                // The TypeToken gives Gson the element type of the list. An empty selection still
                // yields an empty JSON array and is uploaded; nothing requires at least one
                // checked range.
                JsonElement jsonSelectedItemElement = new Gson().toJsonTree(selectedPriceRangeList, new TypeToken<List<FinalSelectedPriceRangHelper>>() {
                }.getType());
                if (jsonSelectedItemElement.isJsonArray()) {
                    JsonArray jsonSelectedItemArray = jsonSelectedItemElement.getAsJsonArray();

                    uploadSchedule(jsonSelectedItemArray);
                } else {
                    JfToast.makeText(getActivity(), "Can not create json array", Toast.LENGTH_SHORT);
                }
            }
        });

        // Runs each time the view is created, so the ranges are fetched again after recreation.
        fetchPriceRange();

        return rootView;
    }


    private void fetchPriceRange() {
        // The endpoint path is appended to the server base and folder taken from
        // NetworkCommunication.
        String url = net.Server + net.Folder + "VideoCalling/fetchPriceRange";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // TextUtils.join turns ["5","9"] into "5,9"; an empty list becomes an empty string.
        params.put("selected_sub_cats", TextUtils.join(",", selectedSubCatIds));
        params.put("isPresentor", PrefManager.getLoginData(getContext(), "is_vc_presentor"));

        // onRequestStart shows the loader, and both onSuccess and onError hide it again.
        JfServer.request(getActivity(), url, params, false, "ScheduleVideoCallPriseRangeFrag", "fetchPriceRange", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared before parsing so that a later reply replaces the model instead of
                    // appending to it.
                    catPriceRangeList.clear();
                    JSONObject result = new JSONObject(response);

                    // A reply without "result" leaves the list empty, so createView draws nothing
                    // and the submit button is not shown here.
                    if (result.has("result")) {
                        JSONArray resultArray = result.getJSONArray("result");
                        for (int i = 0; i < resultArray.length(); i++) {

                            // Any missing key throws a JSONException and jumps to the catch, which
                            // skips createView for the whole reply, while blocks parsed before the
                            // failure remain in the list.
                            JSONObject obj = resultArray.getJSONObject(i);
                            CatPriceRangeHelper helper = new CatPriceRangeHelper();
                            helper.setCat_parent_id(obj.getString("cat_parent_id"));
                            helper.setCat_parent_name(obj.getString("cat_parent_name"));
                            helper.setCat_id(obj.getString("cat_id"));
                            helper.setCat_name(obj.getString("cat_name"));
                            helper.setPrice_range(getPriceRangeArray(obj.getJSONArray("price_range")));

                            catPriceRangeList.add(helper);
                        }
                    }

                    createView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loader is hidden after parsing, whether or not parsing failed.
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });
    }

    /**
     * Each entry is parsed in its own try, so one malformed entry is logged and skipped while the
     * others remain. For example, three entries where the second lacks "to_amt" give two helpers.
     */
    private ArrayList<PriceRangeHelper> getPriceRangeArray(JSONArray prange) {
        ArrayList<PriceRangeHelper> range = new ArrayList<>();
        for (int j = 0; j < prange.length(); j++) {
            try {
                JSONObject jsonObject = prange.getJSONObject(j);

                PriceRangeHelper helper = new PriceRangeHelper();
                helper.setId(jsonObject.getString("id"));
                helper.setFrom_amt(jsonObject.getString("from_amt"));
                helper.setTo_amt(jsonObject.getString("to_amt"));

                range.add(helper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return range;
    }

    private void createView() {

        // Adds one block per category, in the order the reply listed them.
        if (catPriceRangeList != null && catPriceRangeList.size() > 0) {
            for (CatPriceRangeHelper catPriceRangeHelper: catPriceRangeList) {
                createPriceRangeBlock(catPriceRangeHelper.getCat_parent_name(),
                        catPriceRangeHelper.getCat_name(), catPriceRangeHelper.getPrice_range(), ll_range_with_cat);
            }
        }
    }

    /**
     * Adds a "parent - category" heading followed by one checkbox per range. A category with no
     * ranges adds nothing at all, not even its heading, and does not reveal the submit button.
     */
    private void createPriceRangeBlock(String cat_parent_name, String cat_name, ArrayList<PriceRangeHelper> prange, LinearLayout ll_range_with_cat) {
        if (prange == null || prange.size() <= 0) {
            return;
        }

        TextView tv_cat = new TextView(getContext());
        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_params.setMargins(0, Common.init().getPixelsInDP(getContext(), 16), 0, 0);
        tv_cat.setLayoutParams(tv_params);
        tv_cat.setPadding(Common.init().getPixelsInDP(getContext(), 8), 0, Common.init().getPixelsInDP(getContext(), 8), 0);
        tv_cat.setTextColor(getActivity().getResources().getColor(R.color.grey_90));
        tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_cat.setTextAppearance(getContext(), R.style.bold_label);
        tv_cat.setText(cat_parent_name + " - " + cat_name);
        ll_range_with_cat.addView(tv_cat);

        for (PriceRangeHelper prh :
                prange) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Common.init().getPixelsInDP(getContext(), 40));
            params.setMargins(Common.init().getPixelsInDP(getContext(), 10), 0,
                    Common.init().getPixelsInDP(getContext(), 10), 0);
            checkBox.setLayoutParams(params);
            checkBox.setPadding(Common.init().getPixelsInDP(getContext(), 10), 0,
                    Common.init().getPixelsInDP(getContext(), 10), 0);

            // Shows the amounts exactly as received, so "1000" and "5000" display as "1000 -
            // 5000".
            checkBox.setText(prh.getFrom_amt() + " - " + prh.getTo_amt());
            checkBox.setTextColor(getActivity().getResources().getColor(R.color.grey_90));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The range id is kept as the tag, but the submit handler takes the selection from the
            // model objects, not from this tag.
            checkBox.setTag(prh.getId());

            checkBox.setSupportButtonTintList(new ColorStateList(new int[][]{{JfColors.get("btn_primary_color")}},
                    new int[]{JfColors.get("btn_primary_color")}));

            // prh is the model object held in catPriceRangeList, so toggling the box is visible to
            // the submit handler without any view lookup.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    prh.setSelected(b);
                }
            });

            ll_range_with_cat.addView(checkBox);
        }
        // The button appears only after at least one category with ranges has been drawn.
        btn_submit.setVisibility(View.VISIBLE);
    }

    /**
     * The schedule is sent as one JSON string under the "add" form field, with isPresentor
     * repeated as a separate field.
     */
    private void uploadSchedule(JsonArray jsonItemArray) {
        String url = net.Server + net.Folder + "VideoCalling/addSchedule";

        HashMap<String, String> params = new HashMap<>();
        JsonObject obj = new JsonObject();
        try {
            obj.addProperty("company_code", Constants.getCompanyCode());
            obj.addProperty("date", date);
            obj.addProperty("location_id", location_id);
            obj.addProperty("language_id", language_id);
            obj.addProperty("preferred_time_id", preferred_id);
            obj.addProperty("time_slot_id", time_slot_id);
            obj.add("selected_price_range", jsonItemArray);
            // Concatenation with an empty string sends the flag as the string "true" or "false".
            obj.addProperty("call_me", "" + call_me);
            // Defaults to the logged-in user; the presenter branch below may change it.
            obj.addProperty("user_id", PrefManager.getUserId(getContext()));
            obj.addProperty("remark", remark);

            // addProperty on a key that already exists replaces its value. For presenters, user_id
            // therefore becomes the selected customer, and the logged-in user's id moves to
            // presentor_id.
            if (enableForSalesPerson) {
                obj.addProperty("user_id", selectedUserId);
                obj.addProperty("countryCode", userCountryCode);
                obj.addProperty("mobile", userMobile);
                obj.addProperty("name", userName);
                obj.addProperty("email", userEmail);
                obj.addProperty("isPresentor", "1");

                obj.addProperty("presentor_id", PrefManager.getUserId(getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("add", obj.toString());
        params.put("isPresentor", PrefManager.getLoginData(getContext(), "is_vc_presentor"));

        // No loader is shown for this request, and onRequestStart does nothing.
        JfServer.request(getActivity(), url, params, 100000, 0, "ScheduleVideoCallPriseRangeFrag", "addSchedule", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the user left or rotated; this fragment then has no
                // screen to show it on.
                if (!isAdded()) return;
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only one toast is shown: "error" takes precedence over "msg", and the
                    // generic text appears only when neither key is present.
                    if (obj.has("error")) {//check object key is error
                        String msg = obj.getString("error");
                        JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                    } else if (obj.has("msg")) {
                        String msg = obj.getString("msg");
                        JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                    } else {
                        String msg = "Server error, Please try after some time";
                        JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                    }

                    // ack is checked separately from the message shown. If "ack" is missing, a
                    // JSONException is thrown after the toast, and the screen does not change.
                    if (obj.getString("ack").equalsIgnoreCase("1")) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ScheduleVideoCallSuccessFragment newFragment = new ScheduleVideoCallSuccessFragment();
                        // The success screen replaces whatever fragment is in the host's
                        // frag_holder container.
                        ft.replace(R.id.frag_holder, newFragment);
                        // The reply may come after the activity saved its state (user pressed home).
                        ft.commitAllowingStateLoss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are silent here: no toast and no change to the screen.
            @Override
            public void onError(VolleyError error) {

            }
        });

    }
}
