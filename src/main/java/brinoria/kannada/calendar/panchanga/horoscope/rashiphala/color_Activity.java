/*
 * Lets the user pick one of six theme colors, marking the current one with a check image. onCreate
 * hides every check, reads the stored "color_codee", shows the check for the matching card and
 * copies that code into selectedColor. Each card and the save and cancel buttons get their own
 * click listener built with this activity, which can reach the public card, image and
 * selectedColor fields.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.ColorSaveClickListener;
import app.listeners.ColorSelectClickListener;
import app.listeners.ColorSelectListener;
import app.listeners.BlueColorClickListener;
import app.listeners.FinishClickListener2;
import app.listeners.GreenColorClickListener;
import app.listeners.OrangeColorClickListener;
import app.listeners.PrefsHelper;
import app.listeners.RedColorClickListener;

public class color_Activity extends AppCompatActivity {
    public PrefsHelper prefs;

    public CardView cardRed,cardOrange,cardBlue,cardPurple,cardNavy,cardGreen;
    public ImageView imgRed,imgOrange,imgBlue,imgPurple,imgNavy,imgGreen;
    /**
     * Starts empty, but onCreate always overwrites it because its final else branch covers every
     * unmatched stored value.
     */
    public String selectedColor="";


    /**
     * onCreate calls this before showing one check, so exactly one of the six check images ends up
     * visible.
     */
    public void hideAllChecks(){
        imgRed.setVisibility(View.GONE);
        imgOrange.setVisibility(View.GONE);
        imgBlue.setVisibility(View.GONE);
        imgPurple.setVisibility(View.GONE);
        imgNavy.setVisibility(View.GONE);
        imgGreen.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and both the platform call and
        // the support-library call are made here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        setContentView(R.layout.color_lay);
        // Touches outside the window do not finish the activity, so it closes through its buttons
        // or the back key.
        setFinishOnTouchOutside(false);
        prefs = new PrefsHelper();

        cardRed = (findViewById(R.id.but_1));
        cardOrange = (findViewById(R.id.but_2));
        cardBlue = (findViewById(R.id.but_3));
        cardPurple = (findViewById(R.id.but_4));
        cardNavy = (findViewById(R.id.but_5));
        cardGreen = (findViewById(R.id.but_6));

        imgRed = (findViewById(R.id.img_1));
        imgOrange = (findViewById(R.id.img_2));
        imgBlue = (findViewById(R.id.img_3));
        imgPurple = (findViewById(R.id.img_4));
        imgNavy = (findViewById(R.id.img_5));
        imgGreen = (findViewById(R.id.img_6));


        hideAllChecks();
        // Any stored value other than the six codes listed falls to the last branch, which shows
        // imgNavy and selects its code.
        if(prefs.getString2(this,"color_codee").equals("#990100")) {
            imgRed.setVisibility(View.VISIBLE);
            selectedColor="#990100";
        }else if(prefs.getString2(this,"color_codee").equals("#F37021")) {
            imgOrange.setVisibility(View.VISIBLE);
            selectedColor="#F37021";
        }else if(prefs.getString2(this,"color_codee").equals("#0089D0")) {
            imgBlue.setVisibility(View.VISIBLE);
            selectedColor="#0089D0";
        }else if(prefs.getString2(this,"color_codee").equals("#6460AA")) {
            imgPurple.setVisibility(View.VISIBLE);
            selectedColor="#6460AA";
        }else if(prefs.getString2(this,"color_codee").equals("#295FAA")) {
            imgNavy.setVisibility(View.VISIBLE);
            selectedColor="#295FAA";
        }else if(prefs.getString2(this,"color_codee").equals("#0DB14B")) {
            imgGreen.setVisibility(View.VISIBLE);
            selectedColor="#0DB14B";
        }else {
            imgNavy.setVisibility(View.VISIBLE);
            selectedColor="#295FAA";
        }

        // Listener class names do not follow the card field names: cardBlue gets
        // ColorSelectClickListener and cardNavy gets BlueColorClickListener, so go by this wiring
        // when changing a card.
        cardRed.setOnClickListener(new RedColorClickListener(this));

        cardOrange.setOnClickListener(new OrangeColorClickListener(this));

        cardBlue.setOnClickListener(new ColorSelectClickListener(this));

        cardPurple.setOnClickListener(new ColorSelectListener(this));

        cardNavy.setOnClickListener(new BlueColorClickListener(this));

        cardGreen .setOnClickListener(new GreenColorClickListener(this));

        Button cncl = findViewById(R.id.cncl_but);
        Button save = findViewById(R.id.save_but);

        // Save and cancel listeners also receive this activity, so selectedColor, set above and
        // reachable as a public field, is what they can read.
        save.setOnClickListener(new ColorSaveClickListener(this));

        cncl.setOnClickListener(new FinishClickListener2(this));
    }
}
