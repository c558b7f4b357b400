package listeners;

import android.view.View;

import image_slider.Activity_slider1;

/** Previous arrow of the month pages: one page back (the pager stops at the first). */
public class PreviousClickListener implements View.OnClickListener {
    public final Activity_slider1 activity;

    public PreviousClickListener(Activity_slider1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(activity.pager.getCurrentItem() - 1);
    }
}
