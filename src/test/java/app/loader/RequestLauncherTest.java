package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdInit;
import ads.AdRequestSender;
import ads.Flags;
import listener.AdLoadListener;
import provider.AdsProvider;
import request.AdRequest;
import request.AdUnitInfo;

/**
 * Checks whether an ad request loads on the caller's thread or goes to a background executor. The
 * background path is taken only when both the loader flag and the background-loading setting are
 * on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLauncherTest {
    final CompletableFuture<Object> result = new CompletableFuture<>();
    /**
     * Both callbacks complete the future with the outcome and the thread that delivered it, so
     * each test can see where the load ran.
     */
    final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onAdLoaded(Object ad) {
            result.complete(new Object[] {ad, Thread.currentThread()});
        }

        @Override
        public void onAdFailedToLoad(String error) {
            result.complete(new Object[] {error, Thread.currentThread()});
        }
    };

    /**
     * The flag and settings are static state shared by all tests, so each test clears them after
     * running.
     */
    @After
    public void resetFlags() {
        Flags.loaderEnabled.value = false;
        AdsProvider.instance.settings.values.clear();
    }

    Object[] launch(AdUnitInfo info) throws Exception {
        RequestLauncher.launch(RuntimeEnvironment.getApplication(), new AdRequest(), info, listener);
        // Waits up to five seconds for either callback.
        return (Object[]) result.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void loadsInlineUnlessBothFlagsAllowBackground() throws Exception {
        AdUnitInfo info = new AdUnitInfo();
        info.adUnit = "unit-1";
        Flags.loaderEnabled.value = true;
        Object[] got = launch(info);
        // With only the loader flag set, the load runs on the test thread and the loaded object
        // carries the ad unit.
        assertSame(Thread.currentThread(), got[1]);
        assertEquals("unit-1", ((AdRequestSender) got[0]).adUnit);
    }

    @Test
    public void loadsOnTheBackgroundExecutorWhenAllowed() throws Exception {
        Flags.loaderEnabled.value = true;
        AdsProvider.instance.settings.values.put(AdInit.backgroundLoading, true);
        Object[] got = launch(null);
        // With both switches on, the callback comes from another thread; the null ad unit info
        // makes the load fail with the invalid-request message.
        assertNotEquals(Thread.currentThread(), got[1]);
        assertEquals("Invalid ad unit or request", got[0]);
    }
}
