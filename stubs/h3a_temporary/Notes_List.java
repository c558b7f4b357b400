// TEMPORARY stand-in (branch h3a) for the app's own Notes_List screen, which another helper brings into
// the build. It lets the day page and month grid, which open it, compile and be tested on this
// branch. DELETE this file when the real src/main/java/.../Notes_List.java compiles.
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import androidx.appcompat.app.AppCompatActivity;

public class Notes_List extends AppCompatActivity {
}
