// Stand-in for play-services-fitness (Google Fit is done by the Play services app and Google's servers,
// which can't run here; see Fitness.java): live updates of one data type from one data
// source, at a sampling rate.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {
    public final DataType dataType;
    public final long samplingMicros;

    private SensorRequest(Builder builder) {
        dataType = builder.dataType;
        samplingMicros = builder.samplingMicros;
    }

    public static final class Builder {
        private DataType dataType;
        private long samplingMicros;

        public Builder setDataSource(DataSource dataSource) {
            dataType = dataSource.getDataType();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            samplingMicros = unit.toMicros(interval);
            return this;
        }

        public SensorRequest build() {
            return new SensorRequest(this);
        }
    }
}
