/* Stand-in for the search-dialog library (ir.mirrajabi:searchdialog), which is not served here:
 * only the members the app calls. */
package ir.mirrajabi.searchdialog.core;

/** Told which item the user picked. */
public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
