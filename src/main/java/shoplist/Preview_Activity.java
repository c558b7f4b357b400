/*
 * Shows one stored shopping list as an HTML table in a WebView and lets the user edit it or share
 * it as a PDF. onCreate opens the shared database, makes sure both tables exist, sets up the
 * toolbar and WebView, then calls loadList, which renders the items whose uid matches the
 * "shoplist_idd" preference. Choosing edit sets check and opens List_Activity; when this screen
 * resumes with check set, loadList runs again so the changes appear. Sharing prints the WebView's
 * current page into a PDF named after the "shoplist_title" preference and hands that file to
 * ShareFileCallback.
 */
package shoplist;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import shoplist.data.ShareFileCallback;

import priradex.PdfGenerator;

import java.io.File;
import java.io.IOException;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

public class Preview_Activity extends AppCompatActivity {
    /**
     * Static, so the connection outlives a single instance; onCreate opens a new one only when it
     * is null or already closed.
     */
    public static SQLiteDatabase database;
    public WebView webView;
    public AdHelper prefs;
    public String html;

    /**
     * Labels picked by the numeric quantity_type stored with each item, so that column must hold
     * "0" to "6"; for example "1" selects "Ltrs".
     */
    public String[] units = {"Kgs", "Ltrs", "Pkts", "Gms", "mL", "Pcs", "Rs"};
    public Toolbar toolbar;

    /**
     * Set to 1 when edit is chosen and reset to 0 in onResume after the list has been reloaded.
     */
    public int check = 0;

    /**
     * Builds the table markup from the current list's items, wraps it in a page with inline CSS
     * and loads it into webView; html is rebuilt from scratch on each call with items.
     */
    public void loadList() {
        Cursor cr1 = database.rawQuery("select * from shop_itmes where  uid = '" + prefs.getString(this, "shoplist_idd") + "' ", null);
        if (cr1.getCount() != 0) {

            html = "<table id='myTable'> " +
                    " <tr class='header'>" +
                    "    <th style='width:55%;'>Item</th>" +
                    "    <th style='width:35%;'>Size</th>" +
                    "  </tr>";
            // Rows are visited by position, so the table keeps the cursor's order.
            for (int i = 0; i < cr1.getCount(); i++) {
                cr1.moveToPosition(i);
                // Each row shows the item name and the quantity followed by its unit label;
                // quantity "2" with quantity_type "0" becomes "2 Kgs".
                html += " <tr>" +
                        "    <td>" + cr1.getString(cr1.getColumnIndex("item_eng")) + "</td>" +
                        "    <td>" + cr1.getString(cr1.getColumnIndex("quantity")) + " " + units[Integer.parseInt(cr1.getString(cr1.getColumnIndex("quantity_type")))] + "</td>" +
                        "  </tr>";
            }
            html = html + "</table>";

        }
        // The cursor is closed before the page is built, since only the collected html is needed
        // from here on.
        cr1.close();
        // Inline styles give the table full width, borders between rows and a grey header row, so
        // the page needs no external stylesheet.
        String style_html = "<!DOCTYPE html> <html><head> " +
                "<style>" +
                "* {  " +
                "box-sizing: border-box;" +
                "}" +
                "#myTable {  " +
                "border-collapse: collapse;  " +
                "width: 100%;  " +
                "border: 1px solid #ddd;" +
                "}" +
                "#myTable th, #myTable td {  " +
                "text-align: left;  padding: 12px;" +
                "}" +
                "#myTable tr {" +
                "  border-bottom: 1px solid #ddd;" +
                "}" +
                "#myTable tr.header, #myTable tr:hover {" +
                "  background-color: #f1f1f1;" +
                "}" +
                "</style>" +
                " </head> <body><br>";

        String summaryHtml = style_html + html + "</body></html>";

        // The page comes from a string rather than a URL; loading it still fires onPageStarted and
        // onPageFinished, which show and hide the loading dialog.
        webView.loadDataWithBaseURL("", summaryHtml, "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_lay_shop);
        // Installs a VM policy built with no detections enabled, replacing whatever VM policy was
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        prefs = new AdHelper();

        if (database == null || !database.isOpen()) {
            database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        }
        // Both tables are created if absent so the queries in loadList work on a fresh install;
        // the table name shop_itmes must match the one used wherever items are written.
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,item_eng VARCHAR,quantity VARCHAR, quantity_type VARCHAR);");
        webView = (WebView) findViewById(R.id.web);
        LinearLayout ads_lay = (LinearLayout) findViewById(R.id.ads_lay);

        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LinearLayout toolbar_lay = (AppBarLayout) findViewById(R.id.appbar);

        toolbar.setBackgroundColor(AppUtils.getThemeColor(Preview_Activity.this));
        toolbar_lay.setBackgroundColor(AppUtils.getThemeColor(Preview_Activity.this));
        webView.getSettings().setJavaScriptEnabled(true);
        // Load errors are ignored, and returning true from shouldOverrideUrlLoading keeps the view
        // from following links away from the generated page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog lives in a shared AppUtils field; any exception from dismissing it is
                // swallowed so page loading still completes.
                try {
                    AppUtils.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {

                try {
                    // A loading dialog is shown at the start of every page load and dismissed
                    // again in onPageFinished.
                    AppUtils.createLoadingDialog(Preview_Activity.this, "Loading ... Wait a moment...", true).show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab_share);
        // The floating share button is hidden; sharing goes through the options menu instead.
        fab.hide();
        loadList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        // The edit entry is made visible explicitly after inflating the share menu.
        menu.findItem(R.id.action_edit).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_edit) {
            // check is set before leaving so onResume reloads the list on return, and "shop_type"
            // set to "edit" tells the next screens to update this list.
            check = 1;
            prefs.putString(Preview_Activity.this, "shop_type", "edit");
            Intent intent = new Intent(Preview_Activity.this, List_Activity.class);
            startActivity(intent);
        }

        if (item.getItemId() == R.id.action_share) {
            // The loading dialog stays up while the PDF is produced; it is dismissed here only in
            // the IOException branch.
            AppUtils.createLoadingDialog(Preview_Activity.this, "Loading ... Wait a moment...", false).show();
            String appName = getApplicationContext().getPackageName();
            try {
                // Output goes to a "temp" folder inside the app's external files directory,
                // created if missing.
                File dir = new File(getExternalFilesDir("temp").toString());
                if (!dir.exists()) {
                    dir.mkdir();
                }
                String fileName = prefs.getString(Preview_Activity.this, "shoplist_title") + ".pdf";
                final File myFile = new File(dir.getPath(), fileName);

                // Any earlier file with the same name is deleted and recreated so the PDF is
                // written into an empty file.
                if (myFile.exists()) {
                    myFile.delete();
                    myFile.createNewFile();
                } else {
                    myFile.createNewFile();
                }
                //create print adapter for your webView
                final PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter("temppdf");
                PdfGenerator pdfGenerator = new PdfGenerator(getApplicationContext(), adapter, myFile);
                pdfGenerator.generate(new ShareFileCallback(Preview_Activity.this, appName, myFile));

            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("dir==" + e);
                AppUtils.loadingDialog.dismiss();
            }

        }

        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
        if (prefs.getBoolean(Preview_Activity.this, "add_remove")) {
        }
        // Reloads the items only when returning from the edit flow.
        if (check != 0) {
            check = 0;
            loadList();
        }
        // The title is read again on every resume so a title renamed during editing shows in the
        // toolbar.
        toolbar.setTitle(prefs.getString(Preview_Activity.this, "shoplist_title"));
        getSupportActionBar().setTitle(prefs.getString(Preview_Activity.this, "shoplist_title"));

    }

}
