/*
 * A long press on a notification search row builds a full-screen translucent confirmation dialog
 * from the nodate_dia layout. The confirm button hands the row's id to NotiDeleteClickListener2,
 * and the other button goes to SearchDialogCloseListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class NotiSearchLongClickListener implements View.OnLongClickListener {
    public final Noti_Search.SearchAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        Models.NotificationItem item = adapter.items.get(position);
        final Noti_Search search = adapter.search;
        // The id becomes its decimal text, so 7 becomes "7"; this string is what
        // NotiDeleteClickListener2 receives.
        String notification_id = TextUtil.createBuilderOf("").append(item.id).toString();
        Dialog dia = new Dialog(search, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dia.setContentView(R.layout.nodate_dia);
        // The confirm button comes from R.id.btnSet and the cancel button from R.id.btnok, so
        // these ids do not match the roles their names suggest.
        Button btnok = (Button) TextUtil.setDialogLayoutAndFind(dia, -1, -1, R.id.btnSet);
        Button btnclose = (Button) dia.findViewById(R.id.btnok);
        TextView head_txt = (TextView) dia.findViewById(R.id.head_txt);
        TextView editText1 = (TextView) dia.findViewById(R.id.editText1);
        btnok.setText("ಹೌದು");
        btnclose.setText("ಅಲ್ಲ");
        // With the heading hidden, the question set in editText1 is the only prompt.
        head_txt.setVisibility(android.view.View.GONE);
        editText1.setText("ಆಯ್ಕೆಮಾಡಿದ ಪುಟವನ್ನು ತೊಲಗಿಸುವುದು?");
        // Both buttons take the color from AppUtils.getThemeColor for this activity.
        btnok.setBackgroundColor(AppUtils.getThemeColor(search));
        btnclose.setBackgroundColor(AppUtils.getThemeColor(search));
        // Each button's listener is given dia itself.
        btnok.setOnClickListener(new NotiDeleteClickListener2(search, 0, notification_id, dia));
        btnclose.setOnClickListener(new SearchDialogCloseListener(dia));
        dia.show();
        // Returning true consumes the long press, so the row's click does not also run on release.
        return true;
    }

    public NotiSearchLongClickListener(Noti_Search.SearchAdapter searchAdapter, int position) {
        adapter = searchAdapter;
        this.position = position;
    }
}
