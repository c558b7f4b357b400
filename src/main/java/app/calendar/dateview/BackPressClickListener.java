/*
 * Click handler that asks the fragment's hosting activity to handle a back press, exactly as the
 * system back key would.
 */
package app.calendar.dateview;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {
    public final MonthFragment fragment;

    public BackPressClickListener(MonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
