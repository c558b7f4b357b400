/*
 * Handles a tap on one notification row in Noti_Fragment. While check boxes are shown, the tap
 * toggles that row's selection and keeps checkedStates and the SQL clause chain in selectionQuery
 * in step. Otherwise it marks the row closed in memory and in the database and opens ST_Activity
 * with the row's message and title. The position is fixed when the listener is built, so it must
 * still index notifyList correctly.
 */
package app.listeners;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class NotiItemClickListener implements android.view.View.OnClickListener {
        public final Noti_Fragment.NotiAdapter holder;
        public final int position;

        public NotiItemClickListener(Noti_Fragment.NotiAdapter holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onClick(android.view.View v) {
            Noti_Fragment.NotiAdapter h = this.holder;
            int pos = this.position;

            // Any manual toggle cancels the select-all state.
            h.fragment.checkAllValue = false;
            if (h.holder.checkBox.getVisibility() == android.view.View.VISIBLE) {

                android.view.MenuItem item = h.fragment.menu.findItem(R.id.action_delete);
                android.view.MenuItem item2 = h.fragment.menu.findItem(R.id.action_refresh);
                android.view.MenuItem item3 = h.fragment.menu.findItem(R.id.action_search);
                android.view.MenuItem item55 = h.fragment.menu.findItem(R.id.action_all);
                android.view.MenuItem item56 = h.fragment.menu.findItem(R.id.action_no);

                // Shows the delete and select-all actions and hides refresh, search and the
                // clear-selection action while rows are being picked.
                item.setVisible(true);
                item56.setVisible(false);
                item55.setVisible(true);
                item2.setVisible(false);
                item3.setVisible(false);

                android.widget.CheckBox cb = (androidx.appcompat.widget.AppCompatCheckBox) v.findViewById(R.id.checkk);
                if (!cb.isChecked()) {

                    cb.setChecked(true);

                    h.fragment.checkedStates[pos] = true;
                    // Appends a clause built from the row's idd value. For example, idd 42 adds "
                    // or id='42'", which can give a chain such as " or id='42' or id='57'".
                    h.fragment.selectionQuery = TextUtil.appendMapValueThenSuffix(h.fragment.notifyList.get(pos), "idd", new StringBuilder().append(h.fragment.selectionQuery).append(" or id='"), "'");

                } else {

                    cb.setChecked(false);

                    h.fragment.checkedStates[pos] = false;

                    StringBuilder builder333 = TextUtil.createBuilderOf(" or id='");
                    // Rebuilds the same clause text and removes it. String.replace drops every
                    // occurrence, so a clause added twice is fully removed.
                    h.fragment.selectionQuery = h.fragment.selectionQuery.replace(TextUtil.appendMapValueThenSuffix(h.fragment.notifyList.get(pos), "idd", builder333, "'"), "");

                }
            } else {
                // idd must be numeric here. A non-numeric value throws NumberFormatException
                // before any state changes.
                int value = Integer.parseInt(TextUtil.createBuilderOf("").append(h.fragment.notifyList.get(pos).get("idd")).toString());
                h.fragment.closeStates[pos] = 1;

                // Sets isclose to 1 for this id in the table, matching the closeStates entry
                // above, and the adapter is then told to redraw.
                h.fragment.db.execSQL(TextUtil.createBuilderOf("update ").append(h.fragment.tableName).append(" set isclose='1' where id='").append(h.fragment.notifyList.get(pos).get("idd")).append("'").toString());

                h.fragment.adapter.notifyDataSetChanged();
                android.content.Intent i = new android.content.Intent(h.fragment, ST_Activity.class);
                i.putExtra("message", (String) h.fragment.notifyList.get(pos).get("message"));
                i.putExtra("title", (String) h.fragment.notifyList.get(pos).get("bm"));
                i.putExtra("idd", value);
                i.putExtra("Noti_add", 0);

                h.fragment.startActivity(i);
            }

        }
    }
