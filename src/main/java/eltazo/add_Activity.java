/*
 * Saves a cash count, passed in as thirteen denomination strings, under a user-entered title in
 * the eltazo table of "myDB". onCreate reads the counts from Intent extras "ext1" to "ext13",
 * opens the database and, if the "cash_id" preference matches a row, prefills the title from it.
 * Save first rejects titles containing any character of invalidChar, then inserts a new row with
 * the current date and time when "cash_id" is "no", or otherwise updates the title and counts of
 * the row with that id. The database is closed in onDestroy.
 */
package eltazo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class add_Activity extends AppCompatActivity {

    public EditText titleView;
    public TextView titlText;
    public LinearLayout detail_lay;
    /**
     * Any one of these four characters anywhere in the title blocks saving.
     */
    public String invalidChar = "~^|'";
    /**
     * Denomination counts kept as strings exactly as received; they stay null when the activity
     * starts without extras, and are written as they are into the n_ and c_ columns.
     */
    public String note2000, note1000, note500, note200, note100, note50, note20, note10, note5, coin10, coin5, coin2, coin1;
    public CheckBox remaind_checkBox;
    public TextInputLayout editInput;
    public AdHelper prefs;
    public SQLiteDatabase db;
    public View divider1;
    public Button cancelBut, deleteBut, saveBut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.notes_lay);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle extras = getIntent().getExtras();
        // The keys are read in a fixed order, ext1 for the 2000 note through ext13 for the 1 coin,
        // which must match the keys used by the screen that starts this one.
        if (extras != null) {
            note2000 = extras.getString("ext1");
            note1000 = extras.getString("ext2");
            note500 = extras.getString("ext3");
            note200 = extras.getString("ext4");
            note100 = extras.getString("ext5");
            note50 = extras.getString("ext6");
            note20 = extras.getString("ext7");
            note10 = extras.getString("ext8");
            note5 = extras.getString("ext9");
            coin10 = extras.getString("ext10");
            coin5 = extras.getString("ext11");
            coin2 = extras.getString("ext12");
            coin1 = extras.getString("ext13");
        }

        prefs = new AdHelper();
        db = add_Activity.this.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);


        titleView = findViewById(R.id.edit_notes);
        editInput = findViewById(R.id.edit_InputLayout);
        remaind_checkBox = findViewById(R.id.remaind);
        detail_lay = findViewById(R.id.date_time);
        cancelBut = findViewById(R.id.cncl_but);
        deleteBut = findViewById(R.id.del_but);
        saveBut = findViewById(R.id.save_but);
        divider1 = findViewById(R.id.view1);
        titlText = findViewById(R.id.tit_txt);
        remaind_checkBox.setVisibility(View.GONE);
        detail_lay.setVisibility(View.GONE);
        titleView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Forces the soft keyboard open so the title can be typed straight away.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        LinearLayout header_lay = findViewById(R.id.txt_lay);
        titlText.setText("Save information");

        final String fv_query = ("Select * from eltazo where id = ?");
        // The id comes from the shared "cash_id" preference; when it is "no" or matches no row,
        // the query returns nothing and the title field stays empty.
        Cursor fv_cur = db.rawQuery(fv_query, new String[]{prefs.getString(add_Activity.this, "cash_id")});

        if (fv_cur.getCount() != 0) {
            fv_cur.moveToFirst();
            titleView.setText(fv_cur.getString(fv_cur.getColumnIndex("title")));
        }
        fv_cur.close();

        header_lay.setBackgroundColor(AppUtils.getThemeColor(add_Activity.this));
        cancelBut.setTextColor(AppUtils.getThemeColor(add_Activity.this));
        deleteBut.setTextColor(AppUtils.getThemeColor(add_Activity.this));
        saveBut.setTextColor(AppUtils.getThemeColor(add_Activity.this));

        titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing any character clears the error shown after an empty save.
                if (titleView.getText().toString().length() != 0) {
                    editInput.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteBut.setVisibility(View.GONE);
        deleteBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String delSql = "delete from eltazo  where id = ? ";
                db.execSQL(delSql, new Object[]{prefs.getString(add_Activity.this, "cash_id")});

            }
        });

        saveBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invalid-character scan only runs when the trimmed title is non-empty, and
                // the first forbidden character found shows a toast and returns without saving.
                // Example: "Rent's" contains ', so nothing is written.
                if (titleView.getText().toString().trim().length() != 0) {
                    for (int c = 0; c < titleView.getText().toString().length(); c++) {
                        if (invalidChar.contains("" + titleView.getText().toString().charAt(c))) {
                            AppUtils.showToast(add_Activity.this, "Remove the following  (" + invalidChar + ")");
                            return;
                        }
                    }
                }

                // Insert a new entry when no cash_id is selected, otherwise update the selected one
                if (prefs.getString(add_Activity.this, "cash_id").equals("no")) {

                    // Calendar.MONTH is zero-based, so one is added before formatting; mYear holds
                    // the month and mMont the year. For day 5 and Calendar.MONTH 2 the date
                    // becomes formatDigits("5") + "/" + formatDigits("3") + "/" + the year, in
                    // day/month/year order.
                    final Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.MONTH);
                    int mMont = c.get(Calendar.YEAR);
                    String mData = c.get(Calendar.DATE) + "";
                    String date1 = AppUtils.formatDigits(mData) + "/" + AppUtils.formatDigits((mYear + 1) + "") + "/" + mMont;
                    String time = AppUtils.formatTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                    // Only the raw length is checked here, so a title made only of spaces skips
                    // the earlier scan and is still saved.
                    if (titleView.getText().toString().length() != 0) {
                        // The sixteen placeholders are bound in the same order as the column list:
                        // title, date, time, then the thirteen counts from the 2000 note down to
                        // the 1 coin.
                        db.execSQL("INSERT INTO eltazo(title,date,time,n_tt,n_ot,n_fh,n_th,n_oh,n_f,n_t,n_ten,n_five,c_t,c_f,c_two,c_one) " +
                                        "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                new Object[]{titleView.getText().toString(), date1, time,
                                        note2000, note1000, note500, note200, note100,
                                        note50, note20, note10, note5, coin10, coin5,
                                        coin2, coin1});

                        AppUtils.showToast(add_Activity.this, "Information saved");
                        finish();
                    } else {
                        editInput.setErrorEnabled(true);
                        editInput.setError("Post your feedback");
                    }
                } else {
                    // Updates leave the stored date and time unchanged and replace only the title
                    // and the thirteen counts of the row whose id equals "cash_id".
                    if (titleView.getText().toString().length() != 0) {
                        ContentValues cv = new ContentValues();
                        cv.put("title", titleView.getText().toString());
                        cv.put("n_tt", note2000);
                        cv.put("n_ot", note1000);
                        cv.put("n_fh", note500);
                        cv.put("n_th", note200);
                        cv.put("n_oh", note100);
                        cv.put("n_f", note50);
                        cv.put("n_t", note20);
                        cv.put("n_ten", note10);
                        cv.put("n_five", note5);
                        cv.put("c_t", coin10);
                        cv.put("c_f", coin5);
                        cv.put("c_two", coin2);
                        cv.put("c_one", coin1);

                        System.out.println("data_update == " + cv);
                        db.update("eltazo", cv, "id=?", new String[]{prefs.getString(add_Activity.this, "cash_id")});
                        AppUtils.showToast(add_Activity.this, "Information updated");
                        new Main_cash1().finish();
                        finish();
                    } else {
                        editInput.setErrorEnabled(true);
                        editInput.setError("Post your feedback");
                    }

                }

            }
        });

        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!prefs.getString(add_Activity.this, "cash_id").equals("no")) {
                    // When an existing entry is open (cash_id is not "no"), the static
                    // Main_cash1.editFlag is set to 0 before this screen closes.
                    Main_cash1.editFlag = 0;
                }
                finish();
            }
        });
        // This listener replaces the one set earlier, so a tap on the hidden delete button only
        // closes the screen without touching the table.
        deleteBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is closed once the activity is destroyed.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }
}
