/*
 * Shows a live compass heading, drawn from the accelerometer and magnetometer readings. The
 * listener is registered in onResume and removed in onPause. Each event stores the latest reading
 * of its sensor in a shared buffer. Once both sensors have reported, the code builds the rotation
 * matrix, remaps it to the current screen rotation and takes the azimuth. That angle is shown as
 * whole degrees, as one of eight direction names, and as the rotation of the rose. The location
 * model is read once at creation from the newest last-known fix.
 */
package com.teldetix.ios.launcher.ui.activity.ios;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evnotix.compass.R;
import com.evnotix.compass.databinding.FragmentCompassBinding;
import com.evnotix.compass.databinding.FragmentCompassBindingLandImpl;
import com.evnotix.compass.model.LocationStatus;

/**
 * The launcher's Compass app: the heading from the accelerometer and the magnetometer, as degrees
 * from magnetic north, as one of eight directions, and as the rose turned under the fixed mark.
 */
public class CompassActivityExt extends AppCompatActivity implements SensorEventListener {

    /**
     * Ordered clockwise from north in 45° steps, so index round(heading / 45) % 8 picks the name:
     * 100° gives round(2.22) = 2 (east), and 350° gives round(7.78) = 8, which wraps to 0 (north).
     */
    private static final int[] DIRECTIONS = {
            R.string.compass_north, R.string.compass_north_east, R.string.compass_east,
            R.string.compass_south_east, R.string.compass_south, R.string.compass_south_west,
            R.string.compass_west, R.string.compass_north_west
    };

    private FragmentCompassBinding binding;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both flags stay false until the first reading of their sensor, so no heading is computed
     * from an all-zero buffer.
     */
    private boolean hasGravity = false;
    private boolean hasGeomagnetic = false;
    /**
     * The buffers are allocated once and overwritten on every event rather than created per
     * reading.
     */
    private final float[] rotation = new float[9];
    private final float[] remapped = new float[9];
    private final float[] orientation = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil is not part of this build, so the binding is made directly.
        View root = getLayoutInflater().inflate(R.layout.fragment_compass, null, false);
        binding = new FragmentCompassBindingLandImpl(null, root);
        setContentView(root);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // With either sensor missing, onResume never registers, so this text is never replaced.
        if (accelerometer == null || magnetometer == null) {
            binding.headingDirection.setText(R.string.compass_no_sensor);
        }

        // The location is read only here, so a fix obtained later does not appear until the
        // activity is created again.
        binding.setModel(lastLocation());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One listener serves both sensors; onSensorChanged tells them apart by sensor type.
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered for, so no readings arrive
        // while paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the three axis values are kept, holding this sensor's latest reading until the
            // other sensor reports.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        } else {
            return;
        }
        // No heading while the phone is in free fall or the field is parallel to gravity.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            // getOrientation writes azimuth, pitch and roll in radians; the azimuth lies in [-π,
            // π].
            SensorManager.getOrientation(screenRotation(), orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // This normalizes a negative azimuth: -90° becomes (270) % 360 = 270, which is west.
            showHeading((azimuth + 360) % 360);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The rotation matrix taken to the axes of the screen as it is turned now. */
    @SuppressWarnings("deprecation")
    private float[] screenRotation() {
        // Each case picks the device axes that become the screen's x and y for that rotation, so
        // the azimuth follows the top edge of the screen.
        int x;
        int y;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                x = SensorManager.AXIS_Y;
                y = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                x = SensorManager.AXIS_MINUS_X;
                y = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                x = SensorManager.AXIS_MINUS_Y;
                y = SensorManager.AXIS_X;
                break;
            default:
                // ROTATION_0 falls here, so the unremapped matrix is used as is.
                return rotation;
        }
        SensorManager.remapCoordinateSystem(rotation, x, y, remapped);
        return remapped;
    }

    /** @param heading degrees clockwise from magnetic north, in [0, 360) */
    private void showHeading(float heading) {
        // The % 360 folds a rounding up to 360 back to 0, as with 359.6.
        int degrees = Math.round(heading) % 360;
        binding.headingDegrees.setText(getString(R.string.compass_heading_format, degrees));
        binding.headingDirection.setText(DIRECTIONS[Math.round(heading / 45f) % 8]);
        // The rose turns opposite to the heading so that its north mark keeps pointing at magnetic
        // north: a heading of 90° turns it 90° counter-clockwise.
        binding.compassRose.setRotation(-heading);
    }

    /** The newest fix any enabled provider still holds, when the app may read the location. */
    private LocationStatus lastLocation() {
        // Either the fine or the coarse permission is enough; without both the model shows no
        // location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return LocationStatus.unavailable();
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // Only enabled providers are asked, and any of them may hold no fix.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The strict comparison keeps the earlier provider's fix when two have the same time.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest == null ? LocationStatus.unavailable() : LocationStatus.of(newest.getLatitude(), newest.getLongitude());
    }
}
