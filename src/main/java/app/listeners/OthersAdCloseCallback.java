package app.listeners;

import android.content.Intent;

import l.e.b.d.a.l_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class OthersAdCloseCallback extends l_2 {
    public final OthersAdLoader loader;

    public OthersAdCloseCallback(OthersAdLoader loader2) {
        this.loader = loader2;
    }

    @Override
    public void a() {
        this.loader.activity.admobInterstitial = null;
        this.loader.activity.prefs.putInt2(this.loader.activity, "category_others_global", 0);
        if (this.loader.activity.prefs.getInt2(this.loader.activity, "Main_Daily_Click") == 0) {
            this.loader.activity.finish();
            return;
        }
        this.loader.activity.finish();
        this.loader.activity.prefs.putInt2(this.loader.activity.getApplicationContext(), "open_dia2", 1);
        this.loader.activity.startActivity(new Intent(this.loader.activity, Main_open.class));
    }
}
