package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen.
 */
public class Main_open extends AppCompatActivity {

    /** Appended to a menu item's type to make the key that records that the item was opened. */
    public String keySuffix() {
        return "_clicked";
    }
}
