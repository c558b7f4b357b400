/*
 * Renders the layout into a bitmap and saves it as a quality-90 JPEG named my_images.jpg in the
 * app's "temp" external files folder. It then offers the file through a share chooser with a
 * subject, text and a FileProvider URI. The progress dialog held by AppUtils is dismissed at the
 * end, whether the share succeeded or an exception was caught.
 */
package app.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

import sytaria.Preview_progi;

public final class ShareScreenshotTask implements Runnable {
    public final Preview_progi activity;
    public final LinearLayout layout;
    public final String packageName;

    public ShareScreenshotTask(Preview_progi p0, LinearLayout ll, String pkgName) {
        activity = p0;
        layout = ll;
        packageName = pkgName;
    }

    @Override
    public void run() {
        // The layout must already be laid out with a nonzero size, because createBitmap rejects
        // zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Drawing into the canvas copies the layout's current on-screen look into the bitmap.
        layout.draw(c);

        File folder = activity.getApplicationContext().getExternalFilesDir("temp");
        if (!folder.exists()) {
            folder.mkdir();
        }
        File myImageFile = new File(folder.getPath(), "my_images.jpg");
        // Any earlier screenshot with the same name is removed, so only one such file is kept.
        if (myImageFile.exists()) {
            myImageFile.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(myImageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            if (myImageFile.exists()) {
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws into the catch below.
                Uri my_images = FileProvider.getUriForFile(activity.getApplicationContext(),
                        packageName + ".cropper.fileprovider", myImageFile);
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setType("image/*");
                i.putExtra(Intent.EXTRA_STREAM, my_images);
                i.putExtra(Intent.EXTRA_SUBJECT, "Kannada Calendar");
                // The "" + concatenation turns a missing title into the text "null" instead of a
                // null.
                String fess_title = "" + activity.prefs.getString2(activity, "fess_title");

                i.putExtra(Intent.EXTRA_TEXT, "\"" + "Shared by Sunrise Almanac" +
                        " " + fess_title + " "
                        + "Download this free app to click the following link : " + "https://download.example/app" + "\n" +
                        "\n" +
                        "For more details : " + activity.shareUrl);

                activity.startActivity(Intent.createChooser(i, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();

            TextUtil.appendExceptionMessageAndPrint(e,
                    TextUtil.createBuilderOf("=====error"), System.out);
        }
        // This is reached after both a share and a caught failure.
        AppUtils.progressDialog.dismiss();
    }
}
