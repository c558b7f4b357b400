/*
 * Supplies list rows for a set of apps, one per ResolveInfo, each showing the app's icon, label
 * and package name loaded through the given PackageManager. A row is inflated from
 * layout_share_app only when no recycled row is offered. Its three views are cached in an
 * ItemViewHolder stored as the row's tag.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class ShareAppAdapter extends BaseAdapter {

    public List<ResolveInfo> resolveInfos;
    public Context context;
    public PackageManager packageManager;

    public ShareAppAdapter(Context context, PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        this.packageManager = packageManager;
        this.resolveInfos = resolveInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list reference is kept as given, so the count follows the caller's list; a null list
        // throws here.
        return resolveInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return resolveInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position identifies an item.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        View rowView;
        // A null convertView means no recycled row is available; only then is the layout inflated
        // and its views looked up.
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.layout_share_app, parent, false);
            viewHolder.icon = (ImageView) rowView.findViewById(R.id.iv_logo);
            viewHolder.title = (TextView) rowView.findViewById(R.id.tv_app_name);
            viewHolder.subtitle = (TextView) rowView.findViewById(R.id.tv_app_package_name);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            // A recycled row is expected to carry the ItemViewHolder that was set as its tag when
            // it was first inflated.
            viewHolder = (ItemViewHolder) rowView.getTag();
        }

        ResolveInfo info = resolveInfos.get(position);
        // Icon and label are loaded from the PackageManager again on every bind, including for
        // recycled rows.
        viewHolder.icon.setImageDrawable(info.loadIcon(packageManager));
        viewHolder.title.setText(info.loadLabel(packageManager));
        viewHolder.subtitle.setText(info.activityInfo.packageName);
        return rowView;
    }
}
