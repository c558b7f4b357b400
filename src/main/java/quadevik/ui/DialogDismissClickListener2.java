/*
 * Dismisses the dialog handed to the constructor when the view is clicked, with no other side
 * effect on the dialog.
 */
package quadevik.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brinoria.pdf_store.MainProductView;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        TabLayout tabLayout = MainProductView.tabLayout;
        dialog.dismiss();
    }
}
