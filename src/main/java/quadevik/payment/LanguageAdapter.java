package quadevik.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.HashMap;

import app.text.util.TextUtil;
import quadevik.ui.PrefsHelper;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Adapter for the language list.
 *
 * This adapter shows each language as a radio button and checks the one
 * saved in preferences.
 */
public class LanguageAdapter extends BaseAdapter {
    public Context context;
    public PrefsHelper prefs;

    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    /**
     * checkedButton is the last row bound whose id matched the saved language; selectedButton is
     * overwritten on every getView, so it holds only the last row bound.
     */
    public CompoundButton checkedButton;
    public RadioButton selectedButton;

    public LanguageAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
        this.context = context;
        this.items = items;
        prefs = new PrefsHelper();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // This returns the position, not the language map; callers must read items themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated on every call and the recycled view is ignored, so no checked state
     * carries over between rows.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Inflate the language item layout
        view = LayoutInflater.from(this.context).inflate(R.layout.language_layout_pdf, viewGroup, false);

        // Find and set up the radio button for the language
        selectedButton = view.findViewById(R.id.txt_language);
        selectedButton.setText(TextUtil.createBuilderOf("").append(items.get(i).get("language")).toString());
        selectedButton.setOnCheckedChangeListener(new LanguageCheckedListener(this, i));

        // Check if this language is the one previously saved in preferences
        if (prefs.getString(this.context, "Language_id").equals(items.get(i).get("id"))) {
            // The listener is attached before this call, so checking here also fires
            // LanguageCheckedListener. The match holds only when the map's id is a String equal to
            // the saved value.
            selectedButton.setChecked(true);
            checkedButton = selectedButton;
        }

        return view;
    }

}
