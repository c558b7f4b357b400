/*
 * Dismisses its dialog on any click of the view it is attached to, and does nothing else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class SearchDialogCloseListener implements View.OnClickListener {
  public final Dialog dialog;

  public SearchDialogCloseListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
