/*
 * Toggles whether the notice shown in ST_Activity is stored in the notify_saved table of savedDb.
 * A lookup by title and message decides the direction: no match inserts a row with the notice id,
 * and a match deletes the rows with that title and message. The save button's bitmap is then
 * redrawn with a different label, and an info dialog or a toast reports the change.
 */
package app.listeners;

import android.database.SQLException;

import brinoria.diya_library.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class FavoriteToggleClickListener implements android.view.View.OnClickListener {

    public final ST_Activity activity;

    public FavoriteToggleClickListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ST_Activity activity = this.activity;
        android.database.Cursor cursor = null;

        try {
            // Bound parameters keep quotes or other SQL characters in the title and message from
            // breaking the statement.
            cursor = activity.savedDb.rawQuery(
                "select * from notify_saved where title = ? and message = ?",
                new String[]{String.valueOf(activity.titleText), String.valueOf(activity.message)});

            // The match uses title and message, not id, so two notices with identical text count
            // as one saved entry.
            if (cursor.getCount() == 0) {
                activity.savedDb.execSQL(
                    "INSERT INTO notify_saved(id,title,message) values (?,?,?)",
                    new Object[]{
                        String.valueOf(activity.noticeId),
                        String.valueOf(activity.titleText),
                        String.valueOf(activity.message)});

                activity.saveFab.setImageBitmap(
                    ST_Activity.createTextBitmap(
                        "ತೊಲಗಿಸಿ",
                        activity.getResources().getDimension(R.dimen.txt_25),
                        -1
                    )
                );

                activity.showInfoDialog();
            } else {
                // Deletes every row matching both values, so duplicate rows with the same text are
                // removed together.
                activity.savedDb.execSQL(
                    "delete from notify_saved where title = ? and message = ?",
                    new Object[]{String.valueOf(activity.titleText), String.valueOf(activity.message)});

                activity.saveFab.setImageBitmap(
                    ST_Activity.createTextBitmap(
                        "ಸೇವ್",
                        activity.getResources().getDimension(R.dimen.txt_25),
                        -1
                    )
                );

                AppUtils.showToast(activity, "ಸೇವ್ ಮಾಡಲಾದ ಸಮಾಚಾರವನ್ನು ತೆಗೆದುಹಾಕಲಾಗಿದೆ");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both branches and when an error
            // occurs.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
