package app.barcode;

import android.content.Context;

import camera.GraphicOverlay;

public class BarcodeGraphicTracker extends com.google.android.gms.vision.Tracker<com.google.android.gms.vision.barcode.Barcode> {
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

    // A new barcode: its graphic goes on the overlay and the hosting activity hears of it.
    @Override
    public void onNewItem(int id, com.google.android.gms.vision.barcode.Barcode item) {
        graphic.barcode = item;
        synchronized (overlay.mLock) {
            overlay.graphics.add(graphic);
        }
        overlay.postInvalidate();
        listener.onBarcodeDetected(item);
    }

    // Removes this tracker's graphic from the overlay and redraws it.
    @Override
    public void onDone() {
        GraphicOverlay<BarcodeGraphic> overlay = this.overlay;
        BarcodeGraphic graphic = this.graphic;
        // Removal happens under overlay.mLock, and the redraw is requested only after the lock is
        // released.
        synchronized (overlay.mLock) {
            overlay.graphics.remove(graphic);
        }
        overlay.postInvalidate();
    }

    public interface BarcodeUpdateListener {
        void onBarcodeDetected(com.google.android.gms.vision.barcode.Barcode barcode);
    }
}
