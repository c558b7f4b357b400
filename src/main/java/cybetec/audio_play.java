/*
 * Full-screen activity that starts a looping sound as soon as it opens. When the sound_falggg int
 * read through AdHelper is 0, it plays the bell resource and shakes two bell icons. Otherwise it
 * plays om_sound with static icons. PlayToggleListener drives the play button through the player,
 * ply_strr and animation fields. The close button stops playback and finishes the activity, and
 * onDestroy releases the player.
 */
package cybetec;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class audio_play extends AppCompatActivity {
    public Button btn_close;
    public MediaPlayer player;
    /**
     * Play state shared with PlayToggleListener: 0 means paused and nonzero means playing.
     * onCreate raises it to 1 when it starts playback.
     */
    public int ply_strr = 0;
    public Button ply_but;
    /**
     * Loaded only when sound_falggg is 0, and null otherwise.
     */
    public Animation shake1, shake2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.audio_play);
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);
        this.btn_close = (Button) findViewById(R.id.btn_close);
        this.ply_but = (Button) findViewById(R.id.ply_but);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString("filee");
        }
        final AdHelper adHelper = new AdHelper();
        ImageView ic_notifications = (ImageView) findViewById(R.id.ic_notifications);
        final ImageView ic_notifications1 = (ImageView) findViewById(R.id.ic_notifications1);
        ImageView ic_notifications2 = (ImageView) findViewById(R.id.ic_notifications2);
        // One flag read chooses both the sound and the icon set. PlayToggleListener reads the same
        // flag again on each click.
        if (adHelper.getInt(this, "sound_falggg") == 0) {
            this.player = MediaPlayer.create(this, R.raw.bell);
            ic_notifications.setImageResource(R.drawable.ic_notifications);
            ic_notifications1.setImageResource(R.drawable.ic_notifications1);
            this.shake1 = AnimationUtils.loadAnimation(this, R.anim.shake);
            this.shake2 = AnimationUtils.loadAnimation(this, R.anim.shake);
            ic_notifications.startAnimation(this.shake1);
            // The second icon starts its shake 50 ms after the first.
            ic_notifications1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ic_notifications1.startAnimation(audio_play.this.shake2);
                }
            }, 50L);
        } else {
            ic_notifications2.setImageResource(R.drawable.ic_hinduism);
            ic_notifications1.setImageResource(R.drawable.ic_no_entry_sign);
            this.player = MediaPlayer.create(this, R.raw.om_sound);
        }
        // Playback starts at once, so ply_strr goes from 0 to 1 and the button shows pause, which
        // matches the state PlayToggleListener expects.
        this.ply_strr++;
        this.player.start();
        this.player.setLooping(true);
        this.ply_but.setBackgroundResource(R.drawable.ic_pause_black_24dp);
        this.ply_but.setOnClickListener(new PlayToggleListener(this, adHelper, ic_notifications, ic_notifications1));
        this.btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is stopped before finishing. onDestroy then calls stop again and
                // releases the player.
                audio_play.this.player.stop();
                audio_play.this.finish();
            }
        });
        ((CardView) findViewById(R.id.carrdd)).setCardBackgroundColor(AppUtils.getThemeColor(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop and releases the player when the activity is destroyed.
        this.player.stop();
        this.player.release();
    }
}
