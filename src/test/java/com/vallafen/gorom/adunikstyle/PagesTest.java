/*
 * Runs every test once for each page activity listed by pages(), opening it through Robolectric
 * and then advancing the main looper by hand. Each ad request answers ANSWER_DELAY_MILLIS after it
 * is sent: it loads if there is an active connected network at that moment, and fails otherwise.
 * One answer() call therefore settles the requests already pending, while a request sent from
 * inside an answer waits for the next call. keepNetwork saves the starting network so that
 * setNetworkConnected can remove it and put it back. Page fields are read by name through
 * reflection, so the tests depend on those names.
 */
package com.vallafen.gorom.adunikstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What each page does, run on each of the six as the manifest registers them, through the ads stand-in. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PagesTest {
    /**
     * Labels each run with its page class, so a failure shows which page broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages() {
        return Arrays.asList(new Object[][] {
                {Page1.class}, {Page2.class}, {Page3.class}, {Page4.class}, {Page5.class}, {Page10.class}});
    }

    private final Class<? extends AppCompatActivity> pageClass;
    private ConnectivityManager connectivity;
    /**
     * The active network the environment starts with, saved before each test so that it can be
     * restored after it is removed.
     */
    private NetworkInfo network;

    public PagesTest(Class<? extends AppCompatActivity> pageClass) {
        this.pageClass = pageClass;
    }

    @Before
    public void keepNetwork() {
        connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
    }

    private void setNetworkConnected(boolean connected) {
        // The network is checked when an answer runs, not when its request is sent, so this
        // affects only answers that run afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? network : null);
    }

    private AppCompatActivity open() {
        // setup() runs the activity through create, start, resume and visible, so whatever the
        // page requests on creation is already pending on return.
        return Robolectric.buildActivity(pageClass).setup().get();
    }

    /** Lets the main looper run past the stand-in's delay, so that every pending request answers. */
    private static void answer() {
        // Advancing exactly one delay leaves requests sent during this call pending, since they
        // fall due one delay later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdRequest.ANSWER_DELAY_MILLIS));
    }

    private <T> T field(AppCompatActivity page, String name) throws ReflectiveOperationException {
        @SuppressWarnings("unchecked")
        T value = (T) pageClass.getDeclaredField(name).get(page);
        return value;
    }

    private static Button showVideoButton(AppCompatActivity page) {
        // Takes the first child of the ad view's parent, so it relies on the layout keeping the
        // button in that position.
        return (Button) ((ViewGroup) page.findViewById(R.id.ad_view).getParent()).getChildAt(0);
    }

    @Test
    public void openShowsLayoutLogoAndADialogThatCannotBeCancelled() throws Exception {
        AppCompatActivity page = open();
        assertNotNull(page.findViewById(R.id.ad_view));
        assertNotNull(showVideoButton(page));
        int logo = ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO;
        // Masking with both flags passes only when both logo options are set, whatever other
        // options the bar has.
        assertEquals(logo, page.getSupportActionBar().getDisplayOptions() & logo);
        ProgressDialog dialog = field(page, "progressDialog");
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        answer();
        // After one answer the banner request has loaded, and its load callback sets the ad view's
        // background.
        assertNotNull(page.findViewById(R.id.ad_view).getBackground());
    }

    @Test
    public void destroyedBeforeTheInterstitialAnswersClosesTheDialog() throws Exception {
        // Destroying the page before any answer checks that destroy dismisses the dialog; the
        // later answer() then delivers the pending requests to the destroyed page.
        AppCompatActivity page = Robolectric.buildActivity(pageClass).setup().destroy().get();
        assertFalse(this.<ProgressDialog>field(page, "progressDialog").isShowing());
        answer();
    }

    @Test
    public void loadedInterstitialIsShownThenTheVideoIsRequestedAndTheDialogCloses() throws Exception {
        AppCompatActivity page = open();
        answer();
        InterstitialAd interstitial = field(page, "mInterstitialAd");
        // The test expects the page to show the interstitial on load, and show() clears loaded.
        assertFalse(interstitial.isLoaded());
        assertFalse(this.<ProgressDialog>field(page, "progressDialog").isShowing());
        // This second answer settles the video request sent from the interstitial's load callback.
        answer();
        assertTrue(MobileAds.getRewardedVideoAdInstance(page).isLoaded());
    }

    @Test
    public void failedInterstitialIsRequestedAgainAndTheDialogStillCloses() throws Exception {
        // Without a network, the first answer delivers a failure to the interstitial.
        setNetworkConnected(false);
        AppCompatActivity page = open();
        answer();
        assertFalse(this.<ProgressDialog>field(page, "progressDialog").isShowing());
        // Back online: only the interstitial's new request answers now; a video asked for at the
        // failure would have loaded with it.
        setNetworkConnected(true);
        answer();
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(page);
        assertFalse(video.isLoaded());
        // The video requested after the retried interstitial loads is answered only by this third
        // call.
        answer();
        assertTrue(video.isLoaded());
    }

    @Test
    public void showVideoPlaysOnlyALoadedVideo() {
        AppCompatActivity page = open();
        Button button = showVideoButton(page);
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(page);
        // performClick returns true only when a click listener is attached.
        assertTrue(button.performClick());
        // The first answer loads the interstitial, and the second answers the video requested
        // after it.
        answer();
        answer();
        assertTrue(video.isLoaded());
        // Clicking while the video is loaded plays it, and show() clears loaded.
        button.performClick();
        assertFalse(video.isLoaded());
    }
}
