package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

/**
 * Click listener for karat selection in cart items.
 * Shows a bottom sheet dialog to select the karat.
 */
class CartKaratClickListener implements View.OnClickListener {
    /**
     * cartList is a raw list; each element is cast to Cart, so it must hold only Cart objects.
     */
    final CartViewAdapter.ViewHolder holder;
    private final CartViewAdapter adapter;
    final ArrayList<Cart> cartList;

    CartKaratClickListener(CartViewAdapter.ViewHolder holder, CartViewAdapter adapter, ArrayList<Cart> cartList) {
        this.holder = holder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    /**
     * Does nothing unless there are karat options to choose from.
     */
    @Override
    public void onClick(View view) {
        // Only show karat selection dialog if karat array exists and has items
        if (cartList.get(holder.getBindingAdapterPosition()).karatArr != null
                && cartList.get(holder.getBindingAdapterPosition()).karatArr.size() > 0) {
            // The key "selectedKarat" tells the dialog which choice it edits, and tvSelectedKarat
            // shows the result.
            holder.showBottomSheetDialog(
                    "selectedKarat",
                    cartList.get(holder.getBindingAdapterPosition()).karatArr,
                    cartList.get(holder.getBindingAdapterPosition()).selectedKarat,
                    holder.tvSelectedKarat
            );
        }
    }
}
