package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

/**
 * Click listener for diamond selection in cart items.
 * Shows a bottom sheet dialog to select the diamond option.
 */
class CartDiamondClickListener implements View.OnClickListener {
    /**
     * cartList is a raw list; each element is cast to Cart, so it must hold only Cart objects.
     */
    final CartViewAdapter.ViewHolder holder;
    private final CartViewAdapter adapter;
    final ArrayList<Cart> cartList;

    CartDiamondClickListener(CartViewAdapter.ViewHolder holder, CartViewAdapter adapter, ArrayList<Cart> cartList) {
        this.holder = holder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    /**
     * Opens the picker only when diamond options exist; a null or empty list makes the tap a
     * no-op.
     */
    @Override
    public void onClick(View view) {
        // Only show diamond selection dialog if diamond array exists and has items
        if (cartList.get(holder.getBindingAdapterPosition()).diamondArr != null
                && cartList.get(holder.getBindingAdapterPosition()).diamondArr.size() > 0) {
            // The key "selectedDiamond" tells the dialog which choice it edits, and
            // tvSelectedDiamond shows the result.
            holder.showBottomSheetDialog(
                    "selectedDiamond",
                    cartList.get(holder.getBindingAdapterPosition()).diamondArr,
                    cartList.get(holder.getBindingAdapterPosition()).selectedDiamond,
                    holder.tvSelectedDiamond
            );
        }
    }
}
