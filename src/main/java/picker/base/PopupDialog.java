/*
 * Builds a heading, a search box and a list in a vertical layout, all in code. The constructor
 * shows every item, and each change to the search text calls showMatching again. showMatching
 * rebuilds shown and the adapter together from items. A tapped position therefore indexes shown
 * and maps back to the entry whose title was displayed.
 */
package picker.base;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A searchable list in a dialog: a heading, a search field and the entries whose title holds the
 * typed text (any case). A tap reports the entry to the ItemSelectListener; the listener closes
 * the dialog. The Filter argument is kept for callers that pass one; null filters by title.
 */
public class PopupDialog<T extends Searchable> extends Dialog {
    public final String title;
    public final String searchHint;
    public final Filter filter;
    public final List<T> items;
    /**
     * shown and the adapter hold the same entries in the same order; index i in one is index i in
     * the other.
     */
    public final List<T> shown = new ArrayList<>();
    public final ItemSelectListener listener;
    public LinearLayout content;
    public EditText searchBox;
    public ListView listView;
    public ArrayAdapter<String> adapter;

    public PopupDialog(Context context, String title, String searchHint, Filter filter, ArrayList<T> items, ItemSelectListener listener) {
        super(context);
        this.title = title;
        this.searchHint = searchHint;
        this.filter = filter;
        this.items = items;
        this.listener = listener;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(context);
        heading.setText(title);
        heading.setTextSize(18);
        content.addView(heading);
        searchBox = new EditText(context);
        searchBox.setHint(searchHint);
        content.addView(searchBox);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Zero height with weight 1 lets the list take the space left under the heading and search
        // box.
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        // position counts rows in the filtered list, not in items, so shown.get gives the right
        // entry.
        listView.setOnItemClickListener((parent, view, position, id) ->
                PopupDialog.this.listener.onItemSelected(PopupDialog.this, shown.get(position), position));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatching(s.toString());
            }
        });
        // Empty text matches every title, so all items show when the dialog opens.
        showMatching("");
    }

    public void showMatching(String text) {
        // Trimming and lowercasing let "  Ap " match a title such as "Apple".
        String needle = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (T item : items) {
            // A null title is shown as a blank row and matches only when the search text is blank.
            String t = item.getTitle() == null ? "" : item.getTitle();
            if (t.toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(item);
                adapter.add(t);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
