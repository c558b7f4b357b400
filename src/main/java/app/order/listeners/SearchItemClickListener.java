/*
 * Fills DiyaSearchProduct's search box with the suggestion tapped in a dialog's list and closes
 * the dialog.
 */
package app.order.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import brinoria.diya_library.activity.DiyaSearchProduct;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final DiyaSearchProduct searchActivity;
    public final ArrayList suggestions;
    public final Dialog dialog;
    public SearchItemClickListener(DiyaSearchProduct searchActivity, ArrayList suggestions, Dialog
            dialog) {
        this.searchActivity = searchActivity;
        this.suggestions = suggestions;
        this.dialog = dialog;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DiyaSearchProduct searchActivity = this.searchActivity;
        ArrayList suggestions = this.suggestions;
        Dialog dialog = this.dialog;
        searchActivity.search_edit.setText((CharSequence)suggestions.get(position));
        // Moves the cursor to the end of the inserted text. The suggestions must hold Strings, or
        // the cast throws, and the position must match the list on screen.
        searchActivity.search_edit.setSelection(((String)suggestions.get(position)).length());
        dialog.dismiss();
    }
}
