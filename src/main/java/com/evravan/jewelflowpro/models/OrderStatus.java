/*
 * All four strings are null until assigned, and count is text, not a number.
 */
package com.evravan.jewelflowpro.models;

/**
 * An order status with the number of products in it, as listed for an order.
 */
public class OrderStatus {
    public String orderId, statusId, name, count;
}
