/*
 * Shows one riddle card. onCreateView reads the riddle text, answer and number from the arguments
 * that RiddlePagerAdapter.addFragments attaches, fills the number, question and answer views, and
 * wires two click listeners. ShowAnswerListener makes answerLayout visible. ShareAnswerListener
 * checks that visibility and reads title and answer, so these public fields must be set here
 * before either click can run.
 */
package app.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class RiddleFragment extends Fragment {

    public Bundle b;
    public TextView textView, questionName, ansText;

    public String title, answer, number;
    public Button vaa;
    public RelativeLayout answerLayout;
    public CardView cardView;
    public ImageView img_share;

    public RiddleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_adapter, container, false);
        // Arguments must exist: a fragment that did not pass through addFragments has a null
        // bundle, and the next line then fails.
        b = getArguments();
        title = b.getString("title");
        answer = b.getString("answer");
        number = b.getString("number");

        cardView =   view.findViewById(R.id.cardView);
        // Lets the card's shadow grow to eight times its resting elevation.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 8);

        textView =  view.findViewById(R.id.riddles_no);
        questionName = view.findViewById(R.id.riddles_qus);
        ansText =  view.findViewById(R.id.riddles_ans);
        vaa =   view.findViewById(R.id.button);
        answerLayout =   view.findViewById(R.id.anslay);

        textView.setText(TextUtil.createBuilderOf("No : ").append(number).toString());
        questionName.setText(TextUtil.createBuilderOf("     ").append(title).toString());
        ansText.setText(TextUtil.createBuilderOf("").append(answer).toString());

        vaa.setOnClickListener(new ShowAnswerListener(this));
        img_share =  view.findViewById(R.id.image_share);
        img_share.setOnClickListener(new ShareAnswerListener(this));
        return view;
    }

}
