/*
 * Shows home-screen rate cards in a horizontal RecyclerView, one per GoldRateHelper in rateList,
 * each with a carat image chosen from its short code and its rate formatted as money. The
 * constructor copies the contents of both lists into its own lists, so later additions or removals
 * in the caller's lists do not reach the adapter. Each bind compares the item's rate with the rate
 * at the same index in oldRateList, tints the amount for a rise or fall, sets it back to black
 * after two seconds, and then stores the new item in oldRateList so the next bind compares against
 * what was last shown.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

public class GoldRateAdapterHomeScreen extends RecyclerView.Adapter<GoldRateAdapterHomeScreen.ViewMaker> {
    private ArrayList<GoldRateHelper> rateList = new ArrayList<>();
    private ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();
    private int screenWidth;
    /**
     * Parent context saved in onCreateViewHolder; bind needs it for sizes and casts it to Activity
     * for the orientation check, so onCreateViewHolder must run before any bind.
     */
    private Context ctx;

    /**
     * A null list is skipped and leaves the matching list empty; an empty old list makes every
     * bind show the amount in black with no tint.
     */
    public GoldRateAdapterHomeScreen(ArrayList<GoldRateHelper> oldList, ArrayList<GoldRateHelper> newList) {
        if (oldList != null) {
            oldRateList.clear();
            oldRateList.addAll(oldList);
        }
        if (newList != null) {
            rateList.clear();
            this.rateList.addAll(newList);
        }
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item2, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }


    class ViewMaker extends RecyclerView.ViewHolder {
        private TextView tv_amount, tv_detail;
        private ImageView iv_img;
        private CardView cv_main;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            cv_main = itemView.findViewById(R.id.cv_main);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            iv_img = itemView.findViewById(R.id.iv_img);

        }

        void bind() {
            screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;

            int leftMargin = Common.init().getPixelsInDP(ctx, 4);
            // The first card gets a 10 dp left margin and the others 4 dp, so the row starts
            // further from the edge than the gaps between cards.
            if (getBindingAdapterPosition() == 0) {
                leftMargin = Common.init().getPixelsInDP(ctx, 10);
            }

            LinearLayout.LayoutParams layoutParams;
            // In landscape the card wraps its content instead of taking a share of the screen
            // width.
            if (Common.init().isLandScapeMode((Activity) ctx)) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(leftMargin, Common.init().getPixelsInDP(ctx, 8), 0, Common.init().getPixelsInDP(ctx, 8));
            } else {
                // In portrait each card gets a fixed share of the screen width: 1080 px / 3.2 =
                // 337.5, truncated to 337 px, so just over three cards fit across.
                int screenSlice = (int) (screenWidth / 3.2);
                layoutParams = new LinearLayout.LayoutParams(
                        screenSlice,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(leftMargin, Common.init().getPixelsInDP(ctx, 8), 0, Common.init().getPixelsInDP(ctx, 8));
            }
            cv_main.setLayoutParams(layoutParams);

            tv_detail.setText(rateList.get(getBindingAdapterPosition()).getDisplay_name());
            // Short code S picks the 999 image, 18KT the 18 carat image, and any other code the 22
            // carat image, ignoring case.
            if (rateList.get(getBindingAdapterPosition()).getShort_code().equalsIgnoreCase("S")) {
                iv_img.setImageResource(R.drawable.carat_999);
            } else if (rateList.get(getBindingAdapterPosition()).getShort_code().equalsIgnoreCase("18KT")) {
                iv_img.setImageResource(R.drawable.carat_18);
            } else {
                iv_img.setImageResource(R.drawable.carat_22);
            }
            tv_amount.setText(NumberFormatter.convertAndFormatMoney(rateList.get(getBindingAdapterPosition()).getRate()));
            if (oldRateList == null || oldRateList.size() == 0) {
                tv_amount.setTextColor(Color.BLACK);
            } else {
                try {
                    // When oldRateList is shorter than rateList, get throws for the extra
                    // positions and the catch shows black; a rate that will not parse is handled
                    // the same way.
                    if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) <
                            Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        // A rise takes a fixed colour parsed from a hex string and a fall takes
                        // red; both go back to black after 2000 ms on the main looper.
                        tv_amount.setTextColor(Color.parseColor("#309E48"));
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_amount.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) >
                            Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_amount.setTextColor(Color.RED);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_amount.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else {
                        tv_amount.setTextColor(Color.BLACK);
                    }
                    // Reached only after a successful comparison, so the next bind of this
                    // position compares against the rate just shown.
                    oldRateList.set(getBindingAdapterPosition(), rateList.get(getBindingAdapterPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_amount.setTextColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made to it affect what the
     * next bind shows.
     */
    public ArrayList<GoldRateHelper> getCurrentRateList() {
        return rateList;
    }
}
