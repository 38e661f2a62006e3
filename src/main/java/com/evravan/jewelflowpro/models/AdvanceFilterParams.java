/*
 * Holds one filter as plain public fields. Every list starts empty and both bounds start as empty
 * strings, so a new filter can be filled and compared without null checks; key, filterName and
 * type stay null until assigned.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * One filter of the advance filter screen. A "multi_select" filter holds its options in the
 * parallel lists id, value and checked, and the chosen ones in selectedId and selectedItem; a
 * "range" filter holds the entered bounds in selectedMin and selectedMax.
 */
public class AdvanceFilterParams {
    public String key, filterName, type;
    public boolean isFiltered = false;
    public ArrayList<String> id = new ArrayList<>();
    public ArrayList<String> value = new ArrayList<>();
    public ArrayList<Boolean> checked = new ArrayList<>();
    public ArrayList<String> selectedId = new ArrayList<>();
    public ArrayList<String> selectedItem = new ArrayList<>();
    public String selectedMin = "", selectedMax = "";
}
