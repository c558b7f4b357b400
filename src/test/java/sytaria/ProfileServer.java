package sytaria;

import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import picker.base.PopupDialog;

import static org.robolectric.Shadows.shadowOf;

/** The stand-in server on a loopback port over a temp data folder, for the directory's tests. */
final class ProfileServer extends testing.StandInServer {
    ProfileServer() throws Exception {
        super("profiles");
    }

    /** Runs the main looper until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testing.MainLooper.waitFor(done, 10000);
    }

    /** Waits for the picker dialog to show, then taps its row at position. */
    static void pick(int position) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog && ShadowDialog.getLatestDialog().isShowing());
        ((PopupDialog<?>) ShadowDialog.getLatestDialog()).listView.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
