/*
 * Long-pressing a notification row opens a full-screen translucent confirmation dialog. The row is
 * looked up by the position captured when the listener was made, and its id is turned into text.
 * That text goes to a NotiSearchDeleteListener on one button, while the other button only
 * dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search1;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final Noti_Search1.NotificationAdapter adapter;
    public final int position;

    public DeleteLongClickListener(Noti_Search1.NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        Noti_Search1.NotificationAdapter adapter = this.adapter;
        int position = this.position;
        // The position was fixed when the listener was created, so it must still index the same
        // item; get throws IndexOutOfBoundsException if the list has since shrunk below it.
        Models.NotificationItem item = adapter.items.get(position);
        Noti_Search1 activity = (Noti_Search1) adapter.activity;
        // Appending the id to an empty builder gives its text form, which is what the delete
        // listener receives.
        String itemId = TextUtil.createBuilderOf("").append(item.id).toString();
        // A null activity fails here, before the Dialog constructor receives it.
        Objects.requireNonNull(activity);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);
        Button btnSet = (Button) TextUtil.setDialogLayoutAndFind(dialog, -1, -1, R.id.btnSet);
        // These views are looked up only after setContentView, because findViewById searches the
        // dialog's current layout.
        Button btnOk = dialog.findViewById(R.id.btnok);
        TextView headTxt = dialog.findViewById(R.id.head_txt);
        TextView editText = dialog.findViewById(R.id.editText1);
        btnSet.setText("\u0cb9\u0ccc\u0ca6\u0cc1");
        btnOk.setText("\u0c85\u0cb2\u0ccd\u0cb2");
        // The header takes no space in this dialog.
        headTxt.setVisibility(View.GONE);
        editText.setText("\u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf\u0ca6 \u0caa\u0cc1\u0c9f\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca4\u0cca\u0cb2\u0c97\u0cbf\u0cb8\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1?");
        // The dialog itself is passed along, so the delete listener works with the same dialog
        // this method shows.
        btnSet.setOnClickListener(new NotiSearchDeleteListener(activity, 0, itemId, dialog));
        btnOk.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
        // Returning true consumes the long press, so the row's click does not also run on release.
        return true;
    }
}
