/*
 * Converter handed to l.b by d_2.u: it casts the Result to DailyTotalResult and returns its
 * DataSet.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.Objects;

final class i implements com.google.android.gms.common.internal.l.a {

    /**
     * A single shared instance; the private constructor keeps others from being made.
     */
    static final com.google.android.gms.common.internal.l.a a = new i();

    private i() {
    }

    @Override
    public final Object a(Result r) {
        DailyTotalResult dailyTotalResult = (DailyTotalResult) r;
        DataSet dataSet = dailyTotalResult.x();
        // A missing data set throws NullPointerException instead of passing null on.
        Objects.requireNonNull(dataSet, "null reference");
        return dataSet;
    }
}
