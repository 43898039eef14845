/*
 * Client class built from an Activity, passing J0.Z, the options and b_2.a.a to its superclass. u
 * hands b() to the shared d0 instance's a method, then passes that to l.c and returns the
 * resulting j<Void>.
 */
package com.google.android.gms.fitness;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.fitness.J0;
import com.google.android.gms.internal.fitness.d0;
import com.google.android.gms.tasks.j;

public class a extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a.d_2.b_2> {

    /**
     * Being static, this one d0 instance is shared by every client of this class.
     */
    private static final d0 k = new d0();

    a(@NonNull Activity activity, @NonNull com.google.android.gms.common.api.a.d_2.b_2 options) {
        super(activity, J0.Z, options, com.google.android.gms.common.api.b_2.a.a);
    }

    @NonNull
    public j<Void> u() {
        return com.google.android.gms.common.internal.l
                .c(k.a(b()));
    }
}
