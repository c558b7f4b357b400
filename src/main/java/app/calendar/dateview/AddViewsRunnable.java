package app.calendar.dateview;

import android.view.View;

public final class AddViewsRunnable implements Runnable {
    public final DateDetailFragment fragment;
    public final View panel1;
    public final View panel2;
    public final View panel3;

    public AddViewsRunnable(DateDetailFragment fragment, View view, View view2, View view3) {
        this.fragment = fragment;
        this.panel1 = view;
        this.panel2 = view2;
        this.panel3 = view3;
    }
    @Override
    public final void run() {
        DateDetailFragment fragment = this.fragment;
        View view = this.panel1;
        View view2 = this.panel2;
        View view3 = this.panel3;
        fragment.nearamLayout.addView(view);
        fragment.kalamLayout.addView(view2);
        fragment.rasiLayout.addView(view3);
        fragment.loadDate(fragment.arguments.getString("title"));
    }

}
