package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * Click listener that decreases a cart item's quantity
 * and recalculates its total gross weight.
 */
class CartGrossWeightMinusListener implements View.OnClickListener {
    /**
     * Kept but never read in onClick.
     */
    private final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;

    CartGrossWeightMinusListener(CartViewAdapter adapter, CartViewAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Parse current quantity; default to 1 if empty
        int quantity = holder.etQuantity.getText().toString().isEmpty()
                ? 1 : Integer.parseInt(holder.etQuantity.getText().toString());

        // Prevent quantity from going below 1
        if (quantity >= 2) {
            // A quantity of 1 stays 1; larger values drop by one. Example: with gw_for_one 3.5 and
            // quantity 3, the new total is 3.5 * 2 = 7.0, then formatted.
            quantity--;
        }

        // Update quantity display
        holder.etQuantity.setText("" + quantity);

        // Recalculate total weight based on new quantity
        holder.total_weight_holder.setText(
                NumberFormatter.decimalFormat(
                        String.valueOf(holder.gw_for_one * quantity),
                        SingletonClass.getinstance().settings.get("gwt_decimal_count")
                )
        );
    }
}
