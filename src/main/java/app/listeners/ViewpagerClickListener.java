/*
 * Click handler that opens the view pager activity's go-to dialog through showGotoDialog, ignoring
 * which view was clicked.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

public final class ViewpagerClickListener implements View.OnClickListener{
    public final Viewpager_Activity activity;

    public ViewpagerClickListener(Viewpager_Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        activity.showGotoDialog();
    }
}
