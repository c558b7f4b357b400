package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Records that the review flow finished.
 */
public final class ReviewCompleteListener implements l.e.b.f.a.i.a_2 {
    public final Main_open activity;
    public ReviewCompleteListener(Main_open activity) {
        this.activity = activity;
    }

    @Override
    public final void a(l.e.b.f.a.i.r_2 task) {
        Main_open activity = this.activity;
        task.e();
        // Written after task.e() returns, without checking any result.
        Main_open.prefs.putString(activity, "review_complete", "review_completed");
    }
}
