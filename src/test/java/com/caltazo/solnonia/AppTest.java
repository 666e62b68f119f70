package com.caltazo.solnonia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.caltazo.solnonia.ui.MainActivity;

import java.util.function.BooleanSupplier;

import dataserver.DataServer;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Base of the job tests: the data server stand-in on localhost and a signed-in user. */
public abstract class AppTest {
    @Before
    public void startServerAndSignIn() throws Exception {
        startServer();
        // Every job test runs as user "anonymous", so stored keys start with "anonymous.".
        SolnoniaApp.instance.setUser("anonymous", "anonymous");
    }

    public static void startServer() throws Exception {
        // Robolectric loads test classes once per sandbox, so the flag lives in the JVM's
        // properties; a server already bound to the port (another run) is used as it is.
        synchronized (System.class) {
            if (System.getProperty("dataserver.started") == null) {
                try {
                    DataServer.start(8765);
                } catch (java.net.BindException ignored) {
                }
                // The flag is set even after a BindException, so later test classes never try the
                // port again.
                System.setProperty("dataserver.started", "1");
            }
        }
    }

    public static MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until condition holds (downloads run on their own thread). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second limit. Each round idles the main looper so posted callbacks run, then sleeps
        // 20 ms so download threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Fragment screen(MainActivity activity) {
        // Idles first so pending fragment transactions are committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits until the screen shown is of the given class, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> type) {
        // Both checks are needed: a fragment can be in the container before its view is created.
        waitFor(() -> type.isInstance(screen(activity)) && screen(activity).getView() != null);
        return (T) screen(activity);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles so the work the click posts (transactions, dialogs) is done before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
