// Stand-in for the ad service (not served here): lets the app's ad calls run and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
