/*
 * Previews notification sounds as the user changes the selection in a radio group. Each change
 * first records the checked id in the SoundSelector's selected field, which
 * SetFragmentDialogClickListener later saves and uses as an index into the sound names. It then
 * plays either the system's default notification sound or one of seven MediaPlayers supplied by
 * the caller.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.RadioGroup;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Set_Fragment;

public final class RingtoneSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final Set_Fragment.SoundSelector owner;
    /**
     * These are the players for choices 1 to 7, in order. start() is called with no prepare step
     * here, so each player must be ready to play before a choice is made.
     */
    public final MediaPlayer player1;
    public final MediaPlayer player2;
    public final MediaPlayer player3;
    public final MediaPlayer player4;
    public final MediaPlayer player5;
    public final MediaPlayer player6;
    public final MediaPlayer player7;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is the checked view id, so this relies on the buttons having ids 0 to 7. A cleared
        // check passes -1, which is stored and plays nothing.
        owner.selected = checkedId;
        // 0 plays the system's default notification sound, the rest play the bundled sounds
        if (checkedId == 0) {
            try {
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
                Uri notification = RingtoneManager.getDefaultUri(2);
                // getRingtone can return null when no sound is available; the broad catch then
                // logs the NullPointerException instead of crashing the picker.
                RingtoneManager.getRingtone(owner.fragment.getApplicationContext(), notification).play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (checkedId == 1) {
            player1.start();
        } else if (checkedId == 2) {
            player2.start();
        } else if (checkedId == 3) {
            player3.start();
        } else if (checkedId == 4) {
            player4.start();
        } else if (checkedId == 5) {
            player5.start();
        } else if (checkedId == 6) {
            player6.start();
        } else if (checkedId == 7) {
            player7.start();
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
