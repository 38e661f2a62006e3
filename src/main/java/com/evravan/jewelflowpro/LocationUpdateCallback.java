/*
 * Receives fused location updates for LoginActivity and uses only the first result of each login
 * attempt. It copies the first location into the activity's mCurrentLocation, strLat and strLon,
 * sets login_called, and calls the activity's login with its stored credentials and device
 * details. Later results change nothing until startLoginProcess clears login_called again.
 */
package com.evravan.jewelflowpro;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.evravan.jewelflowpro.helper.Logger;

class LocationUpdateCallback extends LocationCallback {
    final LoginActivity loginActivity;

    LocationUpdateCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }

        // Log in once, with the first location received
        if (!loginActivity.login_called) {
            // Takes the first location in the batch; string concatenation turns a latitude of 12.5
            // into "12.5".
            loginActivity.mCurrentLocation = locationResult.getLocations().get(0);
            loginActivity.strLat = "" + loginActivity.mCurrentLocation.getLatitude();
            loginActivity.strLon = "" + loginActivity.mCurrentLocation.getLongitude();

            Logger.d("let long data", loginActivity.strLat + " " + loginActivity.strLon);
            // Set before login is called, so updates that arrive while the request runs cannot
            // start a second login.
            loginActivity.login_called = true;

            loginActivity.login(loginActivity.strMobile, loginActivity.strPass, loginActivity.strLat, loginActivity.strLon, loginActivity.pushNotificationPlayerId, loginActivity.model, loginActivity.ipaddress, loginActivity.androidId);
        }
    }
}
