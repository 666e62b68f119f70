package app.ads2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.concurrent.Callable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import adcore.AdLogger;
import adcore.ClickException;

public final class ClickUrlCallable implements Callable<Object> {
    public final AdEngine owner;
    public final Uri clickUrl;
    public final IObjectWrapper viewHolder;

    public ClickUrlCallable(AdEngine owner, Uri clickUrl, IObjectWrapper viewHolder) {
        this.owner = owner;
        this.clickUrl = clickUrl;
        this.viewHolder = viewHolder;
    }

    // Adds spam signals to the click URL; fails if the "ms" parameter is still missing.
    @Override
    public final Object call() throws Exception {
        Uri uri = clickUrl;
        try {
            Context context = owner.context;
            View view = (View) ObjectWrapper.unwrap(viewHolder);
            // A ClickException is only logged and leaves uri as the original URL, so the check
            // below decides the result.
            uri = owner.clickSigner.generateClickUrl(uri, context, view, null);
        } catch (ClickException e) {
            AdLogger.error("", e);
        }
        // Throwing fails the Callable. A URL that already carried "ms" passes even if signing
        // failed.
        if (uri.getQueryParameter("ms") == null) throw new Exception("Failed to append spam signals to click url.");
        return uri;
    }
}
