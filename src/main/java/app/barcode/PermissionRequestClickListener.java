/*
 * Click handler that asks for the stored permissions on behalf of the stored activity. The
 * captureActivity argument is not kept.
 */
package app.barcode;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import barcode.BarcodeCaptureActivity;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String[] permissions;

    public PermissionRequestClickListener(BarcodeCaptureActivity captureActivity, Activity activity,
                                          String[] permissions) {
        super();
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        // The answer comes back to that activity's permission-result callback under request code
        // 2, which that callback must match.
        ActivityCompat.requestPermissions(activity,permissions, 2);
    }

}
