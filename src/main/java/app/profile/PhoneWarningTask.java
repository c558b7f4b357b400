package app.profile;

/**
 * After dnd_value 2 was stored: the notice that the phone number is not shown to users for 2 days.
 */
public final class PhoneWarningTask implements Runnable {
    public final ProfileFragment.DndUiHandler owner;

    public PhoneWarningTask(ProfileFragment.DndUiHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.showInfoDialog(1, 2);
    }
}
