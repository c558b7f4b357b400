/*
 * Play/pause toggle for the player in audio_play. When ply_strr is 0, a click starts looped
 * playback, shows the pause icon and, if sound_falggg is 0, restarts both icon shakes. Any other
 * value pauses playback and shows the play icon. Its state lives in the activity's fields, which
 * are read and written here.
 */
package cybetec;

import android.view.View;
import android.widget.ImageView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;

public class PlayToggleListener implements View.OnClickListener {
    public final audio_play activity;
    public final AdHelper adHelper;
    public final ImageView notificationIcon;
    public final ImageView notificationIcon1;

    public PlayToggleListener(audio_play audio_play, AdHelper adHelper, ImageView notificationIcon, ImageView notificationIcon1) {
        this.activity = audio_play;
        this.adHelper = adHelper;
        this.notificationIcon = notificationIcon;
        this.notificationIcon1 = notificationIcon1;
    }

    @Override
    public void onClick(View view) {
        audio_play audio_play = this.activity;
        // onCreate in audio_play starts playback and sets ply_strr to 1, so the first click
        // pauses.
        if (audio_play.ply_strr == 0) {
            audio_play.ply_strr++;
            audio_play.player.start();
            audio_play.player.setLooping(true);
            audio_play.ply_but.setBackgroundResource(R.drawable.ic_pause_black_24dp);
            if (adHelper.getInt(audio_play, "sound_falggg") == 0) {
                notificationIcon.startAnimation(audio_play.shake1);
                // The second icon starts its shake 50 ms after the first.
                notificationIcon1.postDelayed(new BlinkRunnable(this), 50);
            }
            return;
        }
        audio_play.ply_strr = 0;
        audio_play.player.pause();
        audio_play.ply_but.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
        // shake1 and shake2 are loaded only when sound_falggg is 0 in onCreate, so the same check
        // is repeated before cancelling them. Both are cancelled because each was started
        // separately.
        if (adHelper.getInt(audio_play, "sound_falggg") == 0) {
            audio_play.shake1.cancel();
            audio_play.shake2.cancel();
        }
    }
}
