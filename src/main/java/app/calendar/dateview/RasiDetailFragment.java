/*
 * Shows one rasi entry in a collapsing-toolbar screen whose heading, backdrop image and HTML body
 * all come from the single "title" argument. Part 0 of the split argument goes to the sticky
 * heading, part 1 is loaded by Glide into the backdrop, and part 2 is wrapped in an HTML page for
 * the WebView. The app bar, heading strip and toolbar scrim take the theme colour from AppUtils.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

public class RasiDetailFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.st_lay2, container, false);
        AppBarLayout top_name_lay = v.findViewById(R.id.appbar);
        ImageView backdrop = v.findViewById(R.id.backdrop);
        WebView context = v.findViewById(R.id.web);
        top_name_lay.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        context.getSettings().setJavaScriptEnabled(true);
        // title holds the heading, the image url and the html body, separated by apostrophes
        String[] aa = getArguments().getString("title").split("\\'");
        CollapsingToolbarLayout inflaterToolbar = v.findViewById(R.id.collapsing_toolbar);
        LinearLayout sticky_lay = v.findViewById(R.id.sticky_lay);
        TextView sticky_txt = v.findViewById(R.id.sticky);
        // aa[0] is the heading. The title needs at least three apostrophe-separated parts, or
        // aa[2] below throws. An apostrophe inside the heading or image url shifts every later
        // part.
        sticky_txt.setText(TextUtil.createBuilderOf("").append(aa[0]).toString());
        sticky_txt.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        sticky_lay.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        inflaterToolbar.setContentScrimColor(AppUtils.getThemeColor(getActivity()));
        // Part 2 is wrapped in a page whose style block sets 20px text and loads the bamini font
        // from baamini.ttf in the app assets. Three leading br tags add blank lines above it, and
        // it is loaded with an empty base URL, text/html and utf-8.
        context.loadDataWithBaseURL("", TextUtil.appendTwo(new StringBuilder().append("<!DOCTYPE html> <html><head>")
                .append("<style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style>")
                .append(
                        "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>")
                .append(" </head> <body ><br><br><br>"), aa[2], "</body></html>"), "text/html", "utf-8", null);
        context.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
        // Part 1 is fetched anew each time, since memory and disk caching are both off.
        // ic_refreshing shows while loading and on error, and the image cross-fades in.
        Glide.with(getActivity())
                .load(TextUtil.createBuilderOf("").append(aa[1]).toString())
                .placeholder(R.drawable.ic_refreshing)
                .error(R.drawable.ic_refreshing)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(backdrop);
        // The share button gets a listener holding the split parts but is hidden, so that listener
        // cannot be reached until the visibility changes.
        FloatingActionButton fab = v.findViewById(R.id.fab_share);
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new ShareHtmlListener(this, aa));
        return v;
    }


}
