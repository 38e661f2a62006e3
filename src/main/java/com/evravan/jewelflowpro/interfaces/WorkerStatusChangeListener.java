/*
 * Passes the order id and the new status code, both as strings.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The worker (karigar) status of an order changed.
 */
public interface WorkerStatusChangeListener {
    void WorkerStatusChange(String orderId, String statusCode);
}
