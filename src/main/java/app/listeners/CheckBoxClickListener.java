/*
 * Click handler for one row's checkbox in the notification list that switches the fragment's menu
 * into selection mode and keeps a query-style selection string in step with the ticked rows. It
 * writes into state owned by the adapter's fragment: the checkedStates array, the selectionQuery
 * string and the notifyList entries, all indexed by the row position captured at construction.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment.NotiAdapter;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final NotiAdapter listener;
    public final int position;

    public CheckBoxClickListener(NotiAdapter notiAdapter, int i) {
        this.listener = notiAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NotiAdapter notiAdapter = this.listener;
        int i = this.position;
        // Any single toggle clears the select-all flag, because the selection is now made row by
        // row.
        notiAdapter.fragment.checkAllValue = Boolean.FALSE;
        MenuItem findItem = notiAdapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem findItem2 = notiAdapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem findItem3 = notiAdapter.fragment.menu.findItem(R.id.action_search);
        MenuItem findItem4 = notiAdapter.fragment.menu.findItem(R.id.action_all);
        MenuItem findItem5 = notiAdapter.fragment.menu.findItem(R.id.action_no);
        findItem.setVisible(true);
        findItem5.setVisible(false);
        findItem4.setVisible(true);
        findItem2.setVisible(false);
        findItem3.setVisible(false);
        boolean isChecked = ((CheckBox) view).isChecked();
        // Ticking appends " or id='" plus the row's "idd" value and a closing quote; unticking
        // builds the same text and deletes it with replace, which removes every copy of it.
        if (isChecked) {
            notiAdapter.fragment.checkedStates[i] = true;
            notiAdapter.fragment.selectionQuery = TextUtil.appendMapValueThenSuffix(notiAdapter.fragment.notifyList.get(i), "idd", new StringBuilder().append(notiAdapter.fragment.selectionQuery).append(" or id='"), "'");
            return;
        }
        notiAdapter.fragment.checkedStates[i] = false;
        notiAdapter.fragment.selectionQuery = notiAdapter.fragment.selectionQuery.replace(TextUtil.appendMapValueThenSuffix(notiAdapter.fragment.notifyList.get(i), "idd", TextUtil.createBuilderOf(" or id='"), "'"), "");
    }
}
