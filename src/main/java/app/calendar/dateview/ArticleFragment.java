/*
 * Builds an article page from two fragment arguments: a title string split on commas into a
 * heading and an image address, and an HTML body. The heading goes into a sticky bar tinted with
 * the theme color. The body is wrapped in a minimal HTML page and rendered in a WebView with
 * JavaScript enabled. The image is loaded into the backdrop with Glide, bypassing both its memory
 * and disk caches, and the floating button shares the raw body through ShareTextListener.
 */
package app.calendar.dateview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.listeners.AppUtils;

import app.text.util.TextUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class ArticleFragment extends Fragment {
    public static final int ZERO = 0x0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.st_lay3, container, false);

        ImageView ivbackdrop = (ImageView) rootView.findViewById(R.id.backdrop);
        WebView monthLayout = rootView.findViewById(R.id.web);
        monthLayout.getSettings().setJavaScriptEnabled(true);

        Bundle args = getArguments();
        String title = args.getString("title");
        // title holds "<heading>,<image url>"
        String[] tarr = title.split("\\,");
        String content = args.getString("content");

        LinearLayout sticky_lay = rootView.findViewById(R.id.sticky_lay);
        TextView tv = rootView.findViewById(R.id.sticky);
        tv.setText(TextUtil.createBuilderOf("").append(tarr[0]).toString());
        tv.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        sticky_lay.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        System.out.println(TextUtil.createBuilderOf("-------3:").append(tarr.length).toString());
        String mimeType = "text/html";
        String encoding = "utf-8";
        // Pads the body with three line breaks above and below; content is inserted as it is, so
        // it must already be HTML markup.
        String text = "<!DOCTYPE html> <html> <body>" + "<br><br><br>" + content + "<br><br><br></body></html>";

        monthLayout.loadDataWithBaseURL("", text, mimeType, encoding, null);

        monthLayout.setOnLongClickListener(NoOpLongClickListener.INSTANCE);

        // tarr[1] is needed here, so title must have text after its first comma: "Ugadi,img"
        // splits into "Ugadi" and "img", while "Ugadi," yields one element because split drops
        // trailing empty strings, and tarr[1] then throws ArrayIndexOutOfBoundsException. Any text
        // after a second comma is ignored.
        Glide.with(getActivity())
                .load(TextUtil.createBuilderOf("").append(tarr[1]).toString())
                .placeholder(R.drawable.ic_refreshing)
                .error(R.drawable.ic_refreshing)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivbackdrop);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab_share);
        fab.setOnClickListener(new ShareTextListener(this, content));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
