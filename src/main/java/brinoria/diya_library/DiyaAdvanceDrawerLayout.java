/*
 * Both constructors add one drawer listener, and it does all the work on every slide. It acts only
 * for a side after useCustomBehavior was called for that side. The setters sort a gravity into
 * start or end by comparing absolute gravities. Any gravity that does not resolve to the start
 * side sets the end fields.
 */
package brinoria.diya_library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout that moves the page while a drawer slides in: the page shrinks towards the
 * scale set for that side and the drawer is raised by the set elevation. With scale 1 the page
 * keeps its size and the drawer opens over it.
 */
public class DiyaAdvanceDrawerLayout extends DrawerLayout {

    private float startScale = 1f, endScale = 1f;
    private float startElevation, endElevation;
    private boolean startCustom, endCustom;

    public DiyaAdvanceDrawerLayout(Context context) {
        super(context);
        init();
    }

    public DiyaAdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                boolean start = isStart(((LayoutParams) drawerView.getLayoutParams()).gravity);
                if (!(start ? startCustom : endCustom)) {
                    return;
                }
                // Scale moves linearly from 1 towards the set scale: with 0.8 at offset 0.5, 1 −
                // 0.2 × 0.5 = 0.9.
                float scale = 1f - (1f - (start ? startScale : endScale)) * slideOffset;
                View content = getChildAt(0);
                // Child 0 is treated as the page. It is skipped when it is the drawer that is
                // sliding.
                if (content != null && content != drawerView) {
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                }
                // Elevation grows with the offset: 10 at offset 0.5 gives 5, and a closed drawer
                // gets 0.
                drawerView.setElevation((start ? startElevation : endElevation) * slideOffset);
            }
        });
    }

    private boolean isStart(int gravity) {
        // Both sides are resolved with the current layout direction, so START matches left in
        // left-to-right and right in right-to-left.
        return GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection())
                == GravityCompat.getAbsoluteGravity(GravityCompat.START, getLayoutDirection());
    }

    public void setViewScale(int gravity, float scale) {
        if (isStart(gravity)) startScale = scale; else endScale = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        if (isStart(gravity)) startElevation = elevation; else endElevation = elevation;
    }

    public void useCustomBehavior(int gravity) {
        if (isStart(gravity)) startCustom = true; else endCustom = true;
    }
}
