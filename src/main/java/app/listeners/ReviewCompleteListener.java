/*
 * Marks the in-app review flow as done for Main_open by saving review_completed under the
 * review_complete key through its shared prefs helper when the task completes.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    public final Main_open activity;
    public ReviewCompleteListener(Main_open activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Main_open activity = this.activity;
        // Written once the flow ends, without checking any result.
        Main_open.prefs.putString(activity, "review_complete", "review_completed");
    }
}
