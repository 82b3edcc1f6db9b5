/*
 * Opens the page class named by the page system property through Robolectric, then reports whether
 * the latest dialog is showing. It then advances the main looper five seconds, which is ten 500 ms
 * ad delays, so chains of requests, each sent from an earlier answer, can settle up to ten deep.
 * Finally it prints the view tree under the content frame, whether the action bar shows the logo,
 * and whether the dialog is still up.
 */
package com.vallafen.gorom.adunikstyle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: opens the page that -Dpage names (Page1 when none is) as the launcher would, lets the
 * ads answer, and prints what its screen holds. Run it with mvn -q test -Dtest=StartPage -Dpage=Page10.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPage {
    @Test
    public void start() throws ClassNotFoundException {
        String name = System.getProperty("page", "Page1");
        // Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
        // ClassCastException for a class that is not an activity.
        Class<? extends AppCompatActivity> pageClass = Class.forName(
                StartPage.class.getPackage().getName() + "." + name).asSubclass(AppCompatActivity.class);
        AppCompatActivity page = Robolectric.buildActivity(pageClass).setup().get();
        // This is the most recently shown dialog, which the print expects to be the page's
        // progress dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println(name + " opened; progress dialog showing: " + dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        print(page.findViewById(android.R.id.content), "");
        ActionBar actionBar = page.getSupportActionBar();
        int logo = ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO;
        // The logo counts only when the bar is showing and both display flags are set.
        System.out.println("action bar shows the logo: "
                + (actionBar.isShowing() && (actionBar.getDisplayOptions() & logo) == logo));
        System.out.println("progress dialog still showing: " + dialog.isShowing());
    }

    /**
     * Prints depth first, indenting each level two more spaces, so a direct child of the content
     * frame starts with two spaces.
     */
    private static void print(View view, String indent) {
        // Views without an id print no resource name.
        String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String background = view.getBackground() == null ? "" : " (with a background)";
        System.out.println(indent + view.getClass().getName() + id + text + background);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
