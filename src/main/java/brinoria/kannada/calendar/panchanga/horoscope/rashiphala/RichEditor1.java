/*
 * A WebView set up in its only constructor, the two-argument form that layout inflation calls. It
 * applies the default webViewStyle, enables JavaScript, sets overlay scrollbars that don't fade
 * and hides both of them, and gives every editor the same shared long-click listener instance.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.listeners.RichEditorLongClickListener;

@SuppressLint("SetJavaScriptEnabled")
public class RichEditor1 extends WebView {
    public static final int zero = 0;

    public RichEditor1(Context context, AttributeSet attrs){
        super(context, attrs, android.R.attr.webViewStyle);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setScrollbarFadingEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOnLongClickListener(RichEditorLongClickListener.instance);
    }
}
