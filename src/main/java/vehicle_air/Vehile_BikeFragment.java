/*
 * Builds a label, a numeric field and a result line in code, and redraws the result after every
 * edit. The typed text goes to PressureText.of, which returns the bar and kPa lines or an empty
 * string.
 */
package vehicle_air;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Bike tab: a tyre pressure in psi shown in bar and kPa as it is typed. */
public class Vehile_BikeFragment extends Fragment {
    public EditText psiEdit;
    public TextView resultText;

    public static Vehile_BikeFragment newInstance() {
        return new Vehile_BikeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(getContext());
        label.setText("Bike tyre pressure (psi)");
        root.addView(label);
        psiEdit = new EditText(getContext());
        // Decimal digits are allowed but not a sign, so the field can hold text like "30.5" but no
        // minus.
        psiEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(psiEdit);
        resultText = new TextView(getContext());
        root.addView(resultText);
        psiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions: clearing the field or typing a lone
                // "." gives an empty result, while 30 gives "2.07 bar" over "206.8 kPa".
                resultText.setText(PressureText.of(s.toString()));
            }
        });
        return root;
    }
}
