package flashh;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Turns the camera flash on ("flashlight_app.TURN_ON") or off ("flashlight_app.TURN_OFF"). The
 * static l holds whether the torch is on, so the hub knows which action to send next.
 */
public class FlashlightIntentService extends IntentService {
    public static boolean l;

    public FlashlightIntentService() {
        super("FlashlightIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        if ("flashlight_app.TURN_ON".equals(intent.getAction())) {
            if (setTorch(true)) l = true;
        } else if ("flashlight_app.TURN_OFF".equals(intent.getAction())) {
            if (setTorch(false)) l = false;
        }
    }

    /** Sets the torch of the first camera that has a flash; false when none could be set. */
    public boolean setTorch(boolean on) {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) return false;
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    return true;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }
}
