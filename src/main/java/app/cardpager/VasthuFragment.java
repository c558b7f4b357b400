/*
 * Builds one card page from the arguments that VasthuPagerAdapter.addFragment sets: the title as
 * plain text and the content parsed from HTML into styled text.
 */
package app.cardpager;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/** One card page: the title and the HTML text of its tips or proverbs. */
public class VasthuFragment extends Fragment {
    public FrameLayout pageLayout;

    /**
     * Fragments are recreated through this no-argument constructor, so page data travels only in
     * the arguments.
     */
    public VasthuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vasthu_card, container, false);
        Bundle args = getArguments();
        // Kept in a field so VasthuPagerAdapter.getPageLayout can return this card's frame; it is
        // null until the view exists.
        pageLayout = view.findViewById(R.id.card_frame);
        TextView title = view.findViewById(R.id.vasthu_title);
        TextView content = view.findViewById(R.id.vasthu_content);
        title.setText(args.getString("title"));
        content.setText(Html.fromHtml(args.getString("content")));
        return view;
    }
}
