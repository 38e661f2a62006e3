/*
 * Lists metal rates and flashes each rate green or red for two seconds when it has risen or fallen
 * against the previous list given to the constructor. Both lists are copied into the adapter's own
 * lists. After a row is compared, its old entry is overwritten with the new one, so a later rebind
 * of that row shows black. Rates are compared as parsed doubles, and any exception, such as an
 * unparsable rate or an old list shorter than the new one, leaves the rate black.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

public class GoldRateAdapter extends RecyclerView.Adapter<GoldRateAdapter.ViewMaker> {

    /**
     * rateList sets the row count; oldRateList is indexed by the same positions.
     */
    private ArrayList<GoldRateHelper> rateList = new ArrayList<>();
    private ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();

    /**
     * A null list leaves the matching list empty, and an empty old list means no colour comparison
     * is made.
     */
    public GoldRateAdapter(ArrayList<GoldRateHelper> oldList, ArrayList<GoldRateHelper> newList) {
        if (oldList != null) {
            oldRateList.clear();
            oldRateList.addAll(oldList);
        }

        if (newList != null) {
            rateList.clear();
            rateList.addAll(newList);

        }
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gold_rate_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(ViewMaker maker, int position) {

        maker.bind();
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_short_code, tv_display_name, tv_desc, tv_rate;

        public ViewMaker(View itemView) {
            super(itemView);

            tv_short_code = itemView.findViewById(R.id.tv_short_code);
            tv_display_name = itemView.findViewById(R.id.tv_display_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_rate = itemView.findViewById(R.id.tv_rate);

            // SRC_IN keeps the background's shape and replaces its colour with the highlight
            // colour; the row layout must give this view a background.
            tv_short_code.getBackground().setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);
        }


        private void bind() {
            // The position is read from the holder, which matches the bound position while
            // onBindViewHolder runs.
            GoldRateHelper helper = rateList.get(getBindingAdapterPosition());
            tv_short_code.setText(helper.getShort_code());

            tv_display_name.setText(helper.getDisplay_name());
            tv_desc.setText(helper.getDesc());
            tv_rate.setText(helper.getRate());

            if (oldRateList != null && oldRateList.size() != 0) {
                // Fixed green and red, not taken from the theme.
                int green = Color.parseColor("#289310");
                int red = Color.parseColor("#ca1119");

                try {
                    // Worked case: old "5400.50" and new "5412.00" parse to 5400.5 < 5412.0, so
                    // the rate turns green and goes back to black after 2000 ms.
                    if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) < Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_rate.setTextColor(green);
                        // The delayed reset targets this holder's TextView, so if the holder is
                        // recycled within two seconds, the new row's rate is set to black as well.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_rate.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else if (Double.parseDouble(oldRateList.get(getBindingAdapterPosition()).getRate()) > Double.parseDouble(rateList.get(getBindingAdapterPosition()).getRate())) {
                        tv_rate.setTextColor(red);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_rate.setTextColor(Color.BLACK);
                            }
                        }, 2000);
                    } else {
                        tv_rate.setTextColor(Color.BLACK);
                    }

                    // Storing the new entry as the old one means the next bind of this row finds
                    // equal rates and shows black.
                    oldRateList.set(getBindingAdapterPosition(), rateList.get(getBindingAdapterPosition()));
                } catch (Exception e) {
                    // Catches NumberFormatException for text that isn't a number,
                    // NullPointerException for a null rate, and IndexOutOfBoundsException when the
                    // old list is shorter.
                    e.printStackTrace();
                    tv_rate.setTextColor(Color.BLACK);
                }
            } else {
                tv_rate.setTextColor(Color.BLACK);
            }

        }
    }


}
