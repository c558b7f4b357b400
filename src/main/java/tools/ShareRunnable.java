/*
 * Draws the layout into a bitmap of its current size, saves it as a JPEG at quality 90, wraps the
 * file in a content URI and starts a share chooser whose subject and text come from AppUtils. Any
 * exception in these steps is printed and swallowed. The shared loading dialog is dismissed after
 * the try block, so the runnable should run once the layout has been measured.
 */
package tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import smart.tools.lib.helpers.AppUtils;

/**
 * Renders a laid-out layout into a JPEG in the external "temp" folder, offers it through a share
 * chooser (FileProvider authority package + ".provider") and dismisses the loading dialog, also
 * after a failure.
 */
public class ShareRunnable implements Runnable {
    public final Activity activity;
    public final LinearLayout layout;
    public final String packageName;

    public ShareRunnable(Activity activity, LinearLayout layout, String packageName) {
        this.activity = activity;
        this.layout = layout;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            // A zero width or height makes createBitmap throw, which lands in the catch below.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
            File dir = activity.getExternalFilesDir("temp");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The name is fixed, so each share overwrites the image from the previous one.
            File file = new File(dir, "Image-cash.jpg");
            // The stream is closed before the URI is built, so the receiving app reads a complete
            // file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, packageName + ".provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getShareSubject(activity));
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, AppUtils.getShareText(activity));
            // Lets the chosen app read the content URI through the provider.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(share, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try so the dialog is dismissed after a failed share as well.
        if (AppUtils.loadingDialog != null) {
            AppUtils.loadingDialog.dismiss();
        }
    }
}
