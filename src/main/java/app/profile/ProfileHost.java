package app.profile;

import sytaria.Main_Reg2;

/**
 * The form screen whose post has been answered, for ProfileEditTask and the notice runnables.
 */
public final class ProfileHost {
    public final Main_Reg2 activity;

    public ProfileHost(Main_Reg2 activity) {
        this.activity = activity;
    }
}
