/*
 * Lets an image be zoomed with two fingers, from 1x to MAX_SCALE around the fingers, and panned
 * with one while zoomed. onTouchEvent feeds every event to the scale detector, whose callback
 * updates the shared scale and imageMatrix; the rest of the method pans using lastX and lastY. At
 * 1x the view returns to FIT_CENTER and passes single touches to default handling, so a parent
 * pager can still swipe.
 */
package image_slider;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom with two fingers (1x to 4x, around the fingers) and pan with one
 * while zoomed. At 1x it leaves touches to its parent, so a pager still swipes.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;
    public final Matrix imageMatrix = new Matrix();
    public float scale = 1f;
    public float lastX, lastY;
    public final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so scale times factor stays in 1..MAX_SCALE; e.g. scale 3
                // and detector 1.5 give min(1.5, 4/3) = 1.333, scale 4; scale 1.2 and detector 0.5
                // give max(0.833, 0.5) = 0.833, scale 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // On the first zoom the matrix starts from the fit being shown, so the image does
                // not jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    imageMatrix.set(getImageMatrix());
                }
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, the matrix is reset and FIT_CENTER restored, which also drops any
                // pan offset.
                if (scale <= 1f) {
                    imageMatrix.reset();
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(imageMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning needs one finger and a zoom above 1x; DOWN and MOVE both update the last
        // position.
        if (scale > 1f && event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(imageMatrix);
            }
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        // While zoomed, the parent is asked not to intercept, so drags pan the image instead of
        // swiping the pager.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The event is consumed when zoomed or multi-touch; otherwise default ImageView handling
        // decides.
        return scale > 1f || event.getPointerCount() > 1 || super.onTouchEvent(event);
    }
}
