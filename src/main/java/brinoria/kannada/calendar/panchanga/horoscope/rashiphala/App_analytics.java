package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

/**
 * MultiDex.install gets the base context only after the superclass has attached it.
 */
public class App_analytics extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

}
