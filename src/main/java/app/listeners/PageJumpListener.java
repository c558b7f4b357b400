/*
 * Handles the confirm button of a page-number dialog over the Vasthu view pager. The typed number
 * is checked against the page count (lastIndex + 1), against 0 and against the current page, and
 * each failure shows a toast. A valid number moves the pager to that page, updates the counter
 * text, changes the soft input mode and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.util.Objects;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Viewpager_Activity_Vasthu;

public final class PageJumpListener implements View.OnClickListener {
    public final Viewpager_Activity_Vasthu activity;
    public final EditText input;
    public final Dialog dialog;

    public PageJumpListener(Viewpager_Activity_Vasthu activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Viewpager_Activity_Vasthu activity = this.activity;
        EditText input = this.input;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // Empty input is caught here, before any parsing, so the parse calls below never see an
        // empty field.
        if (input.getText().toString().length() == 0) {
            AppUtils.showToast(activity, "\u0caa\u0cc1\u0c9f \u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cae\u0cc2\u0ca6\u0cbf\u0cb8\u0cbf");
            return;
        }
        int parseIntFromEditText = TextUtil.parseIntFromEditText(input);
        int i = activity.lastIndex;
        // Users count pages from 1 and the pager counts from 0: with lastIndex 9 there are 10
        // pages, so 11 is rejected and 10 maps to item 9.
        if (parseIntFromEditText > i + 1) {
            AppUtils.showToast(activity, TextUtil.createBuilderOf("\u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cc6 1 \u0cb0\u0cbf\u0c82\u0ca6 ").append(i + 1).append(" \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cae\u0cc2\u0ca6\u0cbf\u0cb8\u0cac\u0cc7\u0c95\u0cc1  ").toString());
        } else if (TextUtil.parseIntFromEditText(input) == 0) {
            AppUtils.showToast(activity, TextUtil.createBuilderOf("\u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cc6 1 \u0cb0\u0cbf\u0c82\u0ca6 ").append(activity.lastIndex + 1).append(" \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cae\u0cc2\u0ca6\u0cbf\u0cb8\u0cac\u0cc7\u0c95\u0cc1  ").toString());
        } else if (TextUtil.parseIntFromEditText(input) == Viewpager_Activity_Vasthu.viewPager.getCurrentItem() + 1) {
            AppUtils.showToast(activity, "\u0ca8\u0cc0\u0cb5\u0cc1 \u0c88\u0c97\u0cbe\u0c97\u0cb2\u0cc7 \u0c86 \u0caa\u0cc1\u0c9f\u0ca6\u0cb2\u0ccd\u0cb2\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbf " + (Viewpager_Activity_Vasthu.viewPager.getCurrentItem() + 1));
        } else {
            // The text is parsed again with Integer.parseInt and reduced by 1 to get the pager's
            // zero-based index.
            Viewpager_Activity_Vasthu.viewPager.setCurrentItem(Integer.parseInt(TextUtil.createBuilderOf("").append(input.getText().toString()).toString()) - 1);
            // The counter shows the typed text over the page count with padding, e.g. "  4/10  ".
            activity.countText.setText(TextUtil.createBuilderOf("  ").append(input.getText().toString()).append("/").append(activity.lastIndex + 1).append("  ").toString());
            activity.getWindow().setSoftInputMode(3);
            // The dialog is dismissed only on this path, so it stays open after any failed check
            // for the user to correct the number.
            dialog.dismiss();
        }
    }
}
