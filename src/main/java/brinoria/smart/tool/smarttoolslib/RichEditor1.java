/*
 * WebView used as an editor surface: its constructor enables JavaScript, keeps the scroll bars
 * hidden and non-fading in the outside-overlay style, and passes long presses to a
 * RichEditorLongClickListener holding this view.
 */
package brinoria.smart.tool.smarttoolslib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import smart.tools.lib.helpers.RichEditorLongClickListener;

public class RichEditor1 extends WebView {
    public RichEditor1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.webViewStyle);
        getSettings().setJavaScriptEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setScrollbarFadingEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOnLongClickListener(new RichEditorLongClickListener(this));
    }
}
