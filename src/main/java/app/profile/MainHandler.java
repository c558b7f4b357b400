/*
 * On any message, whatever its contents, posts a LoadPhotoTask for this handler onto the
 * activity's UI thread.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sytaria.Main_Reg2;

public class MainHandler extends Handler {
    public final Main_Reg2 activity;

    public MainHandler(Main_Reg2 main_Reg2, Looper looper) {
        // Messages are delivered on the looper given here.
        super(looper);
        activity = main_Reg2;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.runOnUiThread(new LoadPhotoTask(this));
    }
}
