package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;

import e.s.a_2;
import e.s.b_2;

/**
 * a_2.e gets the base context only after the superclass has attached it.
 */
public class App_analytics extends b_2 {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.e(base);
    }

}
