package app.profile;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Full-screen view of one of the two profile photos that ProfileFragment passes: extras "photo",
 * "other_photo" and "position" (0 = photo, 1 = other_photo).
 */
public class ImageSlideActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        String url = getIntent().getIntExtra("position", 0) == 0
                ? getIntent().getStringExtra("photo") : getIntent().getStringExtra("other_photo");
        Glide.with(this).load(url).placeholder(R.drawable.sytaria_empty).error(R.drawable.sytaria_empty).into(imageView);
    }
}
