/*
 * Segment-control listener that calls the activity's getRegisterParams on every tab change,
 * whatever position was selected.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

class RegistrationActivity$1 implements JfSegmentControl.OnTabChangeListener {
   final RegistrationActivity activity;

   RegistrationActivity$1(RegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabChanged(int position) {
      activity.getRegisterParams();
   }
}
