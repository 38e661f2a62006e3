/*
 * Pages through a product's media full screen. A name with a video extension gets its own
 * ExoPlayer streaming from the cdn's design_video folder; any other name loads as a full-size
 * image through Glide from the zoom folder. Players are kept per position in viewList, so the host
 * can play only the current page through onPageChange, pause all in onPause, and release them in
 * releaseAllPlayer. With no names, a single page shows the default drawable. Tapping an image page
 * opens the zoom screen when settings allow it.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FullScreenViewPagerAdapter extends RecyclerView.Adapter<FullScreenViewPagerAdapter.ProductImageViewHolder> {
    /**
     * -1 means the list constructor was used; any other value comes from the first constructor and
     * turns off the tap-to-zoom listener.
     */
    private int default_img = -1;
    private Context mContext;
    private ArrayList<String> imgArr;
    private LayoutInflater inflater;
    /**
     * Folder prefixes are read from the singleton at construction; changePath replaces them for
     * later binds and zoom intents.
     */
    private String PATH = SingletonClass.getinstance().IMG_ZOOM_FOLDER;
    private String PATH_SMALL = SingletonClass.getinstance().IMG_SMALL_FOLDER;

    /**
     * Players keyed by adapter position. There is at most one per position, because bind releases
     * the stored player before putting a new one.
     */
    HashMap<Integer, SimpleExoPlayer> viewList;

    /**
     * Built without a name list, so imgArr stays null and the adapter shows one default page.
     */
    public FullScreenViewPagerAdapter(Activity activity, int default_img) {
        this.mContext = activity;
        this.default_img = default_img;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewList=new HashMap<>();
    }

    public FullScreenViewPagerAdapter(Activity activity, ArrayList<String> imgArr) {
        this.mContext = activity;
        this.imgArr = imgArr;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewList=new HashMap<>();
    }


    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.custom_viewpager_item, parent, false);
        return new ProductImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductImageViewHolder holder, int position) {

        holder.bind(position);
    }

    /**
     * Returns 1 for a null or empty list so the pager still has a page for the default image.
     */
    @Override
    public int getItemCount() {
        if (imgArr != null && imgArr.size() > 0)
            return imgArr.size();
        else
            return 1;
    }

    /**
     * Changes only pages bound after the call; images already loaded keep their old URLs until
     * they are rebound.
     */
    public void changePath(String path, String path_small) {
        PATH = path;
        PATH_SMALL = path_small;
    }

    class ProductImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSlide, iv_watermark;
        PlayerView banner_video;
        ProgressBar pb_loader;
        RelativeLayout layout_main_pager;

        public ProductImageViewHolder(View view) {
            super(view);
            iv_watermark = view.findViewById(R.id.iv_watermark);
            imgSlide = view.findViewById(R.id.bannr_img);
            banner_video = view.findViewById(R.id.banner_video);
            pb_loader = view.findViewById(R.id.pb_loader);
            layout_main_pager = view.findViewById(R.id.layout_main_pager);
            layout_main_pager.setBackgroundColor(JfColors.get("body_background"));


            // The tap listener is registered only when default_img is still -1, that is, when the
            // list constructor was used.
            if (default_img == -1) {
                layout_main_pager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imgArr == null || imgArr.isEmpty())
                            return;
                        // The extension test matches anywhere in the lowercased name. For example,
                        // "ring.MOV" becomes "ring.mov" and counts as video, so a tap on that page
                        // does nothing.
                        String url = imgArr.get(getBindingAdapterPosition()).toLowerCase();
                        if (!url.contains(".mp4") && !url.contains(".avi") && !url.contains(".mkv") && !url.contains(".mov") && !url.contains(".wmv")) {
                            // Zoom opens only when show_zoom_view is "Yes" in any case. The full
                            // list and the current position are passed so the zoom screen starts
                            // on this page.
                            if (SingletonClass.getinstance().settings.get("show_zoom_view").equalsIgnoreCase("Yes")) {
                                Intent intent = new Intent(mContext, ZoomImage.class);
                                intent.putExtra("img_names", imgArr);
                                intent.putExtra("position_vp", getBindingAdapterPosition());

                                // The folder paths are added only when either upload setting is
                                // "Yes"; otherwise ZoomImage receives only the names and the
                                // position.
                                if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes") || SingletonClass.getinstance().settings.get("allow_image_upload_from_app_dm").equalsIgnoreCase("Yes")) {
                                    intent.putExtra("path_small", PATH_SMALL);
                                    intent.putExtra("path_zoom", PATH);
                                }
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }

        }

        void bind(int position) {
            String imgName;
            if (imgArr != null && imgArr.size() != 0) {
                imgName = imgArr.get(position).toLowerCase();
                // Uses the same substring test as the tap handler, so both places agree on which
                // pages are videos.
                if (imgName.contains(".mp4") || imgName.contains(".avi") || imgName.contains(".mkv") || imgName.contains(".mov") || imgName.contains(".wmv")) {
                    imgSlide.setVisibility(View.GONE);
                    // The loader shows and the player view stays INVISIBLE until the listener
                    // below sees STATE_READY.
                    pb_loader.setVisibility(View.VISIBLE);
                    banner_video.setVisibility(View.INVISIBLE);

                    // A new player is built on every bind of a video page, including a rebind of
                    // the same position.
                    SimpleExoPlayer player = new SimpleExoPlayer.Builder(mContext).build();
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                            Util.getUserAgent(mContext, mContext.getString(R.string.app_name)), bandwidthMeter);

                    // The URL is the cdn setting, then uploads/design_video/, then the name in its
                    // original case; no separator is added between the cdn value and the folder.
                    MediaItem media = MediaItem.fromUri(Uri.parse(SingletonClass.getinstance().settings.get("cdn") + "uploads/design_video/" + imgArr.get(position)));

                    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(media);
                    player.setMediaSource(mediaSource);
                    player.prepare();
                    player.setRepeatMode(Player.REPEAT_MODE_ALL);
                    // Only the page at adapter position 0 starts playing on its own; the others
                    // stay paused until onPageChange resumes them.
                    player.setPlayWhenReady(getBindingAdapterPosition()==0?true:false);


                    player.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            if (playbackState == Player.STATE_READY) {
                                //when video get played
                                pb_loader.setVisibility(View.GONE);
                                banner_video.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    banner_video.setPlayer(player);


                    // A later player for the same position replaces the stored one, which is
                    // released first.
                    if (viewList.containsKey(position)) {
                        releasePlayer(viewList.get(position));
                    }
                    viewList.put(position, player);


                } else {
                    // An image page detaches any player left on a recycled holder and hides the
                    // video view.
                    iv_watermark.setVisibility(View.GONE);
                    banner_video.setPlayer(null);
                    banner_video.setVisibility(View.GONE);
                    // Requests the image at its original size in ARGB_8888 with no transformation,
                    // and shows the default drawable while loading and on error.
                    GlideApp.with(mContext).load(PATH + imgArr.get(position))

                            .placeholder(R.drawable.default_img)

                            .error(R.drawable.default_img)

                            .apply(new RequestOptions().override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_ARGB_8888)).dontTransform()

                            .into(imgSlide);

                    imgSlide.setVisibility(View.VISIBLE);
                    pb_loader.setVisibility(View.GONE);
                }

            } else {
                // With no names, the default drawable goes into the image view and the loader and
                // video view are hidden.
                Picasso.get().load(R.drawable.default_img).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(imgSlide);
                imgSlide.setVisibility(View.VISIBLE);
                pb_loader.setVisibility(View.GONE);
                banner_video.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each stored player resumes if its key equals position and pauses otherwise. For example,
     * with players at 0 and 2, onPageChange(2) pauses 0 and plays 2.
     */
    public void onPageChange(int position) {
        for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
            if (entry.getValue() != null) {
                if (entry.getKey() == position)
                    resumePlayer(entry.getValue());
                else
                    pausePlayer(entry.getValue());
            }
        }
    }

    /**
     * Delegates to onPageChange, so on resume only the current page's player plays again.
     */
    public void onResume(int position) {
        onPageChange(position);
    }

    /**
     * Pauses every stored player without releasing it, so playback can resume later.
     */
    public void onPause() {
        for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
            if (entry.getValue() != null) {
                pausePlayer(entry.getValue());
            }
        }
    }

    /**
     * Releases every stored player but leaves the entries in viewList.
     */
    public void releaseAllPlayer() {
        if (viewList != null) {
            for (Map.Entry<Integer, SimpleExoPlayer> entry : viewList.entrySet()) {
                releasePlayer(entry.getValue());
            }
        }
    }

    /**
     * Null checks let the helpers skip entries that have no player.
     */
    private void releasePlayer(Player player) {
        if (player != null)
            player.release();
    }

    private void pausePlayer(Player player) {
        if (player != null)
            player.setPlayWhenReady(false);
    }

    private void resumePlayer(Player player) {
        if (player != null)
            player.setPlayWhenReady(true);
    }

}
