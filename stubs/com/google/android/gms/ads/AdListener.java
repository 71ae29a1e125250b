// Stand-in for the ad service (not served here): the listener the app overrides.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
