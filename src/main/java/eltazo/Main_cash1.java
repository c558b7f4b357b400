/*
 * Counts cash by denomination. The user types how many of each note (2000 down to 5) and each coin
 * (10, 5, 2 and 1) on a custom number pad, and each row shows its count times its face value. Each
 * input's TextWatcher stores the count and the row value in paired long fields, then calls
 * noteupdate or coinupdate. Those two sum all thirteen row values into the grand total, spell it
 * out in words and show the note or coin count. On start the activity opens the local SQLite table
 * eltazo; if a row matches the id stored under cash_id, it fills the inputs and recomputes the
 * totals before any watcher is attached. The reset button clears everything, the Update button
 * hands the thirteen raw counts to add_Activity and sets the static editFlag so that onResume
 * closes this screen on return, and the menu shares the share layout.
 */
package eltazo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.text.NumberFormat;
import java.util.Locale;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import tools.NumberPad;
import tools.NumberToWords;
import tools.ShareRunnable;

import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

/**
 * Keeps all counting state in public fields that the watchers, the two buttons and the two update
 * methods share. There is no separate model, so the fields and the views they feed must be kept in
 * step by hand.
 */
public class Main_cash1 extends AppCompatActivity {
    /**
     * One count input per denomination: the 2000, 1000, 500, 200, 100, 50, 20, 10 and 5 notes,
     * then the 10, 5, 2 and 1 coins. This is the same order as the restore columns and the ext1 to
     * ext13 extras.
     */
    public EditText twothousandinput, onethousandinput, fivehundereddinput, twohundreedinput,
            onehundereddinput, fiftyinput, twentyinput, tenradioinput, fiveradioinput, cointenradioinput, cinfiveradioinput, coinsttwonradioinput, coinonedradioinput;
    /**
     * Row values in currency units, each one count times face value; for example, 4 two-thousand
     * notes give 8000. They are longs and the counts are parsed as ints, so even the largest int
     * count times 2000 fits without overflow.
     */
    public long twoThousandtotal = 0, oneThousandtotal = 0, fiveHundred = 0, twoHundreed = 0, oneHundreed = 0, fiftytotal = 0, twentytotal = 0, tentotal = 0, fivetoatal = 0,
            coinradiotenttotal = 0, coinradiofivettotal = 0, coinradiotwottotal = 0, coinradioonettotal = 0;
    /**
     * Parsed note counts, one per note input. noteupdate sums these nine to get the number of
     * notes shown in notetot.
     */
    public long twoThousandtotal1 = 0, oneThousandtotal1 = 0, fivehundred1 = 0, twoHundreed1 = 0, oneHundreed1 = 0, fiftytotal1 = 0, twentytotal1 = 0,
            tentotal1 = 0, fivetoatal1 = 0;
    /**
     * Parsed coin counts. coinupdate sums these four to get the number of coins shown in
     * coinradiocaltlontot.
     */
    public long coinradiotenttotal1 = 0, coinradiofivettotal1 = 0, coinradiotwottotal1 = 0, coinradioonettotal1 = 0;
    /**
     * Per-row value labels, plus caltlontot for the grand total in currency units and
     * coinradiocaltlontot, which shows how many coins there are rather than what they are worth.
     */
    public TextView twothousandtot, onethousandtot, fiveundreedot, twohundreedot, onehundreedot, fiftytot, twentytot, tentot, fivetot, caltlontot
            ,
            coinradiotenttot, coinradiofivettot, coinradiotwottot, coinradioonettot, coinradiocaltlontot;

    /**
     * Shows the number of notes, not their value; only noteupdate writes a number here.
     */
    public TextView notetot;

    /**
     * Static, so every instance of this screen shares it and it outlives the switch to
     * add_Activity. The Update button sets it to 1 and onResume consumes it.
     */
    public static int editFlag =0;

    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    /**
     * The reset button: its handler clears every input and label rather than storing anything.
     */
    public Button sav_but;
    public LinearLayout share_layout;

    /**
     * Number pad bound to the keyboard view. The back key checks this pad's keyboard visibility
     * before it finishes the activity.
     */
    public NumberPad mNumberPad;

    /**
     * Only coloured with the theme in onCreate; the back key reads the pad's own keyboard
     * reference instead.
     */
    public KeyboardView keyboardView;

    /**
     * Spells an amount through NumberToWords and trims a trailing " and". For example, a result of
     * "two hundred and" (15 characters) loses its last four characters and becomes "two hundred".
     * The check needs more than four characters, so a string that is exactly " and" is returned
     * unchanged.
     */
    public final String amountInWords(int value) {

        String s = NumberToWords.convert(value);

        // drop a trailing " and" left over by the converter
        if (s.length() > 4 && s.substring(s.length() - 4).equals(" and")) {
            s = s.substring(0, s.length() - 4);
        }
        return s;
    }

    /**
     * Receives the grand total in words, with " Only" appended when the words are non-empty.
     */
    public TextView amount_words;

    /**
     * Opened in onCreate and closed in onDestroy; the only query runs in onCreate.
     */
    public SQLiteDatabase db_add_act_exp;

    /**
     * Used in this class only to read the stored cash_id value when the screen opens.
     */
    public AdHelper ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installs a VM policy built from a fresh builder with no detections enabled, replacing
        // whatever VM policy the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_cash);

        // Opens or creates the private database file myDB. The table is created only when it is
        // absent, so counts saved earlier survive across launches.
        db_add_act_exp = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // All thirteen counts are stored as VARCHAR text, one column per denomination in input
        // order: n_tt through n_five for the nine notes, then c_t, c_f, c_two and c_one for the
        // coins.
        final String create = "CREATE TABLE IF NOT EXISTS eltazo "
                + "("
                + "id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "title VARCHAR,"
                + "date VARCHAR,"
                + "time VARCHAR,"
                + "n_tt VARCHAR,"
                + "n_ot VARCHAR,"
                + "n_fh VARCHAR,"
                + "n_th VARCHAR,"
                + "n_oh VARCHAR,"
                + "n_f VARCHAR,"
                + "n_t VARCHAR,"
                + "n_ten VARCHAR, n_five VARCHAR,c_t VARCHAR,c_f VARCHAR,c_two VARCHAR,c_one VARCHAR"
                + ");";

        db_add_act_exp.execSQL(create);

        ads = new AdHelper();

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_lay);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard);
        // setSupportActionBar must run before any getSupportActionBar call below, which would
        // otherwise return null and crash.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title is set on both the toolbar view and the support action bar that now wraps it,
        // so each shows "Cash Count".
        toolbar.setTitle("Cash Count");
        getSupportActionBar().setTitle("Cash Count");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Created after setContentView, because it is given the keyboard view id and the
        // number_pad key layout, which must already be inflated here.
        mNumberPad = new NumberPad(this, R.id.keyboard, R.xml.number_pad);

        // Registers all thirteen count inputs with the pad, in the same denomination order as the
        // fields.
        mNumberPad.registerEditText(R.id.twothousandet);
        mNumberPad.registerEditText(R.id.onethousandet);
        mNumberPad.registerEditText(R.id.fivehundereddet);
        mNumberPad.registerEditText(R.id.twohundereddet);
        mNumberPad.registerEditText(R.id.onehundereddet);
        mNumberPad.registerEditText(R.id.fiftyet);
        mNumberPad.registerEditText(R.id.twentyet);
        mNumberPad.registerEditText(R.id.tenet);
        mNumberPad.registerEditText(R.id.fiveet);
        mNumberPad.registerEditText(R.id.ctenet);
        mNumberPad.registerEditText(R.id.cfiveet);
        mNumberPad.registerEditText(R.id.ctwoet);
        mNumberPad.registerEditText(R.id.coneet);

        //***************Note radio edit text and textview***************

        //twothousand
        twothousandinput = (EditText) findViewById(R.id.twothousandet);
        twothousandtot = (TextView) findViewById(R.id.twothousandtxt);

        //onethousand
        onethousandinput = (EditText) findViewById(R.id.onethousandet);
        onethousandtot = (TextView) findViewById(R.id.onethousandtxt);

        //fiveHundred
        fivehundereddinput = (EditText) findViewById(R.id.fivehundereddet);
        fiveundreedot = (TextView) findViewById(R.id.fivehundereddtxt);

        //twohundreed
        twohundreedinput = (EditText) findViewById(R.id.twohundereddet);
        twohundreedot = (TextView) findViewById(R.id.twohunderedtxt);

        //onehundreed
        onehundereddinput = (EditText) findViewById(R.id.onehundereddet);
        onehundreedot = (TextView) findViewById(R.id.onehunderedtxt);

        //fiftytotal
        fiftyinput = (EditText) findViewById(R.id.fiftyet);
        fiftytot = (TextView) findViewById(R.id.fiftytxt);

        //twentyinput
        twentyinput = (EditText) findViewById(R.id.twentyet);
        twentytot = (TextView) findViewById(R.id.twentytxt);

        //tenradioinput
        tenradioinput = (EditText) findViewById(R.id.tenet);
        tentot = (TextView) findViewById(R.id.tentxt);

        //fiveradioinput
        fiveradioinput = (EditText) findViewById(R.id.fiveet);
        fivetot = (TextView) findViewById(R.id.fivetxt);

        //coinradiotenttotal
        cointenradioinput = (EditText) findViewById(R.id.ctenet);
        coinradiotenttot = (TextView) findViewById(R.id.ctentxt);

        //coinradiofivettotal
        cinfiveradioinput = (EditText) findViewById(R.id.cfiveet);
        coinradiofivettot = (TextView) findViewById(R.id.cfivetxt);

        //coinradiotwottotal
        coinsttwonradioinput = (EditText) findViewById(R.id.ctwoet);
        coinradiotwottot = (TextView) findViewById(R.id.ctwotxt);

        //coinradioonettotal
        coinonedradioinput = (EditText) findViewById(R.id.coneet);
        coinradioonettot = (TextView) findViewById(R.id.conetxt);

        //coin_radio_calatltopn
        coinradiocaltlontot = (TextView) findViewById(R.id.cointotaltxt);

        //totaltextview
        caltlontot = (TextView) findViewById(R.id.caltotaltxt);
        notetot = (TextView) findViewById(R.id.notetotaltxt);

        // The words view is a separate label next to the numeric grand total.
        amount_words = (TextView) findViewById(R.id.caltotaltxt1);

        // The layout handed to ShareRunnable when the share menu item is chosen.
        share_layout = (LinearLayout) findViewById(R.id.share_lay);
        LinearLayout ly1 = (LinearLayout) findViewById(R.id.only);

        // rowLayout is kept as a field and made visible below; the other row layouts are only held
        // in locals.
        rowLayout = (LinearLayout) findViewById(R.id.toly);
        LinearLayout ti = (LinearLayout) findViewById(R.id.thly);
        LinearLayout fi = (LinearLayout) findViewById(R.id.foly);
        LinearLayout fiv = (LinearLayout) findViewById(R.id.fily);
        LinearLayout six = (LinearLayout) findViewById(R.id.sily);
        LinearLayout sev = (LinearLayout) findViewById(R.id.sely);
        LinearLayout eit = (LinearLayout) findViewById(R.id.eily);
        LinearLayout nit = (LinearLayout) findViewById(R.id.nily);
        LinearLayout ten = (LinearLayout) findViewById(R.id.tenly);
        LinearLayout elv = (LinearLayout) findViewById(R.id.Elvely);
        LinearLayout twel = (LinearLayout) findViewById(R.id.twelly);
        LinearLayout thr = (LinearLayout) findViewById(R.id.thrily);


        twothousandinput = (EditText) findViewById(R.id.twothousandet);
        onethousandinput = (EditText) findViewById(R.id.onethousandet);
        fivehundereddinput = (EditText) findViewById(R.id.fivehundereddet);
        twohundreedinput = (EditText) findViewById(R.id.twohundereddet);
        onehundereddinput = (EditText) findViewById(R.id.onehundereddet);
        fiftyinput = (EditText) findViewById(R.id.fiftyet);
        twentyinput = (EditText) findViewById(R.id.twentyet);
        tenradioinput = (EditText) findViewById(R.id.tenet);
        fiveradioinput = (EditText) findViewById(R.id.fiveet);
        cointenradioinput = (EditText) findViewById(R.id.ctenet);
        cinfiveradioinput = (EditText) findViewById(R.id.cfiveet);
        coinsttwonradioinput = (EditText) findViewById(R.id.ctwoet);
        coinonedradioinput = (EditText) findViewById(R.id.coneet);
        sav_but = (Button) findViewById(R.id.btnsave);

        // Forces this row visible whatever its initial visibility in the layout.
        rowLayout.setVisibility(View.VISIBLE);

        final String query = "Select * from eltazo where id = ?";

        // Looks up the saved record whose id equals the value read for the key cash_id. The id is
        // bound as a query argument rather than pasted into the SQL text.
        Cursor cursor = db_add_act_exp.rawQuery(query, new String[]{String.valueOf(ads.getString(Main_cash1.this, "cash_id"))});

        // With no matching row, every input stays empty and all totals keep their zero defaults.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();

            // The inputs are filled here, before any TextWatcher is added further down, so no
            // watcher fires. That is why each row value and the totals are recomputed by hand just
            // after.
            twothousandinput.setText("" + cursor.getString(cursor.getColumnIndex("n_tt")));
            onethousandinput.setText("" + cursor.getString(cursor.getColumnIndex("n_ot")));
            fivehundereddinput.setText("" + cursor.getString(cursor.getColumnIndex("n_fh")));
            twohundreedinput.setText("" + cursor.getString(cursor.getColumnIndex("n_th")));
            onehundereddinput.setText("" + cursor.getString(cursor.getColumnIndex("n_oh")));
            fiftyinput.setText("" + cursor.getString(cursor.getColumnIndex("n_f")));
            twentyinput.setText("" + cursor.getString(cursor.getColumnIndex("n_t")));
            tenradioinput.setText("" + cursor.getString(cursor.getColumnIndex("n_ten")));
            fiveradioinput.setText("" + cursor.getString(cursor.getColumnIndex("n_five")));
            cointenradioinput.setText("" + cursor.getString(cursor.getColumnIndex("c_t")));
            cinfiveradioinput.setText("" + cursor.getString(cursor.getColumnIndex("c_f")));
            coinsttwonradioinput.setText("" + cursor.getString(cursor.getColumnIndex("c_two")));
            coinonedradioinput.setText("" + cursor.getString(cursor.getColumnIndex("c_one")));

            // Each block below parses a restored count and multiplies it by face value; a stored
            // "3" in n_tt gives 6000, shown as "6,000" with US grouping. These parses sit outside
            // any try block, so each stored value must be either empty or a valid int.
            if (twothousandinput.getText().toString().length() > 0) {
                twoThousandtotal1 = Integer.valueOf(twothousandinput.getText().toString());
                twoThousandtotal = twoThousandtotal1 * 2000;
                twothousandtot.setText(NumberFormat.getInstance(Locale.US).format(twoThousandtotal));
            }

            if (onethousandinput.getText().toString().length() > 0) {
                oneThousandtotal1 =  Integer.parseInt(onethousandinput.getText().toString());
                oneThousandtotal =  oneThousandtotal1 * 1000;
                onethousandtot.setText(NumberFormat.getInstance(Locale.US).format(oneThousandtotal));
            }

            if (fivehundereddinput.getText().toString().length() > 0) {
                fivehundred1 =  Integer.parseInt(fivehundereddinput.getText().toString());
                fiveHundred =  fivehundred1 * 500;
                fiveundreedot.setText(NumberFormat.getInstance(Locale.US).format(fiveHundred));
            }

            if (twohundreedinput.getText().toString().length() > 0) {
                twoHundreed1 = Integer.parseInt(twohundreedinput.getText().toString());
                twoHundreed = twoHundreed1 * 200;
                twohundreedot.setText(NumberFormat.getInstance(Locale.US).format(twoHundreed));

            }


            // A stored "12" for the 100 notes gives 1200, shown as "1,200".
            if (onehundereddinput.getText().toString().length() > 0) {
                oneHundreed1 =  Integer.parseInt(onehundereddinput.getText().toString());
                oneHundreed =  oneHundreed1 * 100;
                onehundreedot.setText(NumberFormat.getInstance(Locale.US).format(oneHundreed));
            }

            if (fiftyinput.getText().toString().length() > 0) {
                fiftytotal1 = Integer.valueOf(fiftyinput.getText().toString());
                fiftytotal = fiftytotal1 * 50;
                fiftytot.setText(NumberFormat.getInstance(Locale.US).format(fiftytotal));
            }

            if (twentyinput.getText().toString().length() > 0) {
                twentytotal1 =  Integer.parseInt(twentyinput.getText().toString());
                twentytotal =twentytotal1 * 20;
                twentytot.setText(NumberFormat.getInstance(Locale.US).format(twentytotal));
            }

            if (tenradioinput.getText().toString().length() > 0) {
                tentotal1 = Integer.parseInt(tenradioinput.getText().toString());
                tentotal =tentotal1 * 10;
                tentot.setText(NumberFormat.getInstance(Locale.US).format(tentotal));
            }

            if (fiveradioinput.getText().toString().length() > 0) {
                fivetoatal1 =  Integer.parseInt(fiveradioinput.getText().toString());
                fivetoatal =  fivetoatal1 * 5;
                fivetot.setText(NumberFormat.getInstance(Locale.US).format(fivetoatal));
            }

            // Coin rows start here. They fill the coin fields that coinupdate reads for the coin
            // count.
            if (cointenradioinput.getText().toString().length() > 0) {
                coinradiotenttotal1 =  Integer.parseInt(cointenradioinput.getText().toString());
                coinradiotenttotal =coinradiotenttotal1 * 10;
                coinradiotenttot.setText(NumberFormat.getInstance(Locale.US).format(coinradiotenttotal));
            }

            if (cinfiveradioinput.getText().toString().length() > 0) {
                coinradiofivettotal1 =  Integer.parseInt(cinfiveradioinput.getText().toString());
                coinradiofivettotal =  coinradiofivettotal1 * 5;
                coinradiofivettot.setText(NumberFormat.getInstance(Locale.US).format(coinradiofivettotal));
            }

            if (coinsttwonradioinput.getText().toString().length() > 0) {
                coinradiotwottotal1 =  Integer.parseInt(coinsttwonradioinput.getText().toString());
                coinradiotwottotal =coinradiotwottotal1 * 2;
                coinradiotwottot.setText(NumberFormat.getInstance(Locale.US).format(coinradiotwottotal));
            }

            if (coinonedradioinput.getText().toString().length() > 0) {
                coinradioonettotal1 =  Integer.parseInt(coinonedradioinput.getText().toString());
                // Multiplying by 1 keeps the one-unit coin row in the same shape as the others:
                // the count and the value are equal.
                coinradioonettotal =coinradioonettotal1 * 1;
                coinradioonettot.setText(NumberFormat.getInstance(Locale.US).format(coinradioonettotal));
            }

            // Called only after all thirteen rows are set, so the grand total and the words cover
            // every restored row. noteupdate fills the note count and coinupdate the coin count,
            // and both rewrite the same grand total.
            noteupdate();
            coinupdate();
        }
        // Closed whether or not a row was found.
        cursor.close();


        // Only prints a marker to standard output; nothing on screen depends on the result.
        if (!caltlontot.getText().toString().equals(" ") && (!caltlontot.getText().toString().equals(0))) {
            System.out.println("s9==== :false");
        } else {
            System.out.println("s9==== :true");

        }

        // Each watcher does its work in onTextChanged, so the totals follow every keystroke; the
        // other two callbacks are empty.
        twothousandinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();

                // Non-empty text: parse, scale by 2000 and refresh, so "5" makes the row 10000,
                // shown as "10,000". Text outside int range, such as "2147483648", makes
                // Integer.valueOf throw; the toast appears and the previous count and value stay
                // in the fields.
                if (check.length() != 0) {
                    try {
                        twoThousandtotal1 = Integer.valueOf(check);
                        twoThousandtotal = twoThousandtotal1 * 2000;

                        // Debug print of the new row value to standard output.
                        System.out.println("dzbvhk" + twoThousandtotal);

                        twothousandtot.setText(NumberFormat.getInstance(Locale.US).format(twoThousandtotal));
                        // noteupdate runs after the field is set because it reads every row field
                        // to rebuild the grand total.
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Empty text counts as zero: the row shows "0" and both the count and the
                    // value are cleared before the totals are rebuilt, so deleting the last digit
                    // removes the row from the grand total.
                    twothousandtot.setText(Integer.toString(0));
                    try {
                        twoThousandtotal1 = 0;
                        twoThousandtotal = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        onethousandinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Same steps with face value 1000, so "2" gives 2000, shown as "2,000".
                if (check.length() != 0) {
                    try {
                        oneThousandtotal1 = Integer.parseInt(check);
                        oneThousandtotal = oneThousandtotal1 * 1000;
                        onethousandtot.setText(NumberFormat.getInstance(Locale.US).format(oneThousandtotal));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    onethousandtot.setText(Integer.toString(0));

                    try {
                        oneThousandtotal1 = 0;
                        oneThousandtotal = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        fivehundereddinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // A count of 7 gives 3500 for the row, and noteupdate then adds 7 to the note
                // count.
                if (check.length() != 0) {
                    try {
                        fivehundred1 = Integer.parseInt(check);
                        fiveHundred =fivehundred1 * 500;
                        fiveundreedot.setText(NumberFormat.getInstance(Locale.US).format(fiveHundred));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Formatting 0 gives "0", the same text the first two watchers get from
                    // Integer.toString(0).
                    fiveundreedot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        fivehundred1 = 0;
                        fiveHundred = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        twohundreedinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Face value 200, so "15" gives 3000, shown as "3,000".
                if (check.length() != 0) {
                    try {
                        twoHundreed1 = Integer.parseInt(check);
                        twoHundreed =  twoHundreed1 * 200;
                        twohundreedot.setText(NumberFormat.getInstance(Locale.US).format(twoHundreed));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    twohundreedot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        twoHundreed1 =0;
                        twoHundreed = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        onehundereddinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                if (check.length() != 0) {
                    try {
                        oneHundreed1 = Integer.parseInt(check);
                        oneHundreed =   oneHundreed1 * 100;
                        onehundreedot.setText(NumberFormat.getInstance(Locale.US).format(oneHundreed));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Besides calling noteupdate, this empty branch writes the sum of the thirteen
                    // row fields to caltlontot directly.
                    onehundreedot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        oneHundreed1 = 0;
                        oneHundreed = 0;
                        noteupdate();
                        caltlontot.setText(NumberFormat.getInstance(Locale.US).format(twoThousandtotal + oneThousandtotal
                                + fiveHundred + twoHundreed + oneHundreed + fiftytotal + twentytotal + tentotal + fivetoatal + coinradiotenttotal
                                + coinradiofivettotal + coinradiotwottotal + coinradioonettotal));
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        fiftyinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Face value 50, so "9" gives 450.
                if (check.length() != 0) {
                    try {
                        fiftytotal1 = Integer.parseInt(check);
                        fiftytotal =fiftytotal1 * 50;
                        fiftytot.setText(NumberFormat.getInstance(Locale.US).format(fiftytotal));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    fiftytot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        fiftytotal1 = 0;
                        fiftytotal = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        twentyinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Face value 20, so "25" gives 500.
                if (check.length() != 0) {
                    try {
                        twentytotal1 = Integer.parseInt(check);
                        twentytotal = twentytotal1 *20;
                        twentytot.setText(NumberFormat.getInstance(Locale.US).format(twentytotal));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    twentytot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        twentytotal1 = 0;
                        twentytotal = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        tenradioinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // The ten note row has the same face value as the ten coin row but feeds
                // noteupdate, so its count goes into the note count, not the coin count.
                if (check.length() != 0) {
                    try {
                        tentotal1 = Integer.parseInt(check);
                        tentotal =tentotal1 *10;
                        tentot.setText(NumberFormat.getInstance(Locale.US).format(tentotal));

                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    tentot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        tentotal1 = 0;
                        tentotal = 0;
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        fiveradioinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Face value 5, so "40" gives 200.
                if (check.length() != 0) {
                    try {
                        fivetoatal1 = Integer.parseInt(check);
                        fivetoatal =fivetoatal1 * 5;
                        fivetot.setText(NumberFormat.getInstance(Locale.US).format(fivetoatal));
                        noteupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    fivetot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        fivetoatal1 = 0;
                        fivetoatal = 0;
                        noteupdate();

                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        cointenradioinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Coin watchers call coinupdate instead of noteupdate. It refreshes the grand
                // total, the words and the coin count but leaves notetot as it was. For example,
                // "6" ten coins give 60.
                if (check.length() != 0) {
                    try {
                        coinradiotenttotal1 = Integer.parseInt(check);
                        coinradiotenttotal =  coinradiotenttotal1 * 10;
                        coinradiotenttot.setText(NumberFormat.getInstance(Locale.US).format(coinradiotenttotal));
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    coinradiotenttot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coinradiotenttotal1 = 0;
                        coinradiotenttotal = 0;
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cinfiveradioinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Face value 5, so "11" gives 55, and the coin count rises by 11.
                if (check.length() != 0) {
                    try {
                        coinradiofivettotal1 = Integer.parseInt(check);
                        coinradiofivettotal =coinradiofivettotal1 * 5;
                        coinradiofivettot.setText(NumberFormat.getInstance(Locale.US).format(coinradiofivettotal));
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    coinradiofivettot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coinradiofivettotal1 = 0;
                        coinradiofivettotal = 0;
                        coinupdate();

                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        coinsttwonradioinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Face value 2, so "30" gives 60.
                if (check.length() != 0) {
                    try {
                        coinradiotwottotal1 = Integer.parseInt(check);
                        coinradiotwottotal =coinradiotwottotal1 * 2;
                        coinradiotwottot.setText(NumberFormat.getInstance(Locale.US).format(coinradiotwottotal));
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    coinradiotwottot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coinradiotwottotal1 = 0;
                        coinradiotwottotal = 0;
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        coinonedradioinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String check = charSequence.toString();
                // Value equals count for this row, so "250" gives 250.
                if (check.length() != 0) {
                    try {
                        coinradioonettotal1 =Integer.parseInt(check);
                        coinradioonettotal =coinradioonettotal1 * 1;
                        coinradioonettot.setText(NumberFormat.getInstance(Locale.US).format(coinradioonettotal));
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // An empty input clears the one coin row and removes its count from the coin
                    // total.
                    coinradioonettot.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {

                        coinradioonettotal1 = 0;
                        coinradioonettotal =0;
                        coinupdate();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash1.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // Resets the whole screen. The labels are blanked first, then each input is cleared.
        // Clearing an input that held text fires its watcher's empty branch, which zeroes that
        // row's fields, writes "0" back into its label and recomputes the totals.
        sav_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twothousandtot.setText("");
                onethousandtot.setText("");
                fiveundreedot.setText("");
                twohundreedot.setText("");
                onehundreedot.setText("");
                fiftytot.setText("");
                twentytot.setText("");
                tentot.setText("");
                fivetot.setText("");
                caltlontot.setText("");
                notetot.setText("");
                coinradiotenttot.setText("");
                coinradiofivettot.setText("");
                coinradiotwottot.setText("");
                coinradioonettot.setText("");
                coinradiocaltlontot.setText("");

                // Because the inputs are cleared after the labels, watcher output replaces the
                // blanks with "0" for every row that held a count.
                twothousandinput.setText("");
                onethousandinput.setText("");
                fivehundereddinput.setText("");
                twohundreedinput.setText("");
                onehundereddinput.setText("");
                fiftyinput.setText("");
                twentyinput.setText("");
                tenradioinput.setText("");
                fiveradioinput.setText("");
                cointenradioinput.setText("");
                cinfiveradioinput.setText("");
                coinsttwonradioinput.setText("");
                coinonedradioinput.setText("");

                // Sets the nine note values and counts to zero directly; the displayed totals are
                // not recomputed at this step, and the coin fields are zeroed only through their
                // watchers.
                twoThousandtotal = 0;
                oneThousandtotal = 0;
                fiveHundred = 0;
                twoHundreed = 0;
                oneHundreed = 0;
                fiftytotal = 0;
                twentytotal = 0;
                tentotal = 0;
                fivetoatal = 0;


                twoThousandtotal1 = 0;
                oneThousandtotal1 = 0;
                fivehundred1 = 0;
                twoHundreed1 = 0;
                oneHundreed1 = 0;
                fiftytotal1 = 0;
                twentytotal1 = 0;
                tentotal1 = 0;
                fivetoatal1 = 0;

                // Gives focus to the first visible input in denomination order, from the 2000
                // notes down to the one coin. If none is visible, focus is left where it was.
                if (twothousandinput.getVisibility() == View.VISIBLE) {
                    twothousandinput.requestFocus();
                } else if (onethousandinput.getVisibility() == View.VISIBLE) {
                    onethousandinput.requestFocus();
                } else if (fivehundereddinput.getVisibility() == View.VISIBLE) {
                    fivehundereddinput.requestFocus();
                } else if (twohundreedinput.getVisibility() == View.VISIBLE) {
                    twohundreedinput.requestFocus();
                } else if (onehundereddinput.getVisibility() == View.VISIBLE) {
                    onehundereddinput.requestFocus();
                } else if (fiftyinput.getVisibility() == View.VISIBLE) {
                    fiftyinput.requestFocus();
                } else if (twentyinput.getVisibility() == View.VISIBLE) {
                    twentyinput.requestFocus();
                } else if (tenradioinput.getVisibility() == View.VISIBLE) {
                    tenradioinput.requestFocus();
                } else if (fiveradioinput.getVisibility() == View.VISIBLE) {
                    fiveradioinput.requestFocus();
                }else if (cointenradioinput.getVisibility() == View.VISIBLE) {
                    cointenradioinput.requestFocus();
                }else if (cinfiveradioinput.getVisibility() == View.VISIBLE) {
                    cinfiveradioinput.requestFocus();
                }else if (coinsttwonradioinput.getVisibility() == View.VISIBLE) {
                    coinsttwonradioinput.requestFocus();
                }else if (coinonedradioinput.getVisibility() == View.VISIBLE) {
                    coinonedradioinput.requestFocus();
                }

            }
        });

        // The toolbar, the app bar and the keyboard all take the same theme colour from AppUtils.
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));
        keyboardView.setBackgroundColor(AppUtils.getThemeColor(this));

       // The layout's save_but is relabelled Update; it opens add_Activity with the current
       // counts.
       Button bt_save = (Button) findViewById(R.id.save_but);
        bt_save.setText("Update");
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks the hand-off when all thirteen inputs are empty; one non-empty input is
                // enough to go on.
                if (twothousandinput.getText().toString().length()<=0
                        && onethousandinput.getText().toString().length()<=0 &&  fivehundereddinput.getText().toString().length()<=0 && twohundreedinput.getText().toString().length()<=0
                        && onehundereddinput.getText().toString().length()<=0 && fiftyinput.getText().toString().length()<=0 && twentyinput.getText().toString().length()<=0
                        && tenradioinput.getText().toString().length()<=0 && fiveradioinput.getText().toString().length()<=0 && cointenradioinput.getText().toString().length()<=0
                        && cinfiveradioinput.getText().toString().length()<=0 && coinsttwonradioinput.getText().toString().length()<=0 && coinonedradioinput.getText().toString().length()<=0) {

                    // Shows the message through AppUtils and stays on this screen.
                    AppUtils.showMessage(Main_cash1.this,
                            "ఏ సమాచారం Enter చేయబడలేదు");

                }else {
                    // Set before add_Activity starts so that onResume finishes this screen when
                    // the user comes back.
                    editFlag=1;
                    Intent intent = new Intent(Main_cash1.this, add_Activity.class);

                    // Each count goes as its raw input text, which may be empty, under ext1 to
                    // ext13 in denomination order: ext1 for the 2000 notes through ext9 for the 5
                    // notes, then ext10 to ext13 for the 10, 5, 2 and 1 coins. The strings are
                    // neither parsed nor checked here.
                    String n1 = "";
                    n1 = n1 + twothousandinput.getText().toString();
                    intent.putExtra("ext1",n1);

                    n1 = "";
                    n1 = n1 + onethousandinput.getText().toString();
                    intent.putExtra("ext2",n1);

                    n1 = "";
                    n1 = n1 + fivehundereddinput.getText().toString();
                    intent.putExtra("ext3",n1);

                    n1 = "";
                    n1 = n1 + twohundreedinput.getText().toString();
                    intent.putExtra("ext4",n1);

                    n1 = "";
                    n1 = n1 + onehundereddinput.getText().toString();
                    intent.putExtra("ext5",n1);

                    n1 = "";
                    n1 = n1 + fiftyinput.getText().toString();
                    intent.putExtra("ext6",n1);

                    n1 = "";
                    n1 = n1 + twentyinput.getText().toString();
                    intent.putExtra("ext7",n1);

                    n1 = "";
                    n1 = n1 + tenradioinput.getText().toString();
                    intent.putExtra("ext8",n1);

                    n1 = "";
                    n1 = n1 + fiveradioinput.getText().toString();
                    intent.putExtra("ext9",n1);

                    n1 = "";
                    n1 = n1 + cointenradioinput.getText().toString();
                    intent.putExtra("ext10",n1);

                    n1 = "";
                    n1 = n1 + cinfiveradioinput.getText().toString();
                    intent.putExtra("ext11",n1);

                    n1 = "";
                    n1 = n1 + coinsttwonradioinput.getText().toString();
                    intent.putExtra("ext12",n1);

                    n1 = "";
                    n1 = n1 + coinonedradioinput.getText().toString();
                    intent.putExtra("ext13",n1);


                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Rebuilds the summary after a note row changes. It sums all thirteen row values, coins
     * included, into caltlontot, writes that total in words and sets notetot to the sum of the
     * nine note counts. For example, 3 two-thousand notes and 4 ten coins give 6000 + 40, shown as
     * "6,040", and a note count of 3; the coin count label is not touched.
     */
    public void noteupdate() {
        long valueb = twoThousandtotal + oneThousandtotal + fiveHundred + twoHundreed + oneHundreed + fiftytotal + twentytotal + tentotal
                + fivetoatal + coinradiotenttotal
                + coinradiofivettotal + coinradiotwottotal + coinradioonettotal;

        caltlontot.setText(NumberFormat.getInstance(Locale.US).format(valueb));
        // amountInWords takes an int, so the long sum is cast before conversion.
        int atot = (int) (twoThousandtotal + oneThousandtotal + fiveHundred + twoHundreed + oneHundreed + fiftytotal + twentytotal + tentotal + fivetoatal + coinradiotenttotal
                + coinradiofivettotal + coinradiotwottotal + coinradioonettotal);

        String value = amountInWords(atot);

        // " Only" is appended only when the words are non-empty, so an empty conversion leaves the
        // view empty instead of showing a bare suffix.
        if (value.length() != 0) {

            amount_words.setText(amountInWords(atot) + " Only");
        } else {
            amount_words.setText("" + amountInWords(atot));
        }

        // Counts, not values: 3 two-thousand notes and 2 five-hundred notes make 5 notes.
        long value1 = twoThousandtotal1 + oneThousandtotal1 + fivehundred1 + twoHundreed1 + oneHundreed1 + fiftytotal1 + twentytotal1 + tentotal1
                + fivetoatal1;

        notetot.setText(NumberFormat.getInstance(Locale.US).format(value1));

    }

    /**
     * Writes the same grand total and words as noteupdate, but the count it writes is the number
     * of coins, into coinradiocaltlontot. For example, 6 ten coins and 10 one coins add 70 to the
     * value and show 16 as the coin count.
     */
    public void coinupdate() {

        caltlontot.setText(NumberFormat.getInstance(Locale.US).format(twoThousandtotal + oneThousandtotal
                + fiveHundred + twoHundreed + oneHundreed + fiftytotal + twentytotal + tentotal + fivetoatal + coinradiotenttotal
                + coinradiofivettotal + coinradiotwottotal + coinradioonettotal));
        int atot = (int) (twoThousandtotal + oneThousandtotal + fiveHundred + twoHundreed + oneHundreed + fiftytotal + twentytotal + tentotal + fivetoatal + coinradiotenttotal
                + coinradiofivettotal + coinradiotwottotal + coinradioonettotal);

        String value = amountInWords(atot);

        if (value.length() != 0) {
            amount_words.setText(amountInWords(atot) + " Only");
        } else {
            amount_words.setText("" + amountInWords(atot));
        }
        // Sums only the four coin counts, so the note counts never reach this label.
        long value1 = coinradiotenttotal1 + coinradiofivettotal1 + coinradiotwottotal1 + coinradioonettotal1;

        coinradiocaltlontot.setText(NumberFormat.getInstance(Locale.US).format(value1));

    }

    /**
     * Inflates share_menu, which supplies the action_share item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public LinearLayout rowLayout;

    /**
     * The first back press closes the number pad while it is showing; a press with the pad hidden
     * finishes the activity. Returning true in both cases stops the default back handling from
     * running as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Reads the pad's keyboard view directly to decide which of the two actions
                // applies.
                boolean handled = mNumberPad.mKeyboardView.getVisibility() == View.VISIBLE;
                if (handled) {
                    mNumberPad.hideKeyboard();
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen; nothing typed here is written to the database.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Shows a loading dialog, then posts a ShareRunnable for share_layout with the app's
        // package name to the layout's message queue, 10 ms later. The share work therefore runs
        // on the main thread after this handler returns.
        if (item.getItemId() == R.id.action_share) {
            ProgressDialog mProgressDialog = AppUtils.createLoadingDialog(this, "Loading ... Wait a moment...", Boolean.FALSE);
            mProgressDialog.show();
            String pakName = getApplicationContext().getPackageName();
            share_layout.postDelayed(new ShareRunnable(this,share_layout,pakName), 10);
        }
        // Passes every item to the superclass as well, including the two handled above.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Runs on every return to this screen. After the Update button has sent the user to
     * add_Activity, the flag is reset and this screen closes, so it does not reappear with the old
     * counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before finish because it is static; left at 1, it would make the next
        // instance of this screen close itself on its first resume.
        if (editFlag==1){
            editFlag=0;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the database opened in onCreate before the superclass tears the activity down;
        // the null check covers a destroy that comes before the open has run.
        if (db_add_act_exp != null) {
            db_add_act_exp.close();
        }
        super.onDestroy();
    }

}
