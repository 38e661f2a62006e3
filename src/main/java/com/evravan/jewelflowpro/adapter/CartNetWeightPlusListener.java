package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * Click listener that increases a cart item's quantity
 * and recalculates its total net weight.
 */
class CartNetWeightPlusListener implements View.OnClickListener {
    /**
     * Kept but never read in onClick.
     */
    private final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;

    CartNetWeightPlusListener(CartViewAdapter adapter, CartViewAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Like the minus listener, but with no upper bound. The caret is moved to the end so later
     * typing appends to the number.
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

        // Move cursor to end of text
        holder.etQuantity.setSelection(("" + quantity).length());

        // Recalculate total net weight based on new quantity
        if (holder.total_net_weight_holder != null) {
            // Example: netWt_for_one 1.5 at quantity 3 gives 4.5 before formatting.
            holder.total_net_weight_holder.setText(
                    NumberFormatter.decimalFormat(
                            String.valueOf(holder.netWt_for_one * quantity),
                            SingletonClass.getinstance().settings.get("nwt_decimal_count")
                    )
            );
        }
    }
}
