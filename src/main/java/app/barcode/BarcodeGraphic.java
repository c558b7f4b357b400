/*
 * Draws one detected barcode on the camera overlay as a stroked box around its bounding box, with
 * its raw value as text. Each new instance takes the next color from a static cycle shared by all
 * instances, so successive graphics alternate colors. The tracker sets the volatile barcode field.
 * draw reads that field once into a local, so a concurrent update cannot swap it mid-draw, and
 * draws nothing while it is null.
 */
package app.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import camera.GraphicOverlay;

public class BarcodeGraphic extends GraphicOverlay.Graphic {

    public static final int[] HIGHLIGHT_COLORS = new int[]{
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
    };
    public static int colorIndex = 0;

    public volatile com.google.android.gms.vision.barcode.Barcode barcode;
    public Paint boxPaint;
    public Paint textPaint;

    public BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay) {
        super(overlay);
        // The index advances before it is used. Starting from 0, the first graphic gets CYAN
        // (index 1), the second GREEN (2), and the third BLUE (0).
        colorIndex = (colorIndex + 1) % HIGHLIGHT_COLORS.length;
        int color = HIGHLIGHT_COLORS[colorIndex]; // Cycle color.
        boxPaint = new Paint();
        boxPaint.setColor(color); // Configure ou change the color of the Rect.
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f); // Configure or change the thickness of the stroke.
        textPaint = new Paint();
        textPaint.setColor(color); // Configure ou change the color of the Text.
        textPaint.setTextSize(36.0f); // Configure or change the text size.
    }

    @Override
    public void draw(Canvas canvas) {
        com.google.android.gms.vision.barcode.Barcode barcode = this.barcode;
        if (barcode == null) {
            return;
        }
        // The horizontal edges go through translateX, while the vertical edges are only multiplied
        // by the overlay's heightScaleFactor.
        RectF rect = new RectF(barcode.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top *= overlay.heightScaleFactor;
        rect.right = translateX(rect.right);
        rect.bottom *= overlay.heightScaleFactor;
        canvas.drawRect(rect, boxPaint);
        // The text baseline sits on the box's bottom edge, starting at its left edge.
        canvas.drawText(barcode.rawValue, rect.left, rect.bottom, textPaint);
    }

}
