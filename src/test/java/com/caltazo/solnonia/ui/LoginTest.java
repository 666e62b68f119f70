/*
 * Robolectric tests of LoginActivity's two sign-in paths, anonymous and Google. Each test starts
 * the activity with start, clicks a button and idles the main looper. It then checks the stored
 * USER_ID and which activity was started next. A completed sign-in stores the user and opens
 * MainActivity, while a cancelled Google result stores nothing and keeps the login screen.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling the main looper runs work posted during setup before any test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String stored(String key) {
        return SolnoniaApp.instance.getStoredValue(key, null);
    }

    @Test
    public void anonymousSignInOpensHome() {
        LoginActivity activity = start();
        activity.findViewById(R.id.btn_signin_anonymous).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("anonymous", stored("USER_ID"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After starting home, the login activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleSignInWithAnAccountSignsTheUserIn() {
        LoginActivity activity = start();
        activity.findViewById(R.id.btn_signin_google).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);

        // The result carries the account under the googleSignInAccount extra. Its id becomes
        // USER_ID and the user type is stored as google.com.
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("g-4711"));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("g-4711", stored("USER_ID"));
        assertEquals("google.com", stored("USER_TYPE"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledGoogleSignInReturnsToTheLoginScreen() {
        LoginActivity activity = start();
        activity.findViewById(R.id.btn_signin_google).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(stored("USER_ID"));
        // The only started activity is the sign-in request itself, and nothing follows it, so home
        // was not opened.
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The Google button can still be found, so the login layout is still in place.
        assertNotNull(activity.findViewById(R.id.btn_signin_google));
    }
}
