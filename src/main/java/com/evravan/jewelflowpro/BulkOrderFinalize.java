/*
 * Collects a party, a date and a remark, and submits them to confirm a bulk order. On creation it
 * styles the submit button, connects the date field to a date picker and starts fetching the party
 * list. The fetched parties fill a searchable spinner, with a placeholder entry of id "-1" first,
 * and each spinner selection updates selectedParty. Submitting requires a real party and a
 * non-empty date; placeOrder then posts the form with the logged-in client id and user id. On an
 * ack of "1" the screen closes and the shared reload_bulk_order_item_list flag is set.
 */
package com.evravan.jewelflowpro;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.DialogActivity;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.BulkOrderParty;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BulkOrderFinalize extends DialogActivity {

    private JfToolbar jfToolbar;
    private TextView tvDate;

    private CustomSearchableSpinner spParty;
    /**
     * Holds entries in the same order as the spinner, so spinner position i is partyList.get(i);
     * after a successful fetch, index 0 is the placeholder.
     */
    private ArrayList<BulkOrderParty> partyList = new ArrayList<>();
    /**
     * Null until the first successful fetch, then the "-1" placeholder until the user picks a
     * party.
     */
    private BulkOrderParty selectedParty;
    private MaterialEditText et_remark;

    private NetworkCommunication net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order_finalize);

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(BulkOrderFinalize.this, null, "Confirm Order");

        net = new NetworkCommunication(BulkOrderFinalize.this);
        spParty = findViewById(R.id.spParty);
        tvDate = findViewById(R.id.tvDate);
        et_remark = findViewById(R.id.et_remark);

        Button btn_submit = findViewById(R.id.btn_submit);
        // SRC_IN tints the button background with the configured primary color while keeping its
        // shape.
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));


        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cl = Calendar.getInstance();
                try {
                    // Seeds the picker with the date already shown, read as dd-MM-yyyy; if the
                    // text is empty or cannot be parsed, the catch opens the picker at today
                    // instead.
                    Date parseDate = Common.init().strToDate("dd-MM-yyyy", tvDate.getText().toString());
                    cl.setTime(parseDate);
                    openDatePickerDialog(tvDate, cl);
                } catch (Exception e) {
                    openDatePickerDialog(tvDate, null);
                }

            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a null selection and the "-1" placeholder count as no party; the date is
                // only checked once a real party is chosen.
                if (selectedParty != null && !selectedParty.getId().equals("-1")) {
                    if (tvDate.getText().toString().trim().isEmpty()) {
                        JfToast.makeText(BulkOrderFinalize.this, "Please select Date", Toast.LENGTH_SHORT);
                    } else {
                        placeOrder();
                    }
                } else {
                    JfToast.makeText(BulkOrderFinalize.this, "Please select Party", Toast.LENGTH_SHORT);
                }
            }
        });

        // Called last, after the views are bound, because its callbacks fill spParty and set
        // selectedParty.
        fetchParties();
    }


    private void fetchParties() {
        String url = net.Server + net.Folder + "Bulk_order/fetch_clients";
        HashMap<String, String> params = new HashMap<>();

        JfServer.request(BulkOrderFinalize.this, url, params, "BulkOrderItemActivity", "Bulk_order/fetch_clients", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // Clearing at request start keeps a repeated fetch from appending
                        // duplicate parties.
                        partyList.clear();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            // The placeholder goes in before the server entries so that it sits at
                            // spinner position 0.
                            BulkOrderParty selectParty = new BulkOrderParty();
                            selectParty.setId("-1");
                            selectParty.setName("Select Party");
                            partyList.add(selectParty);
                            // Resets the selection to the placeholder, so the user must choose a
                            // party again after each fetch.
                            selectedParty = selectParty;

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                BulkOrderParty party = new BulkOrderParty();
                                // getString throws if "id" or "name" is missing; the catch then
                                // skips the remaining entries and setParties, though entries
                                // already added stay in partyList.
                                party.setId(object.getString("id"));
                                party.setName(object.getString("name"));
                                partyList.add(party);
                            }

                            setParties();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                }

        );


    }

    private void setParties() {
        // With nothing to show, the spinner keeps its previous adapter and listener.
        if (partyList == null || partyList.size() <= 0) {
            return;
        }

        ArrayList<String> partyNames = new ArrayList<>();
        // Names are copied in partyList order, which keeps adapter positions aligned with
        // partyList indexes for the listener below.
        for (int i = 0; i < partyList.size(); i++) {
            partyNames.add(partyList.get(i).getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(BulkOrderFinalize.this, android.R.layout.simple_spinner_item, partyNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spParty.setAdapter(adapter);


        spParty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedParty = partyList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * A null initCalObj opens the picker at the current date.
     */
    private void openDatePickerDialog(final TextView tvDate, Calendar initCalObj) {
        Calendar cal = initCalObj;
        if (cal == null) {
            cal = Calendar.getInstance();
        }

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker mdatePicker, int year, int month, int day) {


                SimpleDateFormat stringFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = null;
                try {
                    // DatePicker months are zero-based, hence month + 1; for example day 5 and
                    // month 0 give "5-1-" plus the year, which the formatter below shows as
                    // "05-01-" plus the year.
                    date = stringFormatter.parse(day + "-" + (month + 1) + "-" + year);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                SimpleDateFormat destFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                tvDate.setText(destFormatter.format(date));
            }
        };
        // Calendar.MONTH is also zero-based, so it is passed to the dialog unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(BulkOrderFinalize.this, date, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));


        // Set Current Date as Minimum Date for DatePickerDialog
        Calendar c = Calendar.getInstance();
        Date newDate = c.getTime();
        // The current moment is the minimum, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(newDate.getTime());


        datePickerDialog.show();
    }

    /**
     * Sends the date exactly as displayed, in dd-MM-yyyy form.
     */
    private void placeOrder() {

        String url = net.Server + net.Folder + "Bulk_order/confirm_bulk_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("voucher_date", tvDate.getText().toString());
        params.put("client_id", PrefManager.getLoginData(BulkOrderFinalize.this, "client_id"));
        params.put("remarks", et_remark.getText().toString().trim());
        params.put("user_id", SingletonClass.getinstance().userId);
        // selectedParty is non-null here because the submit handler checks it before calling
        // placeOrder.
        params.put("party_id", selectedParty.getId());

        JfServer.request(BulkOrderFinalize.this, url, params, "BulkOrderItemActivity", "Bulk_order/confirm_bulk_order", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    // When the response has both keys, "error" is shown and "msg" is not.
                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(BulkOrderFinalize.this, error, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String msg = object.getString("msg");
                        JfToast.makeText(BulkOrderFinalize.this, msg, Toast.LENGTH_LONG);
                    }

                    // If "ack" is missing, getString throws, the catch logs it and the screen
                    // stays open.
                    if (object.getString("ack").equalsIgnoreCase("1")) {
                        finish();
                        // finish() does not end this method, so the flag is still set after it.
                        SingletonClass.getinstance().reload_bulk_order_item_list = true;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }
}
