/*
 * Lists the user's video-call schedules in two tabs and acts on them through the server.
 * fetchScheduleList fills scheduleList for the adapter, and an adapter click sends an action name
 * back here to cancel, show details or join. Every request builds its URL from the
 * NetworkCommunication base and folder plus a service path, and sends the company code, mostly
 * with the user id. The presenter flag from the login data goes with the schedule, cancel and join
 * requests. Joining parses the reply into a VideoCallRoomModel and opens VideoCalling with it. A
 * schedule made on ScheduleVideoCall comes back through onActivityResult and reloads the list.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.adapter.VcScheduleDetailsDesiredProductAdapter;
import com.evravan.jewelflowpro.adapter.VideoCallScheduleAdapter;
import com.evravan.jewelflowpro.databinding.ActivityVideoCollingListBinding;
import com.evravan.jewelflowpro.databinding.ScheduleDetailsDialogBinding;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnVideoScheduleClickListener;
import com.evravan.jewelflowpro.models.DetailDesiredProduct;
import com.evravan.jewelflowpro.models.VideoCallHelper;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's scheduled video calls, upcoming or past. From here a call is scheduled, cancelled,
 * started (presenter) or joined; joining asks the server for the room and opens the call screen
 * in it. The call-us and WhatsApp buttons hand the user to the company's numbers.
 */
public class VideoCallingList extends AppCompatActivity {

    /**
     * Pairs startActivityForResult for the schedule screen with the check in onActivityResult;
     * both must use this constant.
     */
    private static final int REQUEST_SCHEDULE = 5120;

    private ActivityVideoCollingListBinding binding;
    private NetworkCommunication net;
    /**
     * The adapter was built with this instance, so the list is cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged then shows the new content.
     */
    private final ArrayList<VideoCallHelper> scheduleList = new ArrayList<>();
    private VideoCallScheduleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityVideoCollingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Common.init().setActivityOrientation(this);
        net = new NetworkCommunication(this);

        binding.toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        binding.toolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        binding.toolbarTitle.setText("Video Call");
        binding.imgBackBtn.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        binding.imgBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.mainLayout.setBackgroundColor(JfColors.get("login_register_bg_color"));
        binding.tvNoData.setTextColor(JfColors.get("login_register_fg_color"));
        binding.ivVideoCallBanner.setImageResource(R.drawable.video_call_banner);
        // The video area is hidden here and nothing in this screen shows it again.
        binding.rlVideo.setVisibility(View.GONE);
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        // One listener serves the add, schedule-now and submit buttons. Each opens the schedule
        // screen for a result, so a new schedule reloads the list on return.
        View.OnClickListener schedule = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(VideoCallingList.this, ScheduleVideoCall.class), REQUEST_SCHEDULE);
            }
        };
        for (Button button : new Button[]{binding.btnAddSchedule, binding.btnScheduleNow, binding.btnSubmit}) {
            button.setTextColor(JfColors.get("btn_primary_foreground_color"));
            button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            button.setOnClickListener(schedule);
        }
        // These three get the secondary colours; their click actions are set one by one below.
        for (Button button : new Button[]{binding.btnNow, binding.btnCallUs, binding.btnWhatsAppUs}) {
            button.setTextColor(JfColors.get("btn_secondary_foreground_color"));
            button.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        }
        // btnNow is relabelled to join by code, whatever text its layout gives it.
        binding.btnNow.setText("JOIN WITH CODE");
        binding.btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askRoomCode();
            }
        });
        binding.btnCallUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service name is both the URL path and the switch fetchContacts uses to pick
                // JSON keys, so it must be exactly "CallUs" or "Whatsapp".
                fetchContacts("CallUs");
            }
        });
        binding.btnWhatsAppUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContacts("Whatsapp");
            }
        });

        // Index 0 is UPCOMING and 1 is PAST; the requests and showState read the selected index to
        // pick "upcoming" or "past" and the empty-state text.
        binding.sgStatus.setTabs("UPCOMING", "PAST");
        binding.sgStatus.setOnTabChangeListener(new com.evravan.jewelflowpro.widget.customView.JfSegmentControl.OnTabChangeListener() {
            @Override
            public void onTabChanged(int position) {
                // A tab change reloads with the loader, since the whole list is replaced by the
                // other status.
                fetchScheduleList(true);
            }
        });

        binding.rvVideoCallScheduleList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoCallScheduleAdapter(scheduleList, new OnVideoScheduleClickListener() {
            @Override
            public void onVideoScheduleClicked(int position, String id, String action) {
                // Action names are compared ignoring case. Anything other than cancel_call or
                // show_details goes to joinRoom with the schedule id and an empty room code.
                if (action.equalsIgnoreCase("cancel_call")) {
                    confirmCancel(id);
                } else if (action.equalsIgnoreCase("show_details")) {
                    fetchScheduleDetails(id);
                } else {
                    // "start_call" (presenter) and "join_call" both enter the schedule's room.
                    joinRoom(id, "");
                }
            }
        });
        binding.rvVideoCallScheduleList.setAdapter(adapter);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads without the loader, since the swipe spinner already shows
                // progress; both callbacks stop that spinner.
                fetchScheduleList(false);
            }
        });

        // The first load uses the default tab, index 0, which is upcoming.
        fetchScheduleList(true);
    }

    /**
     * Read from the stored login data on every request, so the latest stored value is always the
     * one sent, exactly as stored.
     */
    private String isPresentor() {
        return PrefManager.getLoginData(this, "is_vc_presentor");
    }

    /**
     * Loads the schedules of the selected tab. The list shows them, or the empty state with the
     * schedule button when there are none.
     */
    private void fetchScheduleList(boolean showLoader) {
        String url = net.Server + net.Folder + "VideoCalling/fetchSchedules";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("isPresentor", isPresentor());
        // The status follows the selected tab, matching the text showState gives when the reply is
        // empty.
        params.put("status", binding.sgStatus.getSelectedIndex() == 0 ? "upcoming" : "past");
        JfServer.request(this, url, params, showLoader, "VideoCallingList", "VideoCalling/fetchSchedules", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                binding.swiperefresh.setRefreshing(false);
                // The list is emptied before parsing, so schedules from the other tab or an
                // earlier load never stay on screen.
                scheduleList.clear();
                try {
                    // Each schedule's keys are the model's fields, so the array maps straight onto
                    // it.
                    List<VideoCallHelper> list = new Gson().fromJson(new JSONArray(response).toString(), new TypeToken<List<VideoCallHelper>>() {
                    }.getType());
                    scheduleList.addAll(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                showState();
            }

            @Override
            public void onError(VolleyError error) {
                binding.swiperefresh.setRefreshing(false);
                // A network error also empties the list, so the no-data message replaces any stale
                // schedules.
                scheduleList.clear();
                adapter.notifyDataSetChanged();
                showState();
            }
        });
    }

    private void showState() {
        // Switches between the list and the empty panel; the text follows the tab, so index 1
        // gives "No past video call".
        if (scheduleList.isEmpty()) {
            binding.rvVideoCallScheduleList.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.tvNoData.setText(binding.sgStatus.getSelectedIndex() == 0 ? "No upcoming video call" : "No past video call");
        } else {
            binding.rvVideoCallScheduleList.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
        }
    }

    private void confirmCancel(final String scheduleId) {
        // Only Yes leads to cancelSchedule; No does nothing.
        JfAlerts.with(this)
                .setTitle(true, "Cancel Video Call")
                .setMessage(true, "Are you sure you want to cancel this video call?")
                .setPrimaryButton(true, "Yes")
                .setSecondaryButton(true, "No")
                .setCancelable(false)
                .setAlertType(JfAlerts.WARNING)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        cancelSchedule(scheduleId);
                    }

                    @Override
                    public void onSecondaryButtonClick() {

                    }
                })
                .show();
    }

    private void cancelSchedule(String scheduleId) {
        String url = net.Server + net.Folder + "VideoCalling/cancelSchedule";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("schedule_id", scheduleId);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("isPresentor", isPresentor());
        JfServer.request(this, url, params, "VideoCallingList", "VideoCalling/cancelSchedule", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Success means ack is exactly the string "1". The server message is then
                    // toasted and the list reloads to reflect the cancellation.
                    if (object.optString("ack").equals("1")) {
                        JfToast.makeText(VideoCallingList.this, object.optString("msg"), Toast.LENGTH_SHORT);
                        fetchScheduleList(true);
                    } else {
                        // Otherwise the server's error text is shown, or a generic message when
                        // the reply has no error key.
                        JfToast.makeText(VideoCallingList.this, object.optString("error", "Something went wrong"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(VideoCallingList.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Shows a schedule's date, time, status and the products the user wishes to see.
     */
    private void fetchScheduleDetails(String scheduleId) {
        String url = net.Server + net.Folder + "VideoCalling/fetchScheduleDetails";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("schedule_id", scheduleId);
        JfServer.request(this, url, params, "VideoCallingList", "VideoCalling/fetchScheduleDetails", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply without a desired_product array parses "[]" instead, giving an empty
                    // list. The products heading is then hidden while the empty adapter is still
                    // set.
                    ArrayList<DetailDesiredProduct> products = new Gson().fromJson(object.optJSONArray("desired_product") == null ? "[]" : object.getJSONArray("desired_product").toString(),
                            new TypeToken<ArrayList<DetailDesiredProduct>>() {
                            }.getType());

                    final Dialog dialog = new Dialog(VideoCallingList.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ScheduleDetailsDialogBinding details = ScheduleDetailsDialogBinding.inflate(getLayoutInflater());
                    dialog.setContentView(details.getRoot());
                    details.llHeader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                    details.ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
                    // The date arrives as yyyy-MM-dd and is shown with weekday and month name
                    // through Common's formatter.
                    details.tvDate.setText(Common.init().getFormattedDate("yyyy-MM-dd", "EEE, dd MMM yyyy", object.optString("date")));
                    details.tvTime.setText(object.optString("time_slot"));
                    details.tvStatus.setText(object.optString("status"));
                    details.tvDpTitle.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
                    details.rvDesiredProduct.setLayoutManager(new LinearLayoutManager(VideoCallingList.this));
                    details.rvDesiredProduct.setAdapter(new VcScheduleDetailsDesiredProductAdapter(products));
                    details.ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } catch (JSONException e) {
                    // A reply that is not a JSON object shows no dialog and no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(VideoCallingList.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Joining by the code of a room someone shared; a code has 7 characters.
     */
    private void askRoomCode() {
        JfAlerts.with(this)
                .setTitle(true, "Join Video Call")
                .setMessage(true, "Enter the room code")
                .setEdittext(true, "Room code", "")
                .setPrimaryButton(true, "Join")
                .setSecondaryButton(true, "Cancel")
                .setCancelable(false)
                .setAlertType(JfAlerts.INPUT)
                .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                    @Override
                    public void onPrimaryButtonClick(String value) {
                        // The code is trimmed before the length check and before joining, so
                        // surrounding spaces are ignored: " ab12cd3 " is sent as "ab12cd3", while
                        // a 6- or 8-character code only gets a toast.
                        if (value.trim().length() != 7) {
                            JfToast.makeText(VideoCallingList.this, "Invalid Room code", Toast.LENGTH_SHORT);
                        } else {
                            // Joining by code sends an empty schedule id; joining from the list
                            // sends an empty room code instead.
                            joinRoom("", value.trim());
                        }
                    }

                    @Override
                    public void onSecondaryButtonClick(String value) {

                    }
                })
                .show();
    }

    /**
     * Asks the server for the room of a schedule (or of a room code) and opens the call in it.
     */
    private void joinRoom(String scheduleId, String roomCode) {
        String url = net.Server + net.Folder + "VideoCalling/joinRoom";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("schedule_id", scheduleId);
        params.put("room_code", roomCode);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("user_name", SingletonClass.getinstance().userFullname);
        // The first character of the stored country code is dropped, so "+1" is sent as "1".
        params.put("country_code", SingletonClass.getinstance().userCountryCode.substring(1));
        params.put("user_mobile", SingletonClass.getinstance().userMobile);
        params.put("isPresentor", isPresentor());
        JfServer.request(this, url, params, "VideoCallingList", "VideoCalling/joinRoom", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply carrying an error key is shown as a long toast, and no call screen
                    // opens.
                    if (object.has("error")) {
                        JfToast.makeText(VideoCallingList.this, object.getString("error"), Toast.LENGTH_LONG);
                        return;
                    }
                    // The room's keys are the model's fields, except its status, sent as "status".
                    VideoCallRoomModel room = new Gson().fromJson(response, VideoCallRoomModel.class);
                    // optString gives an empty status when the key is absent, rather than
                    // throwing.
                    room.setRoom_status(object.optString("status"));
                    Intent intent = new Intent(VideoCallingList.this, VideoCalling.class);
                    // The model goes as a Parcelable extra under "room_data", the key VideoCalling
                    // reads in onCreate.
                    intent.putExtra("room_data", room);
                    startActivity(intent);
                } catch (JSONException e) {
                    // A reply that is not a JSON object is dropped without any message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(VideoCallingList.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Lists the company's call-us or WhatsApp numbers to pick one from.
     */
    private void fetchContacts(final String service) {
        // The service names the endpoint directly, so "CallUs" and "Whatsapp" reach different
        // paths with the same parameters.
        String url = net.Server + net.Folder + service;
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "VideoCallingList", service, new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Both services are turned into maps with "location" and "contact" keys, so
                    // either dialog receives the same shape of list.
                    List<Map<String, String>> contacts = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        // getString throws on a missing key; the catch below then abandons the
                        // whole list, showing neither a dialog nor a toast.
                        JSONObject object = array.getJSONObject(i);
                        Map<String, String> contact = new HashMap<>(2);
                        if (service.equals("Whatsapp")) {
                            contact.put("location", object.getString("person_name"));
                            // For WhatsApp the person's name is the label, and the number is the
                            // country code followed directly by the mobile number, with no
                            // separator or plus sign added.
                            contact.put("contact", object.getString("whatsapp_mobile_number_country_code") + object.getString("whatsapp_mobile_number"));
                        } else {
                            contact.put("location", object.getString("location"));
                            contact.put("contact", object.getString("contact_no"));
                        }
                        contacts.add(contact);
                    }
                    // Only an empty array leads to "No data found".
                    if (contacts.isEmpty()) {
                        JfToast.makeText(VideoCallingList.this, "No data found", Toast.LENGTH_SHORT);
                    } else if (service.equals("Whatsapp")) {
                        // Neither dialog object is kept after it is built; the WhatsApp one also
                        // receives a preset message text.
                        new WhatAppNumberListDialog(VideoCallingList.this, contacts, "Hi, I would like to schedule a video call.");
                    } else {
                        new CallUsDialog(VideoCallingList.this, contacts, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(VideoCallingList.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK on the schedule request reloads; a schedule screen closed any other way
        // leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // A schedule made on the schedule screen shows in the upcoming list at once.
        if (requestCode == REQUEST_SCHEDULE && resultCode == RESULT_OK) {
            fetchScheduleList(true);
        }
    }
}
