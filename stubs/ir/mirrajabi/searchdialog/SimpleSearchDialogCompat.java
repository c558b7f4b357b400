/* Stand-in for the search-dialog library (ir.mirrajabi:searchdialog), which is not served here:
 * only the members the app calls. It lists the items' titles, narrows them to those containing
 * the typed text and reports the tapped item to the listener. */
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {
    public final ArrayList<T> items;
    public final ArrayList<T> shown = new ArrayList<>();
    public final ListView listView;
    public final EditText searchBox;

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> listener) {
        super(context);
        this.items = items;
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(context);
        searchBox.setHint(searchHint);
        listView = new ListView(context);
        layout.addView(searchBox);
        layout.addView(listView);
        setContentView(layout);
        show(items, "");
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                show(SimpleSearchDialogCompat.this.items, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) ->
                listener.onSelected(this, shown.get(position), position));
    }

    private void show(ArrayList<T> all, String text) {
        shown.clear();
        ArrayList<String> titles = new ArrayList<>();
        for (T item : all) {
            if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                shown.add(item);
                titles.add(item.getTitle());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }
}
