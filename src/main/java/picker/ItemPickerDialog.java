package picker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;

import java.util.ArrayList;

import picker.base.ItemSelectListener;
import picker.base.PopupDialog;
import picker.base.Searchable;

/**
 * Picks an item from a searchable list. Its "Add item" button closes the dialog and hands over to
 * the screen that opened it, when that screen is an ItemAddListener, to add a missing item.
 */
public class ItemPickerDialog<T extends Searchable> extends PopupDialog<T> {
    public Button addButton;

    public interface ItemAddListener {
        void itemAdd();
    }

    public ItemPickerDialog(final Context context, String title, String searchHint, Filter filter, ArrayList<T> items, ItemSelectListener listener) {
        super(context, title, searchHint, filter, items, listener);
        addButton = new Button(context);
        addButton.setText("Add item");
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context instanceof ItemAddListener) {
                    ((ItemAddListener) context).itemAdd();
                }
            }
        });
        content.addView(addButton, 2);
    }
}
