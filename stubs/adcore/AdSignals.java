// Stand-in for a Google Mobile Ads internal (invented name): the click signer, which adds the spam signals (ms) to click URLs.
package adcore;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

public class AdSignals {
    public Uri generateClickUrl(Uri uri, Context context, View view, Activity activity) throws ClickException {
        if (context == null) throw new ClickException("No context for click signals");
        String signals = context.getPackageName() + ":" + (view == null ? "" : view.getWidth() + "x" + view.getHeight());
        String ms = Base64.encodeToString(signals.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        return app.ads2.AdEngine.appendParam(uri, "ms", ms);
    }
}
