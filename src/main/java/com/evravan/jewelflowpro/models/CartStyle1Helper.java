/*
 * Describes one row of a cart list through independent flags (header, expanded, loader), two
 * counters, and an optional group heading or product. Nothing here ties these fields together:
 * each setter changes only its own field. The caller therefore decides which combination a row
 * uses and must reset stale values itself when it reuses an instance.
 */
package com.evravan.jewelflowpro.models;

public class CartStyle1Helper {
    private boolean isHeader = false;
    private boolean isExpanded = false;
    /**
     * Both counters start at 0 and change only through their setters. Nothing here checks
     * productLoadedCount against productCount.
     */
    private int productCount = 0,productLoadedCount=0;
    private boolean isLoader = false;
    private CartGroupHelper cartGroupHeading;
    private CartGroupHelper.CartProduct cartProduct;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getProductLoadedCount() {
        return productLoadedCount;
    }

    public void setProductLoadedCount(int productLoadedCount) {
        this.productLoadedCount = productLoadedCount;
    }

    public boolean isLoader() {
        return isLoader;
    }

    public void setLoader(boolean loader) {
        isLoader = loader;
    }

    public CartGroupHelper getCartGroupHeading() {
        return cartGroupHeading;
    }

    public void setCartGroupHeading(CartGroupHelper cartGroupHeading) {
        this.cartGroupHeading = cartGroupHeading;
    }

    public CartGroupHelper.CartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(CartGroupHelper.CartProduct cartProduct) {
        this.cartProduct = cartProduct;
    }
}
