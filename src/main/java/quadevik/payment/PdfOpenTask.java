/*
 * Runs after a PDF download to open the result in an external viewer, then dismisses the progress
 * dialog. The path is read from paths[0] when the task runs, not when it is constructed, so the
 * array can be filled after the task is built.
 */
package quadevik.payment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class PdfOpenTask implements Runnable {
    public final QuadeVikFragment.QuadeVikTaskHolder holder;
    public final String[] paths;
    public final ProgressDialog dialog;

    @Override
    public final void run() {
        QuadeVikFragment.QuadeVikTaskHolder quadeVikTaskHolder = this.holder;
        Objects.requireNonNull(quadeVikTaskHolder);
        System.out.println("onPostExecute");
        // An empty path (the download failed) skips the viewer and tells the user; the dialog is
        // dismissed either way.
        if (!this.paths[0].equals("")) {
            QuadeVikFragment quadeVikFragment = quadeVikTaskHolder.fragment;
            // view_pdf is set before the viewer is tried, so it stays set even when opening fails.
            quadeVikFragment.prefs.putString(quadeVikFragment.context, "view_pdf", "yes");
            // The FileProvider authority is the app's package name, so the manifest's provider
            // must be declared with that same authority.
            String authority = "" + quadeVikFragment.context.getPackageName();
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths.
                Uri uriForFile = FileProvider.getUriForFile(quadeVikFragment.context, authority, new File(this.paths[0]));
                System.out.println("FileProvider : " + uriForFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uriForFile, "application/pdf");
                // Lets the viewer read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                quadeVikTaskHolder.fragment.context.startActivity(intent);
            } catch (IllegalArgumentException | ActivityNotFoundException e) {
                System.out.println("Unable to open PDF : " + e);
            }
        } else {
            Toast.makeText(quadeVikTaskHolder.fragment.context, quadeVikTaskHolder.fragment.context.getString(R.string.try_again_pdf), Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }

    public PdfOpenTask(QuadeVikFragment.QuadeVikTaskHolder holder, String[] paths, ProgressDialog dialog) {
        this.holder = holder;
        this.paths = paths;
        this.dialog = dialog;
    }
}
