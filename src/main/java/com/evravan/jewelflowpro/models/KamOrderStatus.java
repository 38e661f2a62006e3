/*
 * Only id can be read back. order_status and isSelected have setters but no getters, and
 * isSelected is a string, not a boolean.
 */
package com.evravan.jewelflowpro.models;

/**
 * An order status tab of the custom order (KAM) lists.
 */
public class KamOrderStatus {
    private String id;
    private String order_status;
    private String isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
