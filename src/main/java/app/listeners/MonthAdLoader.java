package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

public class MonthAdLoader extends d_2 {

    public final Temp_month_1 activity;

    public MonthAdLoader(Temp_month_1 activity) {
        this.activity = activity;
    }

    /**
     * Keeps the received object as Temp_month_1's fallbackAd and attaches a CalendarCloseCallback.
     * The cast throws if o is not a c_2.
     */
    @Override
    public void b(Object o) {
        c_2 adInterstitial = (c_2) o;
        activity.fallbackAd = adInterstitial;

        adInterstitial.a(new CalendarCloseCallback(this));
    }
}
