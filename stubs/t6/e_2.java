// Stand-in for Firebase's FirebaseApp (obfuscated name): the default app, one per application.
package t6;

import android.content.Context;

public final class e_2 {

    private static e_2 defaultApp;
    public final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    /** initializeApp(Context): the default app, made for this application if it has none. */
    public static synchronized e_2 g(Context context) {
        Context application = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new e_2(application);
        }
        return defaultApp;
    }

    /** getInstance(): the default app. */
    public static synchronized e_2 getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }
}
