package com.melvolio;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RewardedAd;

/**
 * The screens' one way to the ads SDK: it starts the SDK and asks it for a banner, a full-screen
 * ad or a video ad.
 */
public class AdsManager {

    public static void init(Context context) {
        MobileAds.initialize(context);
    }

    public static void showBanner(AdView adView, Activity activity) {
        adView.loadAd();
    }

    public static void showFullAd(Activity activity) {
        InterstitialAd.load(activity);
    }

    public static void showVideos(Activity activity) {
        RewardedAd.load(activity);
    }
}
