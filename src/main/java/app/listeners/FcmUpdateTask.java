/*
 * Stores the app's current version code under the "fcm_update" preference key. The Main_open
 * activity from the MainHandler2 owner serves as the context.
 */
package app.listeners;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class FcmUpdateTask implements Runnable {

        public final MainHandler2 owner;

        public FcmUpdateTask(MainHandler2 owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            System.out.println("onPostExecute");
            PrefsHelper prefs = Main_open.prefs;
            Main_open activity = owner.activity;
            // The same activity is the context for both the preference write and the version-code
            // lookup.
            prefs.putInt2(activity, "fcm_update", AppUtils.getVersionCode(activity));
        }
    }
