// Stand-in for Google Mobile Ads' InterstitialAd: loads at once on the main looper, shows once in a full-screen dialog and reports its dismissal or a failure to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public final String adUnit;
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    public InterstitialAd(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Loads an ad of the ad unit; an empty ad unit fails the load. */
    public static void load(Context context, String adUnit, InterstitialAdLoadCallback callback) {
        // Any non-empty ad unit loads here with no request sent, unlike Google Mobile Ads, which
        // fetches an ad and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnit)) callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit"));
            else callback.onAdLoaded(new InterstitialAd(adUnit));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad over the activity until the user closes it; an ad shows once, never over a finishing activity. */
    public void show(Activity activity, AdListener listener) {
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(shown ? "The ad has already been shown." : "The activity is finishing."));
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
            fullScreenContentCallback.onAdDismissedFullScreenContent();
            listener.onAdClosed();
        });
        dialog.show();
        fullScreenContentCallback.onAdShowedFullScreenContent();
    }
}
