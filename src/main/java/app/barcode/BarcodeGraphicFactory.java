package app.barcode;

import android.content.Context;

import camera.GraphicOverlay;

public class BarcodeGraphicFactory implements l.e.b.d.q.c_2.a_2<l.e.b.d.q.e.a_2> {
    public GraphicOverlay<BarcodeGraphic> overlay;
    public Context context;

    /**
     * Stores both arguments as given, without checking either.
     */
    public BarcodeGraphicFactory(GraphicOverlay<BarcodeGraphic> overlay, Context context) {
        this.overlay = overlay;
        this.context = context;
    }
}
