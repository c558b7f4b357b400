/*
 * Settings screen whose values live in PrefsHelper. Two switches show the stored "notiS_onoff" and
 * "notiD_onoff" flags, which read as true when unset, and pass changes to listeners that get this
 * activity. The notification sound is stored as an index into the sound array under "sund_chk1",
 * shown as its name in a text view, and changed through the SoundSelector dialog. onCreate resets
 * "drive_restore" to 0 each time the screen opens, and onResume reapplies the theme color to the
 * toolbar.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.DismissDialogListener2;
import app.listeners.PrefsHelper;
import app.listeners.RingtoneSelectListener;
import app.listeners.SetFragmentCheckListener;
import app.listeners.SetFragmentDialogClickListener;
import app.listeners.SettingsCheckedListener;

public class Set_Fragment extends AppCompatActivity {
    public PrefsHelper appHelper;
    public Switch noti_onoff, notid_onoff;
    /**
     * Display names indexed by the stored "sund_chk1" value, 0 through 7; the picker's radio
     * button ids use the same indices.
     */
    public String[] sound = {"DEFAULT_SOUND", "Sound - 1", "Sound - 2", "Sound - 3", "Sound - 4", "Sound - 5", "Sound - 6", "Sound - 7"};
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_view);
        appHelper = new PrefsHelper();
        new CalendarDatabaseHelper(this);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("ಮಾದರಿ ಆಪ್");
        getSupportActionBar().setTitle("ಮಾದರಿ ಆಪ್");
        LinearLayout adsLayout = findViewById(R.id.ads_lay);

        noti_onoff = findViewById(R.id.notis_onoff);
        notid_onoff = findViewById(R.id.notid_onoff);
        TextView verrsion_txt = findViewById(R.id.verrsion_txt);
        noti_onoff.setChecked(appHelper.getBooleanDefaultTrue(Set_Fragment.this, "notiS_onoff"));
        notid_onoff.setChecked(appHelper.getBooleanDefaultTrue(Set_Fragment.this, "notiD_onoff"));
        verrsion_txt.setText("App Version Code : " + (AppUtils.getVersionCode(Set_Fragment.this)));
        // Written on every create, whatever value it held before.
        appHelper.putInt2(Set_Fragment.this, "drive_restore", 0);

        noti_onoff.setOnCheckedChangeListener(new SettingsCheckedListener(this));
        notid_onoff.setOnCheckedChangeListener(new SetFragmentCheckListener(this));

        final TextView sundd = findViewById(R.id.sundd);
        // The stored index must lie in 0 to 7, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        sundd.setText(sound[appHelper.getInt2(Set_Fragment.this, "sund_chk1")]);

        sundd.setOnClickListener(new SoundSelector(sundd));

    }

    /**
     * Opens the sound picker: a radio list of the sound names, each previewed when checked, with Ok
     * saving the checked index to "sund_chk1".
     */
    public class SoundSelector implements View.OnClickListener {

        /**
         * The outer activity, exposed to the listeners that receive this selector.
         */
        public final Set_Fragment fragment = Set_Fragment.this;
        public final TextView sundd;
        /**
         * Reloaded from "sund_chk1" each time the dialog opens.
         */
        public int selected = 0;

        public SoundSelector(TextView sundd) {
            this.sundd = sundd;
        }

            @Override
            public void onClick(View v) {
                selected = appHelper.getInt2(Set_Fragment.this, "sund_chk1");


                MediaPlayer sound_1;
                MediaPlayer sound_2;
                MediaPlayer sound_3;
                MediaPlayer sound_4;
                MediaPlayer sound_5;
                MediaPlayer sound_6;
                MediaPlayer sound_7;

                // Seven players are created fresh on every click and released when the dialog is
                // dismissed, so repeated openings don't pile up players. MediaPlayer.create
                // returns null when a clip can't be prepared, and the release loop skips nulls.
                sound_1 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_8);
                sound_2 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_2);
                sound_3 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_7);
                sound_4 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_1);
                sound_5 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_10);
                sound_6 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_11);
                sound_7 = MediaPlayer.create(Set_Fragment.this, R.raw.sund_13);

                AlertDialog.Builder alt_bld = new AlertDialog.Builder(Set_Fragment.this);
                ScrollView sv = new ScrollView(Set_Fragment.this);
                final RadioGroup rg = new RadioGroup(Set_Fragment.this);
                sv.addView(rg);
                alt_bld.setView(sv);

                // Each button's id equals its index in sound, so rg.check can select the stored
                // index directly.
                for (int i = 0; i < sound.length; i++) {
                    RadioButton button = new RadioButton(Set_Fragment.this);
                    button.setText(sound[i]);
                    button.setId(i);
                    rg.addView(button);
                }
                rg.check(appHelper.getInt2(Set_Fragment.this, "sund_chk1"));
                // The players go in as fourth, second, third, first, then fifth to seventh; the
                // listener's parameter order decides which clip previews for which button.
                rg.setOnCheckedChangeListener(new RingtoneSelectListener(this, sound_4,sound_2,sound_3,sound_1,sound_5,sound_6,sound_7));

                alt_bld.setPositiveButton("Ok", new SetFragmentDialogClickListener(this, sundd));
                alt_bld.setNegativeButton("Cancel", DismissDialogListener2.instance);
                // Ok, Cancel, the back key and a touch outside all dismiss the dialog, so the
                // players are released whichever way it closes.
                alt_bld.setOnDismissListener(releaser(sound_1, sound_2, sound_3, sound_4, sound_5, sound_6, sound_7));
                alt_bld.create().show();

            }

        /**
         * Captures the players through varargs; a null entry is one that MediaPlayer.create
         * couldn't build.
         */
        private DialogInterface.OnDismissListener releaser(final MediaPlayer... players) {
            return new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    for (MediaPlayer p : players) {
                        if (p != null) {
                            p.release();
                        }
                    }
                }
            };
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the screen, and the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so a theme color changed on another screen shows here on return.
        toolbar.setBackgroundColor(AppUtils.getThemeColor(Set_Fragment.this));

    }
}
