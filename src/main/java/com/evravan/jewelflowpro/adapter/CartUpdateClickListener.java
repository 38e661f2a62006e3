package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Click listener for updating cart items.
 * Triggers the adapter's cart update for this item.
 */
class CartUpdateClickListener implements View.OnClickListener {
    /**
     * Requests a cart update for this row's current binding position.
     */
    final CartViewAdapter.ViewHolder holder;
    private final CartViewAdapter adapter;
    final ArrayList<Cart> cartList;

    CartUpdateClickListener(CartViewAdapter.ViewHolder holder, CartViewAdapter adapter, ArrayList<Cart> cartList) {
        this.holder = holder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    @Override
    public void onClick(View view) {
        // The params argument is always an empty JSON array, serialized as "[]".
        JSONArray _params = new JSONArray();

        // Send an empty parameter array for this item's position
        adapter.updateCart(holder.getBindingAdapterPosition(), _params.toString());
    }
}
