/*
 * Shows a single error toast on the activity held by the given ResultHandler. Running it has no
 * other effect and leaves the screen open.
 */
package app.profile;

/**
 * The server did not confirm the number change.
 */
public final class ShowSaveErrorTask implements Runnable {
    /**
     * Supplies the activity that the toast is shown on.
     */
    public final ResultHandler task;

    public ShowSaveErrorTask(ResultHandler task) {
        this.task = task;
    }

    @Override
    public final void run() {
        app.listeners.AppUtils.showToast(task.activity, "\u0ca6\u0ccb\u0cb7 \u0c95\u0c82\u0ca1\u0cc1\u0cac\u0c82\u0ca6\u0cbf\u0ca6\u0cc6. \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0caa\u0cc1\u0ca8\u0c83 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf");
    }
}
