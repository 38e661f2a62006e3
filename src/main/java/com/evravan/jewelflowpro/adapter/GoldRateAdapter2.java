/*
 * Lists live metal rates in a RecyclerView, turning each GoldRateHelper2 in the given list into a
 * section divider row or a rate row with buy, sell, low and high cells. getItemViewType picks the
 * row kind from isSection, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands off to the holder's own bind, which reads its item back from rateList by binding position.
 * Colours and cell visibility come from JfColors and the SingletonClass settings map when a holder
 * is built. On each bind a rate that moved since its old value is tinted up or down, and when
 * rates are not socket based the tint goes back to black after two seconds.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

public class GoldRateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference rather than copied, so changes the caller makes to this list show on the
     * next bind; every holder reads its item from it by position.
     */
    private ArrayList<GoldRateHelper2> rateList;
    /**
     * Static, so one value is shared by every instance of this adapter; the constructor only ever
     * sets it to true, when the live_rate_based_on setting equals "socket" in any case. When true,
     * an up or down tint stays until the row is bound again instead of fading.
     */
    private static boolean isSocketBased;

    public GoldRateAdapter2(ArrayList<GoldRateHelper2> list) {
        this.rateList = list;
        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
            isSocketBased = true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 10 gets the full rate row and 30 the short-code row; every other value,
        // including the 20 that getItemViewType returns for sections, gets the section layout.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item_new, parent, false);
            return new GoldRateAdapter2.ViewMaker(view);
        } else if (viewType == 30) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item, parent, false);
            return new GoldRateAdapter2.ViewMakerRohtak(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_section, parent, false);
            return new GoldRateAdapter2.ViewMakerSection(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, since each holder's bind looks up
        // its own item; the position argument is not used.
        if (holder instanceof ViewMaker) {
            ViewMaker viewMaker = (ViewMaker) holder;
            viewMaker.bind();
        } else if (holder instanceof ViewMakerRohtak) {
            ViewMakerRohtak viewMaker = (ViewMakerRohtak) holder;
            viewMaker.bind();
        } else {
            ViewMakerSection viewMaker = (ViewMakerSection) holder;
            viewMaker.bind();
        }
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int vtype;
        // Section items map to 20 and all others to 10, so each row is either a section or a full
        // rate row.
        if (rateList.get(position).isSection()) {
            vtype = 20;
        } else {
            vtype = 10;
        }
        return vtype;
    }

    /**
     * Full rate row; its colours and whether the buy, sell, low and high cells show are fixed once
     * when the holder is created, while bind only sets the text and the change tint.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_rate_name, tv_amount_buy, tv_amount_sell, tv_low, tv_high;
        View divider;
        LinearLayout ll_buy_rate, ll_sell_rate, ll_gold_rate_item;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            tv_rate_name = itemView.findViewById(R.id.tv_rate_name);
            tv_amount_buy = itemView.findViewById(R.id.tv_amount_buy);
            tv_low = itemView.findViewById(R.id.tv_low);
            tv_amount_sell = itemView.findViewById(R.id.tv_amount_sell);
            tv_high = itemView.findViewById(R.id.tv_high);
            divider = itemView.findViewById(R.id.divider);
            ll_gold_rate_item = itemView.findViewById(R.id.ll_gold_rate_item);
            ll_buy_rate = itemView.findViewById(R.id.ll_buy_rate);
            ll_sell_rate = itemView.findViewById(R.id.ll_sell_rate);

            // SRC_IN keeps the shape of the name label's background drawable and fills it with the
            // icon background colour.
            tv_rate_name.getBackground().setColorFilter(JfColors.get("live_rate_full_icon_bg_color"), PorterDuff.Mode.SRC_IN);
            tv_rate_name.setTextColor(JfColors.get("live_rate_full_icon_fg_color"));


            divider.setBackgroundColor(JfColors.get("live_rate_hairline_color"));

            tv_amount_buy.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            tv_amount_sell.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            tv_low.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            tv_high.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));

            ll_gold_rate_item.setBackgroundColor(JfColors.get("live_rate_full_cell_bg_color"));

            // Each cell shows only when its setting is "yes" in any case; any other value hides it
            // with GONE so the row closes up around the remaining cells.
            if (SingletonClass.getinstance().settings.get("live_rate_show_buy_rate").equalsIgnoreCase("yes")) {
                ll_buy_rate.setVisibility(View.VISIBLE);
            } else {
                ll_buy_rate.setVisibility(View.GONE);
            }
            if (SingletonClass.getinstance().settings.get("live_rate_show_sell_rate").equalsIgnoreCase("yes")) {
                ll_sell_rate.setVisibility(View.VISIBLE);
            } else {
                ll_sell_rate.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("live_rate_show_low_rate").equalsIgnoreCase("yes")) {
                tv_low.setVisibility(View.VISIBLE);
            } else {
                tv_low.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("live_rate_show_high_rate").equalsIgnoreCase("yes")) {
                tv_high.setVisibility(View.VISIBLE);
            } else {
                tv_high.setVisibility(View.GONE);
            }


        }

        /**
         * Fills the row from the item at the binding position, then tints the buy and sell cells
         * each on its own by comparing the new rate text with the old rate text.
         */
        private void bind() {
            GoldRateHelper2 rate = rateList.get(getBindingAdapterPosition());
            tv_rate_name.setText(rate.getDisplay_name());
            tv_amount_buy.setText(rate.getBid_rate());
            tv_amount_sell.setText(rate.getAsk_rate());
            // Low and high get a prefix, so a low of 61200 shows as L:61200 and a high of 61500 as
            // H:61500.
            tv_low.setText("L:" + rate.getLow_rate());
            tv_high.setText("H:" + rate.getHigh_rate());

            // A tint is tried only when the bid is not "0" and its text differs from the old bid;
            // a zero bid, or one whose text matches the old bid, takes the plain cell colour.
            if (!rate.getBid_rate().equalsIgnoreCase("0") &&
                    !rate.getBid_rate().equalsIgnoreCase(rate.getOld_bid_rate())) {

                int xup = JfColors.get("live_rate_green_color");
                int xdown = JfColors.get("live_rate_red_color");
                try {
                    // Compares the rates as doubles: old "61250" and new "61300" give 61250 <
                    // 61300, so the buy cell takes the up colour; texts that differ only in
                    // format, such as "61300.0" and "61300", parse equal and fall to the black
                    // branch.
                    if (Double.parseDouble(rate.getOld_bid_rate()) < Double.parseDouble(rate.getBid_rate())) {
                        // With socket rates the colour is left as it is until the next bind
                        // repaints it.
                        if (isSocketBased) {
                            tv_amount_buy.setTextColor(xup);
                        } else {
                            tv_amount_buy.setTextColor(xup);
                            // Otherwise a post on the main looper sets the same TextView back to
                            // black after 2000 ms.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_buy.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }

                    } else if (Double.parseDouble(rate.getOld_bid_rate()) > Double.parseDouble(rate.getBid_rate())) {
                        if (isSocketBased) {
                            tv_amount_buy.setTextColor(xdown);
                        } else {
                            tv_amount_buy.setTextColor(xdown);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_buy.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else {
                        tv_amount_buy.setTextColor(Color.BLACK);
                    }

                } catch (Exception e) {
                    // An old or new bid that will not parse as a number is logged and shown in
                    // black.
                    e.printStackTrace();
                    tv_amount_buy.setTextColor(Color.BLACK);
                }
            } else {
                tv_amount_buy.setTextColor(JfColors.get("live_rate_full_cell_fg_color"));
            }


            // Sell follows the same rules as buy, except that a zero or unchanged ask is set to
            // black rather than to the cell colour.
            if (!rate.getAsk_rate().equalsIgnoreCase("0") &&
                    !rate.getAsk_rate().equalsIgnoreCase(rate.getOld_ask_rate())) {
                int xup = JfColors.get("live_rate_green_color");
                int xdown = JfColors.get("live_rate_red_color");
                try {
                    if (Double.parseDouble(rate.getOld_ask_rate()) < Double.parseDouble(rate.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_amount_sell.setTextColor(xup);
                        } else {
                            tv_amount_sell.setTextColor(xup);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_sell.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }

                    } else if (Double.parseDouble(rate.getOld_ask_rate()) > Double.parseDouble(rate.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_amount_sell.setTextColor(xdown);
                        } else {
                            tv_amount_sell.setTextColor(xdown);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_amount_sell.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else {
                        tv_amount_sell.setTextColor(Color.BLACK);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    tv_amount_sell.setTextColor(Color.BLACK);
                }
            } else {
                tv_amount_sell.setTextColor(Color.BLACK);
            }


        }
    }

    // Section.
    static class ViewMakerSection extends RecyclerView.ViewHolder {
        View divider;

        /**
         * Section rows only show a divider in the hairline colour; they hold no item data.
         */
        public ViewMakerSection(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("live_rate_hairline_color"));

        }

        /**
         * Empty; onBindViewHolder still calls it, so a section row is drawn only from what the
         * constructor set.
         */
        void bind() {


        }
    }

    // Short-code rate row.
    class ViewMakerRohtak extends RecyclerView.ViewHolder {
        TextView tv_short_code, tv_display_name, tv_desc, tv_rate;

        /**
         * Short-code row with a code badge, display name, description and a single rate taken from
         * the ask rate.
         */
        public ViewMakerRohtak(@NonNull View itemView) {
            super(itemView);
            tv_short_code = itemView.findViewById(R.id.tv_short_code);
            tv_display_name = itemView.findViewById(R.id.tv_display_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            // Only the short-code badge is tinted, with the highlight colour, filling its
            // background shape as in the full row.
            tv_short_code.getBackground().setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);

            }

        /**
         * Shows the ask rate as the row's one rate and tints it by the same old-against-new ask
         * rules as the sell cell of the full row: up or down colour on a move, black when the ask
         * is zero, unchanged or cannot be parsed.
         */
        private void bind() {
            GoldRateHelper2 rate = rateList.get(getBindingAdapterPosition());
            tv_short_code.setText(rate.getShort_code());
            tv_display_name.setText(rate.getDisplay_name());
            tv_desc.setText(rate.getDesc());
            tv_rate.setText(rate.getAsk_rate());


            if (!rate.getAsk_rate().equalsIgnoreCase("0") &&
                    !rate.getAsk_rate().equalsIgnoreCase(rate.getOld_ask_rate())) {
                int xup = JfColors.get("live_rate_green_color");
                int xdown = JfColors.get("live_rate_red_color");
                try {
                    if (Double.parseDouble(rate.getOld_ask_rate()) < Double.parseDouble(rate.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_rate.setTextColor(xup);
                        } else {
                            tv_rate.setTextColor(xup);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_rate.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else if (Double.parseDouble(rate.getOld_ask_rate()) > Double.parseDouble(rate.getAsk_rate())) {
                        if (isSocketBased) {
                            tv_rate.setTextColor(xdown);
                        } else {
                            tv_rate.setTextColor(xdown);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_rate.setTextColor(Color.BLACK);
                                }
                            }, 2000);
                        }
                    } else {
                        tv_rate.setTextColor(Color.BLACK);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    tv_rate.setTextColor(Color.BLACK);
                }
            } else {
                tv_rate.setTextColor(Color.BLACK);
            }


        }
    }


}
