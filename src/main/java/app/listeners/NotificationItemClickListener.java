/*
 * Opens a notification entry from old_noti's list in notiview_Activity, passing its uid, title and
 * image URL as the extras idd, title and image_url. Without a network connection it shows a toast
 * instead, and rows titled "Ads" do nothing when tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import Models.FeedItem;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.old_noti;

public final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    public final old_noti activity;
    public NotificationItemClickListener(old_noti activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        old_noti activity = this.activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            try {
                // The position indexes items directly, so the list must line up with the adapter's
                // rows; an out-of-range position or a null title throws, and the error is only
                // printed.
                FeedItem cd = activity.items.get(position);
                if (!cd.title.equals("Ads")) {
                    Intent intent = new Intent(activity, notiview_Activity.class);
                    intent.putExtra("idd", cd.uid);
                    intent.putExtra("title", cd.title);
                    intent.putExtra("image_url", cd.imageUrl);
                    activity.startActivity(intent);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showToast(activity, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
}
