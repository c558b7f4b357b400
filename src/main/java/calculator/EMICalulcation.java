/*
 * Works out a loan instalment from three number fields added by buildForm: calculate reads them in
 * order, writes the EMI, total interest and total payment to resultText, and renders a
 * month-by-month amortisation table into a WebView that onCreate adds to the form. The Share
 * button stays hidden until a table exists. generatePdf prints that WebView through PdfGenerator
 * into a PDF file and offers it to share through a FileProvider URI.
 */
package calculator;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import java.io.File;

import priradex.EmiClickListener;
import priradex.EmiWebClient;
import priradex.PdfGenerator;
import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.ToolFormActivity;

/**
 * Loan EMI from principal, annual rate and months: the monthly instalment, totals and a
 * month-by-month table in a WebView, which Share prints to a PDF (twin of CompoundInterest).
 */
public class EMICalulcation extends ToolFormActivity {
    public EditText principalEdit, rateEdit, monthsEdit;
    public WebView shareWebView;
    public Button shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView and the button are added to form, so this needs form to exist after
        // super.onCreate.
        shareWebView = new WebView(this);
        shareWebView.setWebViewClient(new EmiWebClient(this));
        form.addView(shareWebView);
        shareButton = new Button(this);
        shareButton.setText("Share PDF");
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new EmiClickListener(this));
        form.addView(shareButton);
    }

    @Override
    protected void buildForm() {
        principalEdit = addNumberField("Loan amount", true, false);
        rateEdit = addNumberField("Interest rate (% per year)", true, false);
        monthsEdit = addNumberField("Tenure (months)", false, false);
    }

    /** The monthly instalment of a loan: P r (1+r)^n / ((1+r)^n - 1), or P / n at 0 %. */
    public static double emi(double principal, double annualRate, int months) {
        // Monthly rate from the annual percentage; for 100000 at 12 % over 12 months, r = 0.01, f
        // = 1.01^12 ≈ 1.126825, and the EMI ≈ 8884.88. At 0 %, 12000 over 12 months gives 1000.
        double r = annualRate / 12 / 100;
        if (r == 0) return principal / months;
        double f = Math.pow(1 + r, months);
        return principal * r * f / (f - 1);
    }

    @Override
    protected void calculate() {
        // Each later field is read only when the earlier one gave a number, so the first null from
        // readNumber stops the reads.
        Double p = readNumber(principalEdit, "loan amount");
        Double rate = p == null ? null : readNumber(rateEdit, "interest rate");
        Double n = rate == null ? null : readNumber(monthsEdit, "tenure");
        if (p == null || rate == null || n == null) return;
        // intValue truncates, so 12.7 months becomes 12.
        int months = n.intValue();
        // A non-positive tenure or amount stops here with a toast; the rate is not range-checked.
        if (months <= 0 || p <= 0) {
            AppUtils.showToast(this, "Enter tenure");
            return;
        }
        double emi = emi(p, rate, months);
        resultText.setText("EMI : " + format2(emi) + "\nTotal interest : " + format2(emi * months - p)
                + "\nTotal payment : " + format2(emi * months));
        StringBuilder html = new StringBuilder("<table border=1 cellspacing=0 cellpadding=4><tr><th>Month</th><th>Principal</th><th>Interest</th><th>Balance</th></tr>");
        double balance = p;
        for (int i = 1; i <= months; i++) {
            // Each row charges the monthly rate on the balance left: the first row of the example
            // above has interest 1000, principal 7884.88 and balance 92115.12.
            double interest = balance * rate / 12 / 100;
            double principalPart = emi - interest;
            // Clamped at 0 so rounding cannot leave a tiny negative balance in the last row.
            balance = Math.max(0, balance - principalPart);
            html.append("<tr><td>").append(i).append("</td><td>").append(format2(principalPart)).append("</td><td>")
                    .append(format2(interest)).append("</td><td>").append(format2(balance)).append("</td></tr>");
        }
        html.append("</table>");
        shareWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        shareButton.setVisibility(View.VISIBLE);
    }

    /** Prints the table to a PDF in the external "temp" folder and offers it to share. */
    public void generatePdf() {
        final ProgressDialog pd = AppUtils.createLoadingDialog(this, "PDF Generating...", false);
        pd.show();
        // App-specific external folder; the time in milliseconds in the name makes each PDF a new
        // file.
        File dir = getExternalFilesDir("temp");
        if (!dir.exists()) dir.mkdir();
        final File pdfFile = new File(dir, "EMI" + System.currentTimeMillis() + ".pdf");
        PrintDocumentAdapter printAdapter = shareWebView.createPrintDocumentAdapter("EMI");
        new PdfGenerator(getApplicationContext(), printAdapter, pdfFile).generate(new PdfGenerator.PdfCallback() {
            @Override
            public void onPdfSaveSuccess() {
                pd.dismiss();
                // FileProvider needs a provider registered under the authority packageName +
                // ".provider".
                Uri uri = FileProvider.getUriForFile(EMICalulcation.this, getPackageName() + ".provider", pdfFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getShareSubject(EMICalulcation.this));
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.getShareText(EMICalulcation.this));
                // Lets the receiving app read the file through the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }

            @Override
            public void onPdfSaveFailed() {
                // The dialog is dismissed on failure too, before the retry toast.
                pd.dismiss();
                AppUtils.showToast(EMICalulcation.this, "Sorry please try again...");
            }
        });
    }
}
