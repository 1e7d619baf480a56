/*
 * Checks that the compass opens from its home icon and turns its heading into degrees, a direction
 * name and a rose rotation. The test adds an accelerometer and a magnetometer to the shadow sensor
 * manager, builds the activity, then posts readings to every registered listener and reads the
 * views at once. A second test builds the activity with no sensors and expects the no-sensor
 * message.
 */
package com.evnotix.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.teldetix.ios.launcher.HomeIcons;
import com.teldetix.ios.launcher.ui.activity.ios.CompassActivityExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The bundled compass: opened from its home icon, its heading follows the sensors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassTest {
    @Test
    public void homeIconOpensCompassWhoseHeadingFollowsTheSensors() throws Exception {
        Intent started = HomeIcons.bootAndTap("Compass");
        assertEquals(CompassActivityExt.class.getName(), started.getComponent().getClassName());

        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensors are added before the activity is built, so they are present when it starts.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        CompassActivityExt compass = Robolectric.buildActivity(CompassActivityExt.class, started).setup().get();
        TextView degrees = compass.findViewById(R.id.heading_degrees);
        TextView direction = compass.findViewById(R.id.heading_direction);

        // Lying flat; the field's horizontal part points along the top of the phone: north.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        // With gravity along +z and the field's horizontal part along +y, the top of the phone
        // points to magnetic north: 0°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{0f, 22f, -40f}).build());
        assertEquals("0°", degrees.getText().toString());
        assertEquals(compass.getString(R.string.compass_north), direction.getText().toString());

        // Turned to face east: north is now to the phone's left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-22f, 0f, -40f}).build());
        // With the horizontal part now along -x, north lies to the left, so the heading is 90°.
        assertEquals("90°", degrees.getText().toString());
        assertEquals(compass.getString(R.string.compass_east), direction.getText().toString());
        // The rose turns against the heading, to -90°, within half a degree.
        assertEquals(-90f, compass.findViewById(R.id.compass_rose).getRotation(), 0.5f);
    }

    @Test
    public void withoutSensorsTheCompassSaysSo() {
        // No sensors are added in this test, so the activity finds none.
        CompassActivityExt compass = Robolectric.buildActivity(CompassActivityExt.class).setup().get();
        assertEquals(compass.getString(R.string.compass_no_sensor),
                ((TextView) compass.findViewById(R.id.heading_direction)).getText().toString());
    }
}
