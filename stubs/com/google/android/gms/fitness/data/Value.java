// Stand-in for play-services-fitness (Google Fit is done by the Play services app and Google's servers,
// which can't run here; see Fitness.java): one field's value in a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int value;

    Value(int value) {
        this.value = value;
    }

    public int asInt() {
        return value;
    }
}
