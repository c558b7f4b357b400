/*
 * Reveals the riddle's answer by making the fragment's answerLayout visible, which is also what
 * lets ShareAnswerListener share.
 */
package app.pager;

import android.view.View;

public final class ShowAnswerListener implements View.OnClickListener {
    public final RiddleFragment fragment;

    public final void onClick(View v) {
        this.fragment.answerLayout.setVisibility(View.VISIBLE);
    }

    public ShowAnswerListener(RiddleFragment fragment) {
        this.fragment = fragment;
    }
}
