/*
 * Click handler that closes the fragment's current payDialog; the field is read on each click, so
 * the dialog held at that moment is the one dismissed.
 */
package quadevik.payment;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final QuadeVikFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.payDialog.dismiss();
    }

    public DialogDismissListener(QuadeVikFragment quadeVikFragment) {
        this.fragment = quadeVikFragment;
    }
}
