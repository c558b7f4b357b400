/*
 * Shows the compass heading from accelerometer and magnetic field readings. buildForm gets the
 * sensor manager; onResume hides the calculate button and registers for both sensors, or shows a
 * message when either is missing; onPause unregisters. Each event stores its sensor's latest
 * values, and once both are present they give a rotation matrix. Its azimuth is shown in degrees
 * with an eight-point direction name.
 */
package compass_pack;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import smart.tools.lib.helpers.ToolFormActivity;

/** Compass: the heading from the accelerometer and the magnetic field sensor, in degrees. */
public class Compasss_Activity extends ToolFormActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public float[] gravity, geomagnetic;

    @Override
    protected void buildForm() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void calculate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        calculateButton.setVisibility(View.GONE);
        Sensor acc = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (acc == null || mag == null) {
            resultText.setText("This device has no compass sensor");
            return;
        }
        sensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A copy is kept, so the stored reading stays fixed until this sensor reports again.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) gravity = event.values.clone();
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) geomagnetic = event.values.clone();
        // Nothing is shown until both sensors have reported at least once.
        if (gravity == null || geomagnetic == null) return;
        float[] r = new float[9];
        // When getRotationMatrix returns false, no heading is computed and the previous text
        // stays.
        if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(r, orientation);
            // The azimuth is in radians from -π to π; adding 360 and taking % 360 maps it to
            // 0..359, e.g. -90° becomes 270.
            int degrees = (int) ((Math.toDegrees(orientation[0]) + 360) % 360);
            resultText.setText(degrees + "° " + direction(degrees));
        }
    }

    public static String direction(int degrees) {
        String[] names = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        // Adding 22 centres each 45° sector on its name; e.g. 340 gives 362 % 360 = 2, 2 / 45 = 0,
        // N; 100 gives 122 / 45 = 2, E.
        return names[((degrees + 22) % 360) / 45];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
