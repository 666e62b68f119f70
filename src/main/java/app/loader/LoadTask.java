package app.loader;

import android.content.Context;

import request.AdRequest;
import request.CicloGroup;

import ads.AdRequestSender;

import listener.AdLoadListener;

/**
 * Carries the launch arguments so the direct-path load call can run later on the executor.
 */
public final class LoadTask implements Runnable {
	public final Context context;
	public final AdRequest params;
	public final CicloGroup info;
	public final AdLoadListener listener;

	public LoadTask(Context context, AdRequest params, CicloGroup info, AdLoadListener listener) {
		this.context = context;
		this.params = params;
		this.info = info;
		this.listener = listener;
	}

	@Override
	public final void run() {
		Context context = this.context;
		AdRequest params = this.params;
		CicloGroup info = this.info;
		AdLoadListener listener = this.listener;
		// A null info gives a null ad unit, the same as the direct path.
		new AdRequestSender(context, params, (info == null ? null : info.adUnit)).load(listener);
	}
}
