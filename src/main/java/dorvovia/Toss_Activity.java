/*
 * Simulates a coin toss. A tap plays a flip sound, runs the test7 animation on the coin and
 * meanwhile swaps the head and tail images every 150 ms through a Handler. When the animation
 * ends, the listener callback stops the swapping, plays a drop sound, picks head or tail at random
 * and bounces the coin into place. The button stays disabled from the tap until then, so only one
 * flip runnable runs at a time. onDestroy removes any pending flip and releases both media
 * players.
 */
package dorvovia;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;
import java.util.Random;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

public class Toss_Activity extends AppCompatActivity implements Animation.AnimationListener {
    public AdHelper config;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;

    // Images shown in turn while the coin flips
    public int[] coinImages = {
            R.drawable.head,
            R.drawable.tail,
    };


    // Drives the image flipping while the coin animates
    public Handler handler;

    /**
     * Reposts itself every 150 ms until onAnimationEnd or onDestroy removes it.
     */
    public Runnable flipRunnable;

    public Animation anim;
    public Button btn;

    // Random source for the toss outcome
    public Random r = new Random();

    // Holds the last toss outcome
    public int outcome;

    public ImageView iv_coin1;
    public MediaPlayer flip;
    public MediaPlayer drop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_toss);

        config = new AdHelper();
        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("" + config.getString(this, "fess_title"));
        getSupportActionBar().setTitle("" + config.getString(this, "fess_title"));

        CardView cardView = (CardView) findViewById(R.id.but_card);
        cardView.setCardBackgroundColor(AppUtils.getThemeColor(this));
        iv_coin1 = findViewById(R.id.iv_new1);

        LinearLayout relative_bnnr = (LinearLayout) findViewById(R.id.ads);

        btn = (Button) findViewById(R.id.btn);

        // The activity listens to this animation, so onAnimationEnd below is where the result is
        // chosen.
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.test7);
        anim.setAnimationListener(this);


        // One flip player is created up front and restarted on each tap, while a new drop player
        // is made for each toss in onAnimationEnd.
        flip = MediaPlayer.create(this, R.raw.coinflip);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MediaPlayer.create returns null when the sound cannot be loaded; any exception
                // from start, including that case, is printed and the toss goes on without sound.
                try {
                    flip.start();
                } catch (Exception e) {
                    System.out.println("player error:" + e);
                }

                // Keeping the button disabled until onAnimationEnd stops a second tap from
                // replacing flipRunnable, which would leave the earlier runnable reposting with
                // nothing left to remove it.
                btn.setClickable(false);

                // Start the animation by clicking on the button
                iv_coin1.startAnimation(anim);
                handler = new Handler(Objects.requireNonNull(Looper.myLooper()));

                // Declare flipRunnable variable that will be used by handler
                flipRunnable = new Runnable() {
                    // index belongs to this runnable, so each toss starts again from the first
                    // image, head.
                    int index = 0;

                    public void run() {
                        iv_coin1.setImageResource(coinImages[index]);

                        index++;

                        // If we go above array length, then return back to the beginning of the array.
                        if (index > coinImages.length - 1) {
                            index = 0;
                        }

                        // Post flipRunnable every 150 milliseconds.
                        handler.postDelayed(this, 150);
                    }
                };

                // Start the flipping by executing flipRunnable
                handler.postDelayed(flipRunnable, 150);


            }
        });

        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // handler is still null if no toss was ever started.
        if (handler != null) {
            handler.removeCallbacks(flipRunnable);
        }
        if (flip != null) {
            flip.release();
            flip = null;
        }
        if (drop != null) {
            drop.release();
            drop = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAnimationEnd(Animation animation) {


        // The previous toss's drop player is released before a new one replaces it, so only one is
        // held at a time.
        if (drop != null) {
            drop.release();
        }
        drop = MediaPlayer.create(this, R.raw.coindrop);

        // Stop the flipping and show the outcome
        handler.removeCallbacks(flipRunnable);
        iv_coin1.clearAnimation();
        try {
            drop.start();
        } catch (Exception e1) {
            System.out.println("player2 Exception" + e1);
        }

        // nextInt(100) gives 0 to 99, fifty even and fifty odd values, so head and tail are
        // equally likely; for example, 37 is odd and shows tail.
        outcome = r.nextInt(100);

        if (outcome % 2 == 0) {
            iv_coin1.setImageResource(R.drawable.head);
        } else {
            iv_coin1.setImageResource(R.drawable.tail);
        }


        // Give bounce effect to outcome coin
        ObjectAnimator localObj = ObjectAnimator.ofFloat(iv_coin1, "translationY", -100, 0);
        // The coin moves from 100 pixels above its rest position down to 0 over 800 ms, and the
        // bounce interpolator makes it settle with rebounds.
        localObj.setDuration(800);
        localObj.setInterpolator(new BounceInterpolator());
        localObj.setRepeatCount(0);
        localObj.start();
        // Re-enabled only after the result image is set, which ends the lock taken on the tap.
        btn.setClickable(true);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the activity finishes and returning true stops further handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
