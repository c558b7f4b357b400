/*
 * Keeps at most one language checkbox checked across the adapter and saves the chosen language to
 * preferences. The adapter's checkedButton field is the shared state: each check unchecks the old
 * button, records the new one, and then maps the item's id to a language name.
 */
package quadevik.payment;

import android.widget.CompoundButton;

import java.util.Objects;

public final class LanguageCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LanguageAdapter owner;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LanguageAdapter adapter = this.owner;
        int index = this.position;
        Objects.requireNonNull(adapter);
        if (isChecked) {
            // Unchecking the previous button re-enters its listener with isChecked false, and a
            // listener of this type then does nothing.
            CompoundButton previous = adapter.checkedButton;
            if (previous != null) {
                previous.setChecked(false);
            }
            adapter.checkedButton = buttonView;
            // Ids 1 to 5 map to english, tamil, telugu, hindi and kannada; for example, id "3"
            // stores Language1=telugu and Language_id1=3. Any other id still becomes the checked
            // button but writes nothing.
            if (adapter.items.get(index).get("id").equals("1")) {
                adapter.prefs.putString(adapter.context, "Language1", "english");
                adapter.prefs.putString(adapter.context, "Language_id1", "1");
            }
            if (adapter.items.get(index).get("id").equals("2")) {
                adapter.prefs.putString(adapter.context, "Language1", "tamil");
                adapter.prefs.putString(adapter.context, "Language_id1", "2");
            }
            if (adapter.items.get(index).get("id").equals("3")) {
                adapter.prefs.putString(adapter.context, "Language1", "telugu");
                adapter.prefs.putString(adapter.context, "Language_id1", "3");
            }
            if (adapter.items.get(index).get("id").equals("4")) {
                adapter.prefs.putString(adapter.context, "Language1", "hindi");
                adapter.prefs.putString(adapter.context, "Language_id1", "4");
            }
            if (adapter.items.get(index).get("id").equals("5")) {
                adapter.prefs.putString(adapter.context, "Language1", "kannada");
                adapter.prefs.putString(adapter.context, "Language_id1", "5");
            }
        }
    }

    public LanguageCheckedListener(LanguageAdapter languageAdapter, int i) {
        this.owner = languageAdapter;
        this.position = i;
    }
}
