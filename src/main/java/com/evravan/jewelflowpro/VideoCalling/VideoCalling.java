/*
 * Runs the call screen for one room. onCreate reads the room from the launching intent, decides
 * whether the user hosts it, fills the main tile and the tray, puts audio in communication mode
 * and wires the control buttons. The button handlers share the flags micMuted, speakerOn, cameraOn
 * and frontCamera and apply each to the user's own tile: the main tile for a host, the tray tile
 * otherwise. Leaving always passes through confirmLeave and then leaveRoom, which posts to the
 * server and finishes the activity. onDestroy puts the audio settings back.
 */
package com.evravan.jewelflowpro.VideoCalling;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.databinding.ActivityVideoCallingBinding;
import com.evravan.jewelflowpro.databinding.CompleteAllVideoCallDialogBinding;
import com.evravan.jewelflowpro.databinding.VideoCallMsgDialogBinding;
import com.evravan.jewelflowpro.databinding.VideoCallTrayItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The call screen for the room the server assigned ("room_data"). The room's host fills the main
 * tile and the user's own camera sits in the tray below it (a host sees itself in the main tile).
 * The buttons mute the microphone, switch the speaker, turn the camera off and on, switch it
 * between front and back, show or hide the tray, and leave the call; the host can end it for all.
 * The call's media is not carried by the app (there is no video-call service in it): the tiles
 * show the participants plainly.
 */
public class VideoCalling extends AppCompatActivity {

    private ActivityVideoCallingBinding binding;
    /**
     * This is set only when the user is not the host. Every handler that touches it checks isHost
     * first, so for a host it stays null and is never read.
     */
    private VideoCallTrayItemBinding localTile;
    private VideoCallRoomModel room;
    private NetworkCommunication net;
    private AudioManager audioManager;
    /**
     * This is true only when the participant identity is non-empty and equals the room authority
     * identity, ignoring case, so a room with no identities never makes the user host.
     */
    private boolean isHost;
    /**
     * The starting values match what onCreate applies: microphone live, speaker on, camera on, and
     * the front camera, so the own tile is mirrored.
     */
    private boolean micMuted = false, speakerOn = true, cameraOn = true, frontCamera = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityVideoCallingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the display awake for as long as this window is shown, since a call can run
        // without any touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        net = new NetworkCommunication(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        room = getIntent().getParcelableExtra("room_data");
        // The room is a Parcelable extra under "room_data". When it is absent a new empty model is
        // used, so room is never null in the rest of the class.
        if (room == null) {
            room = new VideoCallRoomModel();
        }
        isHost = room.getParticipant_identity() != null && !room.getParticipant_identity().isEmpty()
                && room.getParticipant_identity().equalsIgnoreCase(room.getRoom_authority_identity());

        new JfToolbar().setUp(this, null, room.getRoom_name());
        binding.rvNavHolder.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        binding.ivNavLogo.setVisibility(Constants.has_vc_nav_logo ? View.VISIBLE : View.GONE);
        binding.tvRoomCode.setTextColor(JfColors.get("nav_bar_foreground_color"));
        binding.tvRoomCode.setText("Room Code: " + room.getRoom_code());

        // Main tile: the host. The user's own camera goes to the tray unless the user hosts.
        String localName = SingletonClass.getinstance().userFullname != null && !SingletonClass.getinstance().userFullname.isEmpty()
                ? SingletonClass.getinstance().userFullname : room.getParticipant_identity();
        // localName is the signed-in full name, or the participant identity when that is null or
        // empty. A host sees it in the main tile, mirrored as a front camera; anyone else sees the
        // authority identity there, unmirrored.
        binding.videoViewMain.setParticipantName(isHost ? localName : room.getRoom_authority_identity());
        binding.tvNameMain.setText(isHost ? localName : room.getRoom_authority_identity());
        binding.videoViewMain.setMirror(isHost);
        // The mute badge and the no-video panel start hidden; the mute and camera handlers show
        // them for a host.
        binding.ivMuteMain.setVisibility(View.GONE);
        binding.ivNetworkQualityMain.setVisibility(View.GONE);
        binding.llNoVideoView.setVisibility(View.GONE);
        // The tray is cleared first so it holds at most the one local tile added below.
        binding.llVideoViewTray.removeAllViews();
        if (!isHost) {
            localTile = VideoCallTrayItemBinding.inflate(getLayoutInflater(), binding.llVideoViewTray, false);
            localTile.videoView.setParticipantName(localName);
            // The own camera starts as the front one, so this tile starts mirrored, in step with
            // frontCamera being true.
            localTile.videoView.setMirror(true);
            localTile.tvName.setText("You");
            localTile.ivMute.setVisibility(View.GONE);
            localTile.ivNetworkQuality.setVisibility(View.GONE);
            localTile.llNoVideo.setVisibility(View.GONE);
            binding.llVideoViewTray.addView(localTile.getRoot());
        }
        // For a host the tray stays empty and is hidden here, and the show/hide button then has
        // nothing to toggle.
        binding.hsVideoViewTray.setVisibility(binding.llVideoViewTray.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // Communication mode handles audio as a voice call; onDestroy returns it to MODE_NORMAL.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(speakerOn);

        binding.muteActionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each control flips its flag and then applies it; a button alpha of 0.5 marks the
                // off state.
                micMuted = !micMuted;
                // The microphone mute is set on the AudioManager, not on a tile, so it holds until
                // onDestroy clears it.
                audioManager.setMicrophoneMute(micMuted);
                if (isHost) {
                    binding.ivMuteMain.setVisibility(micMuted ? View.VISIBLE : View.GONE);
                } else {
                    localTile.ivMute.setVisibility(micMuted ? View.VISIBLE : View.GONE);
                }
                binding.muteActionFab.setAlpha(micMuted ? 0.5f : 1f);
            }
        });
        binding.speakerActionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakerOn = !speakerOn;
                audioManager.setSpeakerphoneOn(speakerOn);
                binding.speakerActionFab.setAlpha(speakerOn ? 1f : 0.5f);
            }
        });
        binding.localVideoActionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraOn = !cameraOn;
                if (isHost) {
                    // INVISIBLE rather than GONE keeps the tile's space in the layout while the
                    // no-video panel and its message show.
                    binding.videoViewMain.setVisibility(cameraOn ? View.VISIBLE : View.INVISIBLE);
                    binding.llNoVideoView.setVisibility(cameraOn ? View.GONE : View.VISIBLE);
                    binding.tvNoVideoMsg.setText("Your camera is off");
                } else {
                    localTile.videoView.setVisibility(cameraOn ? View.VISIBLE : View.INVISIBLE);
                    localTile.llNoVideo.setVisibility(cameraOn ? View.GONE : View.VISIBLE);
                    localTile.tvNoVideoMsg.setText("Camera off");
                }
                // Switching is disabled while the camera is off; frontCamera keeps its value until
                // the camera is back on.
                binding.switchCameraActionFab.setEnabled(cameraOn);
                binding.localVideoActionFab.setAlpha(cameraOn ? 1f : 0.5f);
            }
        });
        binding.switchCameraActionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The front camera mirrors and the back does not; only the user's own tile
                // changes.
                frontCamera = !frontCamera;
                (isHost ? binding.videoViewMain : localTile.videoView).setMirror(frontCamera);
            }
        });
        binding.showHideVideoTryFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tiles in the tray the button does nothing, so a host's empty, hidden
                // tray is never shown.
                if (binding.llVideoViewTray.getChildCount() > 0) {
                    binding.hsVideoViewTray.setVisibility(binding.hsVideoViewTray.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        binding.connectActionFab.setBackgroundTintList(ColorStateList.valueOf(JfColors.get("btn_primary_color")));
        binding.connectActionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLeave();
            }
        });
    }

    /**
     * The host is asked whether to end the call for everyone; anyone else whether to leave it.
     */
    private void confirmLeave() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The host and other users get different dialog layouts and different services: the host's
        // completeRoom goes with the end-for-all message, and everyone else's leaveRoom with
        // leaving alone.
        if (isHost) {
            CompleteAllVideoCallDialogBinding complete = CompleteAllVideoCallDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(complete.getRoot());
            complete.alertTitle.setText("End Video Call");
            complete.alertMsg.setText("The call will end for all participants.");
            complete.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            complete.btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    leaveRoom("VideoCalling/completeRoom");
                }
            });
        } else {
            VideoCallMsgDialogBinding leave = VideoCallMsgDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(leave.getRoot());
            leave.alertTitle.setText("Leave Video Call");
            leave.alertMsg.setText("Do you want to leave this call?");
            leave.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            leave.btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    leaveRoom("VideoCalling/leaveRoom");
                }
            });
        }
        dialog.show();
    }

    /**
     * Tells the server the user left the room (or the host ended it), then closes the call. The
     * call closes also when the server cannot be reached.
     */
    private void leaveRoom(final String service) {
        // The service chosen in confirmLeave is appended to the server base and folder to form the
        // endpoint.
        String url = net.Server + net.Folder + service;
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("room_id", room.getRoom_id());
        params.put("room_code", room.getRoom_code());
        params.put("participant_id", room.getParticipant_id());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "VideoCalling", service, new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // finish sits after the try, so a reply that is not JSON still closes the
                    // screen, only without a toast.
                    JSONObject object = new JSONObject(response);
                    if (object.has("msg")) {
                        JfToast.makeText(VideoCalling.this, object.getString("msg"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onError(VolleyError error) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it only opens the confirm
        // dialog.
        confirmLeave();
    }

    @Override
    protected void onDestroy() {
        // Undoes the audio changes made in onCreate and by the buttons, whichever way the screen
        // ended: the microphone is unmuted, the speakerphone off, and the mode normal.
        audioManager.setMicrophoneMute(false);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        super.onDestroy();
    }
}
