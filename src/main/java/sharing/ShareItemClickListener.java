package sharing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import gartevik.Share_Activity;

/**
 * A tap on an app in Share_Activity's list: the screen's title and message go to that app's
 * share activity as a text/plain SEND, then the chooser screen closes.
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final Share_Activity activity;

    public ShareItemClickListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ResolveInfo resolveInfo = activity.resolveInfos.get(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.title);
        intent.putExtra(Intent.EXTRA_TEXT, activity.message);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        activity.startActivity(intent);
        activity.finish();
    }
}
