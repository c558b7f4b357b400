/*
 * Click handler that makes the activity hosting a DateDetailFragment act as if the back button
 * were pressed.
 */
package app.calendar.dateview;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final DateDetailFragment fragment;

    public BackClickListener(DateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
