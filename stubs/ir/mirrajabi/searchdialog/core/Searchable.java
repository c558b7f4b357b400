/* Stand-in for the search-dialog library (ir.mirrajabi:searchdialog), which is not served here:
 * only the members the app calls. */
package ir.mirrajabi.searchdialog.core;

/** An item the search dialog lists by its title. */
public interface Searchable {
    String getTitle();
}
