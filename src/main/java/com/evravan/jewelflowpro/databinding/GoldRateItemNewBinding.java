/*
 * Binds the gold_rate_item_new layout, a LinearLayout row holding buy and sell rate sections, a
 * divider, high and low values and a rate name. Inflating always ends in bind, which resolves each
 * child by id in a fixed order. The root is exposed both as llGoldRateItem and through getRoot.
 * bind either fills every field or throws, naming the first id it could not find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class GoldRateItemNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llBuyRate;

    @NonNull
    public final LinearLayout llGoldRateItem;

    @NonNull
    public final LinearLayout llSellRate;

    @NonNull
    public final TextView tvAmountBuy;

    @NonNull
    public final TextView tvAmountSell;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvRateName;

    private GoldRateItemNewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                   @NonNull LinearLayout llBuyRate, @NonNull LinearLayout llGoldRateItem,
                                   @NonNull LinearLayout llSellRate, @NonNull TextView tvAmountBuy,
                                   @NonNull TextView tvAmountSell, @NonNull TextView tvHigh,
                                   @NonNull TextView tvLow, @NonNull TextView tvRateName) {
        this.rootView = rootView;
        this.divider = divider;
        this.llBuyRate = llBuyRate;
        this.llGoldRateItem = llGoldRateItem;
        this.llSellRate = llSellRate;
        this.tvAmountBuy = tvAmountBuy;
        this.tvAmountSell = tvAmountSell;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvRateName = tvRateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldRateItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldRateItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. If attachToParent is true, addView runs
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.gold_rate_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldRateItemNewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being searched, so a break exits with the name of the
        // view that was missing.
        missingId: {
            id = R.id.divider;
            // The divider is typed as a plain View, so any view class with this id is accepted;
            // the other lookups also check the class through the assignment cast.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_buy_rate;
            LinearLayout llBuyRate = ViewBindings.findChildViewById(rootView, id);
            if (llBuyRate == null) {
                break missingId;
            }

            // The root is reused as llGoldRateItem instead of being looked up, since child lookups
            // do not match the root. The cast sits between lookups, so a non-LinearLayout root
            // fails only after divider and ll_buy_rate were found.
            LinearLayout llGoldRateItem = (LinearLayout) rootView;

            id = R.id.ll_sell_rate;
            LinearLayout llSellRate = ViewBindings.findChildViewById(rootView, id);
            if (llSellRate == null) {
                break missingId;
            }

            id = R.id.tv_amount_buy;
            TextView tvAmountBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountBuy == null) {
                break missingId;
            }

            id = R.id.tv_amount_sell;
            TextView tvAmountSell = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSell == null) {
                break missingId;
            }

            id = R.id.tv_high;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tv_low;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tv_rate_name;
            TextView tvRateName = ViewBindings.findChildViewById(rootView, id);
            if (tvRateName == null) {
                break missingId;
            }

            // The root is cast again for the private constructor. By this point the same cast has
            // already passed, so this one cannot fail.
            return new GoldRateItemNewBinding((LinearLayout) rootView, divider, llBuyRate,
                    llGoldRateItem, llSellRate, tvAmountBuy, tvAmountSell, tvHigh, tvLow, tvRateName);
        }
        // If tv_high were the first view missing, id would still hold tv_high here, and the
        // message would carry its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
