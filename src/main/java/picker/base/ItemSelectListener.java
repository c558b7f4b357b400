package picker.base;

/** Told which entry was picked: the dialog, the entry and its position in the shown list. */
public interface ItemSelectListener {
    void onItemSelected(PopupDialog dialog, Object item, int position);
}
