/*
 * Starts an ad load after initialization, either inline or on the background executor, depending
 * on a flag and a provider setting.
 */
package app.loader;

import android.content.Context;

import request.AdRequest;
import request.AdUnitInfo;

import provider.AdsProvider;

import ads.AdInit;
import ads.AdRequestSender;
import ads.Executors;
import ads.Flags;
import ads.RequestConfig;

import listener.AdLoadListener;

public class RequestLauncher {
	public final RequestConfig config;

	public static void launch(Context context, AdRequest params, AdUnitInfo info, AdLoadListener listener) {
		// Initialization runs on every launch and always precedes the setting lookup that reads
		// AdInit.backgroundLoading.
		AdInit.initialize(context);
		// Load on the calling thread unless both flags allow background loading
		if (!Flags.loaderEnabled.get() || !AdsProvider.instance.settings.get(AdInit.backgroundLoading)) {
			new AdRequestSender(context, params, (info != null ? info.adUnit : null)).load(listener);
		} else {
			// LoadTask performs the same AdRequestSender load as the inline branch, only later on
			// the background executor.
			Executors.background.execute(new LoadTask(context, params, info, listener));
		}
	}

	public RequestLauncher(RequestConfig config) {
		this.config = config;
	}
}
