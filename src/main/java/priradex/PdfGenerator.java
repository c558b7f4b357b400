/*
 * Drives a PrintDocumentAdapter through its print steps by hand (onStart, onLayout, onWrite,
 * onFinish) so its content is written as a PDF into the given file, then reports the outcome to a
 * PdfCallback. The file is opened only after layout finishes, and all pages are written into it.
 * Every ending calls adapter.onFinish once and then fires one pair of callback methods: on
 * success, onPdfSaveSuccess then shareFile; on any failure, onPdfSaveFailed then onWriteFailed.
 */
package priradex;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Prints a PrintDocumentAdapter (a WebView's) into a PDF file on A4 without a print dialog, then
 * reports the outcome to its PdfCallback.
 */
public class PdfGenerator {
    public final Context context;
    public final PrintDocumentAdapter adapter;
    /**
     * The PDF target; its old contents are cut off when layout finishes, so a failed run can leave
     * it empty or partly written.
     */
    public final File file;

    /**
     * Told once the file is written or has failed. Callers implement one of the two pairs; the
     * other pair stays a no-op.
     */
    public interface PdfCallback {
        default void onPdfSaveSuccess() {
        }

        default void onPdfSaveFailed() {
        }

        default void shareFile() {
        }

        default void onWriteFailed() {
        }
    }

    public PdfGenerator(Context context, PrintDocumentAdapter adapter, File file) {
        this.context = context;
        this.adapter = adapter;
        this.file = file;
    }

    public void generate(final PdfCallback callback) {
        // A4 with no minimum margins and 600×600 resolution; these are the only layout attributes
        // the adapter is given.
        final PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // The adapter expects onStart before its first onLayout.
        adapter.onStart();
        // The null old attributes mark this as the first layout. The null cancellation signal
        // means layout cannot be cancelled from here. The adapter may call back later rather than
        // within this call.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor descriptor;
                try {
                    // MODE_TRUNCATE stops a longer earlier file from leaving stale bytes after the
                    // new PDF. Failing to open ends the run as a failure before anything is
                    // written.
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                            | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                } catch (IOException e) {
                    failed(callback);
                    return;
                }
                // A fresh CancellationSignal that nothing here cancels, so onWriteCancelled fires
                // only if the adapter cancels on its own.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // Closes first, so the file is complete before the callbacks (such
                                // as shareFile) read it.
                                close(descriptor);
                                adapter.onFinish();
                                callback.onPdfSaveSuccess();
                                callback.shareFile();
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(descriptor);
                                failed(callback);
                            }

                            @Override
                            public void onWriteCancelled() {
                                close(descriptor);
                                failed(callback);
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                failed(callback);
            }

            @Override
            public void onLayoutCancelled() {
                failed(callback);
            }
        }, null);
    }

    /**
     * Shared by every failure path. It finishes the adapter and then calls both failure methods,
     * so a caller sees whichever one it implements.
     */
    private void failed(PdfCallback callback) {
        adapter.onFinish();
        callback.onPdfSaveFailed();
        callback.onWriteFailed();
    }

    /**
     * The outcome is already decided when this runs, so a close error is dropped rather than
     * reported.
     */
    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
