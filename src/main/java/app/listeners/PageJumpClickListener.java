/*
 * Validates a 1-based page number typed into a dialog, and on success moves the ViewPager to that
 * page, saves the index, updates the counter text and closes the dialog. Any invalid input leaves
 * the dialog open with a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity;

/**
 * Validates the page number entered in the dialog and jumps to that page.
 */
public final class PageJumpClickListener implements View.OnClickListener {
    public final Viewpager_Activity activity;
    public final EditText pageInput;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Viewpager_Activity viewpagerActivity = this.activity;
        EditText editText = this.pageInput;
        Dialog dialog = this.dialog;
        // The checks run in order: empty input, a number above the cursor count, zero, then the
        // page already showing. Only input that passes all four reaches the jump.
        if (editText.getText().toString().length() == 0) {
            AppUtils.showToast(viewpagerActivity, "ಪುಟ ಸಂಖ್ಯೆಯನ್ನು ನಮೂದಿಸಿ");
        } else if (TextUtil.parseIntFromEditText(editText) > viewpagerActivity.cursor.getCount()) {
            AppUtils.showToast(viewpagerActivity, TextUtil.createBuilderOf("ಸಂಖ್ಯೆ 1 ರಿಂದ ").append(viewpagerActivity.cursor.getCount()).append(" ಅನ್ನು ನಮೂದಿಸಬೇಕು  ").toString());
        } else if (TextUtil.parseIntFromEditText(editText) == 0) {
            AppUtils.showToast(viewpagerActivity, TextUtil.createBuilderOf("ಸಂಖ್ಯೆ 1 ರಿಂದ ").append(viewpagerActivity.cursor.getCount()).append(" ಅನ್ನು ನಮೂದಿಸಬೇಕು  ").toString());
        } else if (TextUtil.parseIntFromEditText(editText) == viewpagerActivity.viewPager.getCurrentItem() + 1) {
            // Page numbers are 1-based, ViewPager items are 0-based
            AppUtils.showToast(viewpagerActivity, "ನೀವು ಈಗಾಗಲೇ ಆ ಪುಟದಲ್ಲಿದ್ದೀರಿ " + (viewpagerActivity.viewPager.getCurrentItem() + 1));
        } else {
            // Example: an input of 5 with 10 rows while item 2 is showing moves to item 4, stores
            // 4 under "reddiles_content_id" and sets the counter to "  5 / 10  ".
            int parseIntFromEditText = TextUtil.parseIntFromEditText(editText);
            viewpagerActivity.viewPager.setCurrentItem(parseIntFromEditText - 1, true);
            viewpagerActivity.prefs.putInt(viewpagerActivity, "reddiles_content_id", parseIntFromEditText - 1);
            viewpagerActivity.countText.setText(TextUtil.createBuilderOf("  ").append(viewpagerActivity.viewPager.getCurrentItem() + 1).append(" / ").append(viewpagerActivity.cursor.getCount()).append("  ").toString());
            // The value 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard hidden after
            // the jump.
            viewpagerActivity.getWindow().setSoftInputMode(3);
            dialog.dismiss();
        }
    }


    public PageJumpClickListener(Viewpager_Activity viewpagerActivity, EditText editText, Dialog dialog) {
        this.activity = viewpagerActivity;
        this.pageInput = editText;
        this.dialog = dialog;
    }
}
