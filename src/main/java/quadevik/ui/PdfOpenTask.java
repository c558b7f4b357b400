/*
 * Runs once a PDF download ends, given the download task, a one-element holder for the saved file
 * path and the progress dialog shown meanwhile. With a non-empty path it opens the file in a PDF
 * viewer through a FileProvider content URI. With an empty path it shows a try-again toast. The
 * progress dialog is closed at the end of run.
 */
package quadevik.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brinoria.pdf_store.WebDetails;

import java.io.File;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class PdfOpenTask implements Runnable {
    public final WebDetails.PdfDownloadTask task;
    /**
     * A one-element array lets the download code fill in the path after this Runnable is built.
     * path[0] must not be null, since equals is called on it.
     */
    public final String[] filePath;
    public final ProgressDialog progressDialog;

    @Override
    public final void run() {
        WebDetails.PdfDownloadTask downloadTask = this.task;
        String[] path = this.filePath;
        ProgressDialog progressDialog = this.progressDialog;
        // Throws NullPointerException before anything is shown if no task was passed.
        Objects.requireNonNull(downloadTask);
        System.out.println("onPostExecute");
        // When path[0] is empty (the download failed), no viewer starts and the user is told;
        // the dialog is dismissed either way.
        if (!path[0].equals("")) {
            try {
                // The authority is the app's package name, so the FileProvider must be declared
                // under that same authority. A file outside its configured paths makes
                // getUriForFile throw IllegalArgumentException, which is caught below.
                Uri uri = FileProvider.getUriForFile(downloadTask.activity, downloadTask.activity.getPackageName() + "", new File(path[0]));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                // Lets the viewer read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                downloadTask.activity.startActivity(intent);
            } catch (IllegalArgumentException | ActivityNotFoundException e) {
                System.out.println("Unable to open PDF : " + e);
            }
        } else {
            Toast.makeText(downloadTask.activity, downloadTask.activity.getString(R.string.try_again_pdf), Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    public PdfOpenTask(WebDetails.PdfDownloadTask task, String[] filePath, ProgressDialog progressDialog) {
        this.task = task;
        this.filePath = filePath;
        this.progressDialog = progressDialog;
    }
}
