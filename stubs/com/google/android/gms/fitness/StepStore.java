// Part of the play-services-fitness stand-in (see Fitness.java): Fit's on-device record of steps. The
// step counter's readings become deltas, stored with their time in a file of the app's.
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class StepStore implements SensorEventListener {
    /** The sensor manager recorded from; one recording per manager. */
    private static SensorManager recording;

    private final File file;
    private float last = -1;

    private StepStore(File file) {
        this.file = file;
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "fitness_steps");
    }

    static synchronized void record(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter == null || sensorManager == recording) return;
        recording = sensorManager;
        sensorManager.registerListener(new StepStore(file(context)), counter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /** Sum of the deltas stored with start <= time < end, as one point, or no point when there are none. */
    static synchronized DataSet total(Context context, long start, long end) {
        long sum = 0;
        boolean any = false;
        File file = file(context);
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] parts = line.split(" ");
                    long time = Long.parseLong(parts[0]);
                    if (time >= start && time < end) {
                        sum += Long.parseLong(parts[1]);
                        any = true;
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        List<DataPoint> points = new ArrayList<>();
        if (any) points.add(new DataPoint(DataType.AGGREGATE_STEP_COUNT_DELTA, (int) sum));
        return new DataSet(points);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float value = event.values[0];
        // The first reading is where counting starts; a smaller reading follows a reboot.
        long delta = last < 0 ? 0 : (long) (value >= last ? value - last : value);
        last = value;
        if (delta == 0) return;
        // The event's time is on the elapsed-realtime clock; stored as wall-clock time.
        long time = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                + TimeUnit.NANOSECONDS.toMillis(event.timestamp);
        synchronized (StepStore.class) {
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(time + " " + delta + "\n");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
