/*
 * Checks MainActivity's interstitial ad and consent form against the local server. An ad is shown
 * on every fifth opened screen, counting pauses while it is up, and the ad is dropped once closed
 * or when it can't be shown. The consent form shows under the Spain qualifier until it is
 * answered. Status is read from the "consent" shared preferences, where the tests expect 1 without
 * the form, 2 while it shows and 3 after its first button.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.caltazo.solnonia.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    /**
     * The first ad arrives after loading, so it polls until interstitialAd is set.
     */
    static MainActivity openHomeWithAd() {
        MainActivity activity = openHome();
        waitFor(() -> activity.interstitialAd != null);
        return activity;
    }

    /**
     * Each open counts as one screen for the ad counter; idling runs the fragment transactions and
     * shows any ad dialog.
     */
    static void openScreens(MainActivity activity, int count) {
        for (int i = 0; i < count; i++) activity.open(new Fragment(), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int consentStatus() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE).getInt("consent_status", 0);
    }

    @Test
    public void interstitialShowsEveryFifthScreenPausesCountAndIsClearedOnClose() {
        MainActivity activity = openHomeWithAd();
        assertEquals(1, consentStatus());
        // Four screens are not enough; the fifth shows the loaded ad.
        openScreens(activity, 4);
        assertNull(ShadowDialog.getLatestDialog());

        openScreens(activity, 1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(activity.adCounterPaused);
        // While the count is paused, six more screens bring no second ad.
        openScreens(activity, 6);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ad.findViewById(android.R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertNull(activity.interstitialAd);
        assertFalse(activity.adCounterPaused);

        // With no ad loaded, the fifth screen loads one and the next shows it.
        openScreens(activity, 5);
        // The fifth screen after closing only loads a new ad; it is shown on the screen after.
        assertTrue(activity.interstitialAd != null);
        openScreens(activity, 1);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialIsClearedWhenItCannotShow() {
        MainActivity activity = openHomeWithAd();
        // A finished activity can't show the dialog, so the fifth screen drops the ad instead of
        // keeping it.
        activity.finish();
        openScreens(activity, 5);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(activity.interstitialAd);
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void consentFormShowsWhereRequiredAndAnAnswerIsKept() {
        MainActivity activity = openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals(2, consentStatus());

        // button1 is the form's first button; answering with it sets status 3.
        form.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        assertEquals(3, consentStatus());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Once answered, the form is not shown again.
        activity.finish();
        // A new activity reads the kept status and shows no form, so only one dialog has ever been
        // shown.
        openHome();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
