/*
 * Shows the activity_page3 layout with a banner, an interstitial shown as soon as it loads, and a
 * rewarded video played through Show_Video. onCreate blocks the screen with a progress dialog and
 * starts the banner and interstitial loads from one shared AdRequest. The interstitial listener
 * closes the dialog and, once an interstitial is shown, requests the rewarded video. Every
 * rewarded-video callback is empty, so nothing happens on reward, close or failure.
 */
package com.vallafen.gorom.adunikstyle;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Page3 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Built once in onCreate and reused for the banner, the first interstitial load and every
     * interstitial reload.
     */
    AdRequest adRequest;
    LinearLayout lin;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // Initializes the ads SDK with the app id resource before the rewarded instance is fetched
        // from it.
        MobileAds.initialize(this, getString(R.string.App_Id));
        this.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        this.mRewardedVideoAd.setRewardedVideoAdListener(this);
        this.mInterstitialAd = new InterstitialAd(this);
        this.progressDialog = new ProgressDialog(this);
        // The user cannot dismiss the dialog. Only the interstitial listener below closes it, on
        // load or on failure, or onDestroy when the page goes first.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        AdView mAdView = findViewById(R.id.ad_view);
        this.adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(this.adRequest);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        this.mInterstitialAd.loadAd(this.adRequest);
        // A failure, or a load event with nothing loaded, reloads with the same request and closes
        // the dialog. A later successful reload reaches onAdLoaded and shows the interstitial at
        // that point.
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (Page3.this.mInterstitialAd.isLoaded()) {
                    Page3.this.mInterstitialAd.show();
                    // The rewarded video is requested only after an interstitial is shown, so
                    // without one Show_Video has nothing to play.
                    Page3.this.loadRewardedVideoAd();
                    Page3.this.progressDialog.dismiss();
                    return;
                }
                Page3.this.mInterstitialAd.loadAd(Page3.this.adRequest);
                Page3.this.progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Page3.this.mInterstitialAd.loadAd(Page3.this.adRequest);
                Page3.this.progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the page before any interstitial callback arrives; dismissing an already
        // closed dialog does nothing.
        this.progressDialog.dismiss();
        super.onDestroy();
    }

    private void loadRewardedVideoAd() {
        this.mRewardedVideoAd.loadAd(getString(R.string.Videos), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Has a click handler's signature. It plays the rewarded video only once that has loaded, and
     * otherwise returns without effect.
     */
    public void Show_Video(View view) {
        if (this.mRewardedVideoAd.isLoaded()) {
            this.mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem reward) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }
}
