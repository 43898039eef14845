/*
 * Client class built from a Context that passes t.Z, the options and default settings to its
 * superclass for reading sessions. u hands b() and the SessionReadRequest to the shared static r0
 * instance.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.internal.fitness.r0;
import com.google.android.gms.internal.fitness.t;
import com.google.android.gms.tasks.j;

public class f_2 extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a.d_2.b_2> {

    private static final r0 k = new r0();

    protected f_2(@NonNull Context context, @NonNull com.google.android.gms.common.api.a.d_2.b_2 options) {
        super(context, t.Z, options, com.google.android.gms.common.api.b_2.a.a);
    }

    @NonNull
    public j<com.google.android.gms.fitness.result.b_2> u(@NonNull SessionReadRequest sessionReadRequest) {
        // The pending call and a new result.b_2, created per call, go to l.a, whose j is returned.
        return com.google.android.gms.common.internal.l
                .a(k.a(b(), sessionReadRequest),
                        new com.google.android.gms.fitness.result.b_2());
    }
}
