package app.converter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Angle converter screen: the spinner picks the source unit, and each list row shows the typed
 * value in one of eight units.
 */
public class UnitConverterFragment extends Fragment {

	public ListView listView;
	public AppCompatSpinner unitSpinner;
	public AppCompatEditText inputField;
	public ConversionAdapter adapter;
	/**
	 * Row order is fixed as degree, radian, mil, gradian, sign, turn, quadrant, sextant, and must
	 * match the spinner order. convert() writes indexes 0 to 7, so the list needs at least eight
	 * entries.
	 */
	public List<InterestEntry> results = new ArrayList<>();
	public NumberFormatter formatter = new NumberFormatter();
	public String savedValue;

	/**
	 * Adapter over a list of InterestEntry rows. It keeps the list reference it is given, so
	 * changes to that list show up on the next refresh.
	 */
	public class ConversionAdapter extends BaseAdapter {

		public final Activity activity;
		public final List<InterestEntry> items;

		public ConversionAdapter(Activity context, List<InterestEntry> data) {
			this.activity = context;
			this.items = data;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the entry. Callers that need the row data must
			// index the list directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View reuseView, ViewGroup parent) {
			View row = activity.getLayoutInflater().inflate(R.layout.list_convertor, null, true);
			TextView valueView = row.findViewById(R.id.value);
			TextView titleView = row.findViewById(R.id.title);
			InterestEntry entry = items.get(position);
			valueView.setText(entry.key);
			// The title goes through Html.fromHtml, so value strings may carry markup. The key is
			// shown as plain text.
			titleView.setText(Html.fromHtml(entry.value));
			return row;
		}
	}

	/**
	 * Rewrites every row's key in place from the current input and spinner choice. It does nothing
	 * while the field is empty or holds only a decimal point.
	 */
	public void convert() {
		if (TextUtil.editTextLength(inputField) <= 0) return;
		// A lone "." is what a user types on the way to ".5", and it is not a number yet, so it is
		// skipped.
		if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) return;

		// The input is parsed as a float, so only about seven significant digits of it carry
		// through the double factors.
		float inputValue = TextUtil.parseFloatValue(inputField);

		// Each case multiplies the input by how many of the row's unit make one of the selected
		// unit. The row for the selected unit itself shows the input unscaled.
		switch (unitSpinner.getSelectedItemPosition()) {
			case 0:
				// degree
				results.get(0).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				// For example, 90 degrees gives 90 × 0.0174532925 ≈ 1.5707963 radians, 90 ×
				// 17.777777778 = 1600 mils, 90 × 1.1111111111 = 100 gradians, and 90 ×
				// 0.0027777778 = 0.25 turn.
				results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.0174532925, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 17.777777778, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 1.1111111111, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.0333333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.0027777778, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.0111111111, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.0166666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				// The keys were changed in place, so the adapter must be built over this same list
				// for this refresh to show the new values.
				adapter.notifyDataSetChanged();
				break;

			case 1:
				// radian
				results.get(0).key = TextUtil.appendScaledProductString(inputValue, 57.295779513, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 1018.5916358, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 63.661977237, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 1.909859317, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.1591549431, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.6366197724, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.9549296586, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 2:
				// mil
				results.get(0).key = TextUtil.appendScaledProductString(inputValue, 0.05625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.0009817477, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 0.0625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.001875, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.00015625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.000625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.0009375, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 3:
				// gradian
				results.get(0).key = TextUtil.appendScaledProductString(inputValue, 0.9, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.0157079633, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 16, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.03, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.0025, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.01, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.015, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 4:
        // sign (30 degrees)
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 30, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.5235987756, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 533.33333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 33.333333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.0833333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.3333333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.5, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 5:
        // turn
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 360, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 6.2831853072, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 6400, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 400, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 12, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 4, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 6, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 6:
        // quadrant (right angle)
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 90, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 1.5707963268, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 1600, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 100, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 3, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.25, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 1.5, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 7:
        // sextant (60 degrees)
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 60, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 1.0471975512, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 1066.6666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 66.666666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				// One sextant of 60 degrees is two 30-degree signs. This row doubles the input
				// directly instead of calling the scaling helper.
				results.get(4).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue * 2.0F, 6, 0)).toString();
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.1666666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.6666666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				// In this case the unscaled identity row is the last one, index 7.
				results.get(7).key = TextUtil.createBuilderOf("").append(formatter.format(inputValue, 6, 0)).toString();
				adapter.notifyDataSetChanged();
				break;
		}
	}

    
}
