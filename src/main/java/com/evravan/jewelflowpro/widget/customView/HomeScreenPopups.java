/*
 * Shows a home screen popup dialog described by an HspHelper, with image, video and text parts
 * chosen by its popup type, and reports on dismissal whether the user blocked it. showDialog
 * checks static flags and a per-popup block stored in preferences. createDialog builds and shows
 * the dialog and wires its buttons, and the dismiss listener logs the outcome through
 * submitFeedback and releases any video player. The ExoPlayer is created lazily inside a layout
 * callback, and getEvents returns hooks that pause and resume it.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.HspLifeCycleEvent;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

public class HomeScreenPopups {
    private Activity act;
    private HspHelper hsp;
    private AlertDialog dialog;
    /**
     * These flags are static, so all instances share them. isDialogShowing blocks a second popup
     * while one is open. isDisplayedOnce is set here but never cleared, so no further popup
     * appears for the rest of the process.
     */
    private static boolean isDialogShowing, isDisplayedOnce;
    private HspLifeCycleEvent events;
    /**
     * The player is built during the first video layout pass and is released and set to null when
     * the dialog is dismissed.
     */
    private SimpleExoPlayer player;
    public HomeScreenPopups(Activity act, HspHelper hsp) {
        this.act = act;
        this.hsp = hsp;
        // These hooks switch playback on or off. They do nothing while no player exists, which
        // includes the time after dismissal releases it.
        events = new HspLifeCycleEvent() {
            @Override
            public void onResume() {
                if (player != null) {
                    player.setPlayWhenReady(true);
                    player.getPlaybackState();
                }
            }

            @Override
            public void onPause() {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.getPlaybackState();
                }
            }
        };
    }

    public void showDialog() {
        // All three checks must pass: no popup is open, none has been shown yet in this process,
        // and this popup code has not been blocked by an earlier "do not show" choice.
        if (!isDialogShowing && !isDisplayedOnce && !PrefManager.isThisPopupBlocked(act, hsp.getPopup_code())) {
            createDialog();
        }
    }

    private void createDialog() {
        // Both flags are set up front. isDialogShowing is cleared only by the dismiss listener
        // attached at the end.
        isDialogShowing = true;
        isDisplayedOnce = true;
        View dialogView = act.getLayoutInflater().inflate(R.layout.homescreen_popup_dialog_view, null);
        dialog = new AlertDialog.Builder(act).setView(dialogView).create();
        // The dialog is shown before its window attributes change. In landscape its width is then
        // fixed at 400 dp converted to pixels.
        dialog.show();
        if (Common.init().isLandScapeMode(act)) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = Common.init().getPixelsInDP(act, 400);
            dialog.getWindow().setAttributes(lp);
        }
        ImageView iv_image = dialogView.findViewById(R.id.iv_image);
        ProgressBar pv_video_loader = dialogView.findViewById(R.id.pv_video_loader);
        final PlayerView vv_video = dialogView.findViewById(R.id.vv_video);
        final View parentView = dialogView.findViewById(R.id.parent);
        if (hsp.getPopup_type().equalsIgnoreCase("Image And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Only Image Popup")) {
            vv_video.setVisibility(View.GONE);
            // Only "4:3" gives the landscape ratio 1.333; every other value, including "9:16",
            // uses 0.5625.
            final double ratio = hsp.getImage_ratio().equalsIgnoreCase("4:3") ? 4.0 / 3.0 : 9.0 / 16.0;
            // Sizing waits for a global layout so the parent has a width, and the listener removes
            // itself so the image is sized and loaded once. For a 600px-wide parent, 4:3 gives a
            // 450px height and 9:16 gives 1066px.
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = (int) (parentView.getWidth() / ratio);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    height
                            );
                            iv_image.setLayoutParams(layoutParams);
                            String image_path = SingletonClass.getinstance().HOME_SCREEN_POPUP_FOLDER + hsp.getPopup_image();
                            // The placeholder follows the ratio string, so an unrecognised ratio
                            // is sized as 9:16 but falls back to the generic default image.
                            int defaultImage;
                            if (hsp.getImage_ratio().equalsIgnoreCase("4:3")) {
                                defaultImage = R.drawable.homescreen_popup_horizontal_default;
                            } else if (hsp.getImage_ratio().equalsIgnoreCase("9:16")) {
                                defaultImage = R.drawable.homescreen_popup_vertical_default;
                            } else {
                                defaultImage = R.drawable.default_img;
                            }
                            // The image URL is the popup folder plus the image name. The default
                            // picture shows while loading and stays if the load fails.
                            GlideApp.with(act).load(image_path).error(defaultImage).placeholder(defaultImage).into(iv_image);
                            parentView.
                                    getViewTreeObserver().
                                    removeOnGlobalLayoutListener(this);
                        }
                    });
        } else if (hsp.getPopup_type().equalsIgnoreCase("Video And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Only Video Popup")) {
            iv_image.setVisibility(View.GONE);
            // The loader stays hidden until the layout callback starts loading the video.
            pv_video_loader.setVisibility(View.GONE);
            vv_video.setVisibility(View.VISIBLE);
            final double ratio = hsp.getImage_ratio().equalsIgnoreCase("4:3") ? 4.0 / 3.0 : 9.0 / 16.0;
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                               ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                   @Override
                                                                                   public void
                                                                                   onGlobalLayout() {
                                                                                       int height = (int) (parentView.getWidth() / ratio);
                                                                                       RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                                                                               RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                                               height
                                                                                       );
                                                                                       vv_video.setLayoutParams(layoutParams);
                                                                                       // Removing the listener first keeps the block below,
                                                                                       // which builds and prepares the player, from running
                                                                                       // again on later layouts.
                                                                                       parentView
                                                                                               .getViewTreeObserver()
                                                                                               .removeOnGlobalLayoutListener
                                                                                                       (this);


                                                                                       pv_video_loader.setVisibility(View.VISIBLE);
                                                                                       // Any existing player is reused; a new one is built
                                                                                       // only when none exists.
                                                                                       if (player == null) {
                                                                                           player = new SimpleExoPlayer.Builder(act).build();

                                                                                       }

                                                                                       DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(act).build();
                                                                                       DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(act, Util.getUserAgent
                                                                                               (act, act.getString(R.string.app_name)), bandwidthMeter);
                                                                                       // The video URL is the popup folder plus the video
                                                                                       // name. It is wrapped in a looping source so it
                                                                                       // replays until the dialog closes.
                                                                                       ProgressiveMediaSource mediaSource = new
                                                                                               ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(SingletonClass.getinstance().HOME_SCREEN_POPUP_FOLDER + hsp.getPopup_video()));
                                                                                       LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
                                                                                       player.prepare(loopingMediaSource);
                                                                                       player.setPlayWhenReady(true);
                                                                                       // The loader spinner stays visible until the player
                                                                                       // reports STATE_READY.
                                                                                       player.addListener(new Player.EventListener() {
                                                                                           @Override
                                                                                           public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                                                                                               if (playbackState == Player.STATE_READY) {
                                                                                                   pv_video_loader.setVisibility(View.GONE);
                                                                                               }
                                                                                           }
                                                                                       });
                                                                                       vv_video.setPlayer(player);

                                                                                       player.setPlayWhenReady(true);
                                                                                       player.getPlaybackState();
                                                                                   }
                                                                               });
        } else {
            // Any other type, such as text only, hides both media views. The text block below
            // decides on its own whether text shows.
            iv_image.setVisibility(View.GONE);
            vv_video.setVisibility(View.GONE);
        }
        TextView tv_text = dialogView.findViewById(R.id.tv_text);
        // Text appears for the two text-with-media types and for text only; media-only types hide
        // it.
        if (hsp.getPopup_type().equalsIgnoreCase("Image And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Video And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Only Text Popup")) {
            tv_text.setText(hsp.getPopup_text());
        } else {
            tv_text.setVisibility(View.GONE);
        }
        final CheckBox cb_do_not_show = dialogView.findViewById(R.id.cb_do_not_show);
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout when show-again is
        // "0". An unchecked box leads to a non-blocking log.
        if (hsp.getShow_again_checkbox().equalsIgnoreCase("0")) {
            cb_do_not_show.setVisibility(View.INVISIBLE);
        } else {
            cb_do_not_show.setVisibility(View.VISIBLE);
        }


        Button btn_ok = dialogView.findViewById(R.id.btn_ok);
        btn_ok.setTextColor(JfColors.get("btn_primary_color"));

        // Dismissing here goes through the dismiss listener, which logs feedback and releases the
        // player.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        Button btn_view_design = dialogView.findViewById(R.id.btn_view_design);
        // When the popup links to a catalogue, OK becomes Cancel and an outlined second button
        // opens ProductViewActivity in my_catalogue mode.
        if (hsp.getLink_my_catalogue().equalsIgnoreCase("1")) {
            btn_ok.setText("Cancel");
            btn_view_design.setVisibility(View.VISIBLE);
            btn_view_design.setBackground(make_secBtn(Color.WHITE, JfColors.get("btn_primary_color")));
            btn_view_design.setTextColor(JfColors.get("btn_primary_color"));
            btn_view_design.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity gets category id "0", the catalogue id, and sort and image type
                    // from app-wide settings. REORDER_TO_FRONT moves a running ProductViewActivity
                    // forward rather than stacking another one.
                    Intent intent = new Intent(act, ProductViewActivity.class);
                    intent.putExtra("cat_id", "0");
                    intent.putExtra("cat_name", hsp.getCatalogue_name());
                    intent.putExtra("matrix_count", hsp.getProduct_count());
                    intent.putExtra("mode", "my_catalogue");
                    intent.putExtra("catalogueId", hsp.getMy_catalogue_id());
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("notification", true);
                    intent.putExtra("which_master", hsp.getWhich_master());
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    act.startActivity(intent);
                    // This dismissal also triggers the dismiss listener, so feedback is logged on
                    // this path too.
                    dialog.dismiss();
                }
            });
        }

        // The listener runs however the dialog closes, so the block choice is recorded whichever
        // way the user leaves.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
                // A checked box stores a block keyed by popup code, which makes showDialog refuse
                // this popup later, and logs is_blocked as "1".
                if (cb_do_not_show.isChecked()) {
                    PrefManager.blockPopup(act, hsp.getPopup_code());
                    submitFeedback(act, hsp, "1");
                } else {
                    submitFeedback(act, hsp, "0");
                }

                // Releasing and clearing the player turns the lifecycle hooks into no-ops and lets
                // a later video popup build a fresh one.
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });


    }


    /**
     * Posts a log entry to Homescreen/hsp_log. The callbacks ignore the outcome, so a failed
     * request is neither retried nor shown to the user.
     */
    private void submitFeedback(final Activity act, final HspHelper hspHelper, final String isBlocked) {
        final String user_id;
        // A loginFlag of "0" sends user id "0" instead of the signed-in user's id.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            user_id = "0";
        } else {
            user_id = SingletonClass.getinstance().userId;
        }

        NetworkCommunication netwrk = new NetworkCommunication(act);
        String url = netwrk.Server + netwrk.Folder + "Homescreen/hsp_log";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("home_screen_popup_id", hspHelper.getId());
        params.put("user_id", user_id);
        params.put("is_blocked", isBlocked);

        JfServer.request(act, url, params, false, "HomeScreenPopup", "Homescreen/hsp_log", new JfServer.onJfSResponse() {
            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }

    /**
     * Builds an outlined rounded rectangle with 8px corners and a 3px stroke in strokeColor over a
     * solidColor fill, used for the secondary button.
     */
    private Drawable make_secBtn(int solidColor, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(8f);
        gradientDrawable.setColor(solidColor);
        gradientDrawable.setStroke(3, strokeColor);
        return gradientDrawable;
    }

    /**
     * These hooks let the host forward pause and resume. They do nothing before a video popup
     * builds its player and after dismissal.
     */
    public HspLifeCycleEvent getEvents() {
        return events;
    }
}
