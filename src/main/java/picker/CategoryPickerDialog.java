/*
 * Adds nothing to PopupDialog; it passes the title, search hint, filter, items and listener
 * straight through, so it behaves as that searchable list dialog.
 */
package picker;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;

import picker.base.ItemSelectListener;
import picker.base.PopupDialog;
import picker.base.Searchable;

/** Picks a category from a searchable list. */
public class CategoryPickerDialog<T extends Searchable> extends PopupDialog<T> {
    public CategoryPickerDialog(Context context, String title, String searchHint, Filter filter, ArrayList<T> items, ItemSelectListener listener) {
        super(context, title, searchHint, filter, items, listener);
    }
}
