/*
 * Attaches three prebuilt panels to the DateDetailFragment's nearam, kalam and rasi layouts, then
 * loads the date named by the fragment's "title" argument.
 */
package app.calendar.dateview;

import android.view.View;

public final class AddViewsRunnable implements Runnable {
    public final DateDetailFragment fragment;
    public final View panel1;
    public final View panel2;
    public final View panel3;

    public AddViewsRunnable(DateDetailFragment fragment, View panel1, View panel2, View panel3) {
        this.fragment = fragment;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
    }
    @Override
    public final void run() {
        DateDetailFragment fragment = this.fragment;
        fragment.nearamLayout.addView(panel1);
        fragment.kalamLayout.addView(panel2);
        fragment.rasiLayout.addView(panel3);
        // loadDate is called only after all three panels have been added to their layouts.
        fragment.loadDate(fragment.arguments.getString("title"));
    }

}
