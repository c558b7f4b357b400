package camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview).<br></br>
 * <br></br>
 * Supports scaling and mirroring of the graphics relative the camera's preview properties. The
 * idea is that detection items are expressed in terms of a preview size, but need to be scaled up
 * to the full view size, and also mirrored in the case of the front-facing camera.<br></br>
 * <br></br>
 * Associated with the [GraphicOverlay] is an abstract class representing a graphics object in
 * the overlay. Subclass this and implement the [Graphic.draw] method
 * to define the graphics element.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    public final Object mLock = new Object();
    public int previewWidth;
    public float widthScaleFactor = 1.0f;
    public int previewHeight;
    public float heightScaleFactor = 1.0f;
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public Set<T> graphics = new HashSet<>();

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the [Graphic.draw] method to define the
     * graphics element.
     */
    public static abstract class Graphic {
        public GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /**
         * Draw the graphic on the supplied canvas. [Graphic.translateX] converts an x coordinate
         * from the preview's coordinate system to the view coordinate system.
         *
         * @param canvas drawing canvas
         */
        public abstract void draw(Canvas canvas);

        // Scales an x coordinate to the view, mirrored for the front-facing camera.
        public float translateX(float x) {
            // The front camera's preview is mirrored, so x is measured from the right edge. With a
            // view 1080 wide, a factor of 2.25 and x = 100, this returns 1080 - 225 = 855.
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return overlay.getWidth() - (x * overlay.widthScaleFactor);
            } else {
                // For the back camera, x is only scaled. The factor comes from the latest onDraw
                // and stays 1.0 until a non-zero preview size has been drawn.
                return x * overlay.widthScaleFactor;
            }
        }
    }

    /**
     * Sets the camera attributes for size and facing direction, which informs how to transform
     * image coordinates later.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        // Holds the lock so that onDraw never sees a new width alongside an old height or facing.
        synchronized (mLock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        // postInvalidate rather than invalidate, so camera info can be set from a non-UI thread
        // and still trigger a redraw.
        postInvalidate();
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<T> getGraphics() {
        synchronized (mLock) {
            // Returns a copy taken under the lock, so callers can iterate it without holding mLock
            // while onDraw walks the set.
            return new Vector<>(graphics);
        }
    }

    public float getHeightScaleFactor() {
        return heightScaleFactor;
    }

    public float getWidthScaleFactor() {
        return widthScaleFactor;
    }


    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mLock) {
            // A zero preview size would divide by zero, so the previous factors are kept until
            // setCameraInfo supplies a real size. For example, a 1080 wide canvas over a 480 wide
            // preview gives 2.25.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
                heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
            }
            // Graphics draw while the lock is held, so draw must not block on mLock from another
            // thread.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
