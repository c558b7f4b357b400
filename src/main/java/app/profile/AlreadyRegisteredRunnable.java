/*
 * Posted to the UI thread by OtpResponseRunnable2 when the server says the number exists, it shows
 * a fixed toast on the handler's activity.
 */
package app.profile;

public final class AlreadyRegisteredRunnable implements Runnable {
    public final UiHandler verifyTask;

    public AlreadyRegisteredRunnable(UiHandler verifyTask) {
        this.verifyTask = verifyTask;
    }

    @Override
    public final void run() {
        app.listeners.AppUtils.showToast(verifyTask.activity, "ಸಂಖ್ಯೆ ಈಗಾಗಲೇ ನೋಂದಾಯಿಸಲಾಗಿದೆ");
    }
}
