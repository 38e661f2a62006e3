/*
 * Binds product cards for a RecyclerView: each card gets a thumbnail, an optional status badge and
 * one label/value row per product field, with each value formatted according to which index field
 * on Products points at its row. For the non-1 view type, onCreateViewHolder makes the holder its
 * own card's touch listener, so taps and held presses are handled in ViewHolder.onTouch. A press
 * held past MIN_CLICK_DURATION with movement opens one peek dialog through createdialog. A plain
 * tap starts FullScreenActivity for the pressed product. The static isDialogOpen flag and
 * alertDialog1 are the state shared by the adapter, every holder and the dialog; ACTION_UP and
 * ACTION_CANCEL both clear the flag, and the dismiss paths close the dialog.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter for the home-screen featured product cards. A tap opens the product full screen, and a
 * press held past MIN_CLICK_DURATION shows a peek dialog with the large image.
 */
public class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.ViewHolder> {
    /**
     * Static, so one peek dialog is shared by every holder of every instance of this adapter; only
     * one can be tracked at a time.
     */
    private static AlertDialog alertDialog1;
    /**
     * Shared by every holder. createdialog sets it to true, and up or cancel events set it back to
     * false; while it is true, ACTION_MOVE opens no second peek. Each constructor resets it to
     * false.
     */
    private static Boolean isDialogOpen;
    /**
     * The list the adapter and its holders share by reference. Holders read it by binding
     * position, so its order must match what the adapter was last notified of.
     */
    private final ArrayList<Products> thmFeaturedProduct;
    private Activity mContext;


    /**
     * Compared with "2" and "5" on every bind to choose full-width cards, so it must not be null.
     */
    private String imagetype;
    /**
     * "fsv" when the cards are the recommended products of a product's full screen; "" for the
     * featured lists of the home screens.
     */
    private String from = "";

    /**
     * Keeps the activity for inflating views, building the peek dialog and starting
     * FullScreenActivity. With this constructor from stays "", so a tap titles the full screen
     * FEATURED PRODUCT.
     */
    public HotProductAdapter(Activity mContext, ArrayList<Products> thmFeaturedProduct, String imagetype) {
        this.mContext = mContext;
        this.thmFeaturedProduct = thmFeaturedProduct;
        this.imagetype = imagetype;
        // Resets the shared flag, since a dialog left from an earlier adapter instance would
        // otherwise block the peek.
        isDialogOpen = false;
    }

    /**
     * from must not be null, because onTouch calls equalsIgnoreCase on it when a tap opens the
     * product.
     */
    public HotProductAdapter(Activity mContext, ArrayList<Products> thmFeaturedProduct, String imagetype, String from) {
        this(mContext, thmFeaturedProduct, imagetype);
        this.from = from;
    }

    /**
     * Builds and shows the peek dialog with the given title and the large-folder image. It sets
     * isDialogOpen before showing, so repeated ACTION_MOVE events during the same press do not
     * stack dialogs.
     */
    private static void createdialog(Activity mContext, String declaration, String imgName) {

        isDialogOpen = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = mContext.getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the window; the layout must
        // contain the title and pager ids looked up below.
        View dialogView = inflater.inflate(R.layout.peek_view, null);
        builder.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.title);
        ImageView imageView = dialogView.findViewById(R.id.pager);
        textView.setText(declaration);
        // The title strip uses the primary button colors, which are looked up by key name through
        // JfColors.
        textView.setBackgroundColor(JfColors.get("btn_primary_color"));
        textView.setTextColor(JfColors.get("btn_primary_foreground_color"));

        // The image URL is the large-folder base from SingletonClass joined with the file name;
        // default_img shows while it loads and when loading fails.
        Picasso.get()
                .load(SingletonClass
                        .getinstance()
                        .IMG_LARGE_FOLDER + imgName)
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).into(imageView);
        // Stored in the static field so that any holder's up or cancel event can dismiss it later.
        alertDialog1 = builder.create();
        // The window must exist here; the animation is set before show() so it applies to the
        // opening transition.
        alertDialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog1.show();
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so any change to that list needs a
        // matching notify call on this adapter.
        return thmFeaturedProduct.size();
    }

    @Override
    public HotProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        HotProductAdapter.ViewHolder viewHolder;
        // Only the non-1 layout gets the touch listener, so view type 1 cards have neither tap
        // navigation nor peek. No getItemViewType override is shown, so cards fall to the else
        // branch by default.
        if (viewtype == 1) {
            // Cards of type 1 still get the shared holder, but nothing listens to their touches.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);

            viewHolder = new HotProductAdapter.ViewHolder(mContext, v,
                    thmFeaturedProduct, from);
        } else {
            // Both layouts must provide the ids that ViewHolder looks up: product_image, llLabels,
            // tvStatus and item_card.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcard_homescreen, parent, false);

            //Prepare touch listener
            viewHolder = new HotProductAdapter.ViewHolder(mContext, v,
                    thmFeaturedProduct, from);
            // The holder is the listener, so onTouch reads its own binding position to learn which
            // product was pressed.
            v.setOnTouchListener(viewHolder);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotProductAdapter.ViewHolder holder, int position) {
        // Always true for positions RecyclerView passes; the whole bind sits inside this check.
        if (position >= 0) {
            // The width is in raw pixels, so the 10 and 5 subtracted below are pixels too, not dp.
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            if (Common.init().isLandScapeMode(mContext)) {
                // Types "2" and "5" take the full screen width less 10 px in both orientations;
                // others take a quarter width in landscape or half width less 5 px in portrait.
                // For a 1080 px wide screen that is 1070, 270 or 535 px.
                if (imagetype.equals("2") || imagetype.equals("5")) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 10, FrameLayout.LayoutParams.MATCH_PARENT);
                    holder.card.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width / 4, FrameLayout.LayoutParams.WRAP_CONTENT);
                    holder.card.setLayoutParams(params);
                }

            } else {

                if (imagetype.equals("2") || imagetype.equals("5")) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 10, FrameLayout.LayoutParams.MATCH_PARENT);
                    holder.card.setLayoutParams(params);

                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(((width / 2) - 5), FrameLayout.LayoutParams.WRAP_CONTENT);
                    holder.card.setLayoutParams(params);
                }
            }
            // Set on every bind, so a recycled card always shows the current theme background.
            holder.card.setCardBackgroundColor(JfColors.get("body_background"));

            Products products = thmFeaturedProduct.get(position);
            // Label rows are built on each bind, so old rows from a recycled holder must be
            // cleared first or they would pile up.
            holder.llLabels.removeAllViews();
            // The thumbnail is reloaded on every bind, so a recycled holder never keeps the
            // previous product's image. The URL is the thumb-folder base joined with design_files.
            Picasso.get()
                    .load(SingletonClass
                            .getinstance()
                            .IMG_THUMB_FOLDER + products.design_files)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img).into(holder.prod_img);
            // For inventory_master the text color is looked up as a named key, while the
            // background and the other master's text color are parsed as RGB strings.
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                // Both a null and an empty status hide the badge. The badge is set hidden or
                // visible on every bind because a recycled holder may arrive with it visible.
                if (products.status != null) {
                    if (products.status.isEmpty()) {
                        holder.tvStatus.setVisibility(View.GONE);
                    } else {
                        holder.tvStatus.setVisibility(View.VISIBLE);
                        holder.tvStatus.setText(products.status);
                        int fg_color = JfColors.get(products.foreground_color);
                        int bg_color = JfColors.getColorFromRgbStr(products.background_color);

                        holder.tvStatus.setTextColor(fg_color);
                        // The shared background drawable is tinted with SRC_IN, which keeps the
                        // drawable's shape but replaces its color with bg_color.
                        holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                        holder.tvStatus.getBackground().setColorFilter(bg_color, PorterDuff.Mode.SRC_IN);
                        // The padding is in pixels and the text size is 12 sp; the same styling is
                        // repeated in the other master's branch.
                        holder.tvStatus.setPadding(15, 10, 15, 10);
                        holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                } else {
                    holder.tvStatus.setVisibility(View.GONE);
                }
            } else {
                if (products.status != null) {
                    if (products.status.isEmpty()) {
                        holder.tvStatus.setVisibility(View.GONE);
                    } else {
                        holder.tvStatus.setVisibility(View.VISIBLE);
                        holder.tvStatus.setText(products.status);
                        int fg_color = JfColors.getColorFromRgbStr(products.foreground_color);
                        int bg_color = JfColors.getColorFromRgbStr(products.background_color);

                        holder.tvStatus.setTextColor(fg_color);
                        holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                        holder.tvStatus.getBackground().setColorFilter(bg_color, PorterDuff.Mode.SRC_IN);
                        holder.tvStatus.setPadding(15, 10, 15, 10);
                        holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                } else {
                    holder.tvStatus.setVisibility(View.GONE);
                }
            }
            // Builds one row per label. values is indexed with the same x, so it must be at least
            // as long as labels or get(x) throws.
            for (int x = 0; x < products.labels.size(); x++) {
                // One horizontal row is made per label and appended to llLabels at the end of the
                // loop.
                LinearLayout linear = new LinearLayout(mContext);
                linear.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                linear.setOrientation(LinearLayout.HORIZONTAL);
                // Label and value each have weight 2 of the sum of 4, so each takes half the row.
                linear.setWeightSum(4);
                linear.setGravity(Gravity.CENTER);
                TextView label = new TextView(mContext);
                label.setLayoutParams(
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));

                label.setGravity(Gravity.END);
                label.setText(products.labels.get(x) + " : ");
                label.setTextAppearance(mContext, R.style.bold_label);
                // Label ids are x and value ids x + 1000, which keeps them distinct while there
                // are fewer than 1000 rows.
                label.setId(x);
                label.setTextColor(JfColors.get("matrix_label_color"));
                // setTextSize with no unit uses sp, so labels and values are 13 sp.
                label.setTextSize(13);

                // The label is hidden on the search item code row. The else-if only adds it there
                // when that same index is also the MFG code index. A non-numeric index string
                // makes parseInt throw and stops the bind.
                if (products.indexSearchItemCode.isEmpty() || x != Integer.parseInt(products.indexSearchItemCode)) {
                    // Example: with indexSearchItemCode "3" and indexMFGCode "1", rows 0, 1 and 2
                    // get labels, while row 3 shows only its value, which takes half the width and
                    // is centered by the row's gravity.
                    linear.addView(label);
                } else if (!products.indexMFGCode.isEmpty() && x == Integer.parseInt(products.indexMFGCode)) {
                    linear.addView(label);
                }

                // The value view has the same weight of 2, so together with its label it fills the
                // row.
                TextView value = new TextView(mContext);
                value.setLayoutParams(
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
                value.setGravity(Gravity.START);
                // The first matching index decides the format. Weights use the decimal counts from
                // settings, and money fields go through convertAndFormatMoney. An empty value
                // shows "-".
                if (products.values.get(x) == null || products.values.get(x).equals(""))
                    value.setText("-");
                else if (products.indexGrossWt != null && !products.indexGrossWt.isEmpty() && x == Integer.parseInt(products.indexGrossWt))
                    value.setText((NumberFormatter.decimalFormat(products.values.get(x), SingletonClass.getinstance().settings.get("gwt_decimal_count"))));
                else if (products.indexNetWt != null && !products.indexNetWt.isEmpty() && x == Integer.parseInt(products.indexNetWt))
                    value.setText((NumberFormatter.decimalFormat(products.values.get(x), SingletonClass.getinstance().settings.get("nwt_decimal_count"))));

                else if (products.indexKaratRate != null && !products.indexKaratRate.isEmpty() && x == Integer.parseInt(products.indexKaratRate))
                    value.setText(NumberFormatter.convertAndFormatMoney(products.values.get(x)));
                else if (products.indexKarat != null && !products.indexKarat.isEmpty() && x == Integer.parseInt(products.indexKarat))
                    value.setText((products.values.get(x)));
                else if (products.indexSize != null && !products.indexSize.isEmpty() && x == Integer.parseInt(products.indexSize))
                    value.setText((products.values.get(x)));
                else if (products.indexLabourCharges != null && !products.indexLabourCharges.isEmpty() && x == Integer.parseInt(products.indexLabourCharges))
                    value.setText(NumberFormatter.convertAndFormatMoney(products.values.get(x)));
                else if (products.indexGoldCharges != null && !products.indexGoldCharges.isEmpty() && x == Integer.parseInt(products.indexGoldCharges))
                    value.setText(NumberFormatter.convertAndFormatMoney(products.values.get(x)));
                else if (products.indexTotalCost != null && !products.indexTotalCost.isEmpty() && x == Integer.parseInt(products.indexTotalCost))
                    value.setText(NumberFormatter.convertAndFormatMoney(products.values.get(x)));
                else if (products.indexMFGCode != null && !products.indexMFGCode.isEmpty() && x == Integer.parseInt(products.indexMFGCode)) {
                    // MFG code is tested before search item code, so when both indexes name the
                    // same row, this branch formats it.
                    value.setText((products.values.get(x)));
                    // The bold style and black color applied to the MFG and search code rows are
                    // replaced by the matrix_value_color call set after this chain.
                    value.setTextAppearance(mContext, R.style.bold_label);
                    value.setGravity(Gravity.CENTER);
                    value.setTextColor(Color.BLACK);
                } else if (products.indexSearchItemCode != null && !products.indexSearchItemCode.isEmpty() && x == Integer.parseInt(products.indexSearchItemCode)) {
                    value.setText((products.values.get(x)));
                    value.setTextAppearance(mContext, R.style.bold_label);
                    value.setGravity(Gravity.CENTER);
                    value.setTextColor(Color.BLACK);
                } else
                    value.setText((products.values.get(x)));
                // The id is offset by 1000 so it stays distinct from the label id x on the same
                // row.
                value.setId(x + 1000);
                // Applies to every row and runs after the branch colors, so it decides the final
                // text color.
                value.setTextColor(JfColors.get("matrix_value_color"));
                // A long value stays on one line, at most 10 ems wide, and is cut with an ellipsis
                // at the end.
                value.setMaxLines(1);
                value.setMaxEms(10);
                value.setEllipsize(TextUtils.TruncateAt.END);
                value.setTextSize(13);
                linear.addView(value);
                // The row is added even when its label was left out, so llLabels always has
                // exactly one row per label.
                holder.llLabels.addView(linear);
            }
        }
    }

    /**
     * Holder that also acts as the card's touch listener. It tells a tap from a held press by
     * timing from ACTION_DOWN.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        /**
         * Filled on every bind with the product thumbnail.
         */
        protected ImageView prod_img;

        /**
         * Holds the label/value rows; onBindViewHolder clears it before rebuilding.
         */
        protected LinearLayout llLabels;

        /**
         * Its layout params are replaced on every bind to set the card width.
         */
        protected CardView card;
        /**
         * Milliseconds a press must last, checked on ACTION_MOVE, before it counts as a peek
         * instead of a tap.
         */
        public static final int MIN_CLICK_DURATION = 130;
        /**
         * Used to build the peek dialog and to start FullScreenActivity.
         */
        private Activity mContext;
        /**
         * The same list the adapter binds from, indexed here by binding position.
         */
        private ArrayList<Products> list;
        /**
         * Wall-clock time of the last ACTION_DOWN, in milliseconds; ACTION_MOVE subtracts it to
         * get the press duration.
         */
        public long startClickTime;
        /**
         * Holds the designMasterId of the product that was last tapped and sent as the product_id
         * extra.
         */
        private String productId;
        /**
         * Package-private, so the adapter sets the badge directly.
         */
        TextView tvStatus;
        /**
         * Cleared on ACTION_DOWN and set once a peek opens; on ACTION_UP it decides between
         * closing the peek and opening the product.
         */
        private boolean longClickActive = false;
        /**
         * Chooses the full-screen title: "fsv" gives RECOMMENDED PRODUCT, anything else gives
         * FEATURED PRODUCT.
         */
        private String from;

        /**
         * Looks up the card's views once. A layout without one of these ids leaves that field
         * null, and binding would then fail.
         */
        public ViewHolder(Activity mContext, View view, ArrayList<Products> listdata, String from) {
            super(view);
            this.mContext = mContext;
            this.list = listdata;
            this.from = from;
            this.prod_img = (ImageView) view.findViewById(R.id.product_image);
            this.llLabels = view.findViewById(R.id.llLabels);
            tvStatus = view.findViewById(R.id.tvStatus);
            this.card = (CardView) view.findViewById(R.id.item_card);
        }

        /**
         * Always returns true, so this listener takes the whole gesture and no click or long-click
         * listener on the card fires.
         */
        public boolean onTouch(View view, MotionEvent event) {
            // getAction is not masked, so multi-finger pointer events carry index bits, match no
            // case and are consumed without effect.
            switch (event.getAction()) {
                // A cancel, for example when the list starts scrolling, closes any peek without
                // opening the product.
                case MotionEvent.ACTION_CANCEL:
                    isDialogOpen = false;
                    if (alertDialog1 != null) alertDialog1.dismiss();
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Resetting here keeps a peek from the previous press from turning this
                    // press's lift into a mere dismiss.
                    longClickActive = false;
                    // Calendar gives wall-clock milliseconds, so a clock change during a press
                    // skews the measured duration.
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                // If a peek was shown, lifting the finger only closes it; otherwise the lift
                // counts as a tap and opens FullScreenActivity.
                case MotionEvent.ACTION_UP:
                    // After a peek, lifting the finger only closes the dialog and the product is
                    // not opened.
                    if (longClickActive) {
                        isDialogOpen = false;
                        if (alertDialog1 != null) alertDialog1.dismiss();
                    } else {
                        // The flag is cleared before the position check, so a lift that is ignored
                        // still leaves no flag set.
                        isDialogOpen = false;
                        // getBindingAdapterPosition can be NO_POSITION (-1) while the item is
                        // being removed; list.get would then throw, so the lift is ignored.
                        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
                        // The tapped product's designMasterId is what FullScreenActivity receives
                        // as product_id.
                        this.productId = list.get(getBindingAdapterPosition()).designMasterId;
                        Intent intent_first = new Intent(mContext, FullScreenActivity.class);
                        intent_first.putExtra("title_text", from.equalsIgnoreCase("fsv") ? "RECOMMENDED PRODUCT" : "FEATURED PRODUCT");
                        // The product opens in homescreen mode on its own: an empty category id, a
                        // matrix of one entry at position 0, and the default sort from
                        // SingletonClass.
                        intent_first.putExtra("mode", "homescreen");
                        intent_first.putExtra("cat_id", "");
                        intent_first.putExtra("product_id", productId);
                        intent_first.putExtra("matrix_count", 1);

                        intent_first.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        intent_first.putExtra("matrix_position", 0);
                        // which_master comes from the product's designType, not from the global
                        // whichMaster used when binding.
                        intent_first.putExtra("which_master", list.get(getBindingAdapterPosition()).designType);
                        mContext.startActivity(intent_first);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Peeks only on movement. A finger held perfectly still sends no ACTION_MOVE,
                    // so no dialog appears and the lift counts as a tap.
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // Example: with a down at 1000 ms, a move at 1100 gives 100, which is below
                    // 130, so nothing happens; a move at 1135 gives 135 and opens the peek.
                    if (clickDuration >= MIN_CLICK_DURATION) {
                        // The flag blocks a new dialog on each further move of the same press, and
                        // a holder with NO_POSITION cannot peek.
                        if (!isDialogOpen && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {

                            Products products = list.get(getBindingAdapterPosition());
                            // The dialog title is the first value of the product, so values must
                            // not be empty.
                            createdialog(mContext, products.values.get(0), products.design_files);
                            // Marks this press as a peek, so the coming ACTION_UP only closes the
                            // dialog.
                            longClickActive = true;
                        } else {
                            // Clears a flag left set with no dialog, so a later move can open a
                            // peek.
                            if (alertDialog1 == null) isDialogOpen = false;
                        }
                    }
                    break;
            }
            return true;
        }


    }
}
