/*
 * Long-click handler that always returns true, so the view's default long-press behaviour never
 * runs.
 */
package app.profile;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
	public static final LongClickConsumer instance = new LongClickConsumer();
	@Override
	public final boolean onLongClick(View view) {
		return true;
	}
}
