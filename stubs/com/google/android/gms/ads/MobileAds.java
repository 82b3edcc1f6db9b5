// Stand-in for the mobile ads SDK, which no registry serves: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

public class MobileAds {
    private static final Map<Context, RewardedVideoAd> rewardedVideoAds = new WeakHashMap<>();

    /** The stand-in has no server to register the app id with. */
    public static void initialize(Context context, String applicationId) {
    }

    /** One rewarded video ad per context, the same on every call. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        RewardedVideoAd ad = rewardedVideoAds.get(context);
        if (ad == null) {
            ad = new RewardedVideoAd(context);
            rewardedVideoAds.put(context, ad);
        }
        return ad;
    }
}
