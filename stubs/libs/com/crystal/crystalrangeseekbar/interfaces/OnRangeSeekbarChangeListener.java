/*
 * Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): told when the selected
 * range changes.
 */
package com.crystal.crystalrangeseekbar.interfaces;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(CrystalRangeSeekbar seekbar, Number minValue, Number maxValue);
}
