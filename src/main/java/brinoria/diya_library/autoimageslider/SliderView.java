/*
 * Builds a FrameLayout holding a ViewPager filled from a SliderAdapterExample, with a row of text
 * dots at the bottom centre, one per page. The current page's dot uses the selected colour. The
 * dots are rebuilt whenever the adapter is set, a colour changes or a page is selected, and
 * tapping one jumps to its page and tells the indicator click listener. Auto-cycling runs a
 * Runnable on the main-thread Handler that turns one page and reposts itself while autoCycle is
 * true. startAutoCycle begins the cycle, and setAutoCycle(false) or detaching from the window
 * stops it.
 */
package brinoria.diya_library.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import brinoria.diya_library.autoimageslider.IndicatorView.draw.controller.DrawController;

/**
 * A banner slider: a pager of pictures with a row of page dots under it that can turn the pages
 * by itself every few seconds. Direction 0 goes right and wraps to the first page, 1 goes left,
 * 2 goes back and forth.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderAdapterExample adapter;
    private DrawController.ClickListener indicatorClickListener;
    /**
     * The colours are ARGB values: opaque white and grey.
     */
    private int selectedColor = 0xFFFFFFFF, unselectedColor = 0xFF888888;
    /**
     * Seconds between turns; the delay posted is this value times 1000 milliseconds, so 2 gives
     * 2000 ms.
     */
    private int scrollTimeInSec = 2;
    private int direction = 0;
    /**
     * This is the page step for every direction except 1. Direction 2 flips its sign at either
     * end, and the value is kept between ticks so the bounce remembers its heading.
     */
    private int step = 1;
    private boolean autoCycle;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            // With one page or none nothing moves, but the tick is still reposted while autoCycle
            // is true.
            if (count > 1) {
                int next = pager.getCurrentItem() + (direction == 1 ? -1 : step);
                // When bouncing, the step reverses if the next page would fall off either end. For
                // example, with 3 pages, page 2 and step 1 give 3, so step becomes -1 and the next
                // page is 1.
                if (direction == 2 && (next < 0 || next >= count)) {
                    step = -step;
                    next = pager.getCurrentItem() + step;
                }
                // Adding count before the modulo wraps at both ends. Direction 0 on page 2 of 3
                // gives (3+3)%3 = 0, and direction 1 on page 0 gives (-1+3)%3 = 2.
                pager.setCurrentItem((next + count) % count, true);
            }
            if (autoCycle) {
                handler.postDelayed(this, scrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Redrawing on every selection keeps the highlighted dot in step with swipes, dot taps and
        // automatic turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                drawDots();
            }
        });
    }

    public void setSliderAdapter(SliderAdapterExample adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        drawDots();
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        indicatorClickListener = listener;
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        drawDots();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        drawDots();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    /**
     * Turning the flag on here does not start the cycle; only startAutoCycle posts the first tick.
     */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            handler.removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        // Removing any pending tick first means repeated calls never leave two cycles running.
        handler.removeCallbacks(cycle);
        autoCycle = true;
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending tick is dropped. autoCycle stays true, but nothing runs again until
        // startAutoCycle is called.
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void drawDots() {
        // Every dot is rebuilt from scratch, using the page count and current page at the time of
        // the call.
        dots.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView dot = new TextView(getContext());
            dot.setText("\u25cf");
            dot.setPadding(6, 0, 6, 4);
            dot.setTextColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                    if (indicatorClickListener != null) {
                        indicatorClickListener.onIndicatorClicked(position);
                    }
                }
            });
            dots.addView(dot);
        }
    }
}
