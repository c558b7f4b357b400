package app.barcode;

import android.content.Context;

import camera.GraphicOverlay;

public class BarcodeGraphicTracker extends l.e.b.d.q.d_2<l.e.b.d.q.e.a_2> {
    public GraphicOverlay<BarcodeGraphic> overlay;
    public BarcodeGraphic graphic;
    // mise ajour dans la Activity
    public BarcodeUpdateListener listener;

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, Context context) {
        this.overlay = overlay;
        this.graphic = graphic;
        // The context must implement BarcodeUpdateListener, otherwise construction fails with a
        // RuntimeException.
        if (context instanceof BarcodeUpdateListener ) {
            this.listener = (BarcodeUpdateListener) context;
        } else {
            throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
        }
    }

    // Removes this tracker's graphic from the overlay and redraws it.
    @Override
    public void a() {
        GraphicOverlay<BarcodeGraphic> overlay = this.overlay;
        BarcodeGraphic graphic = this.graphic;
        // Removal happens under overlay.lock, and the redraw is requested only after the lock is
        // released.
        synchronized (overlay.lock) {
            overlay.graphics.remove(graphic);
        }
        overlay.postInvalidate();
    }

    public interface BarcodeUpdateListener {
        void onBarcodeDetected(l.e.b.d.q.e.a_2 barcode);
    }
}
