package app.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.Executor;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Starts the review dialog through the Play Core wrapper activity and reports its completion to
 * ReviewCompleteListener.
 */
public final class ReviewFlowListener implements l.e.b.f.a.i.a_2 {
    private final Main_open activity;
    private final l.e.b.f.a.g.c_2 reviewManager;
    public ReviewFlowListener(Main_open activity, l.e.b.f.a.g.c_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
    @Override
    public final void a(l.e.b.f.a.i.r_2 task) {
        // Launch the in-app review flow once the review info is available
        if (task.g()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.f();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            // Passes the current system UI visibility so the review window can match the caller's
            // bars.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            l.e.b.f.a.i.n_2 completionSource = new l.e.b.f.a.i.n_2<>();
            // The receiver completes completionSource when the review activity returns a result.
            intent.putExtra("result_receiver", new l.e.b.f.a.g.b_2(reviewManager.b, completionSource));
            activity.startActivity(intent);
            l.e.b.f.a.i.r_2 flowTask = completionSource.a;
            ReviewCompleteListener listener = new ReviewCompleteListener(activity);
            Executor executor = l.e.b.f.a.i.e_2.a;
            // The listener is attached after startActivity. It runs on the given executor once
            // flowTask completes.
            flowTask.b.a(new l.e.b.f.a.i.g_2<>(executor, listener));
            flowTask.d();
        }
    }
}
