// Stand-in for play-services-fitness (Google Fit is done by the Play services app and Google's servers,
// which can't run here; see Fitness.java): one reading of a data type over a time interval.
package com.google.android.gms.fitness.data;

public final class DataPoint {
    private final DataType dataType;
    private final int steps;

    /** A point whose only field (steps) holds the given value. */
    public DataPoint(DataType dataType, int steps) {
        this.dataType = dataType;
        this.steps = steps;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        return new Value(steps);
    }
}
