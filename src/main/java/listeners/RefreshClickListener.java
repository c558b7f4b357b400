package listeners;

import android.view.View;
import android.widget.ImageView;

import image_slider.Activity_slider1;

/** Refresh arrow of the month pages: goes back to the current month and hides itself. */
public class RefreshClickListener implements View.OnClickListener {
    public final Activity_slider1 activity;
    public final ImageView refresh;

    public RefreshClickListener(Activity_slider1 activity, ImageView refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(activity.currentMonth);
        refresh.setVisibility(View.INVISIBLE);
    }
}
