package brinoria.diya_library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The shop home's pager of category pages; its page-change listener is ViewPager's own. */
public class DiyaCustomViewPager extends ViewPager {

    public DiyaCustomViewPager(Context context) {
        super(context);
    }

    public DiyaCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
