/*
 * Shows a titleless, dialog-style screen that lists every installed activity able to receive plain
 * text through ACTION_SEND, with each row showing the app's icon, label and package name. onCreate
 * reads optional title and message extras and queries the package manager into the shared
 * resolveInfos field. It then attaches the inner adapter, which reads that same field for its
 * count, items and rows. Taps are handled by ShareItemClickListener, which is constructed with
 * this activity.
 */
package gartevik;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import sharing.ShareItemClickListener;

public class Share_Activity extends AppCompatActivity {

    /**
     * Both default to empty strings. When the launching intent has extras, both are overwritten by
     * getString, which yields null for an absent key.
     */
    public String title = "", message = "";
    /**
     * Filled once in onCreate and read by AppListAdapter for every count, item and row, so it must
     * be set before the adapter is attached.
     */
    public List<ResolveInfo> resolveInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The framework and AppCompat title-removal requests are both made, and both come before
        // setContentView as window features require.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        // Touches outside the window do not close this screen.
        setFinishOnTouchOutside(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            message = extras.getString("message");
        }
        final ListView shareList = findViewById(R.id.share_list);
        List<String> appInfos = new ArrayList<>();
        // The text/plain type decides which activities match; the extra text does not affect
        // matching, and this intent is not passed on.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        // Flags 0 includes matching activities that are not marked as defaults.
        resolveInfos = getPackageManager().queryIntentActivities(intent, 0);

        if (resolveInfos != null) {
            AppListAdapter adapter = new AppListAdapter();
            shareList.setAdapter(adapter);
            shareList.setOnItemClickListener(new ShareItemClickListener(this));
        }
    }

    public class AppListAdapter extends BaseAdapter {
        public PackageManager packageManager;

        public AppListAdapter() {
            super();
            // Fetched once and reused to load each row's icon and label.
            packageManager = getPackageManager();
        }

        @Override
        public int getCount() {
            return resolveInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return resolveInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are told apart only by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in the tag, so inflation and view
            // lookups happen only for new rows.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(Share_Activity.this);
                convertView = inflater.inflate(R.layout.layout_share_app, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.appName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.packageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // All three views are rebound on each call, because a recycled row still shows the
            // previous app's data.
            ResolveInfo resolveInfo = resolveInfos.get(position);
            holder.icon.setImageDrawable(resolveInfo.loadIcon(packageManager));
            holder.appName.setText(resolveInfo.loadLabel(packageManager));
            holder.packageName.setText(resolveInfo.activityInfo.packageName);

            return convertView;
        }
    }

    /**
     * Caches a row's three child views so scrolling does not repeat findViewById.
     */
    public static class ViewHolder {
        public TextView appName, packageName;
        public ImageView icon;
    }
}
