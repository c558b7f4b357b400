package app.listeners;

import android.graphics.drawable.Drawable;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class MainOpenImageLoadListener implements l.b.a.r.e_2 {
    public final Main_open.MainOpenAdapter adapter;
    public final Main_open.MainOpenAdapter.ViewHolder holder;

    public MainOpenImageLoadListener(Main_open.MainOpenAdapter mainOpenAdapter, Main_open.MainOpenAdapter.ViewHolder viewHolder) {
        adapter = mainOpenAdapter;
        holder = viewHolder;
    }

    @Override
    public boolean a(Object genericDrawable, Object obj, l.b.a.r.j.h_2 target, l.b.a.n.a_2 source, boolean z) {
        Drawable drawable = (Drawable) genericDrawable;
        Main_open.analytics.g(adapter.context, "get_loadd", "okk");
        holder.image.setVisibility(0);
        holder.label.setVisibility(0);
        holder.progress.setVisibility(8);
        return false;
    }

    @Override
    public boolean b(l.b.a.n.s.r_2 error, Object obj, l.b.a.r.j.h_2 target, boolean z) {
        // Changes no view, so the progress indicator stays on screen.
        return false;
    }
}
