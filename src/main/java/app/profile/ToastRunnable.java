/*
 * Runnable that, when run, shows a fixed toast on the outer activity of the given Preview_progi
 * response handler and does nothing else.
 */
package app.profile;

import sytaria.Preview_progi.ResponseHandler;

import app.listeners.AppUtils;

public final class ToastRunnable implements Runnable {
	public final ResponseHandler handler;
	public ToastRunnable(ResponseHandler owner) {
		this.handler = owner;
	}
	@Override
	public final void run() {
		AppUtils.showToast(handler.outer,
				"\u0ca6\u0cc2\u0cb0\u0cc1 \u0c95\u0cb3\u0cc1\u0cb9\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6");
	}
}
