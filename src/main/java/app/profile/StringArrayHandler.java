/*
 * On any message, posts a SubmitResponseTask built from this handler and the items array onto the
 * activity's UI thread. The same array given at construction is passed each time.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sytaria.Main_Reg2;

public class StringArrayHandler extends Handler {
    public final Main_Reg2 activity;
    public final String[] items;

    public StringArrayHandler(Main_Reg2 main_Reg2, Looper looper, String[] arr) {
        super(looper);
        activity = main_Reg2;
        items = arr;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.runOnUiThread(new SubmitResponseTask(this, this.items));
    }
}
