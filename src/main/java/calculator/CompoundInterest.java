/*
 * Computes compound interest from a principal, an annual rate, a duration in years or months and a
 * compounding interval, then renders a per-period HTML table into a WebView that can be exported
 * to PDF and shared. onCreate wires the views: the radio group switches between year and month
 * mode and rebuilds the interval spinner, and every input listener clears any shown result. The
 * calculate button validates the inputs, runs the compounding loop for the current mode, builds
 * the HTML, inflates a result layout and loads the table into shareWebView. generatePdf prints
 * that WebView to a file, so it needs a calculation to have run first; the fields timeType,
 * timeHint and timeLabel are written by the radio listener and read by the calculate handler.
 */
package calculator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.material.appbar.AppBarLayout;

import priradex.CompoundInterestClickListener;
import priradex.CompoundInterestWebClient;
import priradex.PdfGenerator;

import app.text.util.TextUtil;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

public class CompoundInterest extends AppCompatActivity {
    public Toolbar tool;
    public AppBarLayout appBarLayout;
    public EditText principalInput;
    public EditText interestInput;
    public EditText timeInput;
    public EditText customInput;
    public RelativeLayout resultLayout;
    public Button calculateButton;
    public LinearLayout shareLayout;
    public RadioGroup radioGroup;
    /**
     * Assigned only inside the calculate handler after a successful calculation, so it is null
     * until then; generatePdf reads it to build the print adapter.
     */
    public WebView shareWebView;
    public ScrollView sv;
    /**
     * Set at the start of each generatePdf call and used in the PDF file name, so each export in a
     * session gets its own file.
     */
    public long timestamp;

    /**
     * Supplies the toolbar title string and the preference values read in onResume.
     */
    public AdHelper sh = new AdHelper();
    /**
     * 1 means the duration is in years and 2 means months; the radio listener sets it and the
     * calculate handler picks the compounding loop from it.
     */
    public int timeType = 1;
    /**
     * Toast text shown when the duration field fails validation; it follows the selected time
     * unit.
     */
    public String timeHint = "Enter Number Of Years";
    /**
     * Row label for the duration in the result table's summary section.
     */
    public String timeLabel = "Number Of Years";

    /**
     * Writes the current WebView content to a new PDF file in the app's external "temp" directory
     * and, on success, opens a share chooser with that file attached; all three outcomes (success,
     * failure, IOException) dismiss the progress dialog.
     */
    public void generatePdf(){
        // The Handler is bound to the calling thread's looper; requireNonNull throws if that
        // thread has none, so this must be called from a looper thread such as the UI thread.
        final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        // Non-cancelable, so the user cannot dismiss it while the PDF is being written; each
        // result path below closes it.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("PDF Generating...");
        pd.setCancelable(false);
        pd.show();
        final String pack = getApplicationContext().getPackageName();
        try {
            timestamp = System.currentTimeMillis();
            // getExternalFilesDir returns an app-specific directory, so writing there needs no
            // storage permission.
            File dir = new File(getExternalFilesDir("temp").getAbsolutePath());

            // mkdir creates only the final directory level.
            if (!dir.exists()){
                dir.mkdir();
            }

            // The name is "Compound_interest" followed by the millisecond timestamp and ".pdf".
            final String pdfname = "Compound_interest" + timestamp + ".pdf";
            final File pdfFile = new File(dir.getPath(), pdfname);

            // Whether or not an old file exists, this leaves an empty file at pdfFile for
            // PdfGenerator to write into.
            if (pdfFile.exists()){
                pdfFile.delete();
                pdfFile.createNewFile();
            }
            else {
                pdfFile.createNewFile();
            }
            // The adapter prints whatever the WebView currently shows, which is the table from the
            // last calculation.
            PrintDocumentAdapter printAdapter = shareWebView.createPrintDocumentAdapter();
            new PdfGenerator(getApplicationContext(), printAdapter, pdfFile)
                    .generate(new PdfGenerator.PdfCallback() {
                        @Override
                        public void onPdfSaveSuccess() {
                            // The share step runs on the handler's looper 500 ms after the save
                            // callback fires.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    // FileProvider needs an authority that matches a provider
                                    // declared in the manifest; here it is built as the package
                                    // name plus ".provider".
                                    Uri photoURI = FileProvider.getUriForFile(CompoundInterest.this, TextUtil.appendTwo(new StringBuilder(),pack,".provider"), pdfFile);
                                    System.out.println(TextUtil.createBuilderOf("pdfFile : ").append(pdfFile).toString());

                                    // ACTION_SEND with the content URI in EXTRA_STREAM and type
                                    // application/pdf lets the receiving app read the file.
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getShareSubject(CompoundInterest.this));
                                    shareIntent.setType("application/pdf");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, "" + AppUtils.getShareText(CompoundInterest.this));
                                    startActivity(Intent.createChooser(shareIntent, "Share Via"));

                                    // Dismissed only after the chooser is started, so the dialog
                                    // stays up for the whole delay.
                                    pd.dismiss();
                                }
                            }, 500);
                        }

                        @Override
                        public void onPdfSaveFailed() {
                            // PdfGenerator reported a failed save; the user only gets a retry
                            // message.
                            pd.dismiss();
                            Toast.makeText(CompoundInterest.this, "Sorry please try again...", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir==" + e);
            pd.dismiss();
            Toast.makeText(CompoundInterest.this, "Sorry please try again...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly with finish().
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compound_interest);
        // Installs a VM policy built with no detections, which replaces whatever VM policy was
        // active before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        tool = (Toolbar) findViewById(R.id.app_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_lay);

        // Home-as-up shows the back arrow, whose press reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(tool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title text comes from sh under the key "fess_title" and is set on both the toolbar
        // and the action bar.
        tool.setTitle(TextUtil.createBuilderOf("").append(sh.getString(this, "fess_title")).toString());
        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(sh.getString(this, "fess_title")).toString());

        shareLayout =  findViewById(R.id.sharemainlayy);
        // Kept hidden until a calculation produces a result; every input change hides it again.
        shareLayout.setVisibility(View.GONE);

        principalInput = (EditText) findViewById(R.id.e_principal);
        interestInput = (EditText) findViewById(R.id.e_intrest);
        timeInput = (EditText) findViewById(R.id.e_time);
        customInput = (EditText) findViewById(R.id.e_custom);
        calculateButton = (Button) findViewById(R.id.calculate);
        radioGroup = (RadioGroup) findViewById(R.id.radio_time);
        resultLayout = (RelativeLayout) findViewById(R.id.result_relative);
        sv = (ScrollView)findViewById(R.id.scroll);
        Spinner spinnerCountShoes = (Spinner) findViewById(R.id.spinner_id);

        // The order matters: onItemSelected treats position 4 as "Custom Compound", and the
        // calculate handler matches these exact strings, so renaming or reordering an item
        // requires changing both.
        String[] items = new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly","Custom Compound"};
        ArrayAdapter<CharSequence> adapterCountShoes = new ArrayAdapter(CompoundInterest.this, android.R.layout.simple_spinner_item, items);
        adapterCountShoes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountShoes.setAdapter(adapterCountShoes);
        // Switching the time unit sets the mode fields, resets the custom field and rebuilds the
        // spinner, then clears the old result because it no longer matches the inputs.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(checkedId == R.id.radio_years){
                    timeType = 1;

                    customInput.setText("");
                    customInput.setVisibility(View.GONE);
                    timeInput.setHint("Number of Years");
                    timeHint = "Enter Number Of Years";
                    timeLabel = "Number Of Years";

                    // Year mode offers all five intervals, including Custom Compound.
                    String[] items = new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly","Custom Compound"};
                    ArrayAdapter<CharSequence> adapterCountShoes = new ArrayAdapter(CompoundInterest.this, android.R.layout.simple_spinner_item, items);
                    adapterCountShoes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerCountShoes.setAdapter(adapterCountShoes);

                    resultLayout.removeAllViews();
                    shareLayout.setVisibility(View.GONE);
                }else if(checkedId == R.id.radio_months){
                    timeType =2;

                    customInput.setText("");
                    customInput.setVisibility(View.GONE);
                    timeInput.setHint("Number of Months");
                    timeHint = "Enter Number Of Months";
                    timeLabel = "Number Of Months";


                    // Month mode leaves out Custom Compound, so the custom field can never be
                    // shown and the custom branches of the calculation are never taken in month
                    // mode.
                    String[] items = new String[]{"Yearly", "Half Yearly", "Quarterly", "Monthly"};
                    ArrayAdapter<CharSequence> adapterCountShoes = new ArrayAdapter(CompoundInterest.this, android.R.layout.simple_spinner_item, items);
                    adapterCountShoes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerCountShoes.setAdapter(adapterCountShoes);

                    resultLayout.removeAllViews();
                    shareLayout.setVisibility(View.GONE);
                }
            }
        });

        //EditText Listeners
        principalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ed) {
            }
        });
        interestInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ed) {

            }
        });
        timeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ed) {

            }
        });
        customInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ed) {

            }
        });

        //Spinner Listener
        spinnerCountShoes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 4 is "Custom Compound" and only it shows the custom count field; both
                // branches clear the field so an old value never carries over.
                if(pos == 4){
                    customInput.setVisibility(View.VISIBLE);
                    customInput.setText("");
                }else{
                    customInput.setVisibility(View.GONE);
                    customInput.setText("");
                }
                resultLayout.removeAllViews();
                shareLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Setting up the CLICK LISTENER for the Calculate BUTTON
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {

                //Validation
                boolean valid = true;
                // Fields are checked in order and only the first failure is reported, by focusing
                // it and showing a toast. Each field rejects text that is too long (principal over
                // 10 characters, rate over 5, time over 3, custom over 2), blank text, a lone ".",
                // and values below 0.01. For example, a time of "1000" fails on length.
                if (TextUtil.editTextCharLength(principalInput) > 10 || TextUtil.trimmedEditTextLength(principalInput) == 0 || (principalInput.getText().toString().equals(".")) ||TextUtil.parseFloatFromEditText(principalInput) < 0.01){
                    principalInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, "Enter Principal Amount", Toast.LENGTH_SHORT).show();
                    valid = false;
                }else if (TextUtil.editTextCharLength(interestInput) > 5 || TextUtil.trimmedEditTextLength(interestInput) == 0 || (interestInput.getText().toString().equals(".")) ||TextUtil.parseFloatFromEditText(interestInput) < 0.01) {
                    interestInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, "Enter Annual Interest Rate in (%)", Toast.LENGTH_SHORT).show();
                    valid = false;
                }else if (TextUtil.editTextCharLength(timeInput) > 3 || TextUtil.trimmedEditTextLength(timeInput) == 0 || (timeInput.getText().toString().equals(".")) ||TextUtil.parseFloatFromEditText(timeInput) < 0.01 ) {
                    timeInput.requestFocus();
                    Toast.makeText(CompoundInterest.this, TextUtil.createBuilderOf("").append(timeHint).toString(), Toast.LENGTH_SHORT).show();
                    valid = false;
                }else if (customInput.getVisibility() == View.VISIBLE) {
                    if(TextUtil.editTextCharLength(customInput) > 2 || TextUtil.trimmedEditTextLength(customInput) == 0 || (customInput.getText().toString().equals(".")) ||TextUtil.parseFloatFromEditText(customInput) < 0.01 ) {
                        customInput.requestFocus();
                        Toast.makeText(CompoundInterest.this, "Enter Compound Time", Toast.LENGTH_SHORT).show();
                        valid = false;
                    }
                }

                if (valid)
                {
                    float principal = TextUtil.parseFloatFromEditText(principalInput);
                    float rate = TextUtil.parseFloatFromEditText(interestInput);
                    float time = TextUtil.parseFloatFromEditText(timeInput);
                    int timeType1 = timeType;

                    float compoundRate = 0.0f;
                    float compoundTime = 0.0f;
                    float netTotalInterest = 0.0f;
                    String mode = "";


                    // Turns the annual rate into a per-period rate and sets compoundTime to the
                    // number of months per period, which only month mode uses. Example: 12%
                    // Quarterly gives rate 3 and compoundTime 3.
                    if(spinnerCountShoes.getSelectedItem().equals("Yearly")){
                        compoundTime = 12f;
                        mode = "Yearly Interest";
                    }else if(spinnerCountShoes.getSelectedItem().equals("Half Yearly")){
                        compoundTime = 6f;
                        mode = "Half Yearly Interest";
                        rate = rate/2f;
                    }else if(spinnerCountShoes.getSelectedItem().equals("Quarterly")){
                        compoundTime = 3f;
                        mode = "Quarterly Interest";
                        rate = rate/4f;
                    }else if(spinnerCountShoes.getSelectedItem().equals("Monthly")){
                        compoundTime = 1f;
                        mode = "Monthly Interest";
                        rate = rate/12f;
                    }else if(spinnerCountShoes.getSelectedItem().equals("Custom Compound")){
                        // Custom divides the annual rate by the user's count of periods per year,
                        // for example 10% with 5 gives 2 per period; compoundTime stays 0 here,
                        // but Custom never appears in month mode.
                        rate = rate/Float.parseFloat(customInput.getText().toString());
                        mode = "Custom Compound";
                    }

                    //HTML FORMATING
                    String partOne="<!DOCTYPE html>" +
                            "<html>" +
                            "<head>" +
                            "<style>" +
                            "caption{" +
                            "border: 2px solid #000000;" +
                            "}" +
                            "table, th, td {" +
                            "border: 2px solid #000000;" +
                            "border-collapse: collapse;" +
                            "color:#000000;" +
                            "padding: 5px;" +
                            "font-size:18px;" +
                            "} " +
                            "</style>" +
                            "</head>" +
                            " <body>" +
                            "<table style=width:100%>" +
                            "<caption style=color:#000000;font-size:23px;padding: 5px><b>Compound Interest</caption>" +
                            "<tr>" +
                            "<th>Compound Interval</th>" +
                            "<th>";

                    // The header row reads Compound Interval, the interval name, then Principal
                    // Amount.
                    String htmlData = TextUtil.concat3(partOne, mode, "<th>Principal Amount</th></tr>");



                    float principal_active = principal;
                    float basicPrincipal = principal;
                    float temp = 0f;
                    float temp1 = 0f;

                    // Year mode changes time from years into a count of periods, and compoundRate
                    // is the number of periods per year. Example: 2 years Quarterly gives time 8
                    // and compoundRate 4.
                    if(timeType1 == 1){                                                 //Year
                        if(spinnerCountShoes.getSelectedItem().equals("Yearly")){
                            time = time*1;
                            compoundRate = 1f;
                        }else if(spinnerCountShoes.getSelectedItem().equals("Half Yearly")){
                            time = time*2;
                            compoundRate = 2f;
                        }else if(spinnerCountShoes.getSelectedItem().equals("Quarterly")){
                            time = time*4;
                            compoundRate = 4f;
                        }else if(spinnerCountShoes.getSelectedItem().equals("Monthly")){
                            time = time*12;
                            compoundRate = 12f;
                        }else if(spinnerCountShoes.getSelectedItem().equals("Custom Compound")){
                            // Custom multiplies years by the user's count, for example 3 years
                            // with 5 per year gives 15 periods.
                            compoundRate = TextUtil.parseFloatFromEditText(customInput);
                            time = time*compoundRate;
                        }
                        // year is the row number of the period within the current year, and yearNo
                        // is the number of the next year header.
                        int year = 1;
                        int yearNo = 2;
                        int i=1;

                        htmlData += "<tr><td colspan=3 bgcolor=#F0AF00 style=color:#FFFFFF;><b>Year "+year+" ("+compoundRate+" Terms)</td></tr>";

                        // Each pass compounds one period by multiplying by (1 + rate/100).
                        // Example: 1000 at 10% Yearly for 2 years gives 1100 (interest 100), then
                        // 1210 (interest 110), so netTotalInterest ends at 210. A fractional
                        // period count is cut short: 2.5 periods runs only 2 passes.
                        while(i<=time){
                            temp1 = ((rate/100f)+1)*principal_active;
                            principal_active = temp1;
                            // basicPrincipal holds the balance before this period, so temp is only
                            // this period's interest and not the running total.
                            temp = temp1 - basicPrincipal;

                            netTotalInterest = temp1 - principal;

                            // Rows alternate background by position within the year: even
                            // positions get a grey background.
                            if(year % 2 == 0){
                                StringBuilder rowBuilder = new StringBuilder();
                                rowBuilder.append(htmlData);
                                rowBuilder.append("<tr bgcolor=#808080><td>");
                                rowBuilder.append(year);
                                rowBuilder.append("</td><td>₹ ");
                                TextUtil.formatAppendSuffix("%.2f", new Object[]{temp}, rowBuilder, "</td><td>₹ ");
                                htmlData = TextUtil.formatAppendThenBuild("%.2f", new Object[]{principal_active}, rowBuilder, "</td></tr>");
                            }else{
                                StringBuilder rowBuilder = new StringBuilder();
                                rowBuilder.append(htmlData);
                                rowBuilder.append("<tr><td>");
                                rowBuilder.append(year);
                                rowBuilder.append("</td><td>₹ ");
                                TextUtil.formatAppendSuffix("%.2f", new Object[]{temp}, rowBuilder, "</td><td>₹ ");
                                htmlData = TextUtil.formatAppendThenBuild("%.2f", new Object[]{principal_active}, rowBuilder, "</td></tr>");
                            }
                            year++;

                            // After the last period of each year a header for the next year is
                            // inserted and the row count starts again, unless no period follows.
                            // Example: Quarterly over 8 periods adds the "Year 2" header after i =
                            // 4 but none after i = 8.
                            if (i + 1 <= time && i % compoundRate == 0){
                                htmlData += "<tr><td colspan=3 bgcolor=#F0AF00  style=color:#FFFFFF;><b>Year "+yearNo+" ("+compoundRate+" Terms)</td></tr>";
                                yearNo++;
                                year = 1;
                            }


                            i++;
                            // Carries the new balance forward as the base for the next period's
                            // interest.
                            basicPrincipal = principal_active;
                        }
                        principal = principal_active;
                    }else if(timeType1 == 2){
                        // Month mode prints a row for every month but compounds only when the
                        // month number reaches count, the next compounding month. Example: 1000 at
                        // 12% Quarterly for 7 months compounds at months 3 and 6 (1030, then
                        // 1060.90), while months 1, 2, 4, 5 and 7 show 0.00 interest.
                        float count = compoundTime;
                        float monthPrincipal = principal;
                        int monthcount = 1;

                        // Interest is only added at the end of each compounding interval
                        for(float i=1; i<=time;i++){
                            // With Yearly in month mode, compoundTime is 12, so any duration under
                            // 12 months never compounds and the total interest stays 0.
                            if(i == count){
                                temp1 = ((rate/100)+1)*monthPrincipal;
                                temp = temp1-monthPrincipal;
                                monthPrincipal = temp1;

                                // Moves to the next compounding month, for example 3 to 6 for
                                // Quarterly.
                                count += compoundTime;

                                StringBuilder rowBuilder = new StringBuilder();
                                rowBuilder.append(htmlData);
                                rowBuilder.append("<tr><td><b>");
                                rowBuilder.append(monthcount);
                                rowBuilder.append("</b></td><td><b>₹ ");
                                TextUtil.formatAppendSuffix("%.2f", new Object[]{temp}, rowBuilder, "</b></td><td><b>₹ ");
                                htmlData = TextUtil.formatAppendThenBuild("%.2f", new Object[]{monthPrincipal}, rowBuilder, "</b></td></tr>");

                                // Updated only in compounding months, since the other months leave
                                // the balance unchanged.
                                netTotalInterest = monthPrincipal - principal;
                            }else{
                                StringBuilder rowBuilder = new StringBuilder();
                                rowBuilder.append(htmlData);
                                rowBuilder.append("<tr><td>");
                                rowBuilder.append(monthcount);
                                rowBuilder.append("</td><td>₹ ");
                                TextUtil.formatAppendSuffix("%.2f", new Object[]{0.0f}, rowBuilder, "</td><td>₹ ");
                                htmlData = TextUtil.formatAppendThenBuild("%.2f", new Object[]{monthPrincipal}, rowBuilder, "</td></tr>");
                            }
                            monthcount++;
                        }
                        // The final balance after the loop becomes the reported total.
                        principal = monthPrincipal;
                    }

                    // Adds the summary rows after the per-period rows. The initial principal and
                    // annual rate are read from the inputs again because principal and rate were
                    // changed above; the duration is shown as typed.
                    StringBuilder resultBuilder = TextUtil.buildPair(htmlData, "<tr><td colspan=2><b>Total Principal</td><td><b>₹ ");
                    TextUtil.formatAppendSuffix("%.2f", new Object[]{principal}, resultBuilder, "</td></tr><tr><td colspan=2><b>Initial Principal</td><td><b>₹ ");
                    TextUtil.formatAppendSuffix("%.2f", new Object[]{TextUtil.parseFloatFromText(principalInput)}, resultBuilder, "</td></tr><tr><td colspan=2><b>Total interest</td><td><b>₹ ");
                    TextUtil.formatAppendSuffix("%.2f", new Object[]{netTotalInterest}, resultBuilder, "</td></tr><tr><td colspan=2><b>Annual Interest</td><td><b>");
                    TextUtil.formatAppendSuffix("%.2f", new Object[]{TextUtil.parseFloatFromText(interestInput)}, resultBuilder, " %</td></tr><tr><td colspan=2><b>");
                    String htmlData1 = TextUtil.concat2(resultBuilder.append(timeLabel).append("</td><td><b>")
                            .append(timeInput.getText().toString())
                            .append("</td></tr><tr><td colspan=2><b>Compound Interval</td><td><b>").append(mode)
                            .append("</td></tr>").toString(), "</table></body></html>");

                    htmlData = htmlData1;
                    // Clears any earlier result view before the new one is added.
                    resultLayout.removeAllViews();

                    LayoutInflater ltInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent and then added to resultLayout by hand; the share
                    // bar becomes visible at the same time.
                    View view = ltInflater.inflate(R.layout.share_print,null,false);

                    shareLayout.setVisibility(View.VISIBLE);
                    resultLayout.addView(view);

                    // The WebView comes from the new layout, while the share icon is looked up in
                    // the activity's view tree.
                    shareWebView = (WebView)view.findViewById(R.id.anspart);
                    ImageView shareBtn = (ImageView) findViewById(R.id.imgshare);


                    // Settings are applied before the load call so they take effect for this
                    // content.
                    shareWebView.getSettings().setJavaScriptEnabled(true);
                    shareWebView.setWebChromeClient(new WebChromeClient());
                    shareWebView.getSettings().setAppCacheEnabled(true);
                    shareWebView.setWebViewClient(new CompoundInterestWebClient(CompoundInterest.this));
                    // The HTML is passed as text with UTF-8 encoding so the ₹ sign shows
                    // correctly.
                    shareWebView.loadDataWithBaseURL("same://ur/l/tat/does/not/work/compound", htmlData, "text/html", "UTF-8", null);

                    // The share icon's handler is given the activity.
                    shareBtn.setOnClickListener(new CompoundInterestClickListener(CompoundInterest.this));

                }
                // Runs whether or not validation passed, so the keyboard is hidden after every
                // tap.
                AppUtils.hideKeyboard(CompoundInterest.this, arg0);
            }
        });
        RelativeLayout relimain = (RelativeLayout) findViewById(R.id.relative_head);
        CardView butCard = (CardView) findViewById(R.id.but_card);

        // The header, button card, toolbar and app bar all use the color returned by
        // AppUtils.getThemeColor.
        butCard.setCardBackgroundColor(AppUtils.getThemeColor(CompoundInterest.this));
        relimain.setBackgroundColor(AppUtils.getThemeColor(CompoundInterest.this));
        tool.setBackgroundColor(AppUtils.getThemeColor(CompoundInterest.this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(CompoundInterest.this));

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's up arrow is handled; finish() closes the screen and the item is still
        // passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On every resume it looks up the ad container and reads the preference flags through sh.
     */
    public void onResume() {
        super.onResume();
        LinearLayout rl_native_small = (LinearLayout) findViewById(R.id.ads_lay);

        // add_remove is read only when Main_Daily_Click is not 1.
        if (sh.getInt(this, "Main_Daily_Click") != 1) {
            sh.getBoolean(this, "add_remove").booleanValue();
        }
    }

}
