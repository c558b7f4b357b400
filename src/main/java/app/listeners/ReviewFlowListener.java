package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Starts the review dialog once the review info is available and reports its completion to
 * ReviewCompleteListener.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    private final Main_open activity;
    private final ReviewManager reviewManager;

    public ReviewFlowListener(Main_open activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // Launch the in-app review flow once the review info is available
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            ReviewCompleteListener listener = new ReviewCompleteListener(activity);
            // The listener runs on the main thread once flowTask completes.
            flowTask.addOnCompleteListener(listener);
        }
    }
}
