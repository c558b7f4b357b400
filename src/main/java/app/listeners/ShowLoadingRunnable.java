/*
 * A task that shows a loading dialog on the policy screen, run through the PolicyWebViewClient
 * that owns it; it does nothing once the activity is finishing.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_policy;

/**
 * Shows the loading dialog unless the activity is finishing.
 */
public final class ShowLoadingRunnable implements Runnable {
    public final Main_policy.PolicyWebViewClient owner;

    @Override
    public final void run() {
        String messagech = "ಲೋಡಿಂಗ್-ಕಾಯುವುದು...";
        Main_policy.PolicyWebViewClient inner = this.owner;
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // that case is skipped.
        if (!inner.activity.isFinishing()) {
            // The dialog is shown without keeping a reference, so this task cannot dismiss it
            // later.
            AppUtils.createLoadingDialog(inner.activity, messagech, Boolean.FALSE).show();
        }
    }

    public ShowLoadingRunnable(Main_policy.PolicyWebViewClient owner) {
        this.owner = owner;
    }
}
