/*
 * Click handler that saves the fragment's "title" argument as the "share_date" preference, hides
 * the ad layout and, 10 ms later, runs ShareScreenshotTask on the current thread's looper.
 */
package app.calendar.dateview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Objects;

import app.text.util.TextUtil;

public final class ShareClickListener implements View.OnClickListener {
    public final DateDetailFragment fragment;

    public ShareClickListener(DateDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        DateDetailFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        System.out.println("======click share");
        fragment.prefs.putString2(fragment.getActivity(), "share_date", TextUtil.createBuilderOf("").append(fragment.arguments.getString("title")).toString());
        // The layout is hidden before the delayed post, so it is already GONE when
        // ShareScreenshotTask runs.
        fragment.adLayout.setVisibility(View.GONE);
        new Handler(Looper.myLooper()).postDelayed(new ShareScreenshotTask(fragment), 10L);

    }
}
