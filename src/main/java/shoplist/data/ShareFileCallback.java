/*
 * Receives the result of a PdfGenerator run. On success it offers the written PDF to other apps
 * through a share chooser; on failure it only closes the loading dialog. Both paths dismiss
 * AppUtils.loadingDialog first.
 */
package shoplist.data;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import priradex.PdfGenerator;
import shoplist.Preview_Activity;
import smart.tools.lib.helpers.AppUtils;

public class ShareFileCallback implements PdfGenerator.PdfCallback {
	public final Preview_Activity activity;
	public final String packageName;
	public final File file;

	public ShareFileCallback(Preview_Activity activity, String packageName, File file) {
		this.activity = activity;
		this.packageName = packageName;
		this.file = file;
	}

	@Override
	public void shareFile() {
		AppUtils.loadingDialog.dismiss();
		// The authority packageName + ".provider" must match a FileProvider declared by the app,
		// or getUriForFile throws.
		Uri uri = FileProvider.getUriForFile(activity, packageName + ".provider", file);
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getShareSubject(activity));
		shareIntent.setType("application/pdf");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.putExtra(Intent.EXTRA_TEXT, "" + AppUtils.getShareText(activity));
		// Lets the app picked in the chooser read the content URI without file access of its own.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(Intent.createChooser(shareIntent, "Share"));
	}
	@Override
	public void onWriteFailed() {
		System.out.println("dir==   onWriteFailed" );
		AppUtils.loadingDialog.dismiss();
	}
}
