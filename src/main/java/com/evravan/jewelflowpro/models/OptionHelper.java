/*
 * id and value stay null until assigned; isSelected starts false, so a new option is unselected.
 */
package com.evravan.jewelflowpro.models;

/**
 * A selectable option of the quick search (pieces, width): its id, shown value and whether it is
 * selected.
 */
public class OptionHelper {
    public String id, value;
    public boolean isSelected = false;
}
