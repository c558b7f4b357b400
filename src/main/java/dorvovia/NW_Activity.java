/*
 * Turns an integer typed into num_edit into words with NumberToWords and shows them in the result
 * view on every keystroke. The img_copy view puts a "Number : ... Word : ..." text plus the share
 * footer on the clipboard. The img_share view sends the same text through a chooser. Both show a
 * toast and do nothing else when the result is empty. Back and the toolbar's up arrow close the
 * activity, and the toolbar and app bar take the theme colour.
 */
package dorvovia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import tools.NumberToWords;
import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

public class NW_Activity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public AdHelper config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nw);

        config = new AdHelper();
        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Concatenating with "" turns the looked-up title into a String; a null value would show
        // as the text "null".
        toolbar.setTitle("" + config.getString(this, "fess_title"));
        getSupportActionBar().setTitle("" + config.getString(this, "fess_title"));

        AppCompatEditText t1 = (AppCompatEditText) findViewById(R.id.num_edit);
        AppCompatTextView t2 = (AppCompatTextView) findViewById(R.id.result);
        ImageView img_cmt = (ImageView) findViewById(R.id.img_copy);
        ImageView img_cpy = (ImageView) findViewById(R.id.img_share);

        // Focuses the number field so typing can start at once.
        t1.requestFocus();

        img_cmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result means no number was entered or it failed to parse, so nothing is
                // copied.
                if (t2.getText().toString().length() == 0) {
                    AppUtils.showToast(NW_Activity.this,"We have no information");
                } else {
                    // The footer is appended after the number and the words, separated by blank
                    // lines.
                    String text = "Number : " + t1.getText().toString() + "\n\n" + "Word : " + t2.getText().toString() + "\n\n" + AppUtils.getShareFooter(NW_Activity.this);
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("text label", text);
                    clipboard.setPrimaryClip(clip);

                    AppUtils.showToast(NW_Activity.this,"This information is copied");
                }
            }
        });

        img_cpy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t2.getText().toString().length() == 0) {
                    AppUtils.showToast(NW_Activity.this,"No information available");
                } else {
                    // The footer is added to the extra text below, so the shared text ends the
                    // same way as the copied one.
                    String text = "Number : " + t1.getText().toString() + "\n\n" + "Word : " + t2.getText().toString();
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getShareSubject(NW_Activity.this));
                    sendIntent.setType("text/*");

                    sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + AppUtils.getShareFooter(NW_Activity.this));
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
            }
        });

        t1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the result instead of being parsed.
                if (t1.getText().toString().length() != 0) {
                    // parseInt throws NumberFormatException for a number outside the int range,
                    // for example 2147483648; the result is then cleared.
                    int input;
                    try {
                        // Integer.parseInt also accepts a leading '-' or '+', so such input
                        // reaches the converter as well.
                        input = Integer.parseInt(t1.getText().toString());
                    } catch (NumberFormatException e) {
                        t2.setText("");
                        return;
                    }
                    // If convert returns "one hundred and" (15 characters), the last four are "
                    // and", so the view shows "one hundred". The length check above 4 keeps
                    // substring in range, and a result of exactly " and" is shown unchanged.
                    String words = NumberToWords.convert(input);
                    // Drop a trailing " and" left by the converter
                    t2.setText("" + (words.length() > 4 && words.substring(words.length() - 4).equals(" and")
                            ? words.substring(0, words.length() - 4) : words));
                } else {
                    t2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayout relative_bnnr = (LinearLayout) findViewById(R.id.ads_lay);

        // Records the key Main_Daily_Click through AdHelper each time the screen is created.
        config.recordKey(NW_Activity.this, "Main_Daily_Click");

        toolbar.setBackgroundColor(AppUtils.getThemeColor(NW_Activity.this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(NW_Activity.this));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the activity finishes and returning true stops further handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout relative_bnnr = (LinearLayout) findViewById(R.id.ads_lay);
    }
}
