package app.ads2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.concurrent.Callable;

import dynamic.ViewUnwrapper;
import dynamic.ViewWrapper;

import adcore.AdLogger;
import adcore.ClickException;

public final class ClickUrlCallable implements Callable<Object> {
    public final AdEngine owner;
    public final Uri clickUrl;
    public final ViewWrapper viewHolder;

    public ClickUrlCallable(AdEngine owner, Uri clickUrl, ViewWrapper viewHolder) {
        this.owner = owner;
        this.clickUrl = clickUrl;
        this.viewHolder = viewHolder;
    }

    // Adds spam signals to the click URL; fails if the "ms" parameter is still missing.
    @Override
    public final Object call() throws Exception {
        AdEngine adEngine = owner;
        Uri clickUrl = this.clickUrl;
        ViewWrapper viewHolder  = this.viewHolder;
        Uri uri2 = clickUrl;
        try {
            Context context = adEngine.context;
            View view = (View) ViewUnwrapper.unwrap(viewHolder);
            // A ClickException is only logged and leaves uri2 as the original URL, so the check
            // below decides the result.
            uri2 = adEngine.clickSigner.generateClickUrl(uri2, context, view, null);
        } catch (ClickException e) {
            AdLogger.error("", e);
        }
        // Throwing fails the Callable. A URL that already carried "ms" passes even if signing
        // failed.
        if (uri2.getQueryParameter("ms") == null) throw new Exception("Failed to append spam signals to click url.");
        return uri2;
    }
}
