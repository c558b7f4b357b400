package smart.tools;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/** What the smart tools find when the hub starts them: the title and theme in smart_tool_pref. */
final class ToolsTestSupport {
    private ToolsTestSupport() {
    }

    static Context prefs(String title) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("smart_tool_pref", 0).edit().putString("fess_title", title)
                .putString("color_codee", "#AA3300").commit();
        return c;
    }

    /** Robolectric's MediaPlayer plays only sources it was told about: the app's raw sounds. */
    static void sounds(Context c) {
        for (int id : new int[]{R.raw.bell, R.raw.om_sound, R.raw.coinflip, R.raw.coindrop}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c, Uri.parse("android.resource://" + c.getPackageName() + "/" + id)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }
}
