/*
 * When run, shows a single fixed toast on the ProfileHost's activity and does nothing else.
 */
package app.profile;

import app.listeners.AppUtils;

public final class ShowNoticeRunnable2 implements Runnable {
    public final ProfileHost owner;

    public ShowNoticeRunnable2(ProfileHost profileHost) {
        this.owner = profileHost;
    }

    @Override
    public final void run() {
        AppUtils.showToast(this.owner.activity, "\u0ca6\u0cc6\u0cc2\u0cd5\u0cb7 \u0c95\u0c82\u0ca1\u0cc1\u0cac\u0c82\u0ca6\u0cbf\u0ca6\u0cc6. \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0caa\u0cc1\u0ca8\u0c83 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf");
    }
}
