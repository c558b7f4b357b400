/*
 * Shares a picture of the date fragment's main layout. It draws the layout into an ARGB bitmap,
 * shows the ad layout again, and writes the bitmap as a JPEG into the app's external "temp"
 * folder. It then offers the file through a FileProvider content URI in a share chooser, with a
 * Kannada subject, a message and a download link. Any failure while writing or sharing is printed,
 * and nothing is shared.
 */
package app.calendar.dateview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.text.util.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public final class ShareScreenshotTask implements Runnable {
    public final DateDetailFragment fragment;

    public ShareScreenshotTask(DateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Context contxt = this.fragment.requireContext();
        String pckgname = contxt.getPackageName();

        // Render the main layout into a bitmap
        Bitmap bmpScreenCapture = Bitmap.createBitmap
                (this.fragment.mainLayout.getWidth(), this.fragment.mainLayout.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpScreenCapture);
        // The layout must already be laid out: a zero width or height makes createBitmap throw,
        // and that happens outside the try below.
        this.fragment.mainLayout.draw(canvas);

        // Runs after the draw, so the ad layout has whatever visibility the caller set while the
        // capture is taken.
        this.fragment.adLayout.setVisibility(View.VISIBLE);

        File imagePath = this.fragment.requireActivity().getExternalFilesDir("temp");
        if (!imagePath.exists()) {
            imagePath.mkdir();
        }

        // The file name is fixed, so each share replaces the previous image.
        File dir = new File(imagePath.getPath(), "my_images.jpg");
        if (dir.exists())
            dir.delete();

        try {
            try (FileOutputStream fos = new FileOutputStream(dir)) {
                // Quality 90 on the 0 to 100 JPEG scale; try-with-resources closes the stream
                // before the file is shared.
                bmpScreenCapture.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            if (dir.exists()) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws IllegalArgumentException, which the catch below prints.
                Uri fileUri = FileProvider.getUriForFile(this.fragment.requireActivity(), pckgname + ".cropper.fileprovider", dir);


                System.out.println("path from sd card==" + fileUri);
                Intent modalIntent = new Intent();
                modalIntent.setAction(Intent.ACTION_SEND);
                modalIntent.putExtra(
                        Intent.EXTRA_SUBJECT, "ಉದಾಹರಣೆ ಕ್ಯಾಲೆಂಡರ್"
                );
                modalIntent.putExtra(Intent.EXTRA_TEXT, "ಪ್ರತಿದಿನ ತಿಥಿ, ವಾರ, ನಕ್ಷತ್ರ, ಪಂಚಾಂಗ, ರಾಶಿಫಲ, ಹಬ್ಬದ ದಿನ, ರಜೆ ದಿನ, ಶುಭಮುಹೂರ್ತ, " +
                        "ಪುರಾಣ, ಇತಿಹಾಸ, ಮುಖ್ಯವಾದ ದಿನಾಂಕಗಳು, ನೋಟೀಫಿಕೇಷನ್ ಮತ್ತು ಇನ್ನೂ ಎಷ್ಟೋ ವಿಚಾರಕ್ಕೆ ಉಚಿತವಾಗಿ ಉದಾಹರಣೆ ಕನ್ನಡ ಕ್ಯಾಲೆಂಡರ್ ಡೌನ್ ಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ!"
                        + "\n\n" + "https://calendar-app.example/download");
                modalIntent.setType("image/*");
                modalIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Lets the receiving app read the content URI.
                modalIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.fragment.startActivity(Intent.createChooser(modalIntent,
                        "Share"));
            }
        } catch (Exception e) {
            PrintStream out = System.out;
            TextUtil.appendExceptionMessageAndPrint(e,
                    TextUtil.createBuilderOf("File error=="), out);
        }

    }
}
