/*
 * Client class built from a Context, passing the internal fitness d_2.Z, the options and default
 * settings to its superclass. Each method hands b() and its argument to the shared static g0
 * instance, then passes that result to an l helper together with a converter.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.internal.fitness.g0;
import com.google.android.gms.tasks.j;

public class d_2 extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a.d_2.b_2> {

    private static final g0 k = new g0();

    protected d_2(@NonNull Context context, @NonNull com.google.android.gms.common.api.a.d_2.b_2 options) {
        super(context, com.google.android.gms.internal.fitness.d_2.Z, options, com.google.android.gms.common.api.b_2.a.a);
    }

    @NonNull
    public j<DataSet> u(
            @NonNull DataType dataType) {
        // i.a casts the result to DailyTotalResult and throws with "null reference" when its data
        // set is null, so the returned j never carries a null DataSet.
        return com.google.android.gms.common.internal.l
                .b(k.a(b(), dataType), i.a);
    }

    @NonNull
    public j<com.google.android.gms.fitness.result.a> v(
            @NonNull DataReadRequest dataReadRequest) {
        // Unlike u, this goes through l.a with a new result.a created on every call.
        return com.google.android.gms.common.internal.l
                .a(k.b(b(), dataReadRequest),
                        new com.google.android.gms.fitness.result.a());
    }
}
