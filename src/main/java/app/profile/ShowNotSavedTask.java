package app.profile;

/**
 * After dnd_value 0 was stored: tells that the listing is shown to customers again.
 */
public final class ShowNotSavedTask implements Runnable {
    public final ProfileFragment.DndUiHandler owner;

    public ShowNotSavedTask(ProfileFragment.DndUiHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        app.listeners.AppUtils.showToast(owner.fragment.getActivity(), "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cb9\u0c95\u0cb0\u0cbf\u0c97\u0cc6 \u0ca4\u0ccb\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6");
    }
}
