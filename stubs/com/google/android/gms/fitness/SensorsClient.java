// Stand-in for play-services-fitness's SensorsClient (see Fitness.java): live step deltas from the
// platform step-counter sensor, handed to the listener on the main thread.
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves only step-count deltas from the device's step-counter sensor, whatever the request asks
 * for; Fit itself also serves sensor data of other types, such as location or heart rate.
 */
public class SensorsClient {
    /** Sensor registrations by listener key, shared by all clients as Fit's service keeps them. */
    private static final Map<ListenerHolder.ListenerKey<?>, SensorEventListener> registrations = new HashMap<>();

    private final SensorManager sensorManager;

    SensorsClient(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The step counter, when the device has one, is the source of step deltas. */
    public Task<List<DataSource>> findDataSources(DataSourcesRequest request) {
        List<DataSource> sources = new ArrayList<>();
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
            for (DataType dataType : request.dataTypes) {
                // Other requested data types get no source here, even when Fit would list one for
                // them.
                if (dataType == DataType.TYPE_STEP_COUNT_DELTA) sources.add(new DataSource(dataType));
            }
        }
        return Tasks.forResult(sources);
    }

    public Task<Void> add(final SensorRequest request, final OnDataPointListener listener) {
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter == null) return Tasks.forException(new IllegalStateException("No step counter"));
        final Handler main = new Handler(Looper.getMainLooper());
        SensorEventListener sensorListener = new SensorEventListener() {
            private float last = -1;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float value = event.values[0];
                // The first reading has nothing to count from; a smaller reading follows a reboot.
                int delta = last < 0 ? 0 : (int) (value >= last ? value - last : value);
                last = value;
                final DataPoint point = new DataPoint(request.dataType, delta);
                main.post(() -> listener.onDataPoint(point));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {}
        };
        synchronized (registrations) {
            registrations.put(ListenerHolders.createListenerKey(listener, OnDataPointListener.class.getSimpleName()),
                    sensorListener);
        }
        sensorManager.registerListener(sensorListener, counter, (int) request.samplingMicros);
        return Tasks.forResult(null);
    }

    public Task<Boolean> doUnregisterEventListener(ListenerHolder.ListenerKey<?> listenerKey) {
        SensorEventListener sensorListener;
        synchronized (registrations) {
            sensorListener = registrations.remove(listenerKey);
        }
        if (sensorListener != null) sensorManager.unregisterListener(sensorListener);
        return Tasks.forResult(sensorListener != null);
    }
}
