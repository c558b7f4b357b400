package app.listeners;

import android.database.Cursor;
import android.database.SQLException;
import android.view.View;

import java.util.Objects;

import brinoria.diya_library.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

/**
 * Toggles whether the current notice is in notify_saved. Rows are matched by title and message,
 * not by id.
 */
public final class SaveNotiToggleListener implements View.OnClickListener {
    public final notiview_Activity activity;

    @Override
    public final void onClick(View view) {
        notiview_Activity this$0 = activity;
        Objects.requireNonNull(this$0);
        Cursor cursor = null;
        try {
            // Values are bound as arguments. String.valueOf turns a null title or message into
            // "null", so the query still runs.
            cursor = this$0.database.rawQuery("select * from notify_saved where title = ? and message = ?", new String[]{String.valueOf(this$0.title), String.valueOf(this$0.message)});
            // With no match, the notice is inserted and the icon switches to the remove label.
            // With a match, every row with that title and message is deleted.
            if (cursor.getCount() == 0) {
                this$0.database.execSQL("INSERT INTO notify_saved(id,title,message) values (?,?,?);", new Object[]{String.valueOf(this$0.noticeId), String.valueOf(this$0.title), String.valueOf(this$0.message)});
                String str = "ತೊಲಗಿಸಿ";
                this$0.statusIcon.setImageBitmap(notiview_Activity.createTextBitmap(str, this$0.getResources().getDimension(R.dimen.txt_25), -1));
                this$0.showInfoDialog();
            } else {
                this$0.database.execSQL("delete from notify_saved where title = ? and message = ?", new Object[]{String.valueOf(this$0.title), String.valueOf(this$0.message)});
                this$0.statusIcon.setImageBitmap(notiview_Activity.createTextBitmap("ಸೇವ್", this$0.getResources().getDimension(R.dimen.txt_25), -1));
                AppUtils.showToast(this$0, "ಸೇವ್ ಮಾಡಲಾದ ಸಮಾಚಾರವನ್ನು ತೆಗೆದುಹಾಕಲಾಗಿದೆ");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // cursor is still null if rawQuery throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public SaveNotiToggleListener(notiview_Activity notiview_Activity) {
        activity = notiview_Activity;
    }
}
