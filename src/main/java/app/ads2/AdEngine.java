/*
 * Loads ads into a future and prepares ad click URLs. isAdUri checks that a URI has a listed ad
 * host and click path, and appendParam inserts a query parameter while keeping adurl last. The
 * constructor only stores the services it receives.
 */
package app.ads2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import adcore.AdClock;
import adcore.AdContext;
import adcore.AdMetrics;
import adcore.AdOptions;
import adcore.AdSignals;
import adcore.AdTimer;
import adcore.Gateway;
import ads.AdRequestSender;
import listener.AdLoadListener;
import adcore.AdFuture;
import request.AdRequest;

/**
 * Loads ads and signs their click URLs (built by DependencyProvider kind 0).
 */
public class AdEngine {
    /**
     * These are matched as host suffixes, so the leading dot requires a subdomain:
     * ad.doubleclick.net matches, while doubleclick.net alone does not.
     */
    public static final String[] AD_HOSTS = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};
    /**
     * These may appear anywhere in the path, so /x/aclk/y also counts as a click path.
     */
    public static final String[] CLICK_PATHS = {"/aclk", "/pcs/click", "/dbm/clk"};

    public final AdOptions options;
    public final Context context;
    public final AdTimer timer;
    public final AdSignals clickSigner;
    public final Gateway gateway;
    public final ScheduledExecutorService executor;
    public final AdClock clock;
    public final AdMetrics session;
    public final AdContext adContext;

    public AdEngine(AdOptions options, Context context, AdTimer timer, AdSignals clickSigner, Gateway gateway, ScheduledExecutorService executor, AdClock clock, AdMetrics session, AdContext adContext) {
        this.options = options;
        this.context = context;
        this.timer = timer;
        this.clickSigner = clickSigner;
        this.gateway = gateway;
        this.executor = executor;
        this.clock = clock;
        this.session = session;
        this.adContext = adContext;
    }

    /** Starts the load; the future gives the loaded ad, or fails on error or after timeout ms. */
    public AdFuture loadAd(Context context, String adUnitId, AdRequest adRequest, Bundle extras, long timeout) {
        AdFuture result = new AdFuture();
        // The listener completes the future the caller already holds, with the ad on success or
        // with an exception carrying the error text on failure.
        new AdRequestSender(context, adRequest, adUnitId).load(new AdLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
                result.complete(ad);
            }

            @Override
            public void onAdFailedToLoad(String error) {
                result.completeExceptionally(new Exception(error));
            }
        });
        result.orTimeout(timeout, TimeUnit.MILLISECONDS);
        return result;
    }

    /** A click URL of an ad server: an ad host and a click path. */
    public boolean isAdUri(Uri uri) {
        String host = uri.getHost(), path = uri.getPath();
        // A URI without a host or path, such as a relative or opaque one, never counts as an ad
        // click.
        if (host == null || path == null) return false;
        boolean adHost = false, clickPath = false;
        for (String h : AD_HOSTS) adHost |= host.endsWith(h);
        for (String p : CLICK_PATHS) clickPath |= path.contains(p);
        return adHost && clickPath;
    }

    /** Adds name=value to the query, before "adurl" when present, since adurl must stay last. */
    public static Uri appendParam(Uri uri, String name, String value) {
        String s = uri.toString();
        int at = s.indexOf("&adurl=");
        if (at == -1) at = s.indexOf("?adurl=");
        // With no adurl parameter, the pair is simply appended, and the builder encodes both the
        // name and the value.
        if (at == -1) return uri.buildUpon().appendQueryParameter(name, value).build();
        // The prefix keeps the & or ? that was found, so the new pair takes adurl's place. For
        // ...?a=1&adurl=z with sig=v the result is ...?a=1&sig=v&adurl=z, and for ...?adurl=z it
        // is ...?sig=v&adurl=z. Only the value is encoded here.
        return Uri.parse(s.substring(0, at + 1) + name + "=" + Uri.encode(value) + "&" + s.substring(at + 1));
    }
}
