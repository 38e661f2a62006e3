/*
 * Feeds a RecyclerView grid of category and collection tiles, choosing one of eight tile layouts
 * from a display-style string in the SingletonClass settings map. getItemViewType turns that
 * string into a numeric code, onCreateViewHolder inflates the matching layout into one of the
 * inner holder classes, and onBindViewHolder sends each holder to its own bindView. Each holder
 * sizes its media area in its constructor from the screen width, span count and a height ratio. On
 * bind it loads an image or a looping video through loadMedia, applies branding colours and count
 * text, and wires the card tap through onCatClickListener. A tap either hands the subcategories to
 * the OnCategoryClickListener or starts ProductViewActivity.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

import java.util.ArrayList;

/**
 * Holds the category list, the layout inputs every holder reads (card colour, screen width, span
 * count) and the cameFrom mode that picks which settings key sets the tile style. The holders are
 * inner, non-static classes, so they read these fields directly instead of receiving them as
 * arguments.
 */
public class HomeScreenCategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read live by getItemCount and by every bindView. The constructor stores the caller's list as
     * it is, so any change the caller makes must be followed by a notify call for the grid to
     * match.
     */
    private final ArrayList<Category> orderList;
    /**
     * Colour int from JfColors for "cat_block_background_color", set once in setUpCatTabUi. It
     * fills every card and, when borders are off, also tints the inner container so no separate
     * outline shows.
     */
    private int cardBackGround;
    /**
     * When true, Fullbgimg_centertitle_centercount shows category_desc under its title; no other
     * holder reads this flag.
     */
    private boolean showCatDesc = false;
    /**
     * Consulted only while showCatDesc is true; it switches the description to the calibri font
     * from the assets.
     */
    private boolean setCalibri = false;
    /**
     * When true, collection-mode categories lose their text: title and count, just the count, or
     * the whole details strip, depending on the holder. setUpCatTabUi resets it to false.
     */
    private boolean hideAllViewForCollection = false;
    /**
     * Display width in pixels, captured once by setUpCatTabUi. Every tile width is derived from
     * it, so holders created after a width change still use the value from construction.
     */
    private int screenWidth = 0;
    private Context context;
    /**
     * Number of grid columns. It divides the usable width in every holder constructor, so an int
     * value of 0 would throw ArithmeticException there.
     */
    private int spanCount;
    private OnCategoryClickListener listener;
    /**
     * "normal" (case ignored) selects the homescreen_category_display_style key. Any other value
     * selects the image-button subcategory style key, and only "Home_screen_subcat" also switches
     * tile height to the subcategory ratio.
     */
    private String cameFrom;
    public CustomVideoView videoView;

    /**
     * Uses "normal" mode, so tiles follow the main category display style and the category height
     * ratio.
     */
    public HomeScreenCategoryTabAdapter(Context context, int spanCount, ArrayList<Category> orderList, OnCategoryClickListener listener) {
        this.context = context;
        this.spanCount = spanCount;
        this.orderList = orderList;
        this.listener = listener;
        this.cameFrom = "normal";
        // Must come after the context assignment, because it reads resources and display metrics
        // from the context, and every holder constructor depends on what it sets.
        setUpCatTabUi();
    }

    /**
     * Takes an explicit cameFrom. For example "Home_screen_subcat" selects both the subcategory
     * style key and the subcategory height ratio, while another non-"normal" value gets the
     * subcategory style with the category height.
     */
    public HomeScreenCategoryTabAdapter(Context context, int spanCount, ArrayList<Category> orderList, String cameFrom, OnCategoryClickListener listener) {
        this.context = context;
        this.spanCount = spanCount;
        this.orderList = orderList;
        this.listener = listener;
        this.cameFrom = cameFrom;
        setUpCatTabUi();
    }

    /**
     * Turns the code from getItemViewType into a layout and holder. Codes 200, 300, 400, 600, 800,
     * 900 and 1000 each have their own layout, while 500 and any other code fall to the
     * full-background, centred-title layout. Sizes are computed in each holder's constructor, so
     * they are fixed per holder, not recomputed per bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("HomeTabAdapter", "type: " + viewType);
        Log.e("HomeTabAdapter", "cameFrom: " + cameFrom);
        if (viewType == 200) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_thumbimg_centertitle_centercount, parent, false);
            return new Thumbimg_centertitle_centercount(view);
        } else if (viewType == 300) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullbgimg_notitle_rightbottomcount, parent, false);
            return new Fullbgimg_notitle_rightbottomcount(view);
        } else if (viewType == 400) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullbgimg_notitle_centerbottomcount, parent, false);
            return new Fullbgimg_notitle_centerbottomcount(view);
        } else if (viewType == 600) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullstackimg_nllefttitle_slrightcount, parent, false);
            return new Fullstackimg_nllefttitle_slrightcount(view);
        } else if (viewType == 800) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_minibgimg_nllefttitle_nlleftcount, parent, false);
            return new Minibgimg_nllefttitle_nlleftcount(view);
        } else if (viewType == 900) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullstackimg_nllefttitle_slrightcount_aboveimg, parent, false);
            return new Fullstackimg_nllefttitle_slrightcount_aboveimg(view);
        } else if (viewType == 1000) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_minibgimg_centertitle_centercount, parent, false);
            return new Minibgimg_centertitle_centercount(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hsct_fullbgimg_centertitle_centercount, parent, false);
            return new Fullbgimg_centertitle_centercount(view);
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Ignores position: every tile in one adapter gets the same code, looked up again from the
     * settings string on each call. For example cameFrom "normal" with style
     * "minibgimg_centertitle_centercount" gives 1000, and "FULLBGIMG_NOTITLE_RIGHTBOTTOMCOUNT"
     * gives 300 because the match ignores case.
     */
    @Override
    public int getItemViewType(int position) {
        if (cameFrom.equalsIgnoreCase("normal")) {
            if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("thumbimg_centertitle_centercount"))
                return 200;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullbgimg_notitle_rightbottomcount"))
                return 300;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullbgimg_notitle_centerbottomcount"))
                return 400;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullbgimg_centertitle_centercount"))
                return 500;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount"))
                return 600;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount"))
                return 800;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount_aboveimg"))
                return 900;
            else if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_centertitle_centercount"))
                return 1000;
        } else {
            // Any cameFrom other than "normal" reads the image-button subcategory style key, using
            // the same string-to-code table as the branch above.
            if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("thumbimg_centertitle_centercount"))
                return 200;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullbgimg_notitle_rightbottomcount"))
                return 300;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullbgimg_notitle_centerbottomcount"))
                return 400;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullbgimg_centertitle_centercount"))
                return 500;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount"))
                return 600;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount"))
                return 800;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("fullstackimg_nllefttitle_slrightcount_aboveimg"))
                return 900;
            else if (SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_centertitle_centercount"))
                return 1000;
        }

        // Reached when no style string matches. 500 picks the default layout in
        // onCreateViewHolder, the same one an unmatched code would get.
        return 500;
    }

    /**
     * Fills the fields the holder constructors read, so both adapter constructors call it before
     * any holder can be created.
     */
    private void setUpCatTabUi() {
        cardBackGround = JfColors.get("cat_block_background_color");
        hideAllViewForCollection = false;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds the media URL as the cdn setting, then an image path, then cat_image. Collection-mode
     * categories use collection_image_path; all others use category_image_path. For example
     * cat_image "ring.mp4" plays as video and "ring.jpg" loads as an image. Exactly one of the two
     * views is left visible.
     */
    private void loadMedia(PlayerView videoView, ImageView videoThumb, Category category) {
        String url;
        if (category.mode.equalsIgnoreCase("collection"))
            url = SingletonClass.getinstance().settings.get("cdn") +
                    SingletonClass.getinstance().collection_image_path +
                    category.cat_image;
        else
            url = SingletonClass.getinstance().settings.get("cdn") +
                    SingletonClass.getinstance().category_image_path +
                    category.cat_image;
        // The test is a case-sensitive substring match anywhere in the full URL, so "ring.MP4"
        // takes the image branch.
        if (url.contains(".mp4") || url.contains(".avi") || url.contains(".mkv") ||
                url.contains(".mov") || url.contains(".wmv")) {
            videoView.setVisibility(View.VISIBLE);
            videoThumb.setVisibility(View.GONE);

            // A recycled holder may still own a player from the category it showed before;
            // releasing it first frees that player before a new one takes its place on the view.
            if (videoView.getPlayer() != null) {
                videoView.getPlayer().release();
            }
            // A new player is built on each bind that finds video. The PlayerView holds it until a
            // later bind of the same view releases it.
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            // The data source sends a user agent built from the app name and reports transfer
            // rates to the bandwidth meter.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                    context, Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).
                    createMediaSource(Uri.parse(url));
            // LoopingMediaSource replays the clip without end, and setPlayWhenReady(true) starts
            // playback as soon as preparation finishes, with no tap needed.
            LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);
            player.prepare(loopingSource);
            player.setPlayWhenReady(true);
            videoView.setPlayer(player);
        } else {
            videoView.setVisibility(View.GONE);
            videoThumb.setVisibility(View.VISIBLE);
            // When a view switches from video to image, the old player is released so its clip
            // stops.
            if (videoView.getPlayer() != null) {
                videoView.getPlayer().release();
            }
            // Glide loads the image asynchronously into the thumb view; loading into a reused view
            // replaces any earlier request for that view.
            GlideApp.with(context)
                    .load(url)
                    .into(videoThumb);
        }
    }

    /**
     * Sets the card's click handler on each bind, replacing the handler from the view's previous
     * category, so a tap always acts on the category now shown.
     */
    private void onCatClickListener(CardView cardBackground, Category subcaCategory) {
        cardBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories with subcategories shown go to the subcategory list, others open the product list
                if ((subcaCategory.subcategories != null && !subcaCategory.subcategories.isEmpty()) &&
                        subcaCategory.show_subcat.equalsIgnoreCase("YES")) {
                    // Passes the subcategory list and the parent name to the listener, which
                    // decides what to show; this adapter does no navigation in this branch.
                    listener.OnCategoryClick(subcaCategory, subcaCategory.subcategories, subcaCategory.cat_name);
                } else {
                    // ProductViewActivity is opened in "filter" mode. The category id ("0", all,
                    // with the collection id for a collection tile), name, count, image type,
                    // default sort and the current master from the singleton are passed as extras.
                    Intent intent = new Intent(context, ProductViewActivity.class);
                    intent.putExtra("cat_id", subcaCategory.mode.equalsIgnoreCase("collection") ? "0" : subcaCategory.id);
                    intent.putExtra("collection_id", subcaCategory.collection_id);
                    intent.putExtra("mode", "filter");
                    intent.putExtra("cat_name", subcaCategory.cat_name);
                    intent.putExtra("matrix_count", subcaCategory.count);
                    intent.putExtra("image_type", subcaCategory.image_type);
                    intent.putExtra("sort", subcaCategory.default_sort);
                    // whichMaster is read when the tap happens, not when the tile was bound, so
                    // the extra carries the singleton's value at that moment.
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Dispatches on the holder's runtime class. The position argument goes unused because each
     * bindView reads getBindingAdapterPosition itself. onCreateViewHolder creates only these eight
     * classes, so every holder it makes matches one branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Thumbimg_centertitle_centercount)
            ((Thumbimg_centertitle_centercount) holder).bindView();
        else if (holder instanceof Fullbgimg_notitle_rightbottomcount)
            ((Fullbgimg_notitle_rightbottomcount) holder).bindView();
        else if (holder instanceof Fullbgimg_notitle_centerbottomcount)
            ((Fullbgimg_notitle_centerbottomcount) holder).bindView();
        else if (holder instanceof Fullbgimg_centertitle_centercount)
            ((Fullbgimg_centertitle_centercount) holder).bindView();
        else if (holder instanceof Fullstackimg_nllefttitle_slrightcount)
            ((Fullstackimg_nllefttitle_slrightcount) holder).bindView();
        else if (holder instanceof Minibgimg_nllefttitle_nlleftcount)
            ((Minibgimg_nllefttitle_nlleftcount) holder).bindView();
        else if (holder instanceof Fullstackimg_nllefttitle_slrightcount_aboveimg)
            ((Fullstackimg_nllefttitle_slrightcount_aboveimg) holder).bindView();
        else if (holder instanceof Minibgimg_centertitle_centercount)
            ((Minibgimg_centertitle_centercount) holder).bindView();
    }

    /**
     * Tile with a thumbnail whose width is a percentage of the column, plus a centred title and
     * count over an optional full-size background image or video.
     */
    public class Thumbimg_centertitle_centercount extends RecyclerView.ViewHolder {
        private final ImageView ivChildCat;
        private final TextView tvChildCatTitle;
        private final TextView tvChildCatCount;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout continer;

        public Thumbimg_centertitle_centercount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            // Card fill and container tint are set once here, not on bind, because both come from
            // settings shared by all tiles.
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            continer = (LinearLayout) itemView.findViewById(R.id.continer);
            // With borders on, the container background is tinted with the border colour;
            // otherwise it is tinted with the card colour, so the outline blends into the card.
            // SRC_IN keeps the drawable's shape and alpha and replaces its colour. The layout must
            // give continer a background, or getBackground() returns null.
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes"))
                continer.getBackground().setColorFilter(JfColors.get("cat_block_border_color"), PorterDuff.Mode.SRC_IN);
            else
                continer.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            ivChildCat = itemView.findViewById(R.id.ivChildCat);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            int padding = Common.init().getPixelsInDP(context, 8);
            // Column width is the full width minus one outer padding and one padding per column,
            // split evenly. With screenWidth 1080, padding 24 px and spanCount 2: (1080 - 24 - 48)
            // / 2 = 504.
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            // The split ratio is the thumbnail's share of the column width, in percent. With width
            // 504 and ratio 30 the thumbnail is (int)(30 * 504 / 100.0) = 151 px wide and fills
            // the tile height. The string from getNumericString must parse as a number, or
            // parseDouble throws.
            double ratio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_split_ratio")));
            LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams((int) (ratio * width / 100.0), LinearLayout.LayoutParams.MATCH_PARENT);
            int margin = Common.init().getPixelsInDP(context, 4);
            imageParam.setMargins(margin, margin, margin, margin);
            ivChildCat.setLayoutParams(imageParam);

            double hight;
            // The height ratio divides the width: width 504 and ratio 1.5 give (int)(504 / 1.5) =
            // 336 px. The subcategory ratio replaces it only for cameFrom "Home_screen_subcat". A
            // ratio of 0 makes the double division infinite, and the int cast then yields
            // Integer.MAX_VALUE.
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;

            // The same size goes to the container and to both media views, so they stack into one
            // rectangle; all three must sit directly in a FrameLayout for these params to apply.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            continer.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            // The holder reads its own adapter position, so binding relies on that position being
            // a valid index into orderList.
            Category category = orderList.get(getBindingAdapterPosition());

            // Media is loaded only when the category has a non-empty image name. Without one, the
            // background image and video are cleared.
            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                loadMedia(
                        cat_video,
                        background_image,
                        category
                );
            else {
                // Clearing the Glide target drops any image left over from a recycled category.
                // The player is released and detached so the next loadMedia finds no stale player.
                GlideApp.with(context).clear(background_image);
                cat_video.setVisibility(View.GONE);
                if (cat_video.getPlayer() != null) {
                    cat_video.getPlayer().release();
                    cat_video.setPlayer(null);
                }
            }
            // A non-clickable thumbnail passes taps up to the card, whose listener handles them.
            ivChildCat.setClickable(false);
            // The default drawable is loaded on every bind, whether or not the category has its
            // own media.
            Picasso
                    .get()
                    .load(R.drawable.home_default)
                    .into(ivChildCat);
            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                tvChildCatTitle.setVisibility(View.GONE);
                tvChildCatCount.setVisibility(View.GONE);
                ivChildCat.setVisibility(View.GONE);
            } else {
                tvChildCatTitle.setVisibility(View.VISIBLE);

                // INVISIBLE rather than GONE keeps the thumbnail's space, so the title stays in
                // the same place whether or not media exists.
                if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                    ivChildCat.setVisibility(View.INVISIBLE);
                else
                    ivChildCat.setVisibility(View.VISIBLE);

                // Text colours come from the category on each bind, so a recycled tile never keeps
                // the previous category's branding.
                tvChildCatTitle.setTextColor(category.branding_text_fg_color);
                tvChildCatCount.setTextColor(category.branding_text_fg_color);

                tvChildCatTitle.setText(category.cat_name);

                // The count is hidden if the category has no count, or if either setting turns
                // counts off (both values compared in lower case). The text is filled in either
                // way, so the view always holds this category's value; count "12" reads "Available
                // : 12 Pcs".
                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.GONE);
                } else {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                }
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }

            // The click handler is attached on every bind so it captures this bind's category.
            onCatClickListener(cardback, category);
        }
    }

    /**
     * Full-background tile with no title over the media. The category name appears as large text
     * only when there is no image, and the count sits on a translucent badge in the branding
     * colour.
     */
    public class Fullbgimg_notitle_rightbottomcount extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout llMasterSubCat;
        private TextView tvcatname;

        public Fullbgimg_notitle_rightbottomcount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llMasterSubCat = itemView.findViewById(R.id.llMasterSubCat);
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes"))
                llMasterSubCat.getBackground().setColorFilter(JfColors.get("cat_block_border_color"), PorterDuff.Mode.SRC_IN);
            else
                llMasterSubCat.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);
            tvcatname = itemView.findViewById(R.id.tvcatname);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            llMasterSubCat.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());
            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase("")) {
                loadMedia(
                        cat_video,
                        background_image,
                        category
                );
                // With media, the fallback name label is hidden so only the image or video shows.
                tvcatname.setVisibility(View.GONE);
            } else {
                // Without media, the background image is hidden and the name is drawn at 24 sp in
                // the branding foreground colour instead. loadMedia makes the image visible again
                // when a later category has one.
                background_image.setVisibility(View.GONE);
                tvcatname.setVisibility(View.VISIBLE);
                tvcatname
                        .setText(category.cat_name);
                tvcatname
                        .setTextColor(category.branding_text_fg_color);
                tvcatname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            }

            // For hidden collection tiles only the count disappears here; the media and any name
            // label stay.
            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                // The badge is tinted with the branding background colour at alpha 80 of 255,
                // about 31 percent opaque, so the media shows through it. The null check skips
                // tinting when the layout gives the count no background.
                if (tvChildCatCount.getBackground() != null)
                    tvChildCatCount.getBackground().setColorFilter(ColorUtils.setAlphaComponent(category.branding_text_bg_color, 80), PorterDuff.Mode.SRC_IN);
                tvChildCatCount.setTextColor(category.branding_text_fg_color);
                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide"))
                    tvChildCatCount.setVisibility(View.GONE);
                else
                    tvChildCatCount.setVisibility(View.VISIBLE);
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }

            onCatClickListener(cardback, category);
        }
    }

    /**
     * Full-background tile that shows only the count over the media. Its bind calls loadMedia only
     * when cat_image is set and otherwise leaves the media views untouched.
     */
    public class Fullbgimg_notitle_centerbottomcount extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout llMasterSubCat;

        public Fullbgimg_notitle_centerbottomcount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llMasterSubCat = itemView.findViewById(R.id.llMasterSubCat);
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes"))
                llMasterSubCat.getBackground().setColorFilter(JfColors.get("cat_block_border_color"), PorterDuff.Mode.SRC_IN);
            else
                llMasterSubCat.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;
            // Same width and height formula as the other full-background tiles; llMasterSubCat and
            // both media views need a FrameLayout parent for these params.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            llMasterSubCat.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());
            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                loadMedia(
                        cat_video,
                        background_image,
                        category
                );

            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                tvChildCatCount.setTextColor(category.branding_text_fg_color);
                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide"))
                    tvChildCatCount.setVisibility(View.GONE);
                else
                    tvChildCatCount.setVisibility(View.VISIBLE);
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }

            onCatClickListener(cardback, category);
        }
    }

    /**
     * Default tile, used for code 500 and any code not matched in onCreateViewHolder. It shows a
     * title, count and optional description over full-background media, with the text block
     * shifted right by the split ratio when media exists.
     */
    public class Fullbgimg_centertitle_centercount extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private final TextView tvCatDesc;
        private final TextView tvChildCatTitle;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout continer;
        private LinearLayout llMasterSubCat;

        public Fullbgimg_centertitle_centercount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            continer = (LinearLayout) itemView.findViewById(R.id.continer);
            llMasterSubCat = itemView.findViewById(R.id.llMasterSubCat);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvCatDesc = itemView.findViewById(R.id.tvCatDesc);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes"))
                continer.getBackground().setColorFilter(JfColors.get("cat_block_border_color"), PorterDuff.Mode.SRC_IN);
            else
                continer.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            continer.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());

            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase("")) {
                loadMedia(
                        cat_video,
                        background_image,
                        category
                );

                // The text block's left margin equals the split-ratio share of the column width,
                // keeping the text clear of that part of the tile. Width 504 and ratio 30 give a
                // 151 px margin. llMasterSubCat's parent must be a LinearLayout, or the cast
                // throws ClassCastException.
                int padding = Common.init().getPixelsInDP(context, 8);
                int width = (screenWidth - (padding) - spanCount * padding) / spanCount;
                double ratio = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_split_ratio")));
                LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) llMasterSubCat.getLayoutParams();
                imageParam.leftMargin = (int) (width * ratio / 100.0);
                llMasterSubCat.setLayoutParams(imageParam);

            } else {
                // Without media the margin returns to a small fixed value, undoing the shift a
                // recycled holder may carry from a previous category that had media.
                LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) llMasterSubCat.getLayoutParams();
                int margin = Common.init().getPixelsInDP(context, 2);
                imageParam.leftMargin = margin;
                llMasterSubCat.setLayoutParams(imageParam);
            }

            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                tvChildCatTitle.setVisibility(View.GONE);
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                tvChildCatTitle.setVisibility(View.VISIBLE);

                tvChildCatTitle.setTextColor(category.branding_text_fg_color);
                tvChildCatCount.setTextColor(category.branding_text_fg_color);

                tvChildCatTitle.setText(category.cat_name);

                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.GONE);
                } else {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                }
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }
            // The description view is changed only while showCatDesc is on, and category_desc must
            // not be null for isEmpty. When setCalibri is set, the font is read from the assets
            // again on each bind that shows a description.
            if (showCatDesc) {
                if (category.category_desc.isEmpty())
                    tvCatDesc.setVisibility(View.GONE);
                else {
                    tvCatDesc.setVisibility(View.VISIBLE);
                    tvCatDesc.setText(category.category_desc);
                    if (setCalibri)
                        tvCatDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/calibri.ttf"));
                }
            }
            onCatClickListener(cardback, category);
        }
    }

    /**
     * Stacked tile: a media area of computed height plus a details strip holding the title and
     * count on the branding background colour.
     */
    public class Fullstackimg_nllefttitle_slrightcount extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout llBottomDetails;
        private RelativeLayout rl_media;
        private TextView tvChildCatTitle;

        public Fullstackimg_nllefttitle_slrightcount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            rl_media = itemView.findViewById(R.id.rl_media);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llBottomDetails = itemView.findViewById(R.id.llBottomDetails);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;
            // Only rl_media is sized here, with LinearLayout params, so its parent must be a
            // LinearLayout; the details strip keeps the height the layout gives it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            rl_media.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());
            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                loadMedia(cat_video, background_image, category
                );
            else {
                // Without an image the player is released and detached, the video hidden and the
                // default drawable shown CENTER_INSIDE, so a recycled tile does not keep the
                // previous category's media.
                if (cat_video.getPlayer() != null) {
                    cat_video.getPlayer().release();
                    cat_video.setPlayer(null);
                }
                cat_video.setVisibility(View.GONE);
                background_image.setVisibility(View.VISIBLE);
                background_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                background_image.setImageResource(R.drawable.home_default);
            }

            // Hiding llBottomDetails removes the title and count together for collection tiles.
            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                llBottomDetails.setVisibility(View.GONE);
            } else {
                llBottomDetails.setVisibility(View.VISIBLE);
                // The strip takes the category's branding background colour on each bind, so
                // colours do not carry over between recycled tiles.
                llBottomDetails.setBackgroundColor(category.branding_text_bg_color);

                tvChildCatTitle.setTextColor(category.branding_text_fg_color);
                tvChildCatCount.setTextColor(category.branding_text_fg_color);

                tvChildCatTitle.setText(category.cat_name);

                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.GONE);
                } else {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                }
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }

            onCatClickListener(cardback, category);
        }
    }

    /**
     * Same sizing and binding code as Fullstackimg_nllefttitle_slrightcount; the two differ only
     * in the layout that onCreateViewHolder inflates for code 800.
     */
    public class Minibgimg_nllefttitle_nlleftcount extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout llBottomDetails;
        private RelativeLayout rl_media;
        private TextView tvChildCatTitle;

        public Minibgimg_nllefttitle_nlleftcount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            rl_media = itemView.findViewById(R.id.rl_media);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llBottomDetails = itemView.findViewById(R.id.llBottomDetails);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            rl_media.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());
            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                loadMedia(cat_video, background_image, category
                );
            else {
                if (cat_video.getPlayer() != null) {
                    cat_video.getPlayer().release();
                    cat_video.setPlayer(null);
                }
                cat_video.setVisibility(View.GONE);
                background_image.setVisibility(View.VISIBLE);
                background_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                background_image.setImageResource(R.drawable.home_default);
            }

            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                llBottomDetails.setVisibility(View.GONE);
            } else {
                llBottomDetails.setVisibility(View.VISIBLE);
                llBottomDetails.setBackgroundColor(category.branding_text_bg_color);

                tvChildCatTitle.setTextColor(category.branding_text_fg_color);
                tvChildCatCount.setTextColor(category.branding_text_fg_color);

                tvChildCatTitle.setText(category.cat_name);

                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.GONE);
                } else {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                }
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }

            onCatClickListener(cardback, category);
        }
    }

    /**
     * Same sizing and binding code as Fullstackimg_nllefttitle_slrightcount; only the layout
     * inflated for code 900 differs.
     */
    public class Fullstackimg_nllefttitle_slrightcount_aboveimg extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout llBottomDetails;
        private RelativeLayout rl_media;
        private TextView tvChildCatTitle;

        public Fullstackimg_nllefttitle_slrightcount_aboveimg(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            rl_media = itemView.findViewById(R.id.rl_media);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            llBottomDetails = itemView.findViewById(R.id.llBottomDetails);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            rl_media.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());
            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                loadMedia(cat_video, background_image, category
                );
            else {
                if (cat_video.getPlayer() != null) {
                    cat_video.getPlayer().release();
                    cat_video.setPlayer(null);
                }
                cat_video.setVisibility(View.GONE);
                background_image.setVisibility(View.VISIBLE);
                background_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                background_image.setImageResource(R.drawable.home_default);
            }

            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                llBottomDetails.setVisibility(View.GONE);
            } else {
                llBottomDetails.setVisibility(View.VISIBLE);
                llBottomDetails.setBackgroundColor(category.branding_text_bg_color);

                tvChildCatTitle.setTextColor(category.branding_text_fg_color);
                tvChildCatCount.setTextColor(category.branding_text_fg_color);

                tvChildCatTitle.setText(category.cat_name);

                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.GONE);
                } else {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                }
                tvChildCatCount.setText("Available : " + category.count + " Pcs");
            }

            onCatClickListener(cardback, category);
        }
    }

    /**
     * Compact tile with a centred title and a design count over full-size media. Its thumbnail
     * view is found but hidden on every bind.
     */
    public class Minibgimg_centertitle_centercount extends RecyclerView.ViewHolder {
        private final TextView tvChildCatCount;
        private final ImageView ivChildCat;
        private final TextView tvChildCatTitle;
        private CardView cardback;
        private ImageView background_image;
        private PlayerView cat_video;
        private LinearLayout continer;

        public Minibgimg_centertitle_centercount(View itemView) {
            super(itemView);

            cardback = itemView.findViewById(R.id.cardback);
            cardback.setCardBackgroundColor(cardBackGround);
            background_image = itemView.findViewById(R.id.background_image);
            cat_video = itemView.findViewById(R.id.cat_video);
            continer = (LinearLayout) itemView.findViewById(R.id.continer);
            if (SingletonClass.getinstance().settings.get("cat_block_show_border").equalsIgnoreCase("Yes"))
                continer.getBackground().setColorFilter(JfColors.get("cat_block_border_color"), PorterDuff.Mode.SRC_IN);
            else
                continer.getBackground().setColorFilter(cardBackGround, PorterDuff.Mode.SRC_IN);
            ivChildCat = itemView.findViewById(R.id.ivChildCat);
            tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            tvChildCatCount = itemView.findViewById(R.id.tvChildCatCount);

            int padding = Common.init().getPixelsInDP(context, 8);
            int width = (screenWidth - (padding) - spanCount * padding) / spanCount;

            double hight;
            double height = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_category_height_ratio")));
            if (cameFrom.equalsIgnoreCase("Home_screen_subcat"))
                hight = Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().settings.get("homescreen_subcategory_height_ratio")));
            else
                hight = height;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / hight));
            continer.setLayoutParams(params);
            background_image.setLayoutParams(params);
            cat_video.setLayoutParams(params);
        }

        void bindView() {
            Category category = orderList.get(getBindingAdapterPosition());

            if (category.cat_image != null && !category.cat_image.equalsIgnoreCase(""))
                loadMedia(
                        cat_video,
                        background_image,
                        category
                );
            // The thumbnail is hidden on every bind whether or not media exists, unlike in the
            // Thumbimg tile.
            ivChildCat.setVisibility(View.GONE);
            if (hideAllViewForCollection && category.mode.equalsIgnoreCase("collection")) {
                tvChildCatTitle.setVisibility(View.GONE);
                tvChildCatCount.setVisibility(View.GONE);
            } else {
                tvChildCatTitle.setVisibility(View.VISIBLE);
                tvChildCatTitle.setTextColor(category.branding_text_fg_color);

                tvChildCatTitle.setText(category.cat_name);

                if (category.count.equals("") || SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no") || SingletonClass.getinstance().settings.get("show_hide_category_counts").toLowerCase().equals("hide")) {
                    tvChildCatCount.setVisibility(View.GONE);
                } else {
                    tvChildCatCount.setVisibility(View.VISIBLE);
                }
                tvChildCatCount.setTextColor(category.branding_text_fg_color);
                // This layout counts designs rather than pieces: count "12" reads "12 Designs".
                // Visibility follows the same three checks as in the other tiles.
                tvChildCatCount.setText(category.count + " Designs");
            }

            onCatClickListener(cardback, category);
        }
    }
}
