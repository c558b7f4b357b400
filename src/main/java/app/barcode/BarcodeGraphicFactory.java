/*
 * Gives the multi-processor one tracker for each detected barcode, each paired with its own new
 * BarcodeGraphic on the shared overlay. The context is passed to the tracker, which rejects any
 * context that does not implement its update listener.
 */
package app.barcode;

import android.content.Context;

import camera.GraphicOverlay;

public class BarcodeGraphicFactory implements com.google.android.gms.vision.MultiProcessor.Factory<com.google.android.gms.vision.barcode.Barcode> {
    public GraphicOverlay<BarcodeGraphic> overlay;
    public Context context;

    public BarcodeGraphicFactory(GraphicOverlay<BarcodeGraphic> overlay, Context context) {
        this.overlay = overlay;
        this.context = context;
    }

    /** One graphic on the overlay and its tracker for each barcode found. */
    @Override
    public com.google.android.gms.vision.Tracker<com.google.android.gms.vision.barcode.Barcode> create(com.google.android.gms.vision.barcode.Barcode barcode) {
        // Creating the graphic here also advances the shared color cycle.
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        return new BarcodeGraphicTracker(overlay, graphic, context);
    }
}
