/*
 * Full-screen pager of images and videos. onCreate reads the extras, builds a black FrameLayout
 * holding a ViewPager2 and a close button, and sets an adapter whose holders turn each name into
 * an address through sourceOf. Names that look like videos get one ExoPlayer per position, kept in
 * the players map. Page changes set play-when-ready only for the selected page, onPause stops
 * every player, and onDestroy releases them all. Images load through Glide, and product images can
 * show the small-folder copy as a thumbnail.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evravan.jewelflowpro.databinding.PagerZoomItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a list of images full screen, each pinch-zoomable, starting at "position_vp". "mode" tells
 * where the names in "img_names" live: product images (no mode, folders from "path_zoom" /
 * "path_small" or the session's zoom folder), local files ("uri"), full links ("url"), or the
 * upload folders of KAM orders, necklace builder, stock/customer orders and own designs.
 */
public class ZoomImage extends AppCompatActivity {

    /**
     * Prefix for the bucket-based modes; the bucket name from SingletonClass is appended after it.
     */
    private static final String S3_HOST = "https://s3-ap-southeast-1.amazonaws.com/";

    /**
     * Stays empty when the extra is missing, so the pager then shows zero pages.
     */
    private ArrayList<String> imgNames = new ArrayList<>();
    /**
     * A null mode means product images, and pathZoom and pathSmall are only read in that case.
     */
    private String mode, pathZoom, pathSmall;
    private ViewPager2 pager;
    /**
     * Players by page, so a page change plays only the visible video and onDestroy frees them.
     */
    private final HashMap<Integer, SimpleExoPlayer> players = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        Common.init().setActivityOrientation(this);

        if (getIntent().getStringArrayListExtra("img_names") != null) {
            imgNames = getIntent().getStringArrayListExtra("img_names");
        }
        mode = getIntent().getStringExtra("mode");
        pathZoom = getIntent().getStringExtra("path_zoom");
        pathSmall = getIntent().getStringExtra("path_small");
        // Defaults to the first page when the extra is absent.
        int position = getIntent().getIntExtra("position_vp", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.ic_cancel);
        close.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // 12 dp of padding on every side of a 48 dp button leaves a 24 dp area for the icon (48 −
        // 2 × 12).
        int pad = Common.init().getPixelsInDP(this, 12);
        close.setPadding(pad, pad, pad, pad);
        close.setContentDescription("Close");
        // Anchored to the top end corner, and added after the pager, so it draws above the pages.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(Common.init().getPixelsInDP(this, 48), Common.init().getPixelsInDP(this, 48), Gravity.TOP | Gravity.END);
        root.addView(close, closeParams);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);

        if (getIntent().hasExtra("offScreen_pages")) {
            // Sets how many pages are kept on each side of the visible one; every kept video page
            // also keeps its player. Without the extra, ViewPager2's own default applies.
            pager.setOffscreenPageLimit(getIntent().getIntExtra("offScreen_pages", 1));
        }
        pager.setAdapter(new ZoomPagerAdapter());
        // Position 0 and out-of-range values both leave the pager on the first page; for example,
        // position 5 with 3 names is ignored.
        if (position > 0 && position < imgNames.size()) {
            pager.setCurrentItem(position, false);
        }
        // Registered after setCurrentItem, so the starting page is not reported here; bind starts
        // that page's player by comparing against getCurrentItem.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (Map.Entry<Integer, SimpleExoPlayer> entry : players.entrySet()) {
                    // Only the player keyed by the selected page plays; the others pause but keep
                    // their position.
                    entry.getValue().setPlayWhenReady(entry.getKey() == position);
                }
            }
        });
    }

    private static boolean isVideo(String name) {
        // Matches by substring, not by suffix, and ignores case, so both "A.MOV" and
        // "clip.mp4.jpg" count as videos.
        String lower = name.toLowerCase();
        return lower.contains(".mp4") || lower.contains(".avi") || lower.contains(".mkv") || lower.contains(".mov") || lower.contains(".wmv");
    }

    /**
     * The address of one image or video for the current mode; a local file for "uri".
     */
    private Object sourceOf(String name) {
        if (mode == null) {
            // Product videos always come from the cdn design_video folder, even when path_zoom is
            // given.
            if (isVideo(name)) {
                return SingletonClass.getinstance().settings.get("cdn") + "uploads/design_video/" + name;
            }
            // With pathZoom "Z/" and name "r1.jpg" this gives "Z/r1.jpg"; without path_zoom, the
            // session's zoom folder is the prefix.
            return (pathZoom != null ? pathZoom : SingletonClass.getinstance().IMG_ZOOM_FOLDER) + name;
        }
        switch (mode) {
            case "uri":
                // Only "uri" gives a File; bind turns it into a Uri with Uri.fromFile, and Glide
                // loads the File directly.
                return new File(name);
            case "kam":
                return S3_HOST + SingletonClass.getinstance().BUCKET_NAME + "/uploads/kam_order_images/" + name;
            case "nb":
                return S3_HOST + SingletonClass.getinstance().BUCKET_NAME + "/necklace_builder/" + name;
            case "stock_order":
                return SingletonClass.getinstance().IMG_LARGE_FOLDER + name;
            case "customer_order":
                // This mode uses a fixed host written into the code rather than a settings value.
                return "http://cdn.shop-one.example/uploads/cm_oms/" + name;
            case "syod":
                return S3_HOST + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + name;
            default:
                // The "url" mode, and any mode not listed above, uses the name itself as the full
                // address.
                return name;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (SimpleExoPlayer player : players.values()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        for (SimpleExoPlayer player : players.values()) {
            // Each player is released and then the map is cleared, so a released player is never
            // found again by position.
            player.release();
        }
        players.clear();
        super.onDestroy();
    }

    /**
     * One page per entry in imgNames; each holder decides between video and image from the name
     * alone.
     */
    private class ZoomPagerAdapter extends RecyclerView.Adapter<ZoomPagerAdapter.ZoomHolder> {

        @NonNull
        @Override
        public ZoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ZoomHolder(PagerZoomItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ZoomHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            // An empty name list gives zero pages, so bind never runs.
            return imgNames.size();
        }

        class ZoomHolder extends RecyclerView.ViewHolder {
            final PagerZoomItemBinding item;

            ZoomHolder(PagerZoomItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }

            void bind(int position) {
                String name = imgNames.get(position);
                Object source = sourceOf(name);
                if (isVideo(name)) {
                    item.image.setVisibility(View.GONE);
                    item.pbLoader.setVisibility(View.VISIBLE);
                    item.bannerVideo.setVisibility(View.INVISIBLE);
                    // Reuses the player kept for this position, so rebinding a recycled page
                    // neither rebuilds nor restarts its video.
                    SimpleExoPlayer player = players.get(position);
                    if (player == null) {
                        player = newPlayer(item.getRoot().getContext(), source instanceof File ? Uri.fromFile((File) source) : Uri.parse(source.toString()));
                        // Only the page that is current at bind time starts by itself; other pages
                        // wait for onPageSelected.
                        player.setPlayWhenReady(position == pager.getCurrentItem());
                        players.put(position, player);
                    }
                    player.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            if (playbackState == Player.STATE_READY) {
                                item.pbLoader.setVisibility(View.GONE);
                                item.bannerVideo.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    item.bannerVideo.setPlayer(player);
                    // A reused player may already be ready, in which case no state change will
                    // fire, so the video is shown at once.
                    if (player.getPlaybackState() == Player.STATE_READY) {
                        item.pbLoader.setVisibility(View.GONE);
                        item.bannerVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    item.bannerVideo.setVisibility(View.GONE);
                    item.image.setVisibility(View.VISIBLE);
                    item.pbLoader.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img);
                    // For product images with a small path, the small copy shows as a thumbnail
                    // while the zoom copy loads; otherwise only the placeholder shows.
                    if (mode == null && pathSmall != null) {
                        GlideApp.with(ZoomImage.this).load(source)
                                .thumbnail(GlideApp.with(ZoomImage.this).load(pathSmall + name))
                                .apply(options)
                                .into(item.image);
                    } else {
                        GlideApp.with(ZoomImage.this).load(source).apply(options).into(item.image);
                    }
                }
            }
        }
    }

    /**
     * Builds a looping player for one page. It leaves play-when-ready to the caller, so bind
     * decides whether the video starts.
     */
    private SimpleExoPlayer newPlayer(Context ctx, Uri uri) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(ctx).build();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(ctx).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(ctx,
                Util.getUserAgent(ctx, ctx.getString(R.string.app_name)), bandwidthMeter);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(mediaSource);
        player.prepare();
        // REPEAT_MODE_ALL with a single source loops that one video without end.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        return player;
    }
}
