/*
 * Holds the icon, title and subtitle views of one list row. It has no behavior of its own.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
}
