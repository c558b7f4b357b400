package smart.tools.lib.helpers;

import android.view.View;

import brinoria.smart.tool.smarttoolslib.MainActivity;

/**
 * Second image of the tracker chooser. The tracker screens it opened are not in the program, so it
 * says so.
 */
public class TrackerSecondOptionListener implements View.OnClickListener {
    public final MainActivity activity;

    public TrackerSecondOptionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showToast(activity, "This tracker is not available");
    }
}
