/*
 * ach is null, and clickIndex and qty are 0, until assigned.
 */
package com.evravan.jewelflowpro.models;

/**
 * A quantity change of a grouped cart row, held while quantity changes are debounced.
 */
public class SubjectQtyData {
    public CartStyle1Helper ach;
    public int clickIndex;
    public int qty;
}
