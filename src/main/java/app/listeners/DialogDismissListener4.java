/*
 * Click handler whose single action is to dismiss the dialog given at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener4 implements View.OnClickListener{
    public final Dialog d1;

    public DialogDismissListener4(Dialog d1){
        this.d1 = d1;
    }

    @Override
    public final void onClick(View v){
        Dialog d1 = this.d1;
        d1.dismiss();
    }
}
