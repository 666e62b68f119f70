/*
 * Checks two pieces. An AdTask fetches an app-set id through a client that keeps it in shared
 * preferences and renews it once its last-used time has expired. A URI mapper inserts a nas
 * parameter into ad click URIs only.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import callbacks.AppSetCallbacks;

@RunWith(RobolectricTestRunner.class)
public class AdTaskTest {
    String id;
    Exception error;

    /**
     * Runs the task on the calling thread and returns the id the success callback stored; errors
     * land in the error field.
     */
    String appSetId(AppSetIdClient client) {
        new AdTask(client, new AppSetCallbacks(new AppSetCallbacks.Listener() {
            @Override
            public void onSuccess(AppSetIdInfo info) {
                // The test expects scope 1 on every returned id.
                assertEquals(1, info.scope);
                id = info.id;
            }

            @Override
            public void onError(Exception e) {
                error = e;
            }
        }), 3).run();
        return id;
    }

    @Test
    public void createsAnAppSetIdThenReusesItUntilItExpires() {
        Application app = RuntimeEnvironment.getApplication();
        AppSetIdClient client = new AppSetIdClient(app);
        String first = appSetId(client);
        // The first id is persisted under app_set_id.
        assertEquals(first, AppSetIdClient.prefs(app).getString("app_set_id", null));
        assertEquals(first, appSetId(client));
        // A last-used time of 0 makes the stored id expired, so the next call creates a new one.
        AppSetIdClient.prefs(app).edit().putLong("app_set_id_last_used_time", 0L).commit();
        assertNotEquals(first, appSetId(client));
        assertNull(error);
    }

    @Test
    public void addsNasOnlyToAdUris() {
        AdEngine engine = new AdEngine(null, null, null, null, null, null, null, null, null);
        Uri ad = Uri.parse("https://googleads.g.doubleclick.net/aclk?sa=L&adurl=https://example.com/");
        Uri other = Uri.parse("https://example.com/aclk");
        List<Uri> out = (List<Uri>) new UriListMapper(engine, Arrays.asList(ad, other)).apply("n1");
        // The nas value goes right after sa=L, ahead of adurl; a URI on another host and path
        // passes through unchanged.
        assertEquals("https://googleads.g.doubleclick.net/aclk?sa=L&nas=n1&adurl=https://example.com/", out.get(0).toString());
        assertEquals(other, out.get(1));
        // An empty value leaves the list as it was.
        assertEquals(Arrays.asList(ad, other), new UriListMapper(engine, Arrays.asList(ad, other)).apply(""));
    }
}
