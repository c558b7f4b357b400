/*
 * Dialog-style screen that saves a shopping list's title, date and time and stores the items held
 * in List_Activity.cartItems under that list's id. The "shop_type" preference picks the mode:
 * "edit" loads the row for "shoplist_idd" and on save rewrites it and replaces its items, while
 * any other value inserts a new list row and puts the items under the id read back afterwards.
 * Date and time start at the current moment and can be changed with pickers, whose picks are kept
 * in the hour, minute, year, month and day fields. A successful save broadcasts a "finish" intent
 * and closes this screen.
 */
package shoplist;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import shoplist.data.ShopDatabaseHelper;

import app.model.StringQuadAlt;

import app.text.util.TextUtil;

import java.util.Calendar;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

public class shop_list_add extends AppCompatActivity {

    public int hour;
    public int minute;
    /**
     * month holds a 1-based month as shown in dateText; it is converted back to 0-based when
     * passed to the date picker.
     */
    public int year;
    public int month;
    public int day;
    public EditText notesInput;
    public TextInputLayout inputLayout;
    public CheckBox remindCheck;

    public TextView dateText, timeText;

    public LinearLayout dateTimeLayout;
    public Button cancelButton;
    public Button deleteButton;
    public Button saveButton;

    public View divider;
    public AdHelper prefs;
    public SQLiteDatabase database;
    /**
     * A title containing any of these characters is refused when saving.
     */
    public String forbiddenChars = "~^|'";

    /**
     * Copies every cart item into shop_itmes under uid: name goes to cat_eng, description to
     * item_eng, category to quantity and extra to quantity_type. Values are bound as parameters,
     * an empty cart inserts nothing, and duplicates are inserted as they are.
     */
    public void insertItems(String uid) {
        List<StringQuadAlt> cartItemsTemp = List_Activity.cartItems;
        for (int i = 0; i < cartItemsTemp.size(); i++) {
            database.execSQL("INSERT INTO shop_itmes(uid,cat_eng,item_eng,quantity,quantity_type) values (?,?,?,?,?);",
                    new Object[]{uid, cartItemsTemp.get(i).name, cartItemsTemp.get(i).description, cartItemsTemp.get(i).category, cartItemsTemp.get(i).extra});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set up the window layout.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.notes_lay2);
        // Runs fullscreen, and setFinishOnTouchOutside(false) keeps a tap outside from closing it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This screen opens its own connection and closes it in onDestroy.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        prefs = new AdHelper();
        ShopDatabaseHelper dbHelper = new ShopDatabaseHelper(this);

        notesInput = (EditText) findViewById(R.id.edit_notes);
        inputLayout = (TextInputLayout) findViewById(R.id.edit_InputLayout);
        remindCheck = (CheckBox) findViewById(R.id.remaind);
        dateText = (TextView) findViewById(R.id.date_txt);
        timeText = (TextView) findViewById(R.id.time_txt);
        dateTimeLayout = (LinearLayout) findViewById(R.id.date_time);
        cancelButton = (Button) findViewById(R.id.cncl_but);
        deleteButton = (Button) findViewById(R.id.del_but);
        saveButton = (Button) findViewById(R.id.save_but);
        divider = (View) findViewById(R.id.view1);

        TextView tit_clr = (TextView) findViewById(R.id.tit_text);

        tit_clr.setText("Post your topic");
        LinearLayout note_lay1 = (LinearLayout) findViewById(R.id.txt_lay);
        CardView date_card = (CardView) findViewById(R.id.date_card);
        CardView time_card = (CardView) findViewById(R.id.time_card);

        note_lay1.setBackgroundColor(AppUtils.getThemeColor(shop_list_add.this));
        cancelButton.setTextColor(AppUtils.getThemeColor(shop_list_add.this));
        deleteButton.setTextColor(AppUtils.getThemeColor(shop_list_add.this));
        saveButton.setTextColor(AppUtils.getThemeColor(shop_list_add.this));
        date_card.setCardBackgroundColor(AppUtils.getThemeColor(shop_list_add.this));
        time_card.setCardBackgroundColor(AppUtils.getThemeColor(shop_list_add.this));
        remindCheck.setTextColor(AppUtils.getThemeColor(shop_list_add.this));

        // The reminder checkbox is hidden, and remindCheck is set to unchecked below.
        remindCheck.setVisibility(View.GONE);
        final Calendar mcurrentDate = Calendar.getInstance();

        hour = mcurrentDate.get(Calendar.HOUR_OF_DAY);
        minute = mcurrentDate.get(Calendar.MINUTE);
        day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so 1 is added; March gives 2 here and is stored as 3.
        month = mcurrentDate.get(Calendar.MONTH) + 1;
        year = mcurrentDate.get(Calendar.YEAR);

        remindCheck.setChecked(false);

        deleteButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        // In edit mode the saved title, date and time are shown; if no row matches the id, the
        // current date and time are used as for a new list.
        if (prefs.getString(shop_list_add.this, "shop_type").equals("edit")) {
            Cursor cr1 = database.rawQuery("select * from shop_list where  id = '" + prefs.getString(shop_list_add.this, "shoplist_idd") + "' ", null);
            if (cr1.getCount() != 0) {
                cr1.moveToFirst();
                notesInput.setText(cr1.getString(cr1.getColumnIndex("title")));
                dateText.setText(cr1.getString(cr1.getColumnIndex("date")));
                timeText.setText(cr1.getString(cr1.getColumnIndex("time")));
            } else {
                dateText.setText(AppUtils.formatDigits("" + day) + "/" + AppUtils.formatDigits("" + month) +
                        "/" + year);
                timeText.setText(AppUtils.formatTime(hour, minute));
            }
            cr1.close();
        } else {
            dateText.setText(AppUtils.formatDigits("" + day) + "/" + AppUtils.formatDigits("" + month) +
                    "/" + year);
            timeText.setText(AppUtils.formatTime(hour, minute));
        }
        // The date and time row is hidden, so dateText and timeText keep their initial values
        // unless their pickers are opened.
        dateTimeLayout.setVisibility(RelativeLayout.GONE);

        try {
            // Places the cursor after any loaded title.
            notesInput.setSelection(notesInput.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clears the error shown for an empty title as soon as the field holds any text.
                if (TextUtil.editTextCharLength(notesInput) != 0)
                    inputLayout.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forbidden-character scan runs only for a title that is not blank; the first
                // match shows a toast listing the characters and stops the save.
                if (TextUtil.trimmedEditTextLength(notesInput) != 0) {
                    for (int i = 0; i < TextUtil.editTextCharLength(notesInput); i++) {
                        if (forbiddenChars.contains("" + notesInput
                                .getText().toString().charAt(i))) {
                            AppUtils.showToast(shop_list_add.this, "Delete these items (" + forbiddenChars + ")");
                            return;
                        }
                    }
                }
                // A blank or whitespace-only title saves nothing and shows an error on the input
                // layout instead.
                if (TextUtil.trimmedEditTextLength(notesInput) != 0) {

                    if (prefs.getString(shop_list_add.this, "shop_type").equals("edit")) {
                        database.execSQL("update shop_list set title='" + notesInput.getText().toString() + "',date='" +
                                dateText.getText().toString() + "',time='" + timeText.getText().toString() + "' where id='" + prefs.getString(shop_list_add.this, "shoplist_idd") + "'");
                        // Old items are deleted before the cart is inserted again, so the list
                        // ends up holding exactly the current cart rather than both sets.
                        database.execSQL("delete from shop_itmes where uid = '" + prefs.getString(shop_list_add.this, "shoplist_idd") + "'");
                        insertItems(prefs.getString(shop_list_add.this, "shoplist_idd") + "");
                        AppUtils.showToast(shop_list_add.this, "The information has been updated");
                        // The new title is stored so Preview_Activity shows it in its toolbar when
                        // it resumes.
                        prefs.putString(shop_list_add.this, "shoplist_title", notesInput.getText().toString() + "");
                    } else {
                        database.execSQL("INSERT INTO shop_list(title,date,time) values ('" + notesInput.getText().toString() + "','" +
                                dateText.getText().toString() + "','" + timeText.getText().toString() + "');");
                        // Reads every list id and takes the one in the last cursor row as the new
                        // list's id for its items.
                        Cursor cr = database.rawQuery("select id from shop_list", null);
                        cr.moveToLast();
                        int uid = cr.getInt(0);
                        cr.close();
                        insertItems(uid + "");
                        AppUtils.showToast(shop_list_add.this, "Information has been added");
                    }
                    AppUtils.hideKeyboard(shop_list_add.this, view);
                    // Sends a broadcast with the action "finish" for any receiver registered for
                    // it elsewhere.
                    Intent ittt = new Intent("finish");
                    sendBroadcast(ittt);
                    finish();
                } else {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError("Post your tittle");
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The delete button is hidden earlier in onCreate and here only closes the screen.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens at the current time, overwriting hour and minute before
                // it is shown.
                final Calendar mcurrentDate1 = Calendar.getInstance();
                hour = mcurrentDate1.get(Calendar.HOUR_OF_DAY);
                minute = mcurrentDate1.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(shop_list_add.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        hour = selectedHour;
                        minute = selectedMinute;
                        System.out.println("time_txt TIME : " + hour + ":" + minute);
                        timeText.setText(AppUtils.formatTime(hour, minute));
                    }
                }, hour, minute, false);
                mTimePicker.show();

            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(shop_list_add.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        year = selectedYear;
                        // DatePicker months are 0-based, so picking June gives 5 and month becomes
                        // 6, which is why the dialog is opened with month - 1.
                        month = selectedMonth + 1;
                        day = selectedDay;
                        dateText.setText(AppUtils.formatDigits("" + day) + "/" + AppUtils.formatDigits(
                                "" + month) + "/" + year);
                    }
                }, year, month - 1, day).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate before the activity is torn down.
        database.close();
        super.onDestroy();
    }
}
