/*
 * Confirm action of a delete-zone dialog. It deletes the zone's database row, removes the zone
 * from the in-memory list, refreshes the adapter, switches to the empty layout once no zones
 * remain, and closes the dialog.
 */
package app.clock;

import android.app.Dialog;
import android.view.View;

import dorvovia.Clock_Activity;

public class DeleteZoneClickListener implements View.OnClickListener {

    public final Clock_Activity activity;
    public final int position;
    public final Dialog dialog;

    public DeleteZoneClickListener(Clock_Activity activity, int position, Dialog dialog) {
        super();
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The row's zoon_id is read before the list entry is removed, so position must still point
        // at the same zone at click time.
        activity.db.execSQL("delete from time_zoness where zoon_id = ?",
           new Object[]{activity.zoneList.get(position).get("zoon_id").toString()});
        activity.zoneList.remove(position);
        activity.adapter.notifyDataSetChanged();
        // Once the last zone is deleted, the list is hidden and the empty layout is shown instead.
        if (activity.zoneList.size() == 0) {
            activity.listView.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
