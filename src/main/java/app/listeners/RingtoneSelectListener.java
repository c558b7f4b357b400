package app.listeners;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.RadioGroup;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Set_Fragment;

/**
 * Previews a sound each time a radio button is checked, and records the checked id as the
 * selection.
 */
public final class RingtoneSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final Set_Fragment.SoundSelector owner;
    public final MediaPlayer player1;
    public final MediaPlayer player2;
    public final MediaPlayer player3;
    public final MediaPlayer player4;
    public final MediaPlayer player5;
    public final MediaPlayer player6;
    public final MediaPlayer player7;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Set_Fragment.SoundSelector this$0 = owner;
        MediaPlayer mp = player1;
        MediaPlayer mp2 = player2;
        MediaPlayer mp3 = player3;
        MediaPlayer mp4 = player4;
        MediaPlayer mp5 = player5;
        MediaPlayer mp6 = player6;
        MediaPlayer mp7 = player7;
        // i is the checked view id, so this relies on the buttons having ids 0 to 7. A cleared
        // check passes -1, which is stored and plays nothing.
        this$0.selected = i;
        // 0 plays the system's default notification sound, the rest play the bundled sounds
        if (i == 0) {
            try {
                // 2 is RingtoneManager.TYPE_NOTIFICATION. Any failure is printed and ignored, so
                // the selection still stands.
                Uri notification = RingtoneManager.getDefaultUri(2);
                RingtoneManager.getRingtone(this$0.fragment.getApplicationContext(), notification).play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 1) {
            // Earlier previews are not stopped, so sounds can overlap.
            mp.start();
        } else if (i == 2) {
            mp2.start();
        } else if (i == 3) {
            mp3.start();
        } else if (i == 4) {
            mp4.start();
        } else if (i == 5) {
            mp5.start();
        } else if (i == 6) {
            mp6.start();
        } else if (i == 7) {
            mp7.start();
        }
    }

    public RingtoneSelectListener(Set_Fragment.SoundSelector soundSelector, MediaPlayer mediaPlayer, MediaPlayer mediaPlayer2, MediaPlayer mediaPlayer3, MediaPlayer mediaPlayer4, MediaPlayer mediaPlayer5, MediaPlayer mediaPlayer6, MediaPlayer mediaPlayer7) {
        owner = soundSelector;
        player1 = mediaPlayer;
        player2 = mediaPlayer2;
        player3 = mediaPlayer3;
        player4 = mediaPlayer4;
        player5 = mediaPlayer5;
        player6 = mediaPlayer6;
        player7 = mediaPlayer7;
    }
}
