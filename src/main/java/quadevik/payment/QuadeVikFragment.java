/*
 * Adapter for the store's book lists. It binds each item map's fields to a row, picks buy or view
 * buttons from the list type and the saved purchases, and asks for the next page when the user
 * scrolls down to the last row. Paging depends on callers: once isLoading is set, no further page
 * is requested until someone clears it. downloadPdf shows a non-cancellable progress dialog and
 * runs QuadeVikTaskHolder on a new thread. That task reuses or fetches the file under the app's
 * files folder and posts the path, which is empty on failure, to the main thread in a PdfOpenTask.
 * startPayment hands the order fields to a payment web view screen.
 */
package quadevik.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.listeners.HttpClient;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.LoadMoreCallback2;
import quadevik.ui.PrefsHelper;

/**
 * Rows of the store's book lists ("allpdf": the catalogue, "mypdf": the purchased books). A null
 * item is the loading row shown while the next page is fetched. Scrolling to the last row asks
 * onLoadMoreListener for the next page, once until isLoading is cleared.
 */
public class QuadeVikFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_ROW = 0;
    private static final int VIEW_LOADING = 1;

    public Context context;
    /**
     * Each map is one book keyed by server field names; a null entry is the loading row. A null
     * list counts as empty.
     */
    public ArrayList<HashMap<String, Object>> items;
    public String listType;
    public PrefsHelper prefs = new PrefsHelper();
    public Dialog payDialog;
    public LoadMoreCallback2 onLoadMoreListener;
    /**
     * Set to true when the last row is reached. Nothing in this class sets it back to false.
     */
    public boolean isLoading;

    public QuadeVikFragment(Context context, ArrayList<HashMap<String, Object>> items, RecyclerView recyclerView, String listType) {
        this.context = context;
        this.items = items;
        this.listType = listType;
        // Registered on the given RecyclerView when the adapter is built. The cast below requires
        // that view to use a LinearLayoutManager.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                // Only downward scrolls count; upward scrolls and dy of 0 never ask for more.
                if (manager == null || dy <= 0) return;
                // Example: with 10 items, last visible position 9 satisfies 9 >= 9, so a page is
                // requested.
                if (!isLoading && manager.findLastVisibleItemPosition() >= getItemCount() - 1) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set after onLoadMore returns, so a listener that clears the flag inside
                    // onLoadMore has it set again. It must be cleared later, once the page has
                    // been added.
                    isLoading = true;
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreCallback2 listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? VIEW_LOADING : VIEW_ROW;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOADING) {
            return new LoadingHolder(inflater.inflate(R.layout.pdf_loading_row_pdf, parent, false));
        }
        return new QuadeVikViewHolder(inflater.inflate(R.layout.pdf_row_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows have nothing to bind.
        if (!(viewHolder instanceof QuadeVikViewHolder)) return;
        QuadeVikViewHolder holder = (QuadeVikViewHolder) viewHolder;
        HashMap<String, Object> item = items.get(position);
        holder.title.setText(text(item, "title"));
        // "amount" is shown struck through as the old price, next to discount_amount as the price
        // charged.
        holder.price.setText("₹ " + text(item, "amount"));
        holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.discountPrice.setText("₹ " + text(item, "discount_amount"));

        // A book has one or two PDFs (filename, filename1). Bought books show their view
        // buttons; the others one buy button.
        boolean twoFiles = !text(item, "filename1").equals("");
        // The "mypdf" list shows view buttons without checking purchases. In other lists, a saved
        // purchase id switches the row to its view buttons.
        if (listType.equals("mypdf") || isPurchased(text(item, "id"))) {
            holder.actionText.setText(twoFiles ? "View PDF1" : "View PDF");
            holder.actionText2.setText("View PDF2");
            holder.actionText2.setVisibility(twoFiles ? View.VISIBLE : View.GONE);
        } else {
            holder.actionText.setText("Buy Now");
            holder.actionText2.setVisibility(View.GONE);
        }
        // A sample link shows only when its file name field is non-empty.
        holder.sample1.setVisibility(text(item, "spdf_filename").equals("") ? View.GONE : View.VISIBLE);
        holder.sample2.setVisibility(text(item, "spdf_filename1").equals("") ? View.GONE : View.VISIBLE);

        // The logo covers both loading time and a failed or empty image URL.
        Glide.with(context).load(text(item, "image_url")).placeholder(R.drawable.brinoria_logo_pdf)
                .error(R.drawable.brinoria_logo_pdf).into(holder.image);

        // New listeners are attached on every bind, so a recycled row always acts on the position
        // it was last bound to.
        holder.actionText.setOnClickListener(new PdfActionClickListener(this, holder, position));
        holder.actionText2.setOnClickListener(new PdfViewClickListener(this, holder, position));
        holder.itemView.setOnClickListener(new PdfDetailsClickListener(this, position));
        holder.title.setOnClickListener(new PdfDetailsClickListener(this, position));
        holder.share.setOnClickListener(new SharePdfClickListener(this, position));
        holder.image.setOnClickListener(new ImageZoomClickListener(this, position));
        holder.sample1.setOnClickListener(new SamplePdfClickListener2(this, position));
        holder.sample2.setOnClickListener(new SamplePdfClickListener(this, position));
    }

    /**
     * A missing key and a null value both read as ""; anything else goes through toString, for
     * example an Integer 5 gives "5".
     */
    private static String text(HashMap<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }

    /** True when the id is one of the comma-separated ids saved under "purchased_book". */
    private boolean isPurchased(String id) {
        // Ids must match exactly after splitting on commas: the saved value "12,40" matches "40"
        // but not " 40".
        return Arrays.asList(prefs.getString(context, "purchased_book").split(",")).contains(id);
    }

    /**
     * Fetches the PDF into the app's files (one folder per type) and opens it; a copy already
     * held with the given size is opened without fetching it again.
     */
    public void downloadPdf(String url, String fileName, String type, String size) {
        // The dialog is handed to the task, which passes it on to PdfOpenTask; nothing here
        // dismisses it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getResources().getString(R.string.loading_page_pdf));
        dialog.setCancelable(false);
        dialog.show();
        // Each call starts its own thread, so two taps can download at the same time.
        new Thread(new QuadeVikTaskHolder(this, url, fileName, type, size, dialog)).start();
    }

    /** Opens the web payment page, posting the order fields. */
    public void startPayment(String post, String productId) {
        // Clears the saved "view_pdf" value before leaving for payment.
        prefs.putString(context, "view_pdf", "");
        // Resolved by class name within this app's package.
        Intent intent = new Intent().setClassName(context, "com.brinoria.pdf_store.Payment_Webview");
        intent.putExtra("url", "https://www.pdfshop.example/pdf_store/paytm/pgRedirect_app.php");
        // The "" + prefix turns a null argument into the text "null" rather than passing null.
        intent.putExtra("post", "" + post);
        intent.putExtra("product_id", "" + productId);
        context.startActivity(intent);
    }

    /**
     * Looks up the row's views once per holder, so binding does no findViewById calls.
     */
    public static class QuadeVikViewHolder extends RecyclerView.ViewHolder {
        public TextView title, price, discountPrice, actionText, actionText2, sample1, sample2;
        public ImageView image, share;

        public QuadeVikViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.pdf_title);
            price = view.findViewById(R.id.pdf_amount);
            discountPrice = view.findViewById(R.id.pdf_discount_amount);
            actionText = view.findViewById(R.id.pdf_action);
            actionText2 = view.findViewById(R.id.pdf_action2);
            sample1 = view.findViewById(R.id.pdf_sample1);
            sample2 = view.findViewById(R.id.pdf_sample2);
            image = view.findViewById(R.id.pdf_image);
            share = view.findViewById(R.id.pdf_share);
        }
    }

    public static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    /** Fetches one PDF off the main thread, then hands the saved path to PdfOpenTask. */
    public static class QuadeVikTaskHolder implements Runnable {
        public final QuadeVikFragment fragment;
        public final String url, fileName, type, size;
        public final ProgressDialog dialog;

        public QuadeVikTaskHolder(QuadeVikFragment fragment, String url, String fileName, String type, String size, ProgressDialog dialog) {
            this.fragment = fragment;
            this.url = url;
            this.fileName = fileName;
            this.type = type;
            this.size = size;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // A one-element array so PdfOpenTask gets the result; it stays "" on any error.
            String[] path = {""};
            // Saved as files/pdf_store/<type>/<fileName>, one folder per type.
            File file = new File(new File(fragment.context.getFilesDir(), "pdf_store/" + type), fileName);
            try {
                // Reuses the file only when it exists and its byte count, as decimal text, equals
                // size. Example: size "20480" with a 20480-byte file skips the fetch; a value such
                // as "20 KB" never matches.
                if (!(file.isFile() && String.valueOf(file.length()).equals(size))) {
                    file.getParentFile().mkdirs();
                    // The URL goes through HttpClient.resolve before it is opened.
                    HttpURLConnection connection = (HttpURLConnection) new URL(HttpClient.resolve(url)).openConnection();
                    // After 15 seconds without a connection or without data, the request throws
                    // and the run ends in the catch.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // Both streams are closed by try-with-resources, and the connection is dropped
                    // in finally, whether or not the copy fails.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns 0 or -1.
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    } finally {
                        connection.disconnect();
                    }
                }
                // Reached both for a reused file and for a fresh download.
                path[0] = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partly written file so a later call fetches it again.
                file.delete();
            }
            // Posted to the main thread even on failure, so the empty path reaches PdfOpenTask
            // too.
            new Handler(Looper.getMainLooper()).post(new PdfOpenTask(this, path, dialog));
        }
    }
}
