/*
 * Shows height and weight reference values for a chosen child age and gender. A web view first
 * shows an intro text, and choosing a gender radio button with a spinner age other than the first
 * swaps it for the chart layout. Each gender or age change calls updateChart. It picks the boy or
 * girl image and reads the height and weight strings at the spinner position from resource arrays.
 */
package obsaria;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.smart.tool.smarttoolslib.RichEditor1;

import app.text.util.TextUtil;
import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class HW_Chart_Activity extends AppCompatActivity {
	public TextView heightText, weightText;
	public ImageView chartImage;
	public AdHelper settings;
	public Toolbar toolbar;
	public  AppBarLayout appBarLayout;

	/**
	 * Intro HTML for emptyView, which stays in view until a gender and an age other than the first
	 * spinner entry are chosen.
	 */
	public String html = "<div><font size=3>" +
			"<center><font size=4><b>" +
			"Weight and height of boys / girls Table " +
			"</b></font></center>" +
			"<br> Age-appropriate knowledge of children's health and nutritional status Weight analysis is a must. You can find out the age-appropriate weight and height using this table. By knowing so" +
			"<br><br> <b>" +
			"1. Balanced growth,<br> 2. Balanced weight," +
			"<br></b> Can improve health by knowing.</font></div>" +
			"<br><br>";

	/**
	 * value is the spinner position and indexes all four string arrays, so each array needs an
	 * entry for every spinner item. Flag 0 selects the boy image and values; any other flag
	 * selects the girl ones.
	 */
	public void updateChart(int value, int flag) {
		String[] height_gen = getResources().getStringArray(R.array.unit_gen_height);
		String[] height_lad = getResources().getStringArray(R.array.unit_lady_height);
		String[] weight_gen = getResources().getStringArray(R.array.unit_gen_weight);
		String[] weight_lad = getResources().getStringArray(R.array.unit_lady_weight);

		if (flag == 0) {
			chartImage.setImageResource(R.drawable.boy_hw_lib);
			heightText.setText(height_gen[value]);
			weightText.setText(weight_gen[value]);
		} else {
			chartImage.setImageResource(R.drawable.girl_hw_lib);
			heightText.setText(height_lad[value]);
			weightText.setText(weight_lad[value]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hw_slib);

		settings = new AdHelper();

		toolbar = findViewById(R.id.app_bar);
		appBarLayout = findViewById(R.id.app_bar_lay);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The title is read from the AdHelper store under "fess_title" and set on both the toolbar
		// and the support action bar.
		toolbar.setTitle(TextUtil.createBuilderOf("").append(settings.getString(this, "fess_title")).toString());
		getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(settings.getString(this, "fess_title")).toString());

		final AppCompatSpinner ageSpinner = findViewById(R.id.bulid_age_spinner);
		final RichEditor1 emptyView = findViewById(R.id.empty_view);
		final LinearLayout mainLayout = findViewById(R.id.main_lay);

		heightText =  findViewById(R.id.h_txt);
		weightText = findViewById(R.id.w_txt);
		chartImage =  findViewById(R.id.img);
		final RadioButton maleButton =  findViewById(R.id.male_but);
		final RadioButton femaleButton = findViewById(R.id.female_but);

		emptyView.setVisibility(View.VISIBLE);

		maleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Position 0 only keeps the intro showing; the hidden chart is still filled from
				// index 0 of the arrays.
				if (ageSpinner.getSelectedItemPosition() != 0) {
					emptyView.setVisibility(View.GONE);
					mainLayout.setVisibility(View.VISIBLE);
				}
				// Unchecking the male button draws the girl chart, the opposite of this button, so
				// the chart follows the gender left selected.
				if (b == true) {
					updateChart(ageSpinner.getSelectedItemPosition(), 0);
				} else {
					updateChart(ageSpinner.getSelectedItemPosition(), 1);
				}
			}
		});
		femaleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (ageSpinner.getSelectedItemPosition() != 0) {
					emptyView.setVisibility(View.GONE);
					mainLayout.setVisibility(View.VISIBLE);
				}
				// Mirrors the male listener: checked draws the girl chart, unchecked draws the boy
				// chart.
				if (b == true) {
					updateChart(ageSpinner.getSelectedItemPosition(), 1);
				} else {
					updateChart(ageSpinner.getSelectedItemPosition(), 0);
				}
			}
		});
		ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Until some gender is checked, an age change does nothing, so the intro stays in
				// view.
				if (!maleButton.isChecked() && !femaleButton.isChecked()) {
					return;
				}
				if (ageSpinner.getSelectedItemPosition() != 0) {
					emptyView.setVisibility(View.GONE);
					mainLayout.setVisibility(View.VISIBLE);
				}
				if (maleButton.isChecked()) {
					updateChart(ageSpinner.getSelectedItemPosition(), 0);
				} else if (femaleButton.isChecked()) {
					updateChart(ageSpinner.getSelectedItemPosition(), 1);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// The intro text is loaded once here; the listeners above only switch visibility.
		emptyView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);

		toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
		appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
