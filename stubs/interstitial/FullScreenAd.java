// Stand-in for Google Mobile Ads' interstitial ad (invented name): loads at once on the main looper, shows once in a full-screen dialog and reports its dismissal or a failure to show.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import ads.AdEventListener;
import ads.LoadError;
import ads.ShowError;
import internal.ContentListener;

public class FullScreenAd {
    public final String adUnit;
    public ContentListener contentListener;
    public boolean shown;

    public FullScreenAd(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Loads an ad of the ad unit; an empty ad unit fails the load. */
    public static void load(Context context, String adUnit, InterstitialLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnit)) listener.onLoadFailed(new LoadError("Invalid ad unit"));
            else listener.onLoaded(new FullScreenAd(adUnit));
        });
    }

    public void setContentListener(ContentListener listener) {
        contentListener = listener;
    }

    /** Shows the ad over the activity until the user closes it; an ad shows once, never over a finishing activity. */
    public void show(Activity activity, AdEventListener events) {
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            contentListener.onShowFailed(new ShowError(shown ? "The ad has already been shown." : "The activity is finishing."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView close = new TextView(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Anuncio: " + adUnit + "\n\n✕ Cerrar");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnDismissListener(d -> {
            contentListener.onDismissed();
            events.onClosed();
        });
        dialog.show();
        contentListener.onShown();
    }
}
