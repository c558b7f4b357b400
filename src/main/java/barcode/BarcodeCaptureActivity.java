package barcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

import app.barcode.BarcodeGraphic;
import app.barcode.BarcodeGraphicTracker;
import app.barcode.PermissionRequestClickListener;
import camera.GraphicOverlay;

/**
 * The scanner screen: a graphic overlay over the camera and, without the camera permission, a
 * button that asks for it. Extras "AutoFocus" and "UseFlash" set the camera. The first barcode
 * detected is returned as extra "Barcode" with result code 0 (CommonStatusCodes.SUCCESS). Camera
 * detection is a stand-in here (Mobile Vision is not served), so no barcode is ever detected.
 */
public class BarcodeCaptureActivity extends AppCompatActivity implements BarcodeGraphicTracker.BarcodeUpdateListener {
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;
    public boolean autoFocus, useFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        useFlash = getIntent().getBooleanExtra("UseFlash", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("Point the camera at a QR / Bar code");
        root.addView(hint);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Button ask = new Button(this);
            ask.setText("Allow camera");
            ask.setOnClickListener(new PermissionRequestClickListener(this, this, new String[]{Manifest.permission.CAMERA}));
            root.addView(ask);
        }
        graphicOverlay = new GraphicOverlay<>(this, null);
        root.addView(graphicOverlay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        Intent data = new Intent();
        data.putExtra("Barcode", barcode);
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }
}
