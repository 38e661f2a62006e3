/*
 * Holds one status tile. id is a public field and also has a setter. associated_status_id can be
 * set but has no getter, so only order_status and count are read back through methods.
 */
package com.evravan.jewelflowpro.models;

/**
 * A tile of the custom order (KAM) dashboard: an order status with the count of orders in it.
 */
public class Dashboard {
    public String id;
    private String associated_status_id, order_status, count;

    public void setId(String id) {
        this.id = id;
    }

    public void setAssociated_status_id(String associated_status_id) {
        this.associated_status_id = associated_status_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
