/*
 * Shows a fixed toast on the activity held by the given ResultHandler3; OtpResponseRunnable posts
 * it to the UI thread after it handles the OTP reply.
 */
package app.profile;

import app.listeners.AppUtils;

public final class OtpResentToastRunnable implements Runnable {
    public final ResultHandler3 task;

    public OtpResentToastRunnable(ResultHandler3 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AppUtils.showToast(task.activity, "\u0c92\u0c9f\u0cbf\u0caa\u0cbf \u0cae\u0ca4\u0ccd\u0ca4\u0cc6 \u0c95\u0cb3\u0cc1\u0cb9\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6.");
    }
}
