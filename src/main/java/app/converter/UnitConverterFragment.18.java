package app.converter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class UnitConverterFragment extends Fragment {
	public AppCompatEditText num1;					//EditText for numerical input
	public AppCompatSpinner catspin;
	public ConversionAdapter adapter;				//Adapter for conversions ListView

	public List<InterestEntry> values = new ArrayList<>();

	public MoneyFormatter nf = new MoneyFormatter();

	/**
	 * Rewrites the result text of every row from the number typed in num1, taking the spinner
	 * position as the unit of that number. When the field is empty nothing is written, so each row
	 * keeps its previous text.
	 */
	public void convert8() {					// handle numerical input for quantity
		float value;
		int selitem;
		//check for invalid entry
		if (TextUtil.editTextLength(num1) > 0){
			// A lone decimal point is a valid partial entry but not a number, so it is skipped
			// before parsing. The rows keep showing the last complete value.
			if (TextUtil.editTextLength(num1) == 1 && TextUtil.editTextEquals(num1, ".")){
				return;
			}

			value = TextUtil.parseFloatValue(num1);
			// for updated entry values, create appropriate conversion values
			// (the selected position is the unit entered; each row gets the value in its own unit)
			selitem = catspin.getSelectedItemPosition();	//just for easy reference
			// Each case writes all nine rows, 0 to 8, so values must hold at least nine entries. A
			// spinner position above 8 matches no case and leaves every row unchanged.
			switch (selitem){
				// In each case, the row whose index equals the selected position gets the entered
				// value unchanged (factor 1). Every other row gets the value times a fixed factor.
				case 0:
					values.get(0).key =TextUtil.createBuilderOf("").append(nf.formatDecimal(value,6,0)).toString();
					values.get(1).key = TextUtil.appendScaledProductString(value,0.001,nf ,6,0, TextUtil.createBuilderOf(""));
					// The factor from unit A to unit B must be the reciprocal of the one from B to
					// A. For example, 0.2390057361377 here matches 4.184 in case 2, since 1 /
					// 4.184 = 0.2390057... An entry of 2 gives 0.478011 in this row.
					values.get(2).key = TextUtil.appendScaledProductString(value,0.2390057361377,nf ,6,0, TextUtil.createBuilderOf(""));
					values.get(3).key = TextUtil.appendScaledProductString(value,0.0002390057361377,nf ,6,0, TextUtil.createBuilderOf(""));
					// 2.777777777778E-7 is 1 / 3600000, the reverse of the value * 3600000 used
					// for row 0 in case 4.
					TextUtil.appendScaledProductToField(value,2.777777777778E-7,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.1019716213009,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,8.8507457916,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					// Rows 7 and 8 pass 4 to the formatter where the other rows pass 6. Keep the
					// same arguments for these rows in every case.
					TextUtil.appendScaledProductToField(value,0.7375621493,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.0009484516527,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					// The list only redraws after this call, so each case must end with it once
					// all nine rows are written.
					adapter.notifyDataSetChanged();
					break;
				case 1:
					// Rows 0 and 1 differ by exactly 1000, so an entry of 1.5 here shows 1500 in
					// row 0.
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 1000,6,0), values.get(0));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(1));
					TextUtil.appendScaledProductToField(value,239.0057361377,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.2390057361377,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,0.0002777777777778,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,101.9716213009,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,8850.7457916,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,737.5621493,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.9484516527,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 2:
					TextUtil.appendScaledProductToField(value,4.184,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.004184,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(2));
					TextUtil.appendScaledProductToField(value,0.001,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,0.000001162222222222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.4266492635231,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,37.03152039205,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,3.085960032671,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.003968321714897,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 3:
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 4184,6,0), values.get(0));
					TextUtil.appendScaledProductToField(value,4.184,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 1000,6,0), values.get(2));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(3));
					TextUtil.appendScaledProductToField(value,0.001162222222222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,426.6492635231,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,37031.52039205,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,3085.960032671,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,3.968321714897,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 4:
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 3600000,6,0), values.get(0));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 3600,6,0), values.get(1));
					TextUtil.appendScaledProductToField(value,860420.6500956,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,860.4206500956,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(4));
					TextUtil.appendScaledProductToField(value,367097.8366834,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,31862684.84976,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,2655223.73748,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,3414.42594972,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 5:
					TextUtil.appendScaledProductToField(value,9.806649999698,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.009806649999698,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,2.343845602222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.002343845602222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,2.72406944436E-6,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(5));
					TextUtil.appendScaledProductToField(value,86.79616621452,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,7.23301385121,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.009301133399664,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 6:
					TextUtil.appendScaledProductToField(value,0.1129848290241,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.0001129848290241,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,0.0270040222333,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,2.70040222333E-5,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,3.138467472893E-8,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.011521246198,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(6));
					// 0.08333333333333 is 1/12, the reverse of value * 12 for row 6 in case 7.
					TextUtil.appendScaledProductToField(value,0.08333333333333,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.000107160647818,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 7:
					TextUtil.appendScaledProductToField(value,1.35581794829,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.00135581794829,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,0.3240482667996,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.0003240482667996,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,3.766160967471E-7,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.138254954376,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					// The exact factor 12 is applied directly rather than through a scaled
					// product. An entry of 3 shows 36 in row 6.
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 12,6,0), values.get(6));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(7));
					TextUtil.appendScaledProductToField(value,0.001285927773816,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 8:
					TextUtil.appendScaledProductToField(value,1054.349999974,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,1.054349999974,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,251.9956978906,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.2519956978906,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,0.0002928749999929,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,107.513778916,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,9331.783825147,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,777.6486520956,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(8));
					adapter.notifyDataSetChanged();
					break;
			}
		}
	}

	/**
	 * Spinner adapter over a fixed array of labels, where each label is rendered as HTML.
	 */
	public class StringSpinnerAdapter extends BaseAdapter {
		public Activity activity;
		public String[] data;
		public StringSpinnerAdapter(Activity a, String[] d) {
			activity = a;
			data = d;
		}

		/**
		 * The item count is the length of the label array, so data must not be null.
		 */
		public int getCount() {
			return data.length;
		}

		/**
		 * Returns the position, not the label string. Callers get an Integer from getItem.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(android.R.layout.simple_spinner_dropdown_item,
					parent, false);

			TextView text = v.findViewById(android.R.id.text1);
			// The label is parsed as HTML, so markup in data is shown formatted rather than as
			// literal text.
			text.setText(Html.fromHtml(data[position]));
			return v;
		}
	}

	/**
	 * List adapter for the conversion rows. For each InterestEntry, key holds the converted number
	 * as text and value holds the row title as HTML.
	 */
	public class ConversionAdapter extends BaseAdapter {
		public final Activity activity;
		public final List<InterestEntry> data;

		public ConversionAdapter(Activity a, List<InterestEntry> d) {
			activity = a;
			data = d;
		}

		public int getCount() {
			return data.size();
		}

		/**
		 * Returns the position, not the InterestEntry. Callers that need the entry must read data
		 * directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated for every call, so each row always shows the entry's
			// current key and value.
			View vi = activity.getLayoutInflater().inflate(R.layout.list_convertor, null, true);

			TextView text = vi.findViewById(R.id.value);
			TextView title= vi.findViewById(R.id.title);

			InterestEntry interestEntry = (InterestEntry) data.get(position);
			// The number is set as plain text and only the title is parsed as HTML.
			text.setText(interestEntry.key);
			title.setText(Html.fromHtml(interestEntry.value));

			return vi;
		}
	}
}
