/*
 * Shows one news item passed in the intent: the screen is the shared app bar stacked over the
 * media layout, the item's image loads from the "cdn" setting, and media type "2" also gets an
 * ExoPlayer for the item's video. The player exists only after playVideo runs, so every lifecycle
 * hook checks it for null. onPause and onResume toggle play-when-ready, and onDestroy releases the
 * player. The image, loader and video view swap visibility once the player first reaches the ready
 * state.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evravan.jewelflowpro.databinding.ActivityVideoPlayerBinding;
import com.evravan.jewelflowpro.databinding.AppBarMainBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;

/**
 * Opens one news item ("updateItem"): media type "2" plays its video from the cdn, with the item's
 * image shown until the player is ready; any other type shows the image alone.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private ActivityVideoPlayerBinding binding;
    /**
     * Null until playVideo builds it and set back to null after release, which is why onPause,
     * onResume and onDestroy all guard on it.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());

        // The layout holds only the media views, so the shared app bar is stacked above them.
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater(), container, false);
        appBar.getRoot().setId(R.id.appbar);
        container.addView(appBar.getRoot());
        // Height 0 with weight 1 gives the media layout all the height left under the app bar.
        container.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(container);
        binding.getRoot().setBackgroundColor(Color.BLACK);

        // A missing extras bundle gives null here, which the check below treats as nothing to
        // show.
        CompanyUpdateHelper updateItem = getIntent().getExtras() != null ? (CompanyUpdateHelper) getIntent().getExtras().get("updateItem") : null;
        // The toolbar is set up before the null check, so even the empty screen has a bar, with a
        // blank title.
        new JfToolbar().setUp(this, null, updateItem != null ? updateItem.getTitle() : "");

        // Without an item, the loader and video view are hidden and a message is shown; the image
        // view keeps its layout visibility.
        if (updateItem == null) {
            binding.pbLoader.setVisibility(View.GONE);
            binding.vvVideo.setVisibility(View.GONE);
            JfToast.makeText(this, "Nothing to show", Toast.LENGTH_LONG);
            return;
        }

        // The cdn value is a plain prefix: with cdn "X/" and image name "a.jpg", Glide loads
        // "X/a.jpg", and the video address is built the same way.
        String cdn = SingletonClass.getinstance().settings.get("cdn");
        if (updateItem.getImage_name() != null && !updateItem.getImage_name().isEmpty()) {
            binding.ivImg.setVisibility(View.VISIBLE);
            // If the load fails, Glide shows default_img in place of the item's image.
            GlideApp.with(this)
                    .load(cdn + updateItem.getImage_name())
                    .apply(new RequestOptions().error(R.drawable.default_img))
                    .into(binding.ivImg);
        } else {
            binding.ivImg.setVisibility(View.GONE);
        }

        // The type is compared as text, ignoring case; every other value, including other numbers,
        // shows the image alone.
        if (updateItem.getMedia_type().equalsIgnoreCase("2")) {
            binding.pbLoader.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the video view laid out while it is hidden behind the loader and
            // image.
            binding.vvVideo.setVisibility(View.INVISIBLE);
            playVideo(Uri.parse(cdn + updateItem.getVideo_name()));
        } else {
            binding.pbLoader.setVisibility(View.GONE);
            binding.vvVideo.setVisibility(View.GONE);
        }
    }

    private void playVideo(Uri uri) {
        // Builds a progressive, single-file source over an HTTP data source that sends the app's
        // user agent, then prepares the player with autoplay on.
        player = new SimpleExoPlayer.Builder(this).build();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(mediaSource);
        player.prepare();
        // Playback starts by itself once enough is buffered, unless onPause has already turned it
        // off.
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The image stays in place until the first frame can be shown.
                if (playbackState == Player.STATE_READY) {
                    // This runs on every return to ready, for example after a rebuffer, and sets
                    // the same visibility each time.
                    binding.pbLoader.setVisibility(View.GONE);
                    binding.ivImg.setVisibility(View.GONE);
                    binding.vvVideo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Attaching the player to vvVideo gives it a surface to render frames into.
        binding.vvVideo.setPlayer(player);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing keeps the player and its buffered position, so onResume continues from the
            // same point.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // This also runs on the first resume after onCreate, where it matches the autoplay
            // already set in playVideo.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // The player is released before super.onDestroy, and the null reset makes a second
            // release impossible.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
