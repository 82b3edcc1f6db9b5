// Stand-in for the mobile ads SDK, which no registry serves: no ad server is reached.
package com.google.android.gms.ads.reward;

/** The reward that a watched video grants. */
public interface RewardItem {
}
