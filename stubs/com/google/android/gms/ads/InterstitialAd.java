// Stand-in for the ads SDK, which is not served here: it loads and shows no full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static void load(Context context) {
    }
}
