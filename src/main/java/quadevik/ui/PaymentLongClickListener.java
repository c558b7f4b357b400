/*
 * Swallows long clicks: returning true marks each one as handled. It holds no state, so the single
 * INSTANCE can be shared.
 */
package quadevik.ui;

import android.view.View;

public final class PaymentLongClickListener implements View.OnLongClickListener {

	public static final PaymentLongClickListener INSTANCE = new PaymentLongClickListener();

	public PaymentLongClickListener() {
	}

	@Override
	public final boolean onLongClick(View v) {
		return true;
	}

}
