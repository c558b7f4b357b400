/*
 * Shows a short, centred custom toast for an image view. The tag text of the stored ImageView
 * becomes the label. The icon starts as the subamuhurtham drawable and is then passed, together
 * with the tag, to the fragment's setFestivalIcon.
 */
package app.calendar.dateview;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class ViewToastOnClick implements View.OnClickListener {

    public final  DateDetailFragment fragment;


    /**
     * Its tag must be set before a click, since the tag's toString supplies the label.
     */
    public final ImageView imageView;

    public ViewToastOnClick(DateDetailFragment dateDetailFragment, ImageView imageView2) {
        this.fragment = dateDetailFragment;


        this.imageView = imageView2;
    }

    @Override
    public final void onClick(View view) {

        DateDetailFragment fragment = ViewToastOnClick.this.fragment;
        ImageView imageView = ViewToastOnClick.this.imageView;
        Objects.requireNonNull(fragment);
        // The tag is read from the stored imageView, not from the clicked view argument.
        String tag = imageView.getTag().toString();
        View toastView = fragment.getActivity().getLayoutInflater().inflate(R.layout.custom_toast, null);
        TextView textView = toastView.findViewById(R.id.itemName);
        ImageView imageView2 = toastView.findViewById(R.id.icon);
        // The default icon is set first, and setFestivalIcon runs afterwards with the same tag.
        imageView2.setImageResource(R.drawable.subamuhurtham);
        fragment.setFestivalIcon(imageView2, tag);

        textView.setText("" + tag);

        // The toast uses the inflated custom layout, and Gravity.CENTER with zero offsets places
        // it mid-screen.
        Toast toast = new Toast(fragment.getActivity());
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
