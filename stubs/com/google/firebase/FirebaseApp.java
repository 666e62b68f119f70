// Stand-in for Firebase's FirebaseApp: the default app, one per application.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app, made for this application if it has none. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        // Another application context replaces the default app here; Firebase returns the existing
        // one.
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }
}
