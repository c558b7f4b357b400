package com.brinoria.pdf_store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.nio.charset.StandardCharsets;

import app.listeners.HttpClient;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.CommonUtils;

/**
 * The payment gateway's web page. Extras: "url" (the gateway page), "post" (form fields to post
 * to it; without them the url is opened as it is), "product_id" and "title". When the gateway
 * sends the browser to an address carrying STATUS (TXN_SUCCESS, PENDING or TXN_FAILURE), the
 * result screen PayementStatus takes over.
 */
public class Payment_Webview extends AppCompatActivity {
    public WebView webView;
    public String productId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview_pdf);
        Toolbar toolbar = findViewById(R.id.payment_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title == null ? "Payment" : title);
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));

        String url = getIntent().getStringExtra("url");
        String post = getIntent().getStringExtra("post");
        productId = "" + getIntent().getStringExtra("product_id");
        try {
            url = HttpClient.resolve(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView = findViewById(R.id.payment_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String address) {
                return showResult(address);
            }
        });
        if (post != null && !post.equals("")) {
            webView.postUrl(url, post.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }

    /** True (and the result screen started) when the address carries the gateway's STATUS. */
    public boolean showResult(String address) {
        String status = Uri.parse(address).getQueryParameter("STATUS");
        if (status == null) return false;
        Intent intent = new Intent(this, PayementStatus.class);
        intent.putExtra("message", status);
        intent.putExtra("product_id", productId);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
