// Stand-in for the ads SDK, which is not served here: it starts nothing and reaches no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
