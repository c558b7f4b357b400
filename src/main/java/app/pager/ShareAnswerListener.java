/*
 * Shares the riddle and its answer as text, but only once the answer is revealed, meaning the
 * fragment's answerLayout is VISIBLE. Otherwise a short toast asks the user to see the answer
 * first.
 */
package app.pager;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.text.util.TextUtil;
import app.listeners.AppUtils;

public final class ShareAnswerListener implements View.OnClickListener {
    public final RiddleFragment fragment;

    @Override
    public final void onClick(View v) {
        RiddleFragment about = this.fragment;
        String message;
        if (about.answerLayout.getVisibility() == View.VISIBLE) {
            String title = about.title;
            // The title may hold HTML markup, so Html.fromHtml reduces it to plain text; a null
            // title becomes an empty string instead.
            message = TextUtil.buildFiveStrings("Shared by Sample Almanac.", "https://share.example/app", "\n\n", TextUtil.appendTwo(TextUtil.buildTriple("Vastu Tips : \n\n", title != null ? Html.fromHtml(title).toString() : "", "\n\nThe answer : "), about.answer, "\n\n"), " \nClick the link below to download Sample Almanac for free on your Android phone\n").append("https://share.example/app").toString();

            AppUtils.shareText(about.getActivity(), message);
        } else {
            Toast.makeText(about.getActivity(), "See answer first", Toast.LENGTH_SHORT).show();
        }
    }

    public ShareAnswerListener(RiddleFragment fragment) {
        this.fragment = fragment;
    }
}
