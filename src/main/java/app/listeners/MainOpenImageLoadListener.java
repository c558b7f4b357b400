/*
 * Glide listener for one Main_open list row. When the image arrives, it logs a "get_loadd"
 * analytics event and replaces the row's progress indicator with the image and its label. On
 * failure nothing changes, so the progress view stays on screen.
 */
package app.listeners;

import android.view.View;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainOpenImageLoadListener implements RequestListener<Drawable> {
    public final Main_open.MainOpenAdapter adapter;
    public final Main_open.MainOpenAdapter.ViewHolder holder;

    public MainOpenImageLoadListener(Main_open.MainOpenAdapter mainOpenAdapter, Main_open.MainOpenAdapter.ViewHolder viewHolder) {
        adapter = mainOpenAdapter;
        holder = viewHolder;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource source, boolean z) {
        Main_open.analytics.logEvent("get_loadd", TextUtil.bundleOfString("get_loadd", "okk"));
        holder.image.setVisibility(View.VISIBLE);
        holder.label.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.GONE);
        // Returning false lets Glide go on to put the drawable into the target itself; true would
        // mean this listener had already handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object obj, Target<Drawable> target, boolean z) {
        // Returning false leaves the failure to Glide's normal error handling.
        return false;
    }
}
