package listeners;

import android.view.View;

import image_slider.Activity_slider1;

/** Next arrow of the month pages: one page on (the pager stops at the last). */
public class NextClickListener implements View.OnClickListener {
    public final Activity_slider1 activity;

    public NextClickListener(Activity_slider1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1);
    }
}
