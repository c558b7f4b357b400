/*
 * Lets an image be pinched to zoom and dragged once zoomed, using one matrix and scale shared by
 * both gestures. onTouchEvent passes every event to the ScaleGestureDetector first; its onScale
 * callback multiplies scale and the matrix around the fingers' focus. The same method then tracks
 * the last finger position so moves translate the matrix. useMatrix runs before either change, so
 * the first gesture starts from the view's current fit.
 */
package com.brinoria.pdf_store.imageslider;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be pinched to zoom (1x to 4x) and dragged while zoomed.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                useMatrix();
                // The new total scale is clamped to 1..4, then divided by the old one, so scale
                // times factor stays in range; e.g. scale 3.5 and a detector factor of 1.5 give
                // min(4, 5.25) = 4, so factor = 4 / 3.5 ≈ 1.143.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Takes over the current fit as the starting matrix. */
    private void useMatrix() {
        // Copies only on the first zoom or pan; later calls keep the built-up matrix instead of
        // resetting it to the fit.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag pans only while zoomed and not during a pinch, so two-finger moves are
                // not also applied as a translation.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    useMatrix();
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The position is saved even when nothing pans, so the next move's delta starts
                // from here.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking switches to another pointer, so the next move does
                // not jump by the gap between the fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }
}
