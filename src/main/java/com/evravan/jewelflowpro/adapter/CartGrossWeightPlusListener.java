package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * Click listener that increases a cart item's quantity
 * and recalculates its total gross weight.
 */
class CartGrossWeightPlusListener implements View.OnClickListener {
    /**
     * Kept but never read in onClick.
     */
    private final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;

    CartGrossWeightPlusListener(CartViewAdapter adapter, CartViewAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Empty input counts as 1, so the first press shows 2. Non-numeric text makes parseInt throw.
     * Example: 4.2 per piece with quantity 2 becomes 3 pieces, 12.6 total.
     */
    @Override
    public void onClick(View view) {
        // Parse current quantity; default to 1 if empty
        int quantity = holder.etQuantity.getText().toString().isEmpty()
                ? 1 : Integer.parseInt(holder.etQuantity.getText().toString());

        // Increment quantity
        quantity++;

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
