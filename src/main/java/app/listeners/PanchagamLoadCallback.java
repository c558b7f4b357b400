package app.listeners;

import l.e.b.d.a.t.c_2;
import l.e.b.d.a.t.d_2;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_panchagam;

/**
 * Stores the loaded object in admobInterstitial and attaches PanchagamExitCallback.
 */
public class PanchagamLoadCallback extends d_2 {
  public final Main_panchagam activity;
  
  public PanchagamLoadCallback(Main_panchagam paramMain_panchagam) {
    this.activity = paramMain_panchagam;
  }
  
  @Override
  public void b(Object paramObject) {
    Main_panchagam main_panchagam = this.activity;
    // The cast assumes b always receives a c_2.
    main_panchagam.admobInterstitial = (c_2)paramObject;
    main_panchagam.admobInterstitial.a(new PanchagamExitCallback(this));
  }
}
