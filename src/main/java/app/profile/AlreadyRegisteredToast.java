/*
 * Runnable that shows a fixed Kannada toast on the register handler's owner;
 * RegisterResponseRunnable posts it when the reply reports the number already exists.
 */
package app.profile;

import sytaria.num_reg;

import app.listeners.AppUtils;

public final class AlreadyRegisteredToast implements Runnable {
    public final num_reg.RegisterHandler host;

    public AlreadyRegisteredToast(num_reg.RegisterHandler host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AppUtils.showToast(host.owner, "ಸಂಖ್ಯೆ ಈಗಾಗಲೇ ನೋಂದಾಯಿಸಲಾಗಿದೆ");
    }
}
