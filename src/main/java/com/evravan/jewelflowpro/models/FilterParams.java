/*
 * Keeps one filter's data together with the Android widgets that edit it. The option lists start
 * empty, and mat_type_id and mat_calc_type start as empty strings.
 */
package com.evravan.jewelflowpro.models;

import android.widget.EditText;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.ArrayList;

/**
 * One filter of the filter screen. Option filters keep their options in the parallel lists id,
 * value and checked and the chosen ids in selectedCbId; "range" filters keep the bounds (min, max),
 * the values chosen before (selectedMin/Max) and while editing (changedMin/Max), and the widgets
 * that edit them.
 */
public class FilterParams {
    public String key, filterName, type;
    public String mat_type_id = "", mat_calc_type = "";
    public boolean isFiltered = false;
    public ArrayList<String> id = new ArrayList<>();
    public ArrayList<String> value = new ArrayList<>();
    public ArrayList<Boolean> checked = new ArrayList<>();
    public ArrayList<String> selectedCbId = new ArrayList<>();
    /**
     * None of these six strings has a default, so each is null until set; parsing or comparing
     * them needs a null check first. The widget lists below are null too until a caller assigns
     * them.
     */
    public String min, max, selectedMin, selectedMax, changedMin, changedMax;
    public ArrayList<CrystalRangeSeekbar> rangeList;
    public ArrayList<EditText> etFromList, etToList;
}
