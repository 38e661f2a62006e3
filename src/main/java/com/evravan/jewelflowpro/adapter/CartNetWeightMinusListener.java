package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * Click listener that decreases a cart item's quantity
 * and recalculates its total net weight.
 */
class CartNetWeightMinusListener implements View.OnClickListener {
    /**
     * Kept but never read in onClick.
     */
    private final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;

    CartNetWeightMinusListener(CartViewAdapter adapter, CartViewAdapter.ViewHolder holder) {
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
            // Quantity floors at 1. The net total is recomputed only when the row has a net weight
            // view, using the nwt decimal setting.
            quantity--;
        }

        // Update quantity display
        holder.etQuantity.setText("" + quantity);

        // Move cursor to end of text
        holder.etQuantity.setSelection(("" + quantity).length());

        // Recalculate total net weight based on new quantity
        if (holder.total_net_weight_holder != null) {
            // Example: netWt_for_one 2.25 at quantity 2 gives 4.5, formatted with the
            // nwt_decimal_count setting.
            holder.total_net_weight_holder.setText(
                    NumberFormatter.decimalFormat(
                            String.valueOf(holder.netWt_for_one * quantity),
                            SingletonClass.getinstance().settings.get("nwt_decimal_count")
                    )
            );
        }
    }
}
