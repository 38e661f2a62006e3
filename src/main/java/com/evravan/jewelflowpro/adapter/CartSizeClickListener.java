package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

/**
 * Click listener for size selection in cart items.
 * Shows a bottom sheet dialog to select the size.
 */
class CartSizeClickListener implements View.OnClickListener {
    /**
     * cartList is a raw list; each element is cast to Cart at click time, so it must hold only
     * Cart objects.
     */
    final CartViewAdapter.ViewHolder holder;
    private final CartViewAdapter adapter;
    final ArrayList<Cart> cartList;

    CartSizeClickListener(CartViewAdapter.ViewHolder holder, CartViewAdapter adapter, ArrayList<Cart> cartList) {
        this.holder = holder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    /**
     * The binding position is read again on each access. If no size options exist, the click does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        // Only show size selection dialog if size array exists and has items
        if (cartList.get(holder.getBindingAdapterPosition()).sizeArr != null
                && cartList.get(holder.getBindingAdapterPosition()).sizeArr.size() > 0) {
            // "selectedSize" names the field the dialog updates; the chosen value is shown in
            // tvSelectedSize.
            holder.showBottomSheetDialog(
                    "selectedSize",
                    cartList.get(holder.getBindingAdapterPosition()).sizeArr,
                    cartList.get(holder.getBindingAdapterPosition()).selectedSize,
                    holder.tvSelectedSize
            );
        }
    }
}
