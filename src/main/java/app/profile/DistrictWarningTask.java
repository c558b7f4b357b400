package app.profile;

/**
 * After dnd_value 1 was stored: the notice that the listing is not shown to users for 2 days.
 */
public final class DistrictWarningTask implements Runnable {
    public final ProfileFragment.DndUiHandler owner;

    public DistrictWarningTask(ProfileFragment.DndUiHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.showInfoDialog(1, 1);
    }
}
