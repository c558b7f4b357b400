/*
 * Loads the month grid only while pendingMonthLoad is 0; once NotesItemLongClickListener sets it
 * to 1, this runnable does nothing.
 */
package app.calendar.dateview;

public final class DelayedLoadRunnable implements Runnable {
    public final MonthFragment calendarFragment;

    public DelayedLoadRunnable(MonthFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void run() {
        if (calendarFragment.pendingMonthLoad == 0) {
            calendarFragment.loadMonthGrid();
        }
    }
}
