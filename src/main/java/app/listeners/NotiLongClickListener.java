/*
 * Starts selection mode in Noti_Fragment when a notification row is long-pressed. The menu
 * switches to delete and select-all actions, and the action bar shows its up button. The row's id
 * clause is added to selectionQuery, and the check state array is rebuilt so only the pressed row
 * is checked.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.text.util.TextUtil;

public final class NotiLongClickListener implements android.view.View.OnLongClickListener {
        public final Noti_Fragment.NotiAdapter holder;
        public final int position;

        public NotiLongClickListener(Noti_Fragment.NotiAdapter holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final boolean onLongClick(android.view.View v) {
            Noti_Fragment.NotiAdapter h = this.holder;
            int pos = this.position;

            android.view.MenuItem item = h.fragment.menu.findItem(R.id.action_delete);
            android.view.MenuItem item2 = h.fragment.menu.findItem(R.id.action_refresh);
            android.view.MenuItem item3 = h.fragment.menu.findItem(R.id.action_search);
            android.view.MenuItem item55 = h.fragment.menu.findItem(R.id.action_all);
            android.view.MenuItem item56 = h.fragment.menu.findItem(R.id.action_no);

            item.setVisible(true);
            item55.setVisible(true);
            item2.setVisible(false);
            item56.setVisible(false);
            item3.setVisible(false);

            h.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            h.fragment.getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Uses the same clause format as NotiItemClickListener, so that listener's replace on
            // uncheck removes exactly this text.
            h.fragment.selectionQuery = TextUtil.appendMapValueThenSuffix(h.fragment.notifyList.get(pos), "idd", new StringBuilder().append(h.fragment.selectionQuery).append(" or id='"), "'");
            h.fragment.selectAll = true;
            h.fragment.selectMode = true;
            h.fragment.checkAllValue = false;
            h.fragment.selectedPosition = pos;
            h.fragment.checkedStates[pos] = true;

            // The array is allocated fresh at the current notifyList size, so every row index has
            // a slot.
            h.fragment.checkedStates = new boolean[h.fragment.notifyList.size()];

            // selectAll was just set to true, so each entry is true only at selectedPosition. With
            // 5 rows and pos 2, the array becomes false, false, true, false, false.
            for (int i = 0; i < h.fragment.notifyList.size(); i++) {
                if (h.fragment.selectAll) {
                    h.fragment.checkedStates[i] = (h.fragment.selectedPosition == i);
                } else {
                    h.fragment.checkedStates[i] = h.fragment.checkAllValue;
                }
            }
            h.fragment.adapter.notifyDataSetChanged();
            // Returning true consumes the long press, so the view does not also deliver a
            // normal click on release.
            return true;
        }
    }
