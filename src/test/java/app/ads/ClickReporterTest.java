/*
 * Checks the two paths a click report takes. With a tracker, the click goes to it, gated by its
 * config flag. Without one, the reporter fills each configured URL template with the encoded click
 * target and requests it over HTTP.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adcore.ClickTracker;

@RunWith(RobolectricTestRunner.class)
public class ClickReporterTest {

    @Test
    public void trackerAloneReportsTheClick() {
        ClickTracker tracker = new ClickTracker();
        ClickReporter reporter = new ClickReporter(RuntimeEnvironment.getApplication(), tracker);
        reporter.sendClick("x");
        // Clicks are off in the tracker's default config, so the first report records nothing.
        assertEquals(Collections.emptyList(), tracker.clicks);
        tracker.getConfig().clicksEnabled = true;
        reporter.sendClick(null);
        // A null target is recorded as an empty string.
        assertEquals(Collections.singletonList(""), tracker.clicks);
        assertFalse(reporter.shouldDefer());
    }

    @Test
    public void withoutTrackerPingsEachTemplateWithTheEncodedClick() throws Exception {
        BlockingQueue<String> hits = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port; the handler queues each raw query string so the
        // test can wait for it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getRawQuery());
            // Status 204 with length -1 answers with no body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        try {
            ClickReporter reporter = new ClickReporter(RuntimeEnvironment.getApplication(), null);
            // With no tracker the reporter asks to defer.
            assertTrue(reporter.shouldDefer());
            reporter.settings.enabled = true;
            // An empty template sits beside the real one; the click target replaces the
            // NAVIGATION_URL placeholder.
            reporter.settings.urlTemplates = Arrays.asList("", "http://127.0.0.1:" + server.getAddress().getPort() + "/c?u={NAVIGATION_URL}");
            reporter.sendClick("a b");
            // The space in "a b" arrives percent-encoded as %20; poll waits up to five seconds for
            // the request.
            assertEquals("u=a%20b", hits.poll(5, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
