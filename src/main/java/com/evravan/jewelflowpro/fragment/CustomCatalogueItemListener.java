/*
 * Handles a selection in one custom catalogue toggle group, identified by the list index given at
 * construction, and forwards every click to the fragment's OnCatalogueValueChange.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class CustomCatalogueItemListener implements ToggleButtonGroup2.ItemListener {
    final SubProductFragment subProductFragment;
    final int listIndex;

    CustomCatalogueItemListener(SubProductFragment subProductFragmentVal, int index) {
        subProductFragment = subProductFragmentVal;
        listIndex = index;
    }

    public void onItemClick(String item, int listInnerIndex) {
        // Only a negative inner index with non-empty text overwrites the stored selected value;
        // other clicks leave it as it was.
        if (listInnerIndex < 0 && !item.isEmpty()) {
            subProductFragment.customCatalogueList.get(listIndex).selectedCustomCatalgueValue = item;
        }
        // Called on every click, with a null final argument, after any update above.
        subProductFragment.OnCatalogueValueChange(subProductFragment.customCatalogueList.get(listIndex).name, listInnerIndex, listIndex, subProductFragment.customCatalogueList.get(listIndex).catalgueList, null);
    }
}
