package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;

import l.e.b.d.a.l_2;

public class StoryViewExitCallback extends l_2 {

        public final InterstitialLoadCallback owner;

        public StoryViewExitCallback(InterstitialLoadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void a() {
            // The interstitial reference is cleared and "category_others_global" reset to 0 before
            // the activity finishes.
            owner.activity.admobInterstitial=null;
            owner.activity.prefs.putInt2(owner.activity,"category_others_global",0);
            owner.activity.finish();
        }
    }
