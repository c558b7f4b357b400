/* Stand-in for the search-dialog library (ir.mirrajabi:searchdialog), which is not served here:
 * only the members the app calls. */
package ir.mirrajabi.searchdialog.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog that lists items to pick from. */
public abstract class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {
    public BaseSearchDialogCompat(Context context) {
        super(context);
    }
}
