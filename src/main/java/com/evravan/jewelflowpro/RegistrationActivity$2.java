/*
 * Second segment-control listener: any tab switch calls getRegisterParams on the owning activity,
 * ignoring the new position.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

class RegistrationActivity$2 implements JfSegmentControl.OnTabChangeListener {
   final RegistrationActivity activity;

   RegistrationActivity$2(RegistrationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabChanged(int position) {
      activity.getRegisterParams();
   }
}
