/*
 * Toggles whether the notification shown in notiview_Activity is saved in the "notify_saved"
 * table. A lookup on title and message decides the direction: with no matching row, it inserts
 * one, relabels the status icon and shows an info dialog; with a matching row, it deletes it,
 * relabels the icon and shows a toast. The cursor is closed in the finally block.
 */
package app.listeners;

import android.database.Cursor;
import android.database.SQLException;
import android.view.View;

import java.util.Objects;

import brinoria.diya_library.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class SaveNotiToggleListener implements View.OnClickListener {
    public final notiview_Activity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Cursor cursor = null;
        try {
            // Matching uses title and message, not id, so two notices with identical text count as
            // one saved entry. String.valueOf turns a null title into the text "null".
            cursor = activity.database.rawQuery("select * from notify_saved where title = ? and message = ?", new String[]{String.valueOf(activity.title), String.valueOf(activity.message)});
            if (cursor.getCount() == 0) {
                activity.database.execSQL("INSERT INTO notify_saved(id,title,message) values (?,?,?);", new Object[]{String.valueOf(activity.noticeId), String.valueOf(activity.title), String.valueOf(activity.message)});
                // The new label is drawn into a bitmap at the txt_25 dimension, and showInfoDialog
                // runs after that.
                activity.statusIcon.setImageBitmap(notiview_Activity.createTextBitmap("ತೊಲಗಿಸಿ", activity.getResources().getDimension(R.dimen.txt_25), -1));
                activity.showInfoDialog();
            } else {
                activity.database.execSQL("delete from notify_saved where title = ? and message = ?", new Object[]{String.valueOf(activity.title), String.valueOf(activity.message)});
                activity.statusIcon.setImageBitmap(notiview_Activity.createTextBitmap("ಸೇವ್", activity.getResources().getDimension(R.dimen.txt_25), -1));
                AppUtils.showToast(activity, "ಸೇವ್ ಮಾಡಲಾದ ಸಮಾಚಾರವನ್ನು ತೆಗೆದುಹಾಕಲಾಗಿದೆ");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public SaveNotiToggleListener(notiview_Activity notiview_Activity) {
        activity = notiview_Activity;
    }
}
