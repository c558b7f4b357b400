package smart.tools.lib.helpers;

import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The plain form the smaller smart tools share: a toolbar titled from "fess_title" (or the title a
 * tool gives), number fields, one button and a result line. Each tool adds its fields in
 * buildForm and fills the result in calculate.
 */
public abstract class ToolFormActivity extends AppCompatActivity {
    public AdHelper prefs;
    public Toolbar toolbar;
    public LinearLayout form;
    public ScrollView scrollView;
    public Button calculateButton;
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AdHelper();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        root.addView(toolbar);
        scrollView = new ScrollView(this);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);
        scrollView.addView(form);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(screenTitle());
        buildForm();
        calculateButton = new Button(this);
        calculateButton.setText(buttonText());
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(ToolFormActivity.this, v);
                calculate();
            }
        });
        form.addView(calculateButton);
        resultText = new TextView(this);
        resultText.setTextSize(18);
        form.addView(resultText);
    }

    /** The title stored by MainActivity before the launch. */
    protected String screenTitle() {
        return prefs.getString(this, "fess_title");
    }

    protected String buttonText() {
        return "Calculate";
    }

    protected abstract void buildForm();

    protected abstract void calculate();

    /** Adds a labelled number field; decimal allows a fraction, signed a minus sign. */
    protected EditText addNumberField(String label, boolean decimal, boolean signed) {
        TextView labelView = new TextView(this);
        labelView.setText(label);
        form.addView(labelView);
        EditText field = new EditText(this);
        int type = InputType.TYPE_CLASS_NUMBER;
        if (decimal) type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        if (signed) type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        field.setInputType(type);
        form.addView(field);
        return field;
    }

    /** The field's number, or null (with a message naming the label) when it is empty or bad. */
    protected Double readNumber(EditText field, String label) {
        try {
            return Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            AppUtils.showToast(this, "Enter " + label);
            return null;
        }
    }

    protected static String format2(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
