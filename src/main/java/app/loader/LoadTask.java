/*
 * Defers an ad load into a Runnable that holds its inputs until run sends the request and reports
 * to the listener.
 */
package app.loader;

import android.content.Context;

import request.AdRequest;
import request.AdUnitInfo;

import ads.AdRequestSender;

import listener.AdLoadListener;

public final class LoadTask implements Runnable {
	public final Context context;
	public final AdRequest params;
	public final AdUnitInfo info;
	public final AdLoadListener listener;

	public LoadTask(Context context, AdRequest params, AdUnitInfo info, AdLoadListener listener) {
		this.context = context;
		this.params = params;
		this.info = info;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// A null info gives the sender a null ad unit, matching the direct path in
		// RequestLauncher.
		new AdRequestSender(context, params, (info == null ? null : info.adUnit)).load(listener);
	}
}
