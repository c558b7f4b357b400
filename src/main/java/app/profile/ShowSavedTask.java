/*
 * Shows one confirmation toast on the activity of the given ResultHandler. It does nothing else,
 * so it leaves the screen open.
 */
package app.profile;

/**
 * The number change was confirmed by the server ("status":"changed").
 */
public final class ShowSavedTask implements Runnable {
    public final ResultHandler task;

    public ShowSavedTask(ResultHandler task) {
        this.task = task;
    }

    @Override
    public final void run() {
        app.listeners.AppUtils.showToast(task.activity, "\u0cae\u0cca\u0cac\u0cc8\u0cb2\u0ccd \u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cc6 \u0cac\u0ca6\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6");
    }
}
