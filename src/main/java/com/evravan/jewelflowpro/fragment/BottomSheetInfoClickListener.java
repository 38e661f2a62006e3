/*
 * Reopens the material info sheet when clicked: any sheet already shown by the fragment's
 * bottom-sheet holder is dismissed before bsMaterialInfo is shown, and nothing happens while the
 * holder is null.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

class BottomSheetInfoClickListener implements View.OnClickListener {
    final SubProductFragment subProductFragment;

    BottomSheetInfoClickListener(SubProductFragment subProductFragmentVal) {
        subProductFragment = subProductFragmentVal;
    }

    public void onClick(View v) {
        if (subProductFragment.materialBottomSheetHolder != null) {
            subProductFragment.materialBottomSheetHolder.dismissSheet();
            subProductFragment.materialBottomSheetHolder.showWithSheetView(subProductFragment.bsMaterialInfo);
        }
    }
}
